/*
 * The stand-in API server's buy and pay paths: the coupon centre (coupons on offer, claiming one,
 * the claimed coupons usable for an order being prepared, and the discount they give on the
 * browse routes' orders), the cashier (the pay types that are open, paying an order or a merchant
 * service by WeChat, Alipay or the balance, and the pay result), and the product centre's buy
 * flow: a product in detail with its notices, whether the account may buy it, its discounts and
 * order details, the order made from it, and paying it from the balance with the pay password.
 *
 * An order made from a listing (api/front/order/create, the browse routes' path, wrapped here) is
 * put into the order screens' store (OrderRoutes.orders(server)); the cashier pays those orders.
 *
 * State other routes read through state(server):
 *  - orders: the product orders made here (api/Order/SaveOrderClient), by order id; status 0 is
 *    unpaid, 1 paid. The order screens' routes list these; the paths here that take an order id
 *    (GetSAPBalanceForCreateOrder, GetOrderInfo, OrderToPay, SaveOrderClient without a product)
 *    hand ids they don't hold on to the handler registered before them for the same path.
 *  - claimed: the coupons each account claimed, for the "my coupons" routes.
 *  - balances: the money each account holds, which paying by balance takes from; the wallet's
 *    routes put money in with credit().
 *  - servicePrices / servicePurchases: the merchant services' prices, which the merchant routes
 *    fill, and the services bought here.
 * WeChat and Alipay are not reached: their requests are made and signed here, and a payment by
 * them stays unpaid until paid by other means. The products are those of the product centre
 * (api/Product/GetProducts), read through its handler.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BuyRoutes {
    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The buy state of a running server, for the routes of other screens. */
    public static State state(ApiServer s) {
        return STATES.get(s);
    }

    /** A coupon on offer in the coupon centre: type "1" for any order, "3" for one game (cid). */
    public static final class Coupon {
        public int id;
        public String name;
        public String type;
        public int cid;
        public BigDecimal money;
        public BigDecimal minPrice;
        public String useStartTime;
        public String useEndTime;
    }

    /** A coupon an account claimed. */
    public static final class Claimed {
        public Coupon coupon;
        public long uid;
        public String claimTime;
    }

    /** A notice of the product centre. */
    public static final class News {
        public String id;
        public int source;
        public int type;
        public String title;
        public String description;
        public String content;
        public String releaseTime;
    }

    /** A product order made on the create-order screen. Status 0 is unpaid, 1 paid. */
    public static final class Order {
        public String id;
        public long uid;
        public String productId;
        public String productName;
        public String enterpriseName;
        public String warehouseId;
        public String companyName;
        public String salesUserId;
        public double quantity;
        public BigDecimal price;
        public BigDecimal preference = BigDecimal.ZERO;
        public BigDecimal amount;
        public boolean offline;
        public int payType;
        public int paymentType;
        public int status;
        public String createTime;
        public String payEndTime;
        public String paymentTime;
    }

    /** All of the buy state of one server. */
    public static final class State {
        public final List<Coupon> coupons = new ArrayList<>();
        public final List<Claimed> claimed = new ArrayList<>();
        public final List<News> news = new ArrayList<>();
        public final Map<String, Order> orders = new LinkedHashMap<>();
        public final Map<Long, BigDecimal> balances = new LinkedHashMap<>();
        public final Map<String, BigDecimal> servicePrices = new LinkedHashMap<>();
        public final List<Map<String, Object>> servicePurchases = new ArrayList<>();
        /** The order keys handed out with the order details: key to account and product. */
        final Map<String, String> orderKeys = new HashMap<>();
        private long next = 1;

        /** The coupons the account claimed, the earliest first. */
        public synchronized List<Claimed> claimedBy(long uid) {
            List<Claimed> list = new ArrayList<>();
            for (Claimed c : claimed) {
                if (c.uid == uid) {
                    list.add(c);
                }
            }
            return list;
        }

        public synchronized BigDecimal balance(long uid) {
            return balances.getOrDefault(uid, BigDecimal.ZERO);
        }

        /** Puts money into the account's balance. */
        public synchronized void credit(long uid, BigDecimal amount) {
            balances.put(uid, balance(uid).add(amount));
        }

        /** Takes the amount from the account's balance, which must cover it. */
        synchronized void debit(long uid, BigDecimal amount) throws ApiError {
            if (balance(uid).compareTo(amount) < 0) {
                throw new ApiError("余额不足，请充值");
            }
            balances.put(uid, balance(uid).subtract(amount));
        }

        synchronized String newId(String prefix) {
            return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (next++);
        }
    }

    /** The sales managers an order can be placed through: id and label. */
    static final String[][] MANAGERS = {{"S1", "王经理 13800000001"}, {"S2", "李经理 13800000002"}};

    /** The most an order may ask for. */
    static final double ORDER_LIMIT = 100;

    public static void register(ApiServer s) {
        State st = new State();
        STATES.put(s, st);
        seed(st);
        BrowseRoutes.State browse = BrowseRoutes.state(s);
        SecureRandom random = new SecureRandom();

        // ---------------------------------------------------------------- coupon centre

        // A page of the coupons on offer of one type, each marked where the account holds it.
        s.get("api/front/coupons", call -> {
            Store.User user = s.store.userByToken(call.token);
            String type = call.query.get("type");
            List<Coupon> offers;
            synchronized (st) {
                offers = new ArrayList<>(st.coupons);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Coupon c : offers) {
                if (type == null || type.isEmpty() || type.equals(c.type)) {
                    Claimed held;
                    synchronized (st) {
                        held = user == null ? null : claimed(st, user.id, c.id);
                    }
                    rows.add(coupon(c, held != null, held != null && !used(browse, user.id, c.id)));
                }
            }
            return new ApiServer.Page(rows, intOf(call.query.get("page"), 1), intOf(call.query.get("limit"), 20));
        });
        s.post("api/front/coupon/receive", call -> {
            Store.User user = call.user();
            int id = intOf(call.required("couponId", "优惠券不存在"), -1);
            synchronized (st) {
                Coupon c = null;
                for (Coupon o : st.coupons) {
                    c = o.id == id ? o : c;
                }
                if (c == null) {
                    throw new ApiError("优惠券不存在");
                }
                if (claimed(st, user.id, id) != null) {
                    throw new ApiError("您已领取过该优惠券");
                }
                Claimed held = new Claimed();
                held.coupon = c;
                held.uid = user.id;
                held.claimTime = now();
                st.claimed.add(held);
            }
            throw new ApiError(ApiServer.OK, "领取成功");
        });
        // The account's unused coupons that the order being prepared reaches the threshold of.
        s.prefix("api/front/coupons/order/", call -> {
            Store.User user = call.user();
            String preOrderNo = call.path.substring(call.path.lastIndexOf('/') + 1);
            BigDecimal total;
            int cid;
            synchronized (browse) {
                BrowseRoutes.Order o = browse.orders.get(preOrderNo);
                if (o == null || o.uid != user.id) {
                    throw new ApiError("订单不存在");
                }
                total = o.proTotalFee;
                BrowseRoutes.Listing l = browse.listing(o.productId);
                cid = l == null ? 0 : l.cid;
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Claimed held : st.claimedBy(user.id)) {
                Coupon c = held.coupon;
                if (!used(browse, user.id, c.id) && total.compareTo(c.minPrice) >= 0
                        && ("1".equals(c.type) || c.cid == cid)) {
                    rows.add(coupon(c, true, true));
                }
            }
            return rows;
        });
        // The discount of a claimed coupon on an order of the browse routes.
        browse.coupons = (uid, couponId, total) -> {
            if (couponId == 0) {
                return BigDecimal.ZERO;
            }
            Claimed held;
            synchronized (st) {
                held = claimed(st, uid, couponId);
            }
            if (held == null) {
                throw new ApiError("优惠券不可用");
            }
            if (used(browse, uid, couponId)) {
                throw new ApiError("优惠券已使用");
            }
            if (total.compareTo(held.coupon.minPrice) < 0) {
                throw new ApiError("未达到优惠券使用门槛");
            }
            return held.coupon.money.min(total);
        };

        // ---------------------------------------------------------------- cashier

        s.get("api/front/order/get/pay/config", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("aliPayStatus", "1");
            data.put("payWeixinOpen", "1");
            data.put("yuePayStatus", "1");
            return data;
        });
        // Making the order of a listing (the browse routes' path), which the order screens then
        // list and the cashier pays.
        OrderRoutes.Orders orders = OrderRoutes.orders(s);
        ApiServer.Handler browseCreate = s.handler("api/front/order/create");
        if (browseCreate != null) {
            s.post("api/front/order/create", call -> {
                Object answer = browseCreate.handle(call);
                Object orderNo = answer instanceof Map ? ((Map<?, ?>) answer).get("orderNo") : null;
                if (orderNo != null && orders.byOrderId(String.valueOf(orderNo)) == null) {
                    orders.addOrder(listingOrder(browse, st, call.user(), String.valueOf(orderNo)));
                }
                return answer;
            });
        }
        // Paying an order to pay: WeChat and Alipay get their signed requests, the balance pays it.
        s.post("api/front/pay/payment", call -> {
            Store.User user = call.user();
            String orderNo = call.required("orderNo", "订单不存在");
            String payType = call.required("payType", "请选择支付方式");
            OrderRoutes.Order o = orders.byOrderId(orderNo);
            if (o == null || o.uid != user.id) {
                throw new ApiError("订单不存在");
            }
            BigDecimal fee;
            synchronized (orders) {
                if (o.status != OrderRoutes.UNPAID) {
                    throw new ApiError("订单当前状态不能支付");
                }
                fee = o.payPrice();
                if ("yue".equals(payType)) {
                    st.debit(user.id, fee);
                    o.status = OrderRoutes.PAID;
                    synchronized (browse) {
                        BrowseRoutes.Order made = browse.orders.get(orderNo);
                        if (made != null) {
                            made.status = "paid";
                        }
                    }
                    BillRoutes.addRecord(s, user.id, "购买商品", "expenditure", "expenditure", "-" + money(fee), 1);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("orderNo", orderNo);
                    data.put("payType", payType);
                    data.put("payPrice", money(fee));
                    return data;
                }
            }
            return payRequest(payType, orderNo, fee, o.storeName, random);
        });
        // Whether an order has been paid.
        s.get("api/front/pay/queryPayResult", call -> {
            Store.User user = call.user();
            String orderNo = call.query.get("orderNo");
            OrderRoutes.Order o = orderNo == null ? null : orders.byOrderId(orderNo);
            if (o == null || o.uid != user.id) {
                throw new ApiError("订单不存在");
            }
            synchronized (orders) {
                return o.status != OrderRoutes.UNPAID && o.status != OrderRoutes.CANCELLED;
            }
        });
        // Paying a merchant service at the price the merchant routes set for it.
        ApiServer.Handler otherServiceBuy = s.handler("api/front/merservice/buy");
        s.post("api/front/merservice/buy", call -> {
            String priceId = call.text("servicePriceId");
            BigDecimal price;
            synchronized (st) {
                price = priceId == null ? null : st.servicePrices.get(priceId);
            }
            if (price == null) {
                if (otherServiceBuy != null) {
                    return otherServiceBuy.handle(call);
                }
                throw new ApiError("服务不存在");
            }
            Store.User user = call.user();
            String payType = call.required("payType", "请选择支付方式");
            String no = st.newId("SV");
            Map<String, Object> data = new LinkedHashMap<>();
            if ("yue".equals(payType)) {
                st.debit(user.id, price);
                Map<String, Object> bought = new LinkedHashMap<>();
                bought.put("uid", user.id);
                bought.put("servicePriceId", priceId);
                bought.put("price", money(price));
                bought.put("payTime", now());
                synchronized (st) {
                    st.servicePurchases.add(bought);
                }
                data.put("data", bought);
            } else {
                data.put("data", payRequest(payType, no, price, "商家服务", random));
            }
            return data;
        });

        // ---------------------------------------------------------------- product centre

        s.post("api/Test/GetTime", call -> now());
        // Whether the account has set a pay password.
        s.post("api/Custom/VerfiyExitPayPwd", call -> {
            if (call.user().payPassword == null) {
                throw new ApiError("未设置支付密码");
            }
            return null;
        });
        s.post("api/Custom/GetPagingNews", call -> {
            String source = call.text("Source");
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                for (News n : st.news) {
                    if (source == null || source.equals(String.valueOf(n.source))) {
                        rows.add(news(n, false));
                    }
                }
            }
            return new ApiServer.Page(rows, intOf(call.text("PageIndex"), 1), intOf(call.text("PageSize"), 20));
        });
        s.post("api/Custom/GetNews", call -> {
            String id = call.text("Data");
            synchronized (st) {
                for (News n : st.news) {
                    if (n.id.equals(id)) {
                        return news(n, true);
                    }
                }
            }
            throw new ApiError("公告不存在");
        });
        s.prefix("files/buy/product/", call -> new Raw("image/png",
                AccountRoutes.png(call.path.substring(call.path.lastIndexOf('/') + 1).replace(".png", ""))));
        s.post("api/Product/GetProductInfo", call -> {
            Map<String, Object> p = product(s, call, call.required("ProductId", "没有此产品"));
            Map<String, Object> data = productInfo(p);
            data.put("Quantitly", null);
            data.put("Times", 0);
            return data;
        });
        // Whether the account may buy the product: not while an order of it waits to be paid.
        s.post("api/Product/CanBuyProduct", call -> {
            Store.User user = call.user();
            String productId = call.required("ProductId", "没有此产品");
            Map<String, Object> p = product(s, call, productId);
            if (!Boolean.TRUE.equals(p.get("IsQuantity"))) {
                throw new ApiError("产品已售罄，请等待");
            }
            synchronized (st) {
                for (Order o : st.orders.values()) {
                    if (o.uid == user.id && o.productId.equals(productId) && o.status == 0) {
                        throw new ApiError("您有该产品未支付的订单，不可重复下单");
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Id", productId);
            data.put("CanBuy", true);
            data.put("BuyQualification", 0);
            data.put("QualificationName", "");
            data.put("SalesUserId", MANAGERS[0][0]);
            data.put("Qualifications", new ArrayList<>());
            return data;
        });
        // The discounts of an order of the product: one off each unit for ordering online.
        s.post("api/Product/GetProductPreferenceForCreateOrder", call -> {
            call.user();
            Map<String, Object> p = product(s, call, call.required("ProductId", "没有此产品"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PreferenceTypes", Collections.singletonList(preference(p)));
            data.put("PreferenceGroup", new ArrayList<>());
            data.put("Contract", new ArrayList<>());
            return data;
        });
        // What an order of the product needs: the product, the buying company, the managers, the
        // balance, and a key that the order must come back with.
        s.post("api/Product/GetProductForCreateOrder", call -> {
            Store.User user = call.user();
            String productId = call.required("ProductId", "没有此产品");
            Map<String, Object> p = product(s, call, productId);
            String key = st.newId("K") + Long.toHexString(random.nextLong());
            synchronized (st) {
                st.orderKeys.put(key, user.id + "/" + productId);
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (String[] m : MANAGERS) {
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("id", m[0]);
                u.put("label", m[1]);
                u.put("value", m[0]);
                users.add(u);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ProductInfo", productInfo(p));
            data.put("CompanyName", company(user));
            data.put("CompanyNo", "C" + (10000 + user.id));
            data.put("OrderKey", key);
            data.put("Balance", st.balance(user.id).doubleValue());
            data.put("Allowance", 0);
            data.put("Assent", 0);
            data.put("CXPreferentialPrice", "0");
            data.put("CustomInfo", 1);
            data.put("SingeLimitCount", ORDER_LIMIT);
            data.put("WarehouseId", p.get("WarehouseId"));
            data.put("WarehouseName", p.get("WarehouseId"));
            data.put("Users", users);
            return data;
        });
        // The quantity of an offline order: the product to order when the quantity can be had.
        s.post("api/Product/GetCurrentProduct", call -> {
            call.user();
            String productId = call.required("Id", "没有此产品");
            Map<String, Object> p = product(s, call, productId);
            double quantity = quantity(call.text("Quantity"));
            if (!Boolean.TRUE.equals(p.get("IsQuantity"))) {
                throw new ApiError("产品已售罄，请等待");
            }
            if (quantity > ORDER_LIMIT) {
                throw new ApiError("当前最多可购买" + (long) ORDER_LIMIT);
            }
            return productId;
        });
        // Making the order; a call without a product is the order screens' and goes on to theirs.
        ApiServer.Handler otherSave = s.handler("api/Order/SaveOrderClient");
        s.post("api/Order/SaveOrderClient", call -> {
            String productId = call.text("ProductId");
            if (productId == null && otherSave != null) {
                return otherSave.handle(call);
            }
            Store.User user = call.user();
            if (productId == null || productId.isEmpty()) {
                throw new ApiError("没有此产品");
            }
            Map<String, Object> p = product(s, call, productId);
            double quantity = quantity(call.text("Num"));
            if (quantity > ORDER_LIMIT) {
                throw new ApiError("当前最多可购买" + (long) ORDER_LIMIT);
            }
            if (!Boolean.TRUE.equals(p.get("IsQuantity"))) {
                throw new ApiError("产品已售罄，请等待");
            }
            boolean offline = Boolean.parseBoolean(call.text("IsOffline"));
            BigDecimal price = new BigDecimal(String.valueOf(p.get("Price")));
            BigDecimal preference = BigDecimal.ZERO;
            String preferenceId = call.text("Preference");
            if (!offline && preferenceId != null && !preferenceId.isEmpty()) {
                Map<String, Object> pref = preference(p);
                if (!preferenceId.equals(pref.get("Id"))) {
                    throw new ApiError("优惠不可用");
                }
                preference = new BigDecimal(String.valueOf(pref.get("Price")));
            }
            Order o = new Order();
            synchronized (st) {
                String key = call.text("OrderKey");
                if (key == null || !(user.id + "/" + productId).equals(st.orderKeys.remove(key))) {
                    throw new ApiError("订单已提交，请勿重复下单");
                }
                o.id = st.newId("SO");
                o.uid = user.id;
                o.productId = productId;
                o.productName = String.valueOf(p.get("Name"));
                o.enterpriseName = String.valueOf(p.get("EnterpriseName"));
                o.warehouseId = String.valueOf(p.get("WarehouseId"));
                o.companyName = company(user);
                o.salesUserId = call.text("User");
                o.quantity = quantity;
                o.price = price.subtract(preference);
                o.preference = preference;
                o.amount = o.price.multiply(BigDecimal.valueOf(quantity)).setScale(2, RoundingMode.HALF_UP);
                o.offline = offline;
                o.payType = intOf(call.text("PayType"), 1);
                o.paymentType = intOf(call.text("PaymentType"), 0);
                o.createTime = now();
                o.payEndTime = payEndTime();
                st.orders.put(o.id, o);
            }
            return o.id;
        });
        // The orders to pay with the balance to pay them from; other ids are the long contracts'.
        ApiServer.Handler otherBalance = s.handler("api/Order/GetSAPBalanceForCreateOrder");
        s.post("api/Order/GetSAPBalanceForCreateOrder", call -> {
            JsonArray ids = call.data().getAsJsonArray("ids");
            List<Order> list = ours(st, ids);
            if (list == null) {
                if (otherBalance != null) {
                    return otherBalance.handle(call);
                }
                throw new ApiError("订单不存在");
            }
            Store.User user = call.user();
            BigDecimal total = BigDecimal.ZERO;
            String payEnd = null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Order o : list) {
                if (o.uid != user.id) {
                    throw new ApiError("订单不存在");
                }
                if (o.status != 0) {
                    throw new ApiError("订单已支付");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("OrderId", o.id);
                row.put("ProductId", o.productId);
                row.put("ProductName", o.productName);
                row.put("EnterpriseName", o.enterpriseName);
                row.put("CompanyName", o.companyName);
                row.put("WarehouseName", o.warehouseId);
                row.put("Quantity", o.quantity);
                row.put("TransactionPrice", money(o.price));
                row.put("Amount", o.amount);
                row.put("OrderStatus", o.status);
                row.put("CreateTime", o.createTime);
                row.put("PayEndTime", o.payEndTime);
                rows.add(row);
                total = total.add(o.amount);
                payEnd = payEnd == null || o.payEndTime.compareTo(payEnd) < 0 ? o.payEndTime : payEnd;
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("Id", "balance-" + user.id);
            payment.put("Name", "账户余额");
            payment.put("Balance", st.balance(user.id));
            payment.put("Credit", BigDecimal.ZERO);
            payment.put("Freez", BigDecimal.ZERO);
            payment.put("LibraryType", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Amount", total);
            data.put("PayEndTime", payEnd);
            data.put("Orders", rows);
            data.put("Payment", Collections.singletonList(payment));
            return data;
        });
        // Paying an order from the balance, confirmed with the pay password.
        ApiServer.Handler otherPay = s.handler("api/Order/OrderToPay");
        s.post("api/Order/OrderToPay", call -> {
            String orderNo = call.text("OrderNo");
            JsonArray one = new JsonArray();
            one.add(orderNo == null ? "" : orderNo);
            List<Order> list = ours(st, one);
            if (list == null) {
                if (otherPay != null) {
                    return otherPay.handle(call);
                }
                throw new ApiError("订单不存在");
            }
            pay(st, call, list);
            throw new ApiError(ApiServer.OK, "支付成功");
        });
        s.post("api/Order/OffProOrderToPay", call -> {
            List<Order> list = ours(st, call.data().getAsJsonArray("OrderNos"));
            if (list == null || list.isEmpty()) {
                throw new ApiError("订单不存在");
            }
            pay(st, call, list);
            throw new ApiError(ApiServer.OK, "支付成功");
        });
        // An order with its status; other ids are the long contracts'.
        ApiServer.Handler otherInfo = s.handler("api/Order/GetOrderInfo");
        s.post("api/Order/GetOrderInfo", call -> {
            String id = call.text("Data");
            Order o;
            synchronized (st) {
                o = id == null ? null : st.orders.get(id);
            }
            if (o == null) {
                if (otherInfo != null) {
                    return otherInfo.handle(call);
                }
                throw new ApiError("订单不存在");
            }
            if (o.uid != call.user().id) {
                throw new ApiError("订单不存在");
            }
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("Id", o.id);
            entity.put("ProductId", o.productId);
            entity.put("ProductName", o.productName);
            entity.put("EnterpriseName", o.enterpriseName);
            entity.put("WarehouseName", o.warehouseId);
            entity.put("OrderStatus", o.status);
            entity.put("OrderStatusStr", o.status == 1 ? "已支付" : "待支付");
            entity.put("PayType", o.payType);
            entity.put("Price", o.price.doubleValue());
            entity.put("PriceStr", money(o.price));
            entity.put("TransactionPrice", o.price.doubleValue());
            entity.put("PreferentialPrice", o.preference.doubleValue());
            entity.put("Quantity", o.quantity);
            entity.put("EstimateQuantity", o.quantity);
            entity.put("Amount", o.amount.doubleValue());
            entity.put("AmountStr", money(o.amount));
            entity.put("CreateTime", o.createTime);
            entity.put("PaymentTime", o.paymentTime);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderEntity1", entity);
            return data;
        });
    }

    /** A made order of a listing in the shape the order screens keep it. */
    static OrderRoutes.Order listingOrder(BrowseRoutes.State browse, State st, Store.User user, String orderNo) {
        OrderRoutes.Order o = new OrderRoutes.Order();
        synchronized (browse) {
            BrowseRoutes.Order made = browse.orders.get(orderNo);
            BrowseRoutes.Listing l = browse.listing(made.productId);
            BrowseRoutes.Shop sh = browse.shop(l.merId);
            BrowseRoutes.Game g = browse.game(l.cid);
            o.uid = user.id;
            o.buyerName = user.name;
            o.merchantUid = sh == null ? 0 : sh.uid;
            o.merId = l.merId;
            o.merchantName = sh == null ? "" : sh.merchantName;
            o.productId = l.id;
            o.storeName = l.storeName;
            o.image = l.image;
            o.gameName = g == null ? "" : g.name;
            o.gameTradeType = g == null ? "" : g.tradeType;
            o.gameServerName = "";
            for (BrowseRoutes.Attribute a : browse.attributes) {
                if (a.gameCategoryId == l.cid && "game_server".equals(a.code)) {
                    for (Map<String, String> option : a.options) {
                        if (option.get("value").equals(String.valueOf(l.attrs.get(a.code)))) {
                            o.gameServerName = option.get("label");
                        }
                    }
                }
            }
            o.price = l.price;
            o.num = made.productNum;
            o.couponPrice = made.couponFee;
            synchronized (st) {
                Claimed held = made.couponId == 0 ? null : claimed(st, user.id, made.couponId);
                o.couponName = held == null ? null : held.coupon.name;
            }
            o.protectFee = made.protectFee;
            for (BrowseRoutes.ProtectService p : browse.protectServices) {
                if (p.id == made.protectTypeId) {
                    o.protectTypeTitle = p.protectName;
                }
            }
            o.orderId = orderNo;
            o.createTime = time(made.createTime);
        }
        return o;
    }

    /** Pays the orders from the account's balance once its pay password matches. */
    static void pay(State st, ApiServer.Call call, List<Order> list) throws ApiError {
        Store.User user = call.user();
        if (user.payPassword == null) {
            throw new ApiError("请先设置支付密码");
        }
        if (!user.payPassword.equals(call.text("Vcode"))) {
            throw new ApiError("支付密码错误");
        }
        if (!("balance-" + user.id).equals(call.text("LoginPortId"))) {
            throw new ApiError("支付账户有误");
        }
        synchronized (st) {
            BigDecimal total = BigDecimal.ZERO;
            for (Order o : list) {
                if (o.uid != user.id) {
                    throw new ApiError("订单不存在");
                }
                if (o.status != 0) {
                    throw new ApiError("订单已支付");
                }
                total = total.add(o.amount);
            }
            st.debit(user.id, total);
            for (Order o : list) {
                o.status = 1;
                o.paymentTime = now();
            }
        }
    }

    /** The orders of these ids when every one is held here; null when any is not. */
    static List<Order> ours(State st, JsonArray ids) {
        List<Order> list = new ArrayList<>();
        synchronized (st) {
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                Order o = id.isJsonNull() ? null : st.orders.get(id.getAsString());
                if (o == null) {
                    return null;
                }
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The product centre's product of this id (the row of api/Product/GetProducts: Id, Name,
     * EnterpriseName, Price, WarehouseId, IsQuantity), read through that path's handler.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> product(ApiServer s, ApiServer.Call call, String id) throws ApiError {
        ApiServer.Handler products = s.handler("api/Product/GetProducts");
        if (products != null) {
            JsonObject body = new JsonObject();
            body.addProperty("PageIndex", 1);
            body.addProperty("PageSize", 10000);
            Object answer = products.handle(new ApiServer.Call("api/Product/GetProducts", new HashMap<>(), body, call.token, s.store));
            if (answer instanceof ApiServer.Page) {
                for (Object row : (List<Object>) ((ApiServer.Page) answer).rows) {
                    if (row instanceof Map && id.equals(String.valueOf(((Map<String, Object>) row).get("Id")))) {
                        return (Map<String, Object>) row;
                    }
                }
            }
        }
        throw new ApiError("没有此产品");
    }

    /** The product in the shape of the app's ProductDeatailBean / ProductInfoBean. */
    static Map<String, Object> productInfo(Map<String, Object> p) {
        BigDecimal price = new BigDecimal(String.valueOf(p.get("Price")));
        boolean inStock = Boolean.TRUE.equals(p.get("IsQuantity"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Id", p.get("Id"));
        data.put("ProductNo", p.get("Id"));
        data.put("Name", p.get("Name"));
        data.put("EnterpriseName", p.get("EnterpriseName"));
        data.put("EnterpriseId", p.get("EnterpriseName"));
        data.put("WarehouseId", p.get("WarehouseId"));
        data.put("Price", price.doubleValue());
        data.put("T_Price", money(price));
        data.put("DJPrice", deposit(price).doubleValue());
        data.put("EarnestPrice", deposit(price).doubleValue());
        data.put("Metering", "吨");
        data.put("IsOffline", false);
        data.put("CanBuy", inStock);
        data.put("StockAll", inStock ? (int) ORDER_LIMIT : 0);
        data.put("Images", Collections.singletonList("files/buy/product/" + p.get("Id") + ".png"));
        data.put("NewsShow", "<p>" + p.get("Name") + "</p><p>生产企业：" + p.get("EnterpriseName") + "</p><p>仓库："
                + p.get("WarehouseId") + "</p><p>价格：" + money(price) + " 元/吨</p>");
        return data;
    }

    /** The deposit of a unit: a twentieth of its price. */
    static BigDecimal deposit(BigDecimal price) {
        return price.divide(BigDecimal.valueOf(20), 2, RoundingMode.HALF_UP);
    }

    /** The online discount of the product: a hundredth of its price off each unit. */
    static Map<String, Object> preference(Map<String, Object> p) {
        BigDecimal price = new BigDecimal(String.valueOf(p.get("Price")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", "PT-" + p.get("Id"));
        m.put("Name", "线上下单优惠");
        m.put("Price", price.divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).doubleValue());
        m.put("Type", 1);
        return m;
    }

    /** The company an account orders for: the one it registered with, else its own name. */
    static String company(Store.User user) {
        return user.company == null || user.company.isEmpty() ? user.name : user.company;
    }

    /** What WeChat or Alipay needs to pay the amount; the payment stays unpaid until it comes back paid. */
    static Map<String, Object> payRequest(String payType, String no, BigDecimal amount, String subject, SecureRandom random) throws ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        if ("weixin".equals(payType)) {
            Map<String, Object> js = new LinkedHashMap<>();
            js.put("appId", "wxstandin0000000");
            js.put("partnerid", "1900000000");
            js.put("prepayId", "wx" + no);
            js.put("nonceStr", Long.toHexString(random.nextLong()));
            js.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            js.put("paySign", md5(js.get("appId") + "&" + js.get("partnerid") + "&" + js.get("prepayId") + "&"
                    + js.get("nonceStr") + "&" + js.get("timeStamp") + "&" + money(amount)).toUpperCase());
            data.put("jsConfig", js);
        } else if ("alipay".equals(payType)) {
            String order = "out_trade_no=" + no + "&total_amount=" + money(amount) + "&subject=" + subject;
            data.put("alipayOrderStr", order + "&sign=" + md5(order));
        } else {
            throw new ApiError("不支持的支付方式");
        }
        return data;
    }

    /** A coupon in the shape of the app's CouponListBean.DataBean. */
    static Map<String, Object> coupon(Coupon c, boolean held, boolean usable) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("money", money(c.money));
        m.put("minPrice", money(c.minPrice));
        m.put("useStartTime", c.useStartTime);
        m.put("useEndTime", c.useEndTime);
        m.put("validStr", usable ? "usable" : held ? "used" : "");
        m.put("isUse", held);
        return m;
    }

    static Claimed claimed(State st, long uid, int couponId) {
        for (Claimed held : st.claimed) {
            if (held.uid == uid && held.coupon.id == couponId) {
                return held;
            }
        }
        return null;
    }

    /** Whether a made order of the account took the coupon. */
    static boolean used(BrowseRoutes.State browse, long uid, int couponId) {
        synchronized (browse) {
            for (BrowseRoutes.Order o : browse.orders.values()) {
                if (o.uid == uid && o.orderNo != null && o.couponId == couponId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A notice in the shape of the app's PagingNewsBean / NewDetailBean. */
    static Map<String, Object> news(News n, boolean content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", n.id);
        m.put("Title", n.title);
        m.put("Type", n.type);
        m.put("Description", n.description);
        m.put("Content", content ? n.content : null);
        m.put("Creator", "平台");
        m.put("ReleaseTime", n.releaseTime);
        m.put("CreateTime", n.releaseTime);
        m.put("ReleaseState", 1);
        m.put("IsTop", false);
        return m;
    }

    static double quantity(String text) throws ApiError {
        double v;
        try {
            v = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入购买数量");
        }
        if (!(v > 0)) {
            throw new ApiError("请输入购买数量");
        }
        return v;
    }

    static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    /** When an order made now must be paid by: half an hour on. */
    static String payEndTime() {
        return time(System.currentTimeMillis() + 30 * 60 * 1000L);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A few coupons on offer and notices, so that there is something to claim and to read. */
    static void seed(State st) {
        String from = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String to = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        Object[][] offers = {
                {1, "新人通用券", "1", 0, "5", "50"},
                {2, "满100减10", "1", 0, "10", "100"},
                {3, "满500减50", "1", 0, "50", "500"},
                {4, "王者荣耀账号券", "3", 1, "20", "200"},
                {5, "和平精英账号券", "3", 2, "15", "150"}};
        for (Object[] o : offers) {
            Coupon c = new Coupon();
            c.id = (Integer) o[0];
            c.name = (String) o[1];
            c.type = (String) o[2];
            c.cid = (Integer) o[3];
            c.money = new BigDecimal((String) o[4]);
            c.minPrice = new BigDecimal((String) o[5]);
            c.useStartTime = from;
            c.useEndTime = to;
            st.coupons.add(c);
        }
        News n1 = new News();
        n1.id = "N1";
        n1.source = 1;
        n1.type = 10;
        n1.title = "装车报备通知";
        n1.description = "来厂装车车辆需提前报备";
        n1.content = "<p>近期来厂装车的车辆，需提前三天报备车牌号与司机信息，未报备车辆不予装车。</p>";
        n1.releaseTime = from + " 08:00:00";
        st.news.add(n1);
        News n2 = new News();
        n2.id = "N2";
        n2.source = 1;
        n2.type = 1;
        n2.title = "产品价格调整公告";
        n2.description = "部分产品价格调整";
        n2.content = "<p>自即日起，部分产品价格按市场行情调整，以下单时显示的价格为准。</p>";
        n2.releaseTime = from + " 09:00:00";
        st.news.add(n2);
    }
}
