/*
 * The stand-in API server's order paths: the buyer's orders by status and one in detail, cancelling
 * an order and confirming its receipt, and the seller's orders by status and one in detail.
 *
 * The orders of a server are kept in its Orders (orders(server)). The routes that make orders
 * (the buy flow) put each one there with orders(server).addOrder(order), filling in the buyer,
 * the shop and its owner, the listing and the amounts; addOrder gives it its id, number, chat
 * room and time, and the lists and details here show it from then on. byOrderId(number) finds an
 * order again, for the routes that move it on (paying sets status PAID, the reviewer's passing of
 * the seller's protocol DELIVERED). An account has only the orders it made or that were made of
 * its shop's listings; an order that completes adds the seller's income to settle (BillRoutes).
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

public final class OrderRoutes {

    /** The states of an order (its orderStatus). */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int DELIVERED = 2;
    public static final int COMPLETED = 4;
    public static final int CANCELLED = 6;

    /** The platform's part of what a listing sold for: the seller gets the rest. */
    private static final BigDecimal SERVICE_RATE = new BigDecimal("0.05");

    /**
     * An order of one listing. addOrder sets its id and chat room, and its number and time where
     * they are null.
     */
    public static final class Order {
        /** The buyer's account and name. */
        public long uid;
        public String buyerName;
        /** The seller: the account that owns the shop, the shop and its name. */
        public long merchantUid;
        public int merId;
        public String merchantName;
        /** The listing bought. */
        public int productId;
        public String storeName;
        public String image;
        public String gameName;
        public String gameServerName;
        public String gameTradeType;
        public BigDecimal price;
        public int num = 1;
        /** A coupon taken off, a protect service and a change service added; zero where none. */
        public String couponName;
        public BigDecimal couponPrice = BigDecimal.ZERO;
        public String protectTypeTitle;
        public BigDecimal protectFee = BigDecimal.ZERO;
        public BigDecimal changeServiceFee = BigDecimal.ZERO;
        public int status = UNPAID;
        /** Above 0 while an after-sales request is open. */
        public int refundStatus;
        /** The order number; addOrder makes one where it is null. */
        public String orderId;
        public String createTime;
        public int id;
        public String chatRoomNo;

        /** The listing's price times the number bought. */
        BigDecimal total() {
            return price.multiply(BigDecimal.valueOf(num));
        }

        /** What the buyer pays: the total with the services added and the coupon taken off. */
        BigDecimal payPrice() {
            return total().add(protectFee).add(changeServiceFee).subtract(couponPrice).max(BigDecimal.ZERO);
        }

        BigDecimal serviceFee() {
            return total().multiply(SERVICE_RATE).setScale(2, RoundingMode.HALF_UP);
        }
    }

    /** The orders of one server. */
    public static final class Orders {
        private final List<Order> list = new ArrayList<>();
        private int nextId = 1;

        /** Keeps the order, with its id, number, chat room and time; returns it. */
        public synchronized Order addOrder(Order o) {
            o.id = nextId++;
            if (o.orderId == null) {
                o.orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", o.id);
            }
            if (o.createTime == null) {
                o.createTime = time(System.currentTimeMillis());
            }
            o.chatRoomNo = "G" + o.orderId;
            list.add(o);
            return o;
        }

        /** The order of this number, or null. */
        public synchronized Order byOrderId(String orderId) {
            for (Order o : list) {
                if (o.orderId.equals(orderId)) {
                    return o;
                }
            }
            return null;
        }

        synchronized Order byId(String id) {
            for (Order o : list) {
                if (String.valueOf(o.id).equals(id)) {
                    return o;
                }
            }
            return null;
        }

        /** The orders that pass the test, the latest first. */
        synchronized List<Order> select(Predicate<Order> test) {
            List<Order> out = new ArrayList<>();
            for (Order o : list) {
                if (test.test(o)) {
                    out.add(o);
                }
            }
            out.sort((a, b) -> a.createTime.equals(b.createTime) ? b.id - a.id : b.createTime.compareTo(a.createTime));
            return out;
        }
    }

    private static final Map<ApiServer, Orders> ORDERS = Collections.synchronizedMap(new WeakHashMap<>());

    /** The order store of the server. */
    public static Orders orders(ApiServer s) {
        return ORDERS.computeIfAbsent(s, k -> new Orders());
    }

    public static void register(ApiServer s) {
        Orders orders = orders(s);

        // A page of the buyer's orders of one type: -10 all, 0 to pay, 1 to deliver, 2 to
        // receive, 3 to rate (completed), -3 after sales.
        s.get("api/front/order/list", call -> {
            Store.User user = call.user();
            String type = call.query.get("type");
            return page(s, orders.select(o -> o.uid == user.id && ofType(o, type)), call.query);
        });

        // One of the buyer's orders, by its number.
        s.prefix("api/front/order/detail/", call -> {
            Store.User user = call.user();
            Order o = orders.byOrderId(call.path.substring(call.path.lastIndexOf('/') + 1));
            if (o == null || o.uid != user.id) {
                throw new ApiError("订单不存在");
            }
            return detail(s, o);
        });

        // Cancels one of the buyer's orders that has not been delivered yet.
        s.post("api/front/order/cancel", call -> {
            Order o = buyerOrder(orders, call);
            synchronized (orders) {
                if (o.status != UNPAID && o.status != PAID) {
                    throw new ApiError("该订单已不能取消");
                }
                o.status = CANCELLED;
            }
            throw new ApiError(ApiServer.OK, "订单已取消");
        });

        // The buyer confirms that a delivered order was received: the order is completed.
        s.post("api/front/order/take", call -> {
            Order o = buyerOrder(orders, call);
            synchronized (orders) {
                if (o.status != DELIVERED) {
                    throw new ApiError("该订单不是待收货状态");
                }
                o.status = COMPLETED;
            }
            BillRoutes.addRecord(s, o.merchantUid, "订单收入", "merchant_income", "income",
                    "+" + money(o.total().subtract(o.serviceFee())), 0);
            throw new ApiError(ApiServer.OK, "已确认收货");
        });

        // A page of the orders of the seller's shops, of one type: -10 all, 0 to pay, 1 to
        // deliver, 2 to receive, 4 completed, -3 after sales.
        s.get("api/front/merchant/order/list", call -> {
            Store.User user = call.user();
            String type = call.query.get("type");
            return page(s, orders.select(o -> o.merchantUid == user.id && ofType(o, type)), call.query);
        });

        // One order of the seller's shops, by its number.
        s.prefix("api/front/merchant/order/detail/", call -> {
            Store.User user = call.user();
            Order o = orders.byOrderId(call.path.substring(call.path.lastIndexOf('/') + 1));
            if (o == null || o.merchantUid != user.id) {
                throw new ApiError("订单不存在");
            }
            return detail(s, o);
        });
    }

    /** Whether the order is of the list type asked for; no type or -10 is every order. */
    private static boolean ofType(Order o, String type) {
        if (type == null || type.isEmpty() || "-10".equals(type)) {
            return true;
        }
        switch (type) {
            case "3":
            case "4":
                return o.status == COMPLETED;
            case "-3":
                return o.refundStatus > 0;
            default:
                return String.valueOf(o.status).equals(type);
        }
    }

    /** The buyer's order of the query's id. */
    private static Order buyerOrder(Orders orders, ApiServer.Call call) throws ApiError {
        Store.User user = call.user();
        Order o = orders.byId(call.query.get("id"));
        if (o == null || o.uid != user.id) {
            throw new ApiError("订单不存在");
        }
        return o;
    }

    /** One page of orders, as the query's page (from 1) and limit ask, with the page figures. */
    private static Map<String, Object> page(ApiServer s, List<Order> all, Map<String, String> query) {
        int limit = Math.max(1, intOf(query.get("limit"), 20));
        int page = Math.max(1, intOf(query.get("page"), 1));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            rows.add(row(s, all.get(i)));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("page", page);
        d.put("limit", limit);
        d.put("total", all.size());
        d.put("totalPage", (all.size() + limit - 1) / limit);
        d.put("list", rows);
        return d;
    }

    /** An order as a list shows it, to its buyer (the shop) and to its seller (the buyer). */
    private static Map<String, Object> row(ApiServer s, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderId", o.orderId);
        m.put("chatRoomNo", o.chatRoomNo);
        m.put("createTime", o.createTime);
        m.put("merId", o.merId);
        m.put("merchantName", o.merchantName);
        m.put("userMerchantName", o.buyerName);
        m.put("orderStatus", o.status);
        m.put("orderStatusTitle", title(o.status));
        m.put("paid", o.status != UNPAID && o.status != CANCELLED);
        m.put("payPrice", money(o.payPrice()));
        m.put("refundStatus", o.refundStatus);
        m.put("contractStatus", CompanyRoutes.contractStatus(s, o.id));
        m.put("totalNum", o.num);
        m.put("tradeCategory", 0);
        m.put("orderInfoList", Collections.singletonList(item(s, o)));
        return m;
    }

    /** An order in detail: the row with the services, coupon, fee and income added. */
    private static Map<String, Object> detail(ApiServer s, Order o) {
        Map<String, Object> m = row(s, o);
        m.put("uid", o.uid);
        m.put("merchantUid", o.merchantUid);
        m.put("userMerchantId", BrowseRoutes.state(s).shopForUser(s.store.userById(o.uid)).id);
        m.put("orderStatusMsg", message(o.status));
        m.put("proTotalPrice", money(o.total()));
        m.put("changeServiceFee", money(o.changeServiceFee));
        m.put("protectTypeTitle", o.protectTypeTitle == null ? "未选择保障服务" : o.protectTypeTitle);
        m.put("protectFee", money(o.protectFee));
        m.put("couponName", o.couponName);
        m.put("couponPrice", money(o.couponPrice));
        m.put("serviceFee", money(o.serviceFee()));
        m.put("merchantIncome", money(o.total().subtract(o.serviceFee())));
        return m;
    }

    private static Map<String, Object> item(ApiServer s, Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("attrId", 0);
        m.put("cartNum", o.num);
        m.put("gameName", o.gameName);
        m.put("gameServerName", o.gameServerName);
        m.put("gameTradeType", o.gameTradeType);
        m.put("image", o.image == null || o.image.startsWith("http") ? o.image : s.baseUrl() + o.image);
        m.put("isReply", 0);
        m.put("price", money(o.price));
        m.put("productId", o.productId);
        m.put("sku", "");
        m.put("storeName", o.storeName);
        return m;
    }

    private static String title(int status) {
        switch (status) {
            case UNPAID:
                return "待支付";
            case PAID:
                return "待发货";
            case DELIVERED:
                return "待收货";
            case COMPLETED:
                return "已完成";
            case CANCELLED:
                return "已取消";
            default:
                return "售后中";
        }
    }

    private static String message(int status) {
        switch (status) {
            case UNPAID:
                return "请尽快完成支付";
            case PAID:
                return "等待卖家交付账号";
            case DELIVERED:
                return "卖家已交付账号，请核对后确认收货";
            case COMPLETED:
                return "交易已完成";
            case CANCELLED:
                return "订单已取消";
            default:
                return "售后处理中";
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
