/*
 * The stand-in API server's wallet and asset paths: the wallet's balances (the money an account
 * holds is the buy routes' balance, BuyRoutes.state(server)), recharges, withdrawals to a
 * receiving account, the receiving accounts and bank cards (added, changed, listed, deleted), the
 * asset accounts (deposit voucher, trade payment, one per company) with their figures, money
 * history and applications, the bank recharges of those accounts, the transfer instructions, and
 * the customer deposits with the pickup orders made from them (the lading orders of BillRoutes).
 * Recharges and withdrawals of the balance are the account's bill records there too.
 *
 * No payment provider or bank is reached: a recharge only makes a payment that waits to be paid
 * (its signed request or the address of the bank's page goes back to the app); it is paid only by
 * a provider's result, paymentResult(server, orderNo), which no path of the app sends. A
 * withdrawal needs the pay password to be set (and, where the request carries one, to match it)
 * and a balance that covers it; it lowers the balance and is recorded in the money history and
 * the applications.
 *
 * Each account gets a few deposits the first time it asks, so that there is something to pick
 * up; they are held for the account's first company (CompanyRoutes) where it has one. The pay
 * cards, the banks' ways of recharging and the company's receiving accounts are the platform's
 * settings below.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class WalletRoutes {
    /** The banks that recharge online: name and payment type. */
    static final String[][] PAY_CARDS = {{"中国工商银行", "8"}, {"中国农业银行", "9"}};
    /** How a bank type (as PayTypeDialog codes them) recharges: 1 online, 2 by transfer. */
    static final Map<String, Integer> SUPPORT = Map.of("102", 1, "103", 2);
    /** The company's accounts that customers transfer to: holder, bank, number. */
    static final String[][] COMPANY_ACCOUNTS = {
            {"样例企业甲", "中国工商银行北京分行", "0200001009020000001"},
            {"样例企业甲", "中国建设银行北京分行", "11001010100053000001"}};
    /** The least that may be withdrawn, and the fee in percent. */
    static final BigDecimal MIN_WITHDRAWAL = new BigDecimal("10");
    static final BigDecimal FEE_RATE = new BigDecimal("0.6");
    /** The merchant settings the WeChat and Alipay requests are signed with. */
    static final String WX_APP_ID = "wx0000000000000000";
    static final String WX_PARTNER_ID = "1900000000";
    static final String ALIPAY_APP_ID = "2021000000000000";
    static final String SIGN_KEY = "stand-in-merchant-key";
    static final String TRADE = "trade";
    static final String DEPOSIT = "deposit";

    /** An asset account: its figures, money history and applications. */
    static final class Account {
        BigDecimal balance = BigDecimal.ZERO;
        BigDecimal freezing = BigDecimal.ZERO;
        BigDecimal defaultPayment = BigDecimal.ZERO;
        final List<Map<String, Object>> history = new ArrayList<>();
        final List<Map<String, Object>> applications = new ArrayList<>();
    }

    /** A recharge waiting to be paid through a provider or a bank. */
    public static final class Payment {
        public String orderNo;
        public long uid;
        public String account;
        public BigDecimal amount;
        public String channel;
        public boolean paid;
        public String createTime;
    }

    /** What one account keeps. */
    public static final class Wallet {
        /** The asset accounts: deposit voucher, trade payment and the companies' by id. */
        final Map<String, Account> accounts = new LinkedHashMap<>();
        public final List<Map<String, Object>> receiving = new ArrayList<>();
        public final List<Map<String, Object>> cards = new ArrayList<>();
        List<Map<String, Object>> deposits;

        Account account(String key) {
            return accounts.computeIfAbsent(key, k -> new Account());
        }
    }

    /** All of the wallet state of one server. */
    static final class State {
        final Map<Long, Wallet> wallets = new LinkedHashMap<>();
        final Map<String, Payment> payments = new LinkedHashMap<>();
        long next = 1;

        synchronized Wallet wallet(long uid) {
            return wallets.computeIfAbsent(uid, k -> new Wallet());
        }

        synchronized long nextId() {
            return next++;
        }

        synchronized String id(String prefix) {
            return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (next++);
        }
    }

    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The recharges made on the server, by order number. */
    public static Map<String, Payment> payments(ApiServer s) {
        return STATES.get(s).payments;
    }

    /** What the account keeps on the server: its receiving accounts, bank cards and pickup orders. */
    public static Wallet wallet(ApiServer s, long uid) {
        return STATES.get(s).wallet(uid);
    }

    /**
     * A payment provider's or bank's result for a recharge, which the app can't send: the payment
     * is paid and its money goes into the asset account it was made for (the trade account's is
     * the account's balance). A payment already paid is not paid twice.
     */
    public static void paymentResult(ApiServer s, String orderNo) throws ApiError {
        State st = STATES.get(s);
        Payment p;
        synchronized (st) {
            p = st.payments.get(orderNo);
            if (p == null || p.paid) {
                throw new ApiError("订单不存在或已支付");
            }
            p.paid = true;
        }
        Wallet w = st.wallet(p.uid);
        synchronized (w) {
            Account a = w.account(p.account);
            BigDecimal balance;
            if (TRADE.equals(p.account)) {
                BuyRoutes.state(s).credit(p.uid, p.amount);
                balance = BuyRoutes.state(s).balance(p.uid);
            } else {
                a.balance = a.balance.add(p.amount);
                balance = a.balance;
            }
            record(a, 1, p.amount, balance, p.channel + "充值");
        }
        if (TRADE.equals(p.account)) {
            BillRoutes.addRecord(s, p.uid, "账户充值", "recharge", "recharge", "+" + money(p.amount), 1);
        }
    }

    public static void register(ApiServer s) {
        State st = new State();
        STATES.put(s, st);
        SecureRandom random = new SecureRandom();

        // ---------------------------------------------------------------- wallet

        // The balances: what the account holds, the coupons it claimed and what it recharged.
        s.get("api/front/user/balance", call -> {
            Store.User user = call.user();
            BigDecimal balance = BuyRoutes.state(s).balance(user.id);
            BigDecimal recharged = BigDecimal.ZERO;
            synchronized (st) {
                for (Payment p : st.payments.values()) {
                    if (p.uid == user.id && p.paid) {
                        recharged = recharged.add(p.amount);
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nowMoney", money(balance));
            data.put("validMoney", money(balance));
            data.put("noSettleMoney", money(BillRoutes.unsettled(s, user.id)));
            data.put("merMarginAmount", money(BigDecimal.ZERO));
            data.put("couponCount", BuyRoutes.state(s).claimedBy(user.id).size());
            data.put("recharge", money(recharged));
            return data;
        });

        // A recharge of the wallet by WeChat or Alipay: the payment waits, its signed request goes back.
        s.post("api/front/recharge/create", call -> {
            Store.User user = call.user();
            String payType = call.text("payType");
            if (!"weixin".equals(payType) && !"alipay".equals(payType)) {
                throw new ApiError("请选择支付方式");
            }
            Payment p = newPayment(st, user, TRADE, amount(call.text("price"), "请输入正确的充值金额"), payType);
            Map<String, Object> pay = new LinkedHashMap<>();
            if ("weixin".equals(payType)) {
                Map<String, Object> js = new LinkedHashMap<>();
                js.put("appId", WX_APP_ID);
                js.put("partnerid", WX_PARTNER_ID);
                js.put("prepayId", "wx" + p.orderNo);
                js.put("nonceStr", Long.toHexString(random.nextLong()));
                js.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                js.put("paySign", BuyRoutes.md5(js.values() + SIGN_KEY).toUpperCase());
                pay.put("jsConfig", js);
            } else {
                String content = "app_id=" + ALIPAY_APP_ID + "&out_trade_no=" + p.orderNo
                        + "&total_amount=" + money(p.amount) + "&subject=充值";
                pay.put("alipayOrderStr", content + "&sign=" + BuyRoutes.md5(content + SIGN_KEY));
            }
            pay.put("orderNo", p.orderNo);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", pay);
            data.put("type", payType);
            return data;
        });

        // The withdrawal terms and what may be withdrawn.
        s.get("api/front/extract/user", call -> {
            Store.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("minPrice", MIN_WITHDRAWAL.toPlainString());
            data.put("validBalance", money(BuyRoutes.state(s).balance(user.id)));
            data.put("feeRate", FEE_RATE.toPlainString());
            data.put("extractIsOpen", "1");
            data.put("extractRules", "最低提现" + MIN_WITHDRAWAL.toPlainString() + "元，手续费" + FEE_RATE.toPlainString() + "%");
            return data;
        });

        // A withdrawal to a receiving account: it lowers the balance and is recorded.
        s.post("api/front/extract/cash", call -> {
            Store.User user = call.user();
            BigDecimal amount = amount(call.text("money"), "请输入正确的提现金额");
            if (amount.compareTo(MIN_WITHDRAWAL) < 0) {
                throw new ApiError("最低提现" + MIN_WITHDRAWAL.toPlainString() + "元");
            }
            String to = call.required("alipayCode", "请选择收款账户");
            if (user.payPassword == null) {
                throw new ApiError("请先设置支付密码");
            }
            String password = call.text("payPassword");
            if (password != null && !user.payPassword.equals(password) && !BuyRoutes.md5(user.payPassword).equals(password)) {
                throw new ApiError("支付密码错误");
            }
            BuyRoutes.State buy = BuyRoutes.state(s);
            BigDecimal fee = amount.multiply(FEE_RATE).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            Wallet w = st.wallet(user.id);
            synchronized (w) {
                buy.debit(user.id, amount);
                Account trade = w.account(TRADE);
                record(trade, 2, amount, buy.balance(user.id), "提现至" + to + "，手续费" + money(fee));
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("Id", st.id("W"));
                a.put("ApprovalTime", now());
                a.put("Amount", money(amount));
                a.put("ApplyCompleteTime", null);
                a.put("Reason", "提现至" + call.text("extractType") + "账户" + to);
                a.put("RefundType", "0");
                a.put("State", 1);
                trade.applications.add(0, a);
            }
            BillRoutes.addRecord(s, user.id, "余额提现", "extract", "extract", "-" + money(amount), 0);
            return null;
        });

        // ---------------------------------------------------------------- receiving accounts

        s.get("api/front/user/account/list", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                return new ArrayList<>(w.receiving);
            }
        });
        s.post("api/front/user/account/add", call -> {
            Store.User user = call.user();
            Map<String, Object> a = receivingAccount(call, user, s.store);
            Wallet w = st.wallet(user.id);
            synchronized (w) {
                a.put("id", st.nextId());
                w.receiving.add(a);
            }
            return null;
        });
        s.post("api/front/user/account/update", call -> {
            Store.User user = call.user();
            Wallet w = st.wallet(user.id);
            Map<String, Object> old;
            synchronized (w) {
                old = find(w.receiving, "id", call.text("id"), "收款账户不存在");
            }
            Map<String, Object> a = receivingAccount(call, user, s.store);
            synchronized (w) {
                a.put("id", old.get("id"));
                w.receiving.set(w.receiving.indexOf(old), a);
            }
            return null;
        });
        s.get("api/front/user/account/delete", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                w.receiving.remove(find(w.receiving, "id", call.query.get("id"), "收款账户不存在"));
            }
            return null;
        });

        // ---------------------------------------------------------------- asset accounts

        // The deposit voucher's figures.
        s.post("api/Custom/GetCustomMoneyInfo", call -> figures(st.wallet(call.user().id).account(DEPOSIT), null));
        // The trade payment account's figures: its balance is the account's money.
        s.post("api/OnlinePay/GetCustomPaymentInfo", call -> {
            Store.User user = call.user();
            return figures(st.wallet(user.id).account(TRADE), BuyRoutes.state(s).balance(user.id));
        });
        // A company account's figures, by its id in Data.
        s.post("api/OnlinePay/GetCompanyPaymentInfo2", call ->
                figures(st.wallet(call.user().id).account(call.required("Data", "请选择企业")), null));

        // The money histories, newest first, narrowed by time and operation.
        s.post("api/Custom/GetCustomPropertyDetailedPagingForWeb", call ->
                page(call, history(st.wallet(call.user().id).account(DEPOSIT), call)));
        s.post("api/OnlinePay/GetCustomPaymentDetailedPagingForWeb", call ->
                page(call, history(st.wallet(call.user().id).account(TRADE), call)));
        s.post("api/OnlinePay/GetCompanyPaymentDetailedPagingForWeb", call ->
                page(call, history(st.wallet(call.user().id).account(call.required("CustomId", "请选择企业")), call)));

        // The applications: the deposit voucher's, or those of the account named by type and Keyword.
        s.post("api/Custom/GetPagingGetMoneyApply", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                return page(call, new ArrayList<>(w.account(DEPOSIT).applications));
            }
        });
        s.post("api/Custom/GetPagingGetPaymentApplyForWeb", call -> {
            Wallet w = st.wallet(call.user().id);
            String key = "3".equals(call.text("type")) ? call.required("Keyword", "请选择企业") : TRADE;
            synchronized (w) {
                return page(call, new ArrayList<>(w.account(key).applications));
            }
        });

        // ---------------------------------------------------------------- bank recharges

        s.post("api/OnlinePay/GetEnterprisePayCardInfo", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : PAY_CARDS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", c[0]);
                m.put("payment", c[1]);
                m.put("payType", null);
                list.add(m);
            }
            return list;
        });
        // How the chosen bank recharges: 0 not at all, 1 online, 2 by transfer.
        s.post("api/OnlinePay/TipsForSupportTransfer", call -> {
            call.user();
            String bank = call.required("BankType", "请选择银行");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("BankType", intOf(bank, 0));
            m.put("ID", bank);
            m.put("PublicAccount", COMPANY_ACCOUNTS[0][2]);
            m.put("IsOrNotSupport", SUPPORT.getOrDefault(bank, 0));
            return m;
        });
        // Recharges on the bank's web page: the payment waits, the page's address goes back.
        s.post("api/OnlinePay/Pay", call -> {
            Store.User user = call.user();
            String company = call.text("CustomId");
            Payment p = newPayment(st, user, company == null || company.isEmpty() ? TRADE : company,
                    amount(call.text("PayAmout"), "请输入充值金额"), "网银");
            return s.baseUrl() + "pay/bank?orderNo=" + p.orderNo;
        });
        s.post("api/UnionPay/Pay", call -> {
            Payment p = newPayment(st, call.user(), DEPOSIT, amount(call.text("PayAmout"), "请输入充值金额"), "银联");
            return s.baseUrl() + "pay/bank?orderNo=" + p.orderNo;
        });
        // The bank's page of a payment; it takes no payment here.
        s.get("pay/bank", call -> {
            Payment p;
            synchronized (st) {
                p = st.payments.get(call.query.get("orderNo"));
            }
            if (p == null) {
                throw new ApiError("订单不存在");
            }
            String html = "<html><head><meta charset=\"UTF-8\"></head><body><h3>" + p.channel + "支付</h3>"
                    + "<p>订单号：" + p.orderNo + "</p><p>金额：¥" + money(p.amount) + "</p>"
                    + "<p>状态：" + (p.paid ? "已支付" : "待支付") + "</p></body></html>";
            return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        // Recharges in the bank's app: the payment waits, its signed request goes back.
        s.post("api/OnlinePay/PayByICBCByApp", call -> {
            Store.User user = call.user();
            String company = call.text("CustomId");
            Payment p = newPayment(st, user, company == null || company.isEmpty() ? TRADE : company,
                    amount(call.text("PayAmout"), "请输入充值金额"), "工商银行");
            String tran = Base64.getEncoder().encodeToString(("{\"orderNo\":\"" + p.orderNo + "\",\"amount\":\""
                    + money(p.amount) + "\"}").getBytes(StandardCharsets.UTF_8));
            String time = now();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", ALIPAY_APP_ID);
            m.put("msgid", p.orderNo);
            m.put("format", "json");
            m.put("charset", "UTF-8");
            m.put("signType", "MD5");
            m.put("merSignMsg", BuyRoutes.md5(tran + time + SIGN_KEY));
            m.put("timestampBack", time);
            m.put("tranData", tran);
            return m;
        });
        // The state of a payment, asked with the bank app's result: paid only once a bank paid it.
        s.post("api/OnlinePay/QueryOrderState", call -> {
            Store.User user = call.user();
            Payment p;
            synchronized (st) {
                p = st.payments.get(call.required("Data", "订单不存在"));
            }
            if (p == null || p.uid != user.id) {
                throw new ApiError("订单不存在");
            }
            if (!p.paid) {
                throw new ApiError("订单未支付");
            }
            return p.orderNo;
        });
        // The company's accounts that customers transfer money to.
        s.post("api/OnlinePay/GetEnterprisePaymentInfo", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : COMPANY_ACCOUNTS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("AccountName", a[0]);
                m.put("BankName", a[1]);
                m.put("Account", a[2]);
                list.add(m);
            }
            return list;
        });

        // ---------------------------------------------------------------- bank cards

        s.post("api/Custom/GetCustomBankCardList", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                return new ArrayList<>(w.cards);
            }
        });
        // A new card, once the SMS code sent to the account's phone matches.
        s.post("api/Custom/SaveCustomBankCard", call -> {
            Store.User user = call.user();
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("AccountHolderName", call.required("AccountHolderName", "请填写开户人"));
            c.put("Account", call.required("Account", "请填写银行卡号"));
            c.put("Bank", call.required("Bank", "请选择开户行"));
            c.put("BankName", call.text("BankName"));
            c.put("ProvinceId", call.required("ProvinceId", "请选择省"));
            c.put("ProvinceName", call.text("ProvinceName"));
            c.put("CityId", call.required("CityId", "请选择地级市"));
            c.put("CityName", call.text("CityName"));
            c.put("AccountBank", call.required("AccountBank", "请选择开户支行"));
            c.put("AccountBankName", call.text("AccountBankName"));
            if (!s.store.useSmsCode(user.phone, call.required("VCode", "请输入验证码"))) {
                throw new ApiError("验证码错误");
            }
            boolean isDefault = Boolean.parseBoolean(call.text("IsDefault"));
            c.put("IsDefault", isDefault);
            Wallet w = st.wallet(user.id);
            synchronized (w) {
                if (isDefault) {
                    for (Map<String, Object> other : w.cards) {
                        other.put("IsDefault", false);
                    }
                }
                c.put("Id", st.id("C"));
                w.cards.add(c);
            }
            return null;
        });
        s.post("api/Custom/DeleteCustomBankCard", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                w.cards.remove(find(w.cards, "Id", call.text("Data"), "银行卡不存在"));
            }
            return null;
        });
        s.post("api/Custom/SetCustomDefaultCard", call -> {
            Wallet w = st.wallet(call.user().id);
            synchronized (w) {
                Map<String, Object> c = find(w.cards, "Id", call.text("Data"), "银行卡不存在");
                for (Map<String, Object> other : w.cards) {
                    other.put("IsDefault", other == c);
                }
            }
            return null;
        });

        // ---------------------------------------------------------------- deposits

        // A page of the account's deposits, narrowed by company (ErpCode), material and warehouse.
        s.post("api/Order/GetDepositQtyListWeb", call -> {
            Store.User user = call.user();
            Wallet w = st.wallet(user.id);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (w) {
                for (Map<String, Object> d : deposits(s, w, user)) {
                    if (matches(d, "ErpCode", call.text("ErpCode")) && matches(d, "MaterialCode", call.text("MaterialCode"))
                            && matches(d, "WarehouseCode", call.text("WarehouseCode"))) {
                        rows.add(d);
                    }
                }
            }
            return page(call, rows);
        });
        // A pickup order for part of a deposit: the quantity is locked out of what may be picked up,
        // and the order is one of the account's lading orders.
        s.post("api/Order/SaveLadingOrder", call -> {
            Store.User user = call.user();
            Wallet w = st.wallet(user.id);
            BigDecimal weight = amount(call.text("F_PurchaseWeight"), "请输入正确的提货数量");
            synchronized (w) {
                Map<String, Object> deposit = null;
                for (Map<String, Object> d : deposits(s, w, user)) {
                    if (String.valueOf(d.get("CustomId")).equals(call.text("F_CustomId"))
                            && String.valueOf(d.get("MaterialCode")).equals(call.text("F_MaterialCode"))
                            && String.valueOf(d.get("WarehouseCode")).equals(call.text("F_WarehouseCode"))) {
                        deposit = d;
                    }
                }
                if (deposit == null) {
                    throw new ApiError("客存不存在");
                }
                BigDecimal qty = BigDecimal.valueOf((Double) deposit.get("Qty"));
                if (weight.compareTo(qty) > 0) {
                    throw new ApiError("可提数量不足");
                }
                deposit.put("Qty", qty.subtract(weight).doubleValue());
                deposit.put("DepositLockQty", BigDecimal.valueOf((Double) deposit.get("DepositLockQty")).add(weight).doubleValue());
                return BillRoutes.addOrder(s, user, call.text("CustomName"), call.text("F_MaterialCode"),
                        call.text("MaterialName"), call.text("WarehouseName"), weight.doubleValue());
            }
        });
    }

    /** A receiving account from the request, once the SMS code sent to the account's phone matches. */
    private static Map<String, Object> receivingAccount(ApiServer.Call call, Store.User user, Store store) throws ApiError {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("accountType", call.required("accountType", "请选择收款方式"));
        a.put("realName", call.required("realName", "请输入姓名"));
        a.put("accountNo", call.required("accountNo", "请输入账号"));
        a.put("accountQrcode", call.required("accountQrcode", "请上传二维码"));
        a.put("bankName", call.text("bankName"));
        if (!store.useSmsCode(user.phone, call.required("smsCode", "请输入验证码"))) {
            throw new ApiError("验证码错误");
        }
        return a;
    }

    /** A new payment of the account's asset account, waiting to be paid. */
    private static Payment newPayment(State st, Store.User user, String account, BigDecimal amount, String channel) {
        Payment p = new Payment();
        p.orderNo = st.id("R");
        p.uid = user.id;
        p.account = account;
        p.amount = amount;
        p.channel = channel;
        p.createTime = now();
        synchronized (st) {
            st.payments.put(p.orderNo, p);
        }
        return p;
    }

    /** An asset account's figures; the trade account's balance is the account's money. */
    private static Map<String, Object> figures(Account a, BigDecimal balance) {
        synchronized (a) {
            BigDecimal b = balance != null ? balance : a.balance;
            BigDecimal frozen = a.freezing;
            for (Map<String, Object> app : a.applications) {
                if (Integer.valueOf(1).equals(app.get("State"))) {
                    frozen = frozen.add(new BigDecimal(String.valueOf(app.get("Amount"))));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Balance", b.doubleValue());
            m.put("ActualBalance", b.doubleValue());
            m.put("FreezingMoney", frozen.doubleValue());
            m.put("DefaultPayment", a.defaultPayment.doubleValue());
            return m;
        }
    }

    /** Adds a money movement (operation 1 in, 2 out) with the balance after it, newest first. */
    private static void record(Account a, int operation, BigDecimal money, BigDecimal balance, String remark) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", String.valueOf(a.history.size() + 1));
        m.put("Operation", operation);
        m.put("FreezType", 0);
        m.put("CreateTime", now());
        m.put("Money", money(money));
        m.put("Balance", money(balance));
        m.put("Remark", remark);
        a.history.add(0, m);
    }

    /** The account's money movements within BeginTime..EndTime and of OperationType, where given. */
    private static List<Map<String, Object>> history(Account a, ApiServer.Call call) {
        String from = call.text("BeginTime");
        String to = call.text("EndTime");
        String op = call.text("OperationType");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (a) {
            for (Map<String, Object> m : a.history) {
                String time = (String) m.get("CreateTime");
                if ((from == null || from.isEmpty() || time.compareTo(from) >= 0)
                        && (to == null || to.isEmpty() || time.substring(0, Math.min(time.length(), to.length())).compareTo(to) <= 0)
                        && matches(m, "Operation", op)) {
                    rows.add(m);
                }
            }
        }
        return rows;
    }

    /** The account's deposits, seeded the first time it asks, held for its first company where it has one. */
    private static List<Map<String, Object>> deposits(ApiServer s, Wallet w, Store.User user) {
        if (w.deposits == null) {
            w.deposits = new ArrayList<>();
            String[][] seed = {{"M001", "商品A", "W01", "一号库区", "120"}, {"M002", "商品B", "W02", "二号库区", "80"}};
            for (String[] d : seed) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ErpCode", "U" + user.id);
                m.put("CustomId", String.valueOf(user.id));
                m.put("CustomNo", "U" + user.id);
                m.put("CustomName", user.company != null && !user.company.isEmpty() ? user.company : user.name);
                m.put("MaterialCode", d[0]);
                m.put("MaterialName", d[1]);
                m.put("WarehouseCode", d[2]);
                m.put("WarehouseName", d[3]);
                m.put("DepositQty", Double.parseDouble(d[4]));
                m.put("Qty", Double.parseDouble(d[4]));
                m.put("DepositLockQty", 0.0);
                m.put("DepositFreezeQty", 0.0);
                w.deposits.add(m);
            }
        }
        JsonObject company = CompanyRoutes.firstCompany(s, user);
        for (Map<String, Object> d : company == null ? List.<Map<String, Object>>of() : w.deposits) {
            d.put("ErpCode", company.get("Id").getAsString());
            d.put("CustomNo", company.get("Id").getAsString());
            d.put("CustomName", company.get("Name").getAsString());
        }
        return w.deposits;
    }

    /** Whether the row's field is the value; an empty value matches every row. */
    private static boolean matches(Map<String, Object> row, String field, String value) {
        return value == null || value.isEmpty() || value.equals(String.valueOf(row.get(field)));
    }

    /** The row whose field is the id. */
    private static Map<String, Object> find(List<Map<String, Object>> rows, String field, String id, String missing) throws ApiError {
        for (Map<String, Object> row : rows) {
            if (id != null && id.equals(String.valueOf(row.get(field)))) {
                return row;
            }
        }
        throw new ApiError(missing);
    }

    /** A positive amount of money from the text. */
    private static BigDecimal amount(String text, String message) throws ApiError {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            if (a.signum() > 0) {
                return a.setScale(2, RoundingMode.HALF_UP);
            }
        } catch (RuntimeException e) {
            // not a number: the same answer as a missing one
        }
        throw new ApiError(message);
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One page of rows, by the request's PageIndex and PageSize. */
    private static ApiServer.Page page(ApiServer.Call call, List<?> rows) {
        return new ApiServer.Page(rows, intOf(call.text("PageIndex"), 1), intOf(call.text("PageSize"), 20));
    }

    private static int intOf(String text, int otherwise) {
        try {
            return text == null ? otherwise : (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
