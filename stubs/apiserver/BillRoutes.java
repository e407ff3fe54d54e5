/*
 * The stand-in API server's lading paths: lading orders (listed by tab and keyword, delegated to a
 * company and back, voided), the bills made against an order (their quantities checked against
 * what is left of the order and counted back into it; listed, shown with their track, changed,
 * uploaded and voided), the product centre's products, the account's cars and drivers (added,
 * listed, changed, deleted), and the account's bill records. A few products and delegate
 * companies are seeded. An account's lading orders are those it made from its deposits
 * (addOrder, the wallet routes' pickup order); its bill records are what was done with its money
 * (addRecord: a recharge, a withdrawal, a listing paid from the balance, the income of a sale).
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public final class BillRoutes {

    /** A lading order: a quantity of one product that the account may bill cars against. */
    static final class Order {
        String id;
        long owner;
        String customName;
        String materialCode;
        String materialName;
        String warehouseName;
        double purchaseWeight;
        /** Loaded so far. */
        double depositQty;
        /** Delegated to this company ("U" and an account id, or a seeded company), or null. */
        String delegate;
        String delegatePhone;
        boolean voided;
        String createTime;
    }

    /** A bill: one car sent to load part of an order. */
    static final class Bill {
        String id;
        Order order;
        double amount;
        double delivered;
        String carNumber;
        String driverName;
        String driverIdCard;
        String driverPhone;
        boolean businessBill;
        int status;
        String createTime;
        String updateTime;
        List<Map<String, Object>> changes = new ArrayList<>();
    }

    /** A car of an account, with its driver. */
    static final class Car {
        String id;
        String carNumber;
        String driverName;
        String driverIdCard;
        String driverPhone;
    }

    /** A product of the product centre. */
    static final class Product {
        String id;
        String name;
        String productType;
        String enterpriseName;
        double price;
        String warehouseId;
        boolean isQuantity;
    }

    /** Everything the lading paths keep, for one server. */
    static final class State {
        final Map<String, Order> orders = new LinkedHashMap<>();
        final Map<String, Bill> bills = new LinkedHashMap<>();
        final Map<Long, List<Car>> cars = new LinkedHashMap<>();
        final Map<Long, Store.User> accounts = new LinkedHashMap<>();
        final Map<Long, List<Map<String, Object>>> records = new LinkedHashMap<>();
        final List<Product> products = new ArrayList<>();
        final Map<String, String> companies = new LinkedHashMap<>();
        int next = 1;

        String id(String prefix) {
            return prefix + (100000 + next++);
        }
    }

    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The bills of the account's orders on the server, as the bill list shows them. */
    public static List<Map<String, Object>> bills(ApiServer s, long uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Bill b : STATES.get(s).bills.values()) {
            if (b.order.owner == uid) {
                rows.add(billRow(b));
            }
        }
        return rows;
    }

    /** The account's cars on the server. */
    public static List<Map<String, Object>> cars(ApiServer s, long uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Car c : STATES.get(s).cars.getOrDefault(uid, List.of())) {
            rows.add(carRow(c));
        }
        return rows;
    }

    public static void register(ApiServer s) {
        State st = new State();
        STATES.put(s, st);
        seed(st);

        // ---------------------------------------------------------------- lading orders

        // A page of the account's lading orders: its own (AlreadyClient), those delegated to it
        // (CoverClient) or both (AllOrder), narrowed by the keyword.
        s.post("api/Order/GetLadingOrderListForWeb", call -> {
            Store.User user = account(st, call);
            return page(call, orderRows(st, user, call.text("LadingType"), call.text("Keyword")));
        });

        // The same list as my lading orders screen asks for it, by OrderStatus.
        s.post("api/Order/GetLadingOrderWeb", call -> {
            Store.User user = account(st, call);
            return page(call, orderRows(st, user, call.text("OrderStatus"), call.text("Keyword")));
        });

        // The companies that an order may be delegated to: the seeded ones and the other accounts.
        s.post("api/Custom/GetSelectCompanyByDiff", call -> {
            Store.User user = account(st, call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> c : companies(st, user).entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.getKey());
                m.put("label", c.getValue());
                m.put("value", c.getKey());
                m.put("parentId", null);
                list.add(m);
            }
            return list;
        });

        // Delegates one of the account's orders to a company.
        s.post("api/Order/LadingOrderDelegate", call -> {
            Store.User user = account(st, call);
            Order o = ownOrder(st, user, call.required("LadingOrderId", "请选择提货订单"));
            String company = call.required("DelegateCustom", "请选择委托企业");
            if (!companies(st, user).containsKey(company)) {
                throw new ApiError("委托企业不存在");
            }
            if (o.delegate != null) {
                throw new ApiError("该订单已委托");
            }
            o.delegate = company;
            o.delegatePhone = call.text("PhoneNum");
            return null;
        });

        // Takes a delegation back.
        s.post("api/Order/CancelLadingOrderDelegate", call -> {
            Store.User user = account(st, call);
            Order o = ownOrder(st, user, call.required("Data", "请选择提货订单"));
            if (o.delegate == null) {
                throw new ApiError("该订单未委托");
            }
            o.delegate = null;
            o.delegatePhone = null;
            return null;
        });

        // Voids an order that has no bill waiting to load.
        s.post("api/Order/InvalidLadingOrder", call -> {
            Store.User user = account(st, call);
            Order o = ownOrder(st, user, call.required("Data", "请选择提货订单"));
            if (o.voided) {
                throw new ApiError("该订单已作废");
            }
            if (locked(st, o) > 0) {
                throw new ApiError("该订单有未完成的提货单，不能作废");
            }
            o.voided = true;
            return null;
        });

        // ---------------------------------------------------------------- bills

        // An order's quantities, for making bills against it.
        s.post("api/Order/GetCustomOrderInfoForCeateBill", call -> {
            Store.User user = account(st, call);
            Order o = billableOrder(st, user, call.required("Data", "请选择订单"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderId", o.id);
            m.put("ProductName", o.materialName);
            m.put("Quantity", o.purchaseWeight);
            m.put("EstimateQuantity", locked(st, o));
            m.put("DeliverAmount", o.depositQty);
            m.put("Allowance", left(st, o));
            m.put("CustomerStock", left(st, o));
            m.put("WarehouseType", 1);
            return m;
        });

        // The account's cars, as the cars that bills may name.
        s.post("api/Order/GetCarInfoForCreateOrder", call -> {
            Store.User user = account(st, call);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Car c : cars(st, user)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", c.id);
                m.put("id", c.id);
                m.put("CarNo", c.carNumber);
                m.put("Name", c.driverName);
                m.put("ContractsCardNumber", c.driverIdCard);
                m.put("PhoneNumber", c.driverPhone);
                m.put("label", c.carNumber);
                m.put("value", c.id);
                list.add(m);
            }
            return list;
        });

        // Bills made by the salesman for an order: {"id": order, "cars": [...]}.
        s.post("api/Order/BatchCreateBill", call -> {
            Store.User user = account(st, call);
            Order o = billableOrder(st, user, call.required("id", "请选择订单"));
            JsonElement cars = call.data().get("cars");
            makeBills(st, o, cars, true, "LadingAmount", "CarNumber", "DriverName", "DriverIDCard", "DriverPhone");
            return null;
        });

        // Bills made by the customer for a lading order: {"F_LadingOrderId": order, "billItem": [...]}.
        s.post("api/Order/SaveLadingBillPL", call -> {
            Store.User user = account(st, call);
            Order o = billableOrder(st, user, call.required("F_LadingOrderId", "请选择提货订单"));
            JsonElement items = call.data().get("billItem");
            makeBills(st, o, items, false, "F_BillWeight", "F_CarId", "F_DriverName", "F_DriverCardId", "F_DriverPhone");
            return null;
        });

        // A page of the account's bills, those of one order where the keyword names it.
        s.post("api/Order/GetPagingBillForWeb", call -> {
            Store.User user = account(st, call);
            String keyword = call.text("Keyword");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Bill b : st.bills.values()) {
                if (visible(b.order, user) && (empty(keyword) || b.order.id.equals(keyword) || b.id.equals(keyword))) {
                    rows.add(billRow(b));
                }
            }
            return page(call, rows);
        });

        // The bills made for one lading order.
        s.post("api/Order/GetLadingBillListWeb", call -> {
            Store.User user = account(st, call);
            Order o = visibleOrder(st, user, call.required("Data", "请选择提货订单"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Bill b : st.bills.values()) {
                if (b.order == o) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("F_Id", b.id);
                    m.put("F_ICommandText", statusText(b.status));
                    m.put("F_DriverCardId", b.driverIdCard);
                    m.put("F_CarId", b.carNumber);
                    m.put("F_DriverName", b.driverName);
                    m.put("F_BillWeight", number(b.amount));
                    m.put("F_NetWeight", number(b.delivered));
                    m.put("F_CreateTime", b.createTime);
                    rows.add(m);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("lstBill", rows);
            return d;
        });

        // One bill with its track.
        s.post("api/Order/GetBill", call -> {
            Store.User user = account(st, call);
            Bill b = bill(st, user, call.required("Data", "请选择提货单"));
            Map<String, Object> m = billRow(b);
            m.put("LadingAmount", b.amount);
            m.put("StatusStr", statusText(b.status));
            m.put("CreatedBy", user.name);
            m.put("OrderLadingChange", b.changes);
            return m;
        });

        // Changes a bill's quantity, car and driver, while it has not loaded.
        s.post("api/Order/ModifyBillInfo", call -> {
            Store.User user = account(st, call);
            Bill b = bill(st, user, call.required("billId", "请选择提货单"));
            if (!editable(b.status)) {
                throw new ApiError("该提货单当前状态不能修改");
            }
            double amount = amount(call.required("LadingAmount", "提货量不能为空"));
            double room = left(st, b.order) + b.amount;
            if (amount > room) {
                throw new ApiError("提货量超过订单剩余量" + number(room) + "吨");
            }
            b.amount = amount;
            b.carNumber = call.required("CarNumber", "车牌号不能为空");
            b.driverName = call.text("DriverName");
            b.driverIdCard = call.required("DriverIDCard", "身份证号不能为空");
            b.driverPhone = call.text("DriverPhone");
            change(b, 2, "修改提货单: 提货量" + number(amount) + "吨, 车牌号" + b.carNumber);
            return null;
        });

        // Sends a salesman's bill on, to be loaded.
        s.post("api/Order/ManualCreateBill", call -> {
            Store.User user = account(st, call);
            Bill b = bill(st, user, call.required("Data", "请选择提货单"));
            if (b.status != 0 || !b.businessBill) {
                throw new ApiError("该提货单不能上传");
            }
            b.status = 1;
            change(b, 3, "上传提货单，待提货");
            return null;
        });

        // Voids a bill; its quantity goes back to the order.
        s.post("api/Order/TovoidBill", call -> {
            Store.User user = account(st, call);
            Bill b = bill(st, user, call.required("Data", "请选择提货单"));
            if (b.status == 12) {
                throw new ApiError("该提货单已作废");
            }
            if (!(editable(b.status) || b.status == 15)) {
                throw new ApiError("该提货单当前状态不能作废");
            }
            b.status = 12;
            change(b, 4, "作废提货单，退回提货量" + number(b.amount) + "吨");
            return null;
        });

        // ---------------------------------------------------------------- products

        // A page of products of one type ("" for all), cheapest first where asked.
        s.post("api/Product/GetProducts", call -> {
            account(st, call);
            String type = call.text("ProductType");
            List<Product> list = new ArrayList<>();
            for (Product p : st.products) {
                if (empty(type) || type.equals(p.productType)) {
                    list.add(p);
                }
            }
            if ("price".equalsIgnoreCase(call.text("Orderby"))) {
                list.sort((a, b) -> Double.compare(a.price, b.price));
                if ("true".equals(call.text("IsDesc"))) {
                    java.util.Collections.reverse(list);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            int sort = 1;
            for (Product p : list) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", p.id);
                m.put("Name", p.name);
                m.put("EnterpriseName", p.enterpriseName);
                m.put("Price", p.price);
                m.put("SortNo", sort++);
                m.put("Url", "");
                m.put("WarehouseId", p.warehouseId);
                m.put("IsQuantity", p.isQuantity);
                rows.add(m);
            }
            return page(call, rows);
        });

        // The account's company, with its member state (0 until the company is certified).
        s.post("api/Custom/GetCompanyListInfo", call -> {
            Store.User user = account(st, call);
            List<Map<String, Object>> list = new ArrayList<>();
            if (!empty(user.company)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Id", "C" + user.id);
                m.put("CustomId", String.valueOf(user.id));
                m.put("Name", user.company);
                m.put("ContactsName", user.name);
                m.put("ContactsPhone", user.phone);
                m.put("State", 0);
                list.add(m);
            }
            return list;
        });

        // The account's own information, with its real-name state: its member record's (CompanyRoutes).
        s.post("api/Custom/GetCustomInfoForAppMine", call -> {
            Store.User user = account(st, call);
            int realNameState = CompanyRoutes.memberState(s, user);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserName", user.userName);
            m.put("Name", user.name);
            m.put("PhoneNumber", user.phone);
            m.put("HasRealName", realNameState == 2);
            m.put("RealNameState", realNameState);
            m.put("ExistPayPWD", user.payPassword != null);
            m.put("Company", user.company);
            return m;
        });

        // ---------------------------------------------------------------- cars

        // A page of the account's cars.
        s.post("api/Custom/GetPagingCars", call -> {
            Store.User user = account(st, call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Car c : cars(st, user)) {
                rows.add(carRow(c));
            }
            return page(call, rows);
        });

        // One car of the account.
        s.post("api/Custom/GetCar", call -> {
            Store.User user = account(st, call);
            Map<String, Object> m = carRow(car(st, user, call.required("Data", "请选择车辆")));
            m.put("CustomId", String.valueOf(user.id));
            return m;
        });

        // A new car (no Id) or a changed one; the plate may name only one car of the account.
        s.post("api/Custom/SaveCar", call -> {
            Store.User user = account(st, call);
            String id = call.text("Id");
            String number = call.required("CarNumber", "请输入车牌号");
            String idCard = call.required("DriverIDCard", "请输入司机身份证号");
            Car c = empty(id) ? new Car() : car(st, user, id);
            for (Car other : cars(st, user)) {
                if (other != c && number.equalsIgnoreCase(other.carNumber)) {
                    throw new ApiError("该车辆已存在");
                }
            }
            c.carNumber = number;
            c.driverName = call.text("DriverName");
            c.driverIdCard = idCard;
            c.driverPhone = call.text("DriverPhone");
            if (c.id == null) {
                c.id = st.id("CAR");
                cars(st, user).add(c);
            }
            return null;
        });

        // Deletes a car of the account.
        s.post("api/Custom/DeleteCar", call -> {
            Store.User user = account(st, call);
            cars(st, user).remove(car(st, user, call.required("Data", "请选择车辆")));
            return null;
        });

        // ---------------------------------------------------------------- bill records

        // A page of the account's bill records of one trade type ("all" for every type), and of
        // one settle state where it is given.
        s.post("api/front/bill/record", call -> {
            Store.User user = account(st, call);
            String type = call.text("tradeType");
            String settle = call.text("settleStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : records(st, user)) {
                if ((empty(type) || "all".equals(type) || type.equals(r.get("tradeType")))
                        && (empty(settle) || settle.equals(String.valueOf(r.get("settleStatus"))))) {
                    list.add(r);
                }
            }
            int limit = Math.max(1, intOf(call.text("limit"), 20));
            int pageNo = Math.max(1, intOf(call.text("page"), 1));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("page", pageNo);
            d.put("limit", limit);
            d.put("total", list.size());
            d.put("totalPage", (list.size() + limit - 1) / limit);
            d.put("list", slice(list, pageNo, limit));
            return d;
        });
    }

    // -------------------------------------------------------------------- seeds

    private static void seed(State st) {
        product(st, "铁矿石粉", "", "华北矿业有限公司", 860, true);
        product(st, "冶金焦炭", "", "晋中焦化有限公司", 2150, true);
        product(st, "螺纹钢 HRB400", "", "东方钢铁股份有限公司", 3980, false);
        product(st, "建筑用砂", "Other", "江河建材有限公司", 95, true);
        product(st, "水泥 P.O42.5", "Other", "江河建材有限公司", 420, false);
        st.companies.put("D1", "顺达物流有限公司");
        st.companies.put("D2", "恒通运输有限公司");
        st.companies.put("D3", "安捷货运有限公司");
    }

    private static void product(State st, String name, String type, String enterprise, double price, boolean quantity) {
        Product p = new Product();
        p.id = st.id("P");
        p.name = name;
        p.productType = type;
        p.enterpriseName = enterprise;
        p.price = price;
        p.warehouseId = "W" + (st.products.size() % 2 + 1);
        p.isQuantity = quantity;
        st.products.add(p);
    }

    /** The account of the request, known from then on as a company that orders may be delegated to. */
    private static Store.User account(State st, ApiServer.Call call) throws ApiError {
        Store.User user = call.user();
        synchronized (st) {
            st.accounts.put(user.id, user);
        }
        return user;
    }

    /** A lading order of the account, made from its deposit (the wallet routes' pickup order); its id. */
    public static String addOrder(ApiServer s, Store.User user, String customer, String code, String material,
                                  String warehouse, double weight) {
        State st = STATES.get(s);
        synchronized (st) {
            st.accounts.put(user.id, user);
            Order o = new Order();
            o.id = st.id("LO");
            o.owner = user.id;
            o.customName = customer;
            o.materialCode = code;
            o.materialName = material;
            o.warehouseName = warehouse;
            o.purchaseWeight = weight;
            o.createTime = now();
            st.orders.put(o.id, o);
            return o.id;
        }
    }

    /**
     * A bill record of the account, the latest first: a title, its type and trade type (the tab
     * that lists it), the signed amount, and its settle state (0 to settle or in progress, 1 done).
     */
    public static void addRecord(ApiServer s, long uid, String title, String type, String tradeType, String number, int settle) {
        State st = STATES.get(s);
        synchronized (st) {
            st.records.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, record(title, type, tradeType, number, settle));
        }
    }

    /** The account's income that is still to settle. */
    public static BigDecimal unsettled(ApiServer s, long uid) {
        State st = STATES.get(s);
        BigDecimal sum = BigDecimal.ZERO;
        synchronized (st) {
            for (Map<String, Object> r : st.records.getOrDefault(uid, List.of())) {
                if ("merchant_income".equals(r.get("type")) && Integer.valueOf(0).equals(r.get("settleStatus"))) {
                    sum = sum.add(new BigDecimal((String) r.get("number")));
                }
            }
        }
        return sum;
    }

    private static Map<String, Object> record(String title, String type, String tradeType, String number, int settle) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("type", type);
        m.put("tradeType", tradeType);
        m.put("number", number);
        m.put("settleStatus", settle);
        m.put("updateTime", now());
        return m;
    }

    // -------------------------------------------------------------------- orders

    private static List<Map<String, Object>> orderRows(State st, Store.User user, String type, String keyword) {
        String mine = "U" + user.id;
        Predicate<Order> tab;
        if ("AlreadyClient".equals(type)) {
            tab = o -> o.owner == user.id;
        } else if ("CoverClient".equals(type)) {
            tab = o -> mine.equals(o.delegate);
        } else {
            tab = o -> visible(o, user);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : st.orders.values()) {
            if (tab.test(o) && (empty(keyword) || o.id.contains(keyword) || o.materialName.contains(keyword)
                    || o.customName.contains(keyword))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("F_Id", o.id);
                m.put("F_CreateTime", o.createTime);
                m.put("CustomId", String.valueOf(o.owner));
                m.put("CustomName", o.customName);
                m.put("MaterialCode", o.materialCode);
                m.put("MaterialName", o.materialName);
                m.put("WarehouseCode", o.warehouseName);
                m.put("WarehouseName", o.warehouseName);
                m.put("PurchaseWeight", o.purchaseWeight);
                m.put("DepositQty", o.depositQty);
                m.put("DepositQtyLock", locked(st, o));
                m.put("StatusName", o.voided ? "已作废" : left(st, o) <= 0 ? "已提完" : "执行中");
                m.put("CustomNo", String.valueOf(o.owner));
                m.put("ErpCode", o.materialCode);
                // "1" while the order may still be delegated, "0" once it is.
                m.put("IsApply", o.delegate == null ? "1" : "0");
                m.put("CanAdd", !o.voided && left(st, o) > 0 && o.owner == user.id);
                rows.add(m);
            }
        }
        return rows;
    }

    private static boolean visible(Order o, Store.User user) {
        return o.owner == user.id || ("U" + user.id).equals(o.delegate);
    }

    private static Order visibleOrder(State st, Store.User user, String id) throws ApiError {
        Order o = st.orders.get(id);
        if (o == null || !visible(o, user)) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    private static Order ownOrder(State st, Store.User user, String id) throws ApiError {
        Order o = visibleOrder(st, user, id);
        if (o.owner != user.id) {
            throw new ApiError("不是您的订单");
        }
        return o;
    }

    private static Order billableOrder(State st, Store.User user, String id) throws ApiError {
        Order o = visibleOrder(st, user, id);
        if (o.voided) {
            throw new ApiError("该订单已作废");
        }
        return o;
    }

    /** The quantity billed and not yet loaded or voided. */
    private static double locked(State st, Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Bill b : st.bills.values()) {
            if (b.order == o && b.status != 12) {
                sum = sum.add(BigDecimal.valueOf(b.amount).subtract(BigDecimal.valueOf(b.delivered)));
            }
        }
        return sum.doubleValue();
    }

    /** The quantity that may still be billed. */
    private static double left(State st, Order o) {
        return BigDecimal.valueOf(o.purchaseWeight).subtract(BigDecimal.valueOf(o.depositQty))
                .subtract(BigDecimal.valueOf(locked(st, o))).doubleValue();
    }

    private static Map<String, String> companies(State st, Store.User user) {
        Map<String, String> all = new LinkedHashMap<>(st.companies);
        for (Store.User u : st.accounts.values()) {
            if (u.id != user.id) {
                all.put("U" + u.id, empty(u.company) ? u.name : u.company);
            }
        }
        return all;
    }

    // -------------------------------------------------------------------- bills

    /** Makes one bill per item, once every item is complete and they all fit in what is left. */
    private static void makeBills(State st, Order o, JsonElement items, boolean business, String amountKey,
            String carKey, String nameKey, String idCardKey, String phoneKey) throws ApiError {
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new ApiError("至少添加一个提货单信息");
        }
        JsonArray array = items.getAsJsonArray();
        double total = 0;
        List<Bill> made = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JsonObject item = array.get(i).getAsJsonObject();
            Bill b = new Bill();
            b.amount = amount(text(item, amountKey));
            b.carNumber = text(item, carKey);
            b.driverName = text(item, nameKey);
            b.driverIdCard = text(item, idCardKey);
            b.driverPhone = text(item, phoneKey);
            if (empty(b.carNumber) || empty(b.driverIdCard)) {
                throw new ApiError("第" + (i + 1) + "条提货单信息不完整");
            }
            total = BigDecimal.valueOf(total).add(BigDecimal.valueOf(b.amount)).doubleValue();
            made.add(b);
        }
        double room = left(st, o);
        if (total > room) {
            throw new ApiError("提货量合计" + number(total) + "吨，超过订单剩余量" + number(room) + "吨");
        }
        for (Bill b : made) {
            b.id = st.id("TD");
            b.order = o;
            b.businessBill = business;
            b.status = 0;
            b.createTime = now();
            change(b, 1, "创建提货单: 提货量" + number(b.amount) + "吨, 车牌号" + b.carNumber);
            st.bills.put(b.id, b);
        }
    }

    private static Bill bill(State st, Store.User user, String id) throws ApiError {
        Bill b = st.bills.get(id);
        if (b == null || !visible(b.order, user)) {
            throw new ApiError("提货单不存在");
        }
        return b;
    }

    private static boolean editable(int status) {
        return status == 0 || status == 1 || status == 16 || status == -9;
    }

    private static void change(Bill b, int type, String description) {
        b.updateTime = now();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", b.id + "-" + (b.changes.size() + 1));
        m.put("LadingId", b.id);
        m.put("LadingType", type);
        m.put("Weight", b.amount);
        m.put("Status", b.status);
        m.put("CreateTime", b.updateTime);
        m.put("Description", description);
        b.changes.add(m);
    }

    private static Map<String, Object> billRow(Bill b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", b.id);
        m.put("OrderNo", b.order.id);
        m.put("MaterielNo", b.order.materialCode);
        m.put("CarNumber", b.carNumber);
        m.put("DriverName", b.driverName);
        m.put("DriverIDCard", b.driverIdCard);
        m.put("DriverPhone", b.driverPhone);
        m.put("LadingAmount", number(b.amount));
        m.put("DeliverAmount", number(b.delivered));
        m.put("Status", b.status);
        m.put("IsBusinessBill", b.businessBill);
        m.put("CreateTime", b.createTime);
        m.put("UpdateTime", b.updateTime);
        return m;
    }

    private static String statusText(int status) {
        switch (status) {
            case 0:
                return "待生效";
            case 1:
                return "待提货";
            case 12:
                return "已作废";
            default:
                return "处理中";
        }
    }

    // -------------------------------------------------------------------- cars

    private static List<Car> cars(State st, Store.User user) {
        synchronized (st) {
            return st.cars.computeIfAbsent(user.id, k -> new ArrayList<>());
        }
    }

    private static Car car(State st, Store.User user, String id) throws ApiError {
        for (Car c : cars(st, user)) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new ApiError("车辆不存在");
    }

    private static Map<String, Object> carRow(Car c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", c.id);
        m.put("CarType", null);
        m.put("CarNumber", c.carNumber);
        m.put("DriverName", c.driverName);
        m.put("DriverIDCard", c.driverIdCard);
        m.put("DriverPhone", c.driverPhone);
        return m;
    }

    private static List<Map<String, Object>> records(State st, Store.User user) {
        synchronized (st) {
            return new ArrayList<>(st.records.getOrDefault(user.id, List.of()));
        }
    }

    // -------------------------------------------------------------------- answers

    /** One page of rows, by the request's PageIndex and PageSize. */
    private static ApiServer.Page page(ApiServer.Call call, List<?> rows) {
        return new ApiServer.Page(rows, intOf(call.text("PageIndex"), 1), intOf(call.text("PageSize"), 20));
    }

    private static <T> List<T> slice(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static double amount(String text) throws ApiError {
        double v;
        try {
            v = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("提货量填写错误");
        }
        if (!(v > 0)) {
            throw new ApiError("提货量必须大于0");
        }
        return v;
    }

    private static String number(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static int intOf(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString().trim();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
