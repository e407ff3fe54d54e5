/*
 * The stand-in API server's auction paths: auctions by kind (open, joined, won) and one in detail,
 * the server's time, joining an auction with a company, bidding, every bid and the account's own
 * bids, the winners of an ended auction and an order for a won lot, and the account's auctions.
 *
 * An auction runs from its start to its end; a bid in its last DelayTime minutes moves the end
 * on by DelayTime minutes (the end that the countdown runs from). A bid must come from an account
 * that joined, while the auction runs, at least the start price and, once there are bids, at
 * least the highest price so far plus the price step, for a quantity of at least the starting
 * quantity, no more than the quantity on offer, in steps of the quantity step. When the auction
 * has ended, each bidder's last bid counts: the highest prices win, each for its quantity, until
 * the quantity on offer is used up; a won lot is paid as an order of the product centre
 * (BuyRoutes). Three auctions are seeded (running, not started, ended, with another account's
 * bid); an account joins, bids and wins only as the app did in the run. Their times run on the
 * server's clock (ApiServer.now()), which the start command's wait:N moves on past an end.
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AuctionRoutes {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;

    /** An auction of a quantity (tons) of one product. */
    static final class Auction {
        String id;
        String productId;
        String productName;
        String warehouseName;
        double startPrice;
        /** The price step of a new highest bid (yuan a ton). */
        double addPrice;
        /** The quantity on offer, and the starting and step quantity of a bid. */
        double auctionNum;
        double startWeight;
        double startUnit;
        double depositMoney;
        int delayTime;
        long start;
        long end;
        /** The company each account joined with. */
        final Map<Long, String> joined = new LinkedHashMap<>();
        final List<Bid> bids = new ArrayList<>();
    }

    static final class Bid {
        long uid;
        String companyId;
        double price;
        double quantity;
        long time;
    }

    /** A won lot: an account's last bid and the quantity it won. */
    static final class Win {
        Bid bid;
        double quantity;
    }

    /** All of the auction state of one server. */
    static final class State {
        final List<Auction> auctions = new ArrayList<>();
        /** The order made for a won lot, by the lot's process id. */
        final Map<String, String> orders = new LinkedHashMap<>();
    }

    public static void register(ApiServer s) {
        State st = new State();
        seed(st, s.now());

        // A page of auctions: Type 1 those not ended, 2 those the account joined, 3 those it won a
        // lot of; with the product name containing ProductName.
        s.post("api/Custom/GetAuctionInfoByPaging", call -> {
            Store.User user = call.user();
            String type = call.text("Type");
            String name = call.text("ProductName");
            long now = s.now();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                for (Auction a : st.auctions) {
                    boolean show = "2".equals(type) ? a.joined.containsKey(user.id)
                            : "3".equals(type) ? won(a, user.id, now) != null
                            : state(a, now) != 3;
                    if (show && (name == null || a.productName.contains(name))) {
                        rows.add(listRow(a, user, now));
                    }
                }
            }
            return new ApiServer.Page(rows, intOf(call.body, "PageIndex", 1), intOf(call.body, "PageSize", 15));
        });

        // One auction, as the account sees it.
        s.post("api/Custom/GetAuctionDetailInfoForWeb", call -> {
            Store.User user = call.user();
            synchronized (st) {
                return detail(auction(st, call.text("Data")), user, s.now());
            }
        });
        s.post("api/Custom/GetCurrentAuctionDetail", call -> {
            Store.User user = call.user();
            synchronized (st) {
                return detail(auction(st, call.text("Data")), user, s.now());
            }
        });

        s.post("api/Custom/GetCurrentDateTime", call -> time(s.now()));

        // Every bid of an auction, the latest first.
        s.post("api/Custom/GetAllPriceList", call -> {
            call.user();
            synchronized (st) {
                return prices(auction(st, call.text("Data")), null);
            }
        });
        // The account's own bids on an auction, the latest first.
        s.post("api/Custom/GetMyPriceList", call -> {
            Store.User user = call.user();
            synchronized (st) {
                return prices(auction(st, call.text("Data")), user.id);
            }
        });

        // The account joins an auction that has not ended, with one of its companies.
        s.post("api/Custom/JoinInAuction", call -> {
            Store.User user = call.user();
            String company = call.required("CompanyId", "请选择参与企业");
            synchronized (st) {
                Auction a = auction(st, call.required("AuctionId", "竞拍不存在"));
                if (state(a, s.now()) == 3) {
                    throw new ApiError("竞拍已结束");
                }
                if (a.joined.containsKey(user.id)) {
                    throw new ApiError("您已参与该竞拍");
                }
                a.joined.put(user.id, company);
            }
            return null;
        });

        // A bid, checked against the auction's state, its prices and its quantities.
        s.post("api/Custom/OfferPriceRequest", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Auction a = auction(st, call.required("AuctionId", "竞拍不存在"));
                long now = s.now();
                int state = state(a, now);
                if (state == 3) {
                    throw new ApiError("竞拍已结束");
                }
                if (state != 2) {
                    throw new ApiError("竞拍未开始，请开始后出价");
                }
                if (!a.joined.containsKey(user.id)) {
                    throw new ApiError("请先参与竞拍");
                }
                double price = number(call.text("AuctionPrice"), "请输入出价金额");
                double quantity = number(call.text("AuctionNum"), "请输入出价数量");
                double least = a.bids.isEmpty() ? a.startPrice : maxPrice(a) + a.addPrice;
                if (price < least) {
                    throw new ApiError("出价不能低于" + plain(least) + "元/吨");
                }
                if (quantity < a.startWeight) {
                    throw new ApiError("出价数量不能少于起拍量" + plain(a.startWeight) + "吨");
                }
                if (quantity > a.auctionNum) {
                    throw new ApiError("出价数量不能超过竞拍数量" + plain(a.auctionNum) + "吨");
                }
                if (a.startUnit > 0 && Math.abs(Math.IEEEremainder(quantity - a.startWeight, a.startUnit)) > 1e-9) {
                    throw new ApiError("出价数量须以" + plain(a.startUnit) + "吨递增");
                }
                Bid b = new Bid();
                b.uid = user.id;
                b.companyId = a.joined.get(user.id);
                b.price = price;
                b.quantity = quantity;
                b.time = now;
                a.bids.add(b);
                if (a.end - now < a.delayTime * MINUTE) {
                    a.end = now + a.delayTime * MINUTE;
                }
            }
            return null;
        });

        // The account's won lots of an ended auction.
        s.post("api/Custom/GetCurrentAuction", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                Auction a = auction(st, call.text("Data"));
                Win w = won(a, user.id, s.now());
                if (w != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("ProcessId", processId(a, user.id));
                    m.put("ApplyQuantity", w.bid.quantity);
                    m.put("WinType", 1);
                    m.put("OrderId", st.orders.get(processId(a, user.id)));
                    m.put("AutionPrice", w.bid.price);
                    m.put("SuccessPrice", w.bid.price);
                    m.put("AutionQuantity", w.quantity);
                    rows.add(m);
                }
            }
            return rows;
        });

        // An order for one of the account's won lots, at the price bid for the quantity won; its
        // number is the answer. It is one of the product orders (BuyRoutes), which the pay
        // screen's paths find and pay.
        s.post("api/Custom/ToPayToCreateOrder", call -> {
            Store.User user = call.user();
            String processId = call.required("ProcessId", "中标信息不存在");
            BuyRoutes.State buy = BuyRoutes.state(s);
            synchronized (st) {
                for (Auction a : st.auctions) {
                    Win w = processId.equals(processId(a, user.id)) ? won(a, user.id, s.now()) : null;
                    if (w != null) {
                        if (st.orders.containsKey(processId)) {
                            throw new ApiError("该中标已生成订单");
                        }
                        BuyRoutes.Order o = new BuyRoutes.Order();
                        o.id = buy.newId("AO");
                        o.uid = user.id;
                        o.productId = a.productId;
                        o.productName = a.productName;
                        o.warehouseId = a.warehouseName;
                        o.companyName = BuyRoutes.company(user);
                        o.quantity = w.quantity;
                        o.price = BigDecimal.valueOf(w.bid.price);
                        o.amount = o.price.multiply(BigDecimal.valueOf(w.quantity)).setScale(2, RoundingMode.HALF_UP);
                        o.createTime = BuyRoutes.now();
                        o.payEndTime = BuyRoutes.payEndTime();
                        synchronized (buy) {
                            buy.orders.put(o.id, o);
                        }
                        st.orders.put(processId, o.id);
                        return o.id;
                    }
                }
            }
            throw new ApiError("中标信息不存在");
        });

        // A page of the auctions the account joined: by AuctionStatus (1 not started, 2 running,
        // 3 ended), WinTypeStatus (1 won, 0 not won) and a keyword in the product name.
        s.post("api/Auction/GetPagingMyAuction", call -> {
            Store.User user = call.user();
            String status = call.text("AuctionStatus");
            String win = call.text("WinTypeStatus");
            String keyword = call.text("keyword");
            long now = s.now();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                for (Auction a : st.auctions) {
                    if (!a.joined.containsKey(user.id)) {
                        continue;
                    }
                    int state = state(a, now);
                    boolean isWon = won(a, user.id, now) != null;
                    if ((empty(status) || status.equals(String.valueOf(state)))
                            && (empty(win) || win.equals(isWon ? "1" : "0"))
                            && (empty(keyword) || a.productName.contains(keyword))) {
                        rows.add(myRow(s, a, state, isWon));
                    }
                }
            }
            int size = Math.max(1, intOf(call.body, "PageSize", 20));
            ApiServer.Page p = new ApiServer.Page(rows, intOf(call.body, "PageIndex", 1), size);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("PageIndex", p.index);
            d.put("PageCount", (p.total + size - 1) / size);
            d.put("TotalCount", p.total);
            d.put("PageSize", size);
            d.put("State", ApiServer.OK);
            d.put("Data", p.rows);
            return d;
        });
    }

    // -------------------------------------------------------------------- answers

    private static Map<String, Object> listRow(Auction a, Store.User user, long now) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", a.id);
        m.put("ProductId", a.productId);
        m.put("ProductName", a.productName);
        m.put("MaterielId", a.productId);
        m.put("MaterielName", a.productName);
        m.put("ProductImg", "img/listing.png");
        m.put("StartPrice", a.startPrice);
        m.put("AutionNum", a.auctionNum);
        m.put("ApplyNum", applied(a));
        m.put("MinPrice", minPrice(a));
        m.put("MaxPrice", maxPrice(a));
        m.put("IsJoinIn", a.joined.containsKey(user.id));
        m.put("Status", state(a, now));
        m.put("AutionModel", 2);
        m.put("AutionStartTime", time(a.start));
        m.put("AutionEndTime", time(a.end));
        m.put("DynamicEndTime", time(a.end));
        m.put("CurrentDateTime", time(now));
        return m;
    }

    private static Map<String, Object> detail(Auction a, Store.User user, long now) {
        Bid mine = lastBid(a, user.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ProductId", a.productId);
        m.put("ProductName", a.productName);
        m.put("ProductImg", "");
        m.put("State", state(a, now));
        m.put("Status", a.joined.containsKey(user.id));
        m.put("CompanyId", a.joined.get(user.id));
        m.put("StartPrice", a.startPrice);
        m.put("AddPrice", a.addPrice);
        m.put("AuctionNum", a.auctionNum);
        m.put("ApplyQuantity", applied(a));
        m.put("StartWeight", a.startWeight);
        m.put("StartUnit", a.startUnit);
        m.put("DepositMoney", a.depositMoney);
        m.put("DelayTime", a.delayTime);
        m.put("PriceType", 1);
        m.put("AutionModel", 2);
        m.put("StartPeopleNum", 1);
        m.put("StartPeoplePrice", 1);
        m.put("CurrentMinPrice", minPrice(a));
        m.put("CurrentMaxPrice", maxPrice(a));
        m.put("MyMinPrice", mine == null ? null : mine.price);
        m.put("MyAuctionQuantity", mine == null ? 0 : mine.quantity);
        m.put("AutionStartTime", time(a.start));
        m.put("AutionEndTime", time(a.end));
        m.put("DynamicEndTime", time(a.end));
        m.put("CurrentDateTime", time(now));
        return m;
    }

    private static List<Map<String, Object>> prices(Auction a, Long uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = a.bids.size() - 1; i >= 0; i--) {
            Bid b = a.bids.get(i);
            if (uid == null || b.uid == uid) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("AutionPrice", b.price);
                m.put("AutionQuantity", b.quantity);
                m.put("CreateTime", time(b.time));
                rows.add(m);
            }
        }
        return rows;
    }

    private static Map<String, Object> myRow(ApiServer s, Auction a, int state, boolean isWon) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("F_Id", a.id);
        m.put("F_ProductId", a.productId);
        m.put("F_ProductName", a.productName);
        m.put("F_WarehouseName", a.warehouseName);
        m.put("F_ProductImgUrl", s.baseUrl() + "img/listing.png");
        m.put("F_AutionNum", a.auctionNum);
        m.put("F_StartPrice", a.startPrice);
        m.put("F_StartWeight", a.startWeight);
        m.put("F_AutionStartTime", time(a.start));
        m.put("F_AutionEndTime", time(a.end));
        m.put("F_AutionStartTimeStr", time(a.start));
        m.put("F_AutionEndTimeStr", time(a.end));
        m.put("F_Status", state);
        m.put("F_AuctionResult", isWon ? 1 : 0);
        return m;
    }

    // -------------------------------------------------------------------- rules

    /** 1 not started, 2 running, 3 ended. */
    private static int state(Auction a, long now) {
        return now < a.start ? 1 : now < a.end ? 2 : 3;
    }

    /** Each bidder's last bid, in the order bidders first bid. */
    private static List<Bid> lastBids(Auction a) {
        Map<Long, Bid> last = new LinkedHashMap<>();
        for (Bid b : a.bids) {
            last.put(b.uid, b);
        }
        return new ArrayList<>(last.values());
    }

    private static Bid lastBid(Auction a, long uid) {
        Bid found = null;
        for (Bid b : a.bids) {
            if (b.uid == uid) {
                found = b;
            }
        }
        return found;
    }

    private static double applied(Auction a) {
        double sum = 0;
        for (Bid b : lastBids(a)) {
            sum += b.quantity;
        }
        return sum;
    }

    private static double maxPrice(Auction a) {
        double max = a.startPrice;
        for (Bid b : lastBids(a)) {
            max = Math.max(max, b.price);
        }
        return max;
    }

    private static double minPrice(Auction a) {
        List<Bid> bids = lastBids(a);
        double min = bids.isEmpty() ? a.startPrice : Double.MAX_VALUE;
        for (Bid b : bids) {
            min = Math.min(min, b.price);
        }
        return min;
    }

    /**
     * The account's won lot of an ended auction, or null: the last bids in order of price (the
     * earlier bid first at the same price) share out the quantity on offer.
     */
    private static Win won(Auction a, long uid, long now) {
        if (state(a, now) != 3) {
            return null;
        }
        List<Bid> bids = lastBids(a);
        bids.sort((x, y) -> x.price != y.price ? Double.compare(y.price, x.price) : Long.compare(x.time, y.time));
        double left = a.auctionNum;
        for (Bid b : bids) {
            double share = Math.min(b.quantity, left);
            left -= share;
            if (b.uid == uid) {
                if (share <= 0) {
                    return null;
                }
                Win w = new Win();
                w.bid = b;
                w.quantity = share;
                return w;
            }
        }
        return null;
    }

    private static String processId(Auction a, long uid) {
        return a.id + "-" + uid;
    }

    // -------------------------------------------------------------------- seeds

    private static void seed(State st, long now) {
        st.auctions.add(auction("A1001", "P2001", "铁矿石粉 62%品位", "天津港一号库", 860, 10, 500, 50, 10, 20000, 5,
                now - HOUR, now + 3 * HOUR));
        st.auctions.add(auction("A1002", "P2002", "冶金焦炭 一级", "晋中二号库", 2150, 20, 300, 30, 10, 30000, 5,
                now + 24 * HOUR, now + 27 * HOUR));
        Auction ended = auction("A1003", "P2003", "螺纹钢 HRB400 Φ20", "唐山三号库", 3980, 20, 200, 20, 10, 50000, 5,
                now - 48 * HOUR, now - 45 * HOUR);
        ended.joined.put(90201L, "D90201");
        ended.bids.add(bid(90201, "D90201", 3980, 150, ended.start + HOUR));
        st.auctions.add(ended);
    }

    private static Auction auction(String id, String productId, String name, String warehouse, double startPrice,
                                   double addPrice, double num, double startWeight, double startUnit, double deposit,
                                   int delay, long start, long end) {
        Auction a = new Auction();
        a.id = id;
        a.productId = productId;
        a.productName = name;
        a.warehouseName = warehouse;
        a.startPrice = startPrice;
        a.addPrice = addPrice;
        a.auctionNum = num;
        a.startWeight = startWeight;
        a.startUnit = startUnit;
        a.depositMoney = deposit;
        a.delayTime = delay;
        a.start = start;
        a.end = end;
        return a;
    }

    private static Bid bid(long uid, String company, double price, double quantity, long time) {
        Bid b = new Bid();
        b.uid = uid;
        b.companyId = company;
        b.price = price;
        b.quantity = quantity;
        b.time = time;
        return b;
    }

    // -------------------------------------------------------------------- helpers

    private static Auction auction(State st, String id) throws ApiError {
        for (Auction a : st.auctions) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new ApiError("竞拍不存在");
    }

    private static double number(String text, String emptyMessage) throws ApiError {
        if (empty(text)) {
            throw new ApiError(emptyMessage);
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("请输入正确的数字");
        }
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static int intOf(JsonObject body, String name, int fallback) {
        try {
            return body.get(name).getAsInt();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The number without a trailing ".0": 860.0 gives "860". */
    private static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }
}
