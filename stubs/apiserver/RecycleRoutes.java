/*
 * The stand-in API server's recycling and merchant service paths.
 *
 * Recycling: the games that can be recycled (BrowseRoutes' games, api/front/game/list with
 * tradeType 账号回收), the recycle form of a game (api/front/game/trade/info posted with gameId and
 * that trade type: its fields are built from the game's filter attributes, with their types and
 * options), an account sent for recycling with the form's answers, the accounts offered (filtered,
 * sorted and paged from the request) and one in detail, the offers merchants make on it (what an
 * offer costs, making, revoking and listing them), and the owner selling to the highest offer
 * (which makes an order of the order screens, OrderRoutes.orders(server), for the merchant to pay)
 * or taking the account off recycling. My recycling lists the accounts a user sent and the
 * recycling orders of the accounts they bought back.
 *
 * Merchant services: those offered with their prices, one in detail, what buying one comes to (the
 * price and the deposit the account still has to put down), whether and until when an account has
 * opened one, the services it opened, its deposit (added to api/front/merchant/self) and its
 * business manager. Buying goes through the cashier's path api/front/merservice/buy
 * (BuyRoutes): its prices are filled here, per account as the deposit decides, and a service is
 * open from the moment a purchase of it is recorded there, for the days of the price bought.
 * The real-name check is that of BrowseRoutes.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class RecycleRoutes {
    /** The trade type of recycling, as the app sends it. */
    static final String TRADE_TYPE = "账号回收";
    /** How many offers a merchant may make on one account. */
    static final int MAX_OFFERS = 3;
    /** The platform's fees on an offer: the rebinding fee, and the rates in percent of the offer. */
    static final BigDecimal CHANGE_SERVICE_FEE = new BigDecimal("10");
    static final String SERVICE_FEE_RATE = "5";
    static final String PROTECT_FEE_RATE = "3";
    /** The games whose recycle form also asks for screenshots of the account (3 to 10). */
    static final int[] SCREENSHOT_GAMES = {3};
    /** The business managers: name and phone. */
    static final String[][] MANAGERS = {{"王经理", "13800000001"}, {"李经理", "13800000002"}};

    /** An account sent for recycling. */
    public static final class Recycle {
        public int id;
        public Store.User owner;
        int cid;
        public String storeName;
        public BigDecimal price;
        /** The form's answers by field code, as sent. */
        public JsonObject customFields = new JsonObject();
        List<String> images = new ArrayList<>();
        String realNameImage;
        String releaseRegion;
        String releaseAddress;
        public boolean isShow = true;
        /** 1 once sold to an offer. */
        public int tradeStatus;
        public String orderNo;
        long winner;
        long createTime;
        int browse;
    }

    /** A merchant's offer on an account. */
    public static final class Offer {
        int id;
        public int recycleId;
        public long merchantUid;
        String merchantName;
        public BigDecimal price;
        String createTime;
        /** Revoked by the merchant, or replaced by their later offer. */
        public boolean revoked;
    }

    /** A merchant service with its prices. */
    static final class Service {
        int id;
        String serviceName;
        String serviceCode;
        String description;
        BigDecimal marginAmount;
        String serviceContent;
        String serviceRange;
        String serviceNote;
        String tags;
        List<Price> prices = new ArrayList<>();
    }

    /** One price of a service: how many days it buys. */
    static final class Price {
        int id;
        String name;
        int days;
        BigDecimal price;
        BigDecimal marketPrice;
    }

    /** The recycling state of one server. */
    public static final class State {
        public final List<Recycle> recycles = new ArrayList<>();
        public final List<Offer> offers = new ArrayList<>();
        final List<Service> services = new ArrayList<>();
        int nextRecycle = 1;
        int nextOffer = 1;

        Recycle recycle(int id) throws ApiError {
            for (Recycle r : recycles) {
                if (r.id == id) {
                    return r;
                }
            }
            throw new ApiError("回收单不存在");
        }

        /** The offers on an account that stand, the highest first (the earlier first at a tie). */
        List<Offer> standing(int recycleId) {
            List<Offer> list = new ArrayList<>();
            for (Offer o : offers) {
                if (o.recycleId == recycleId && !o.revoked) {
                    list.add(o);
                }
            }
            list.sort(Comparator.comparing((Offer o) -> o.price).reversed().thenComparingInt(o -> o.id));
            return list;
        }

        int offersMade(int recycleId, long merchantUid) {
            int n = 0;
            for (Offer o : offers) {
                if (o.recycleId == recycleId && o.merchantUid == merchantUid) {
                    n++;
                }
            }
            return n;
        }

        Price price(String priceId) throws ApiError {
            for (Service sv : services) {
                for (Price p : sv.prices) {
                    if (String.valueOf(p.id).equals(priceId)) {
                        return p;
                    }
                }
            }
            throw new ApiError("服务价格不存在");
        }

        Service serviceOf(Price price) {
            for (Service sv : services) {
                if (sv.prices.contains(price)) {
                    return sv;
                }
            }
            return null;
        }

        Service service(String id) throws ApiError {
            for (Service sv : services) {
                if (String.valueOf(sv.id).equals(id)) {
                    return sv;
                }
            }
            throw new ApiError("服务不存在");
        }
    }

    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private RecycleRoutes() {
    }

    /** The recycling state of the server. */
    public static State state(ApiServer s) {
        return STATES.get(s);
    }

    public static void register(ApiServer s) {
        State st = new State();
        seed(st);
        STATES.put(s, st);
        BrowseRoutes.State browse = BrowseRoutes.state(s);
        BuyRoutes.State buy = BuyRoutes.state(s);
        OrderRoutes.Orders orders = OrderRoutes.orders(s);
        synchronized (buy) {
            for (Service sv : st.services) {
                for (Price p : sv.prices) {
                    buy.servicePrices.put(String.valueOf(p.id), p.price);
                }
            }
        }

        // ---------------------------------------------------------------- games and the form

        // The games that can be recycled: every game that is on, since each has a recycle form.
        ApiServer.Handler gameList = s.handler("api/front/game/list");
        s.get("api/front/game/list", call -> {
            if (!TRADE_TYPE.equals(call.query.get("tradeType"))) {
                return gameList.handle(call);
            }
            List<BrowseRoutes.Game> list = new ArrayList<>();
            synchronized (browse) {
                for (BrowseRoutes.Game g : browse.games) {
                    if (g.status) {
                        list.add(g);
                    }
                }
            }
            list.sort(Comparator.comparingInt(g -> g.sort));
            return list;
        });

        // The recycle form of a game (posted with gameId and the recycling trade type); the
        // attribute forms of the sell screens go on to the handler before.
        ApiServer.Handler tradeInfo = s.handler("api/front/game/trade/info");
        s.post("api/front/game/trade/info", call -> {
            if (call.body.get("gameId") == null || !TRADE_TYPE.equals(call.text("tradeType"))) {
                if (tradeInfo == null) {
                    throw new ApiError("请先选择游戏和分类");
                }
                return tradeInfo.handle(call);
            }
            int gameId = intOf(call.text("gameId"), -1);
            synchronized (browse) {
                BrowseRoutes.Game g = browse.game(gameId);
                if (g == null || !g.status) {
                    throw new ApiError("该游戏暂不支持回收");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", 5000 + g.id);
                data.put("gameCategoryId", g.id);
                data.put("tradeType", TRADE_TYPE);
                data.put("status", 1);
                data.put("serviceRate", "0");
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("fields", form(browse, g));
                data.put("configContent", config);
                return data;
            }
        });

        // ---------------------------------------------------------------- recycling

        // An account sent for recycling: each answer is checked against the game's form.
        s.post("api/front/recovery/product/save", call -> {
            Store.User user = call.user();
            certified(browse, user);
            int cid = intOf(call.text("cateId"), -1);
            JsonObject answers = call.body.has("customFields") && call.body.get("customFields").isJsonObject()
                    ? call.body.getAsJsonObject("customFields") : new JsonObject();
            Recycle r = new Recycle();
            synchronized (browse) {
                BrowseRoutes.Game g = browse.game(cid);
                if (g == null || !g.status) {
                    throw new ApiError("该游戏暂不支持回收");
                }
                for (Map<String, Object> f : form(browse, g)) {
                    check(f, answers.get((String) f.get("code")));
                }
                r.storeName = answers.get("title").getAsString().trim();
                r.price = price(answers.get("price").getAsString());
                if (answers.has("account_images")) {
                    for (JsonElement e : answers.getAsJsonArray("account_images")) {
                        r.images.add(e.getAsString());
                    }
                }
                if (answers.has("real_name_image")) {
                    r.realNameImage = answers.get("real_name_image").getAsString();
                }
                r.owner = user;
                r.cid = cid;
                r.customFields = answers;
                r.releaseRegion = call.text("releaseRegion");
                r.releaseAddress = call.text("releaseAddress");
            }
            synchronized (st) {
                r.id = st.nextRecycle++;
                r.createTime = System.currentTimeMillis() + r.id;
                st.recycles.add(r);
            }
            throw new ApiError(ApiServer.OK, "提交成功，等待商家报价");
        });

        // A page of the accounts offered for recycling that match the request's game, attributes
        // and price range, in the order it asks for.
        s.post("api/front/recovery/products", call -> {
            JsonObject b = call.body;
            int cid = intOf(text(b, "cid"), 0);
            String keyword = text(b, "keyword");
            BigDecimal min = text(b, "minPrice").isEmpty() ? null : price(text(b, "minPrice"));
            BigDecimal max = text(b, "maxPrice").isEmpty() ? null : price(text(b, "maxPrice"));
            JsonObject custom = b.has("customFields") && b.get("customFields").isJsonObject() ? b.getAsJsonObject("customFields") : new JsonObject();
            int page = Math.max(1, intOf(text(b, "page"), 1));
            int limit = Math.max(1, intOf(text(b, "limit"), 20));
            int sortType = intOf(text(b, "sortType"), 0);
            List<Recycle> found = new ArrayList<>();
            Map<Integer, Integer> offerCounts = new LinkedHashMap<>();
            synchronized (st) {
                for (Recycle r : st.recycles) {
                    if (!r.isShow || r.tradeStatus > 0 || (cid != 0 && r.cid != cid)
                            || (!keyword.isEmpty() && !r.storeName.contains(keyword))
                            || (min != null && r.price.compareTo(min) < 0) || (max != null && r.price.compareTo(max) > 0)
                            || !answersMatch(r.customFields, custom)) {
                        continue;
                    }
                    found.add(r);
                    offerCounts.put(r.id, st.standing(r.id).size());
                }
            }
            if (sortType == 1) {
                found.sort(Comparator.comparingLong((Recycle r) -> r.createTime).reversed());
            } else if (sortType == 2) {
                found.sort(Comparator.comparing((Recycle r) -> r.price).reversed());
            } else {
                found.sort(Comparator.comparingInt((Recycle r) -> offerCounts.get(r.id)).reversed()
                        .thenComparing(Comparator.comparingLong((Recycle r) -> r.createTime).reversed()));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                Recycle r = found.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("storeName", r.storeName);
                m.put("image", images(s, r).get(0));
                m.put("price", money(r.price));
                synchronized (browse) {
                    m.put("keyword", String.join(",", labels(browse, r)));
                }
                list.add(m);
            }
            return pageOf(list, page, limit, found.size());
        });

        // An account offered in detail, as the one looking at it sees it.
        s.prefix("api/front/recovery/product/detail/", call -> {
            Store.User user = call.user();
            Recycle r;
            boolean offered = false;
            synchronized (st) {
                r = st.recycle(intOf(last(call.path), -1));
                r.browse++;
                for (Offer o : st.standing(r.id)) {
                    offered |= o.merchantUid == user.id;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("productInfo", productInfo(s, browse, r));
            data.put("userCollect", false);
            data.put("orderNo", r.owner.id == user.id || r.winner == user.id ? r.orderNo : null);
            data.put("selfOfferStatus", offered);
            return data;
        });

        // What an offer on an account costs the merchant and how many are left; with a price, the
        // offer is checked as making it would check it.
        s.post("api/front/recovery/product/preorder", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Recycle r = st.recycle(intOf(call.text("productId"), -1));
                int left = MAX_OFFERS - st.offersMade(r.id, user.id);
                if (call.text("price") != null) {
                    checkOffer(browse, st, r, user, call.text("price"));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("changeServiceFee", money(CHANGE_SERVICE_FEE));
                data.put("serviceFeeRate", SERVICE_FEE_RATE);
                data.put("protectFeeRate", PROTECT_FEE_RATE);
                data.put("leftSubmitCount", Math.max(0, left));
                return data;
            }
        });

        // A merchant's offer; it replaces their earlier one on the account. The data is its id.
        s.post("api/front/recovery/submitOfferPrice", call -> {
            Store.User user = call.user();
            String merchantName;
            synchronized (browse) {
                merchantName = browse.shopForUser(user).merchantName;
            }
            synchronized (st) {
                Recycle r = st.recycle(intOf(call.text("productId"), -1));
                BigDecimal price = checkOffer(browse, st, r, user, call.text("price"));
                for (Offer o : st.offers) {
                    if (o.recycleId == r.id && o.merchantUid == user.id) {
                        o.revoked = true;
                    }
                }
                Offer o = new Offer();
                o.id = st.nextOffer++;
                o.recycleId = r.id;
                o.merchantUid = user.id;
                o.merchantName = merchantName;
                o.price = price;
                o.createTime = BuyRoutes.now();
                st.offers.add(o);
                return String.valueOf(o.id);
            }
        });

        // The merchant's own offer on an account that stands, if any.
        s.prefix("api/front/recovery/merchant/offer/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Recycle r = st.recycle(intOf(last(call.path), -1));
                for (Offer o : st.standing(r.id)) {
                    if (o.merchantUid == user.id) {
                        Map<String, Object> data = new LinkedHashMap<>();
                        data.put("id", o.id);
                        data.put("price", money(o.price));
                        data.put("createTime", o.createTime);
                        return data;
                    }
                }
            }
            return null;
        });

        // The merchant revokes their offer while the account is not sold.
        s.prefix("api/front/recovery/merchant/canceloffer/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                int id = intOf(last(call.path), -1);
                for (Offer o : st.offers) {
                    if (o.id == id && o.merchantUid == user.id && !o.revoked) {
                        if (st.recycle(o.recycleId).tradeStatus > 0) {
                            throw new ApiError("该回收单已成交，不能撤销出价");
                        }
                        o.revoked = true;
                        throw new ApiError(ApiServer.OK, "已撤销出价");
                    }
                }
            }
            throw new ApiError("出价不存在");
        });

        // The offers on an account that stand, the highest first.
        s.prefix("api/front/recovery/product/offer/", call -> {
            call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                Recycle r = st.recycle(intOf(last(call.path), -1));
                for (Offer o : st.standing(r.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", o.id);
                    m.put("merchantUid", o.merchantUid);
                    m.put("merchantName", o.merchantName);
                    m.put("price", money(o.price));
                    m.put("createTime", o.createTime);
                    list.add(m);
                }
            }
            return list;
        });

        // The owner sells the account to the highest offer: an order for that merchant to pay.
        s.post("api/front/recovery/confirmOfferPrice", call -> {
            Store.User user = call.user();
            Recycle r;
            Offer best;
            synchronized (st) {
                r = st.recycle(intOf(call.text("productId"), -1));
                if (r.owner.id != user.id) {
                    throw new ApiError("只能出售自己的回收单");
                }
                if (!r.isShow || r.tradeStatus > 0) {
                    throw new ApiError("该回收单已成交或已取消");
                }
                List<Offer> standing = st.standing(r.id);
                if (standing.isEmpty()) {
                    throw new ApiError("暂无商家报价");
                }
                best = standing.get(0);
                r.tradeStatus = 1;
                r.winner = best.merchantUid;
            }
            OrderRoutes.Order o = new OrderRoutes.Order();
            o.uid = best.merchantUid;
            o.buyerName = best.merchantName;
            o.merchantUid = user.id;
            synchronized (browse) {
                BrowseRoutes.Shop shop = browse.shopForUser(user);
                o.merId = shop.id;
                o.merchantName = shop.merchantName;
                BrowseRoutes.Game g = browse.game(r.cid);
                o.gameName = g == null ? "" : g.name;
                o.gameServerName = label(browse, r.cid, "game_server", r.customFields.get("game_server"));
            }
            o.productId = r.id;
            o.storeName = r.storeName;
            o.image = images(s, r).get(0);
            o.gameTradeType = TRADE_TYPE;
            o.price = best.price;
            // What the offer sheet told the merchant: the rebinding fee with the business service
            // fee, and the protection fee.
            o.changeServiceFee = CHANGE_SERVICE_FEE.add(percent(best.price, SERVICE_FEE_RATE));
            o.protectTypeTitle = "包赔保费";
            o.protectFee = percent(best.price, PROTECT_FEE_RATE);
            orders.addOrder(o);
            synchronized (st) {
                r.orderNo = o.orderId;
            }
            throw new ApiError(ApiServer.OK, "已卖给最高价，等待回收商付款");
        });

        // The owner takes an account that is not sold off recycling.
        s.prefix("api/front/recovery/product/offSale/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Recycle r = st.recycle(intOf(last(call.path), -1));
                if (r.owner.id != user.id) {
                    throw new ApiError("只能取消自己的回收单");
                }
                if (r.tradeStatus > 0) {
                    throw new ApiError("该回收单已成交，不能取消");
                }
                if (!r.isShow) {
                    throw new ApiError("该回收单已取消");
                }
                r.isShow = false;
            }
            throw new ApiError(ApiServer.OK, "已取消回收");
        });

        // A page of the accounts the user sent for recycling, the latest first.
        s.post("api/front/recovery/merchant/products", call -> {
            Store.User user = call.user();
            int page = Math.max(1, intOf(call.text("page"), 1));
            int limit = Math.max(1, intOf(call.text("limit"), 20));
            List<Map<String, Object>> all = new ArrayList<>();
            synchronized (st) {
                List<Recycle> mine = new ArrayList<>();
                for (Recycle r : st.recycles) {
                    if (r.owner.id == user.id) {
                        mine.add(r);
                    }
                }
                mine.sort(Comparator.comparingLong((Recycle r) -> r.createTime).reversed());
                for (Recycle r : mine) {
                    List<Offer> standing = st.standing(r.id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", r.id);
                    m.put("storeName", r.storeName);
                    BrowseRoutes.Game g;
                    synchronized (browse) {
                        g = browse.game(r.cid);
                    }
                    m.put("cateValues", g == null ? "" : g.name);
                    m.put("image", images(s, r).get(0));
                    m.put("offerCount", standing.size());
                    m.put("maxPrice", standing.isEmpty() ? null : money(standing.get(0).price));
                    m.put("statusText", !r.isShow ? "已取消" : r.tradeStatus > 0 ? "已成交" : standing.isEmpty() ? "待报价" : "报价中");
                    all.add(m);
                }
            }
            List<Map<String, Object>> rows = all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
            return pageOf(new ArrayList<>(rows), page, limit, all.size());
        });

        // A page of the recycling orders of the accounts the user bought back, the latest first.
        s.get("api/front/recovery/order/list", call -> {
            Store.User user = call.user();
            int page = Math.max(1, intOf(call.query.get("page"), 1));
            int limit = Math.max(1, intOf(call.query.get("limit"), 20));
            List<OrderRoutes.Order> all = orders.select(o -> o.uid == user.id && TRADE_TYPE.equals(o.gameTradeType));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
                rows.add(orderRow(all.get(i)));
            }
            return pageOf(rows, page, limit, all.size());
        });

        // ---------------------------------------------------------------- merchant services

        s.get("api/front/merservice/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                for (Service sv : st.services) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", sv.id);
                    m.put("serviceName", sv.serviceName);
                    m.put("description", sv.description);
                    m.put("marginAmount", money(sv.marginAmount));
                    list.add(m);
                }
            }
            return list;
        });

        s.get("api/front/merservice/info", call -> {
            synchronized (st) {
                Service sv = st.service(call.query.get("serviceId"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", sv.id);
                data.put("serviceName", sv.serviceName);
                data.put("serviceCode", sv.serviceCode);
                data.put("description", sv.description);
                data.put("marginAmount", money(sv.marginAmount));
                data.put("serviceContent", sv.serviceContent);
                data.put("serviceRange", sv.serviceRange);
                data.put("serviceNote", sv.serviceNote);
                data.put("tags", sv.tags);
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Price p : sv.prices) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", p.id);
                    m.put("name", p.name);
                    m.put("days", p.days);
                    m.put("price", money(p.price));
                    m.put("marketPrice", money(p.marketPrice));
                    prices.add(m);
                }
                data.put("priceList", prices);
                return data;
            }
        });

        // Whether, and until when, the account opened the service; no data where it never did.
        s.get("api/front/merservice/checkservice", call -> {
            Store.User user = call.user();
            Service sv;
            synchronized (st) {
                sv = st.service(call.query.get("serviceId"));
            }
            Date end = endDate(st, buy, user.id, sv);
            if (end == null) {
                return null;
            }
            BigDecimal held = marginHeld(st, buy, user.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", sv.id);
            data.put("serviceId", sv.id);
            data.put("merchantId", user.id);
            data.put("endDate", BuyRoutes.time(end.getTime()));
            data.put("status", 1);
            data.put("isReturn", 0);
            data.put("marginAmount", money(sv.marginAmount));
            data.put("hasUseMargin", held.compareTo(sv.marginAmount) >= 0);
            data.put("returnAmount", money(BigDecimal.ZERO));
            data.put("validStatus", end.after(new Date()));
            return data;
        });

        // The services the account opened, with the day each ends.
        s.get("api/front/merservice/openservice", call -> {
            Store.User user = call.user();
            List<Service> services;
            synchronized (st) {
                services = new ArrayList<>(st.services);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Service sv : services) {
                Date end = endDate(st, buy, user.id, sv);
                if (end != null) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("serviceId", sv.id);
                    m.put("serviceName", sv.serviceName);
                    m.put("endDate", BuyRoutes.time(end.getTime()));
                    m.put("validStatus", end.after(new Date()));
                    list.add(m);
                }
            }
            return list;
        });

        // What buying a service at one of its prices comes to: the price and the part of the
        // service's deposit that the account's deposit does not cover yet.
        s.post("api/front/merservice/prebuy", call -> {
            Store.User user = call.user();
            Price p;
            Service sv;
            synchronized (st) {
                p = st.price(call.required("servicePriceId", "请选择服务价格"));
                sv = st.serviceOf(p);
            }
            BigDecimal held = marginHeld(st, buy, user.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("servicePriceId", p.id);
            data.put("price", money(p.price));
            data.put("priceName", p.name);
            data.put("payAmount", money(payAmount(p, sv, held)));
            data.put("serviceMarginAmount", money(sv.marginAmount));
            data.put("merchantMarginAmount", money(held));
            return data;
        });

        // Buying a service (the cashier's path, BuyRoutes): the amount the account pays is set for
        // its price before the cashier takes it.
        ApiServer.Handler serviceBuy = s.handler("api/front/merservice/buy");
        s.post("api/front/merservice/buy", call -> {
            Store.User user = call.user();
            String priceId = call.text("servicePriceId");
            Price p = null;
            synchronized (st) {
                for (Service sv : st.services) {
                    for (Price q : sv.prices) {
                        p = String.valueOf(q.id).equals(priceId) ? q : p;
                    }
                }
            }
            if (p != null) {
                BigDecimal amount = payAmount(p, st.serviceOf(p), marginHeld(st, buy, user.id));
                synchronized (buy) {
                    buy.servicePrices.put(priceId, amount);
                }
            }
            return serviceBuy.handle(call);
        });

        // The account's own shop, with the deposit it holds.
        ApiServer.Handler merchantSelf = s.handler("api/front/merchant/self");
        s.get("api/front/merchant/self", call -> {
            Store.User user = call.user();
            JsonObject shop = ApiServer.GSON.toJsonTree(merchantSelf.handle(call)).getAsJsonObject();
            shop.addProperty("marginAmount", money(marginHeld(st, buy, user.id)));
            return shop;
        });

        // The account's business manager: their contact, and the services the account opened.
        s.get("api/front/merservice/bizCertContent", call -> {
            Store.User user = call.user();
            int n = (int) (user.id % MANAGERS.length);
            StringBuilder html = new StringBuilder();
            html.append("<p>您的专属商务经理：").append(MANAGERS[n][0]).append("</p>");
            html.append("<p>联系电话：").append(MANAGERS[n][1]).append("</p>");
            List<Service> services;
            synchronized (st) {
                services = new ArrayList<>(st.services);
            }
            StringBuilder opened = new StringBuilder();
            for (Service sv : services) {
                Date end = endDate(st, buy, user.id, sv);
                if (end != null) {
                    opened.append("<li>").append(sv.serviceName).append("（").append(end.after(new Date()) ? "到期时间 " : "已于 ")
                            .append(BuyRoutes.time(end.getTime())).append(end.after(new Date()) ? "" : " 到期").append("）</li>");
                }
            }
            html.append(opened.length() == 0 ? "<p>您还没有开通商家服务</p>" : "<p>已开通的服务：</p><ul>" + opened + "</ul>");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("linkerQrcode", s.baseUrl() + "recycle/manager/" + n + ".png");
            data.put("businessContent", html.toString());
            return data;
        });
        s.prefix("recycle/manager/", call -> {
            int n = intOf(last(call.path).replace(".png", ""), -1);
            if (n < 0 || n >= MANAGERS.length) {
                throw new ApiError(404, "图片不存在");
            }
            return new Raw("image/png", AccountRoutes.png(MANAGERS[n][1]));
        });
    }

    private static void seed(State st) {
        Object[][] services = {
                {1, "店铺入驻", "shop", "开通店铺，发布和出售游戏账号", "500", "<p>开通个人店铺，可发布商品、管理订单。</p>",
                        "<p>全部游戏</p>", "<p>违规发布将扣除保证金。</p>", "店铺", new Object[][]{{"月卡", 30, "99", "199"}, {"年卡", 365, "699", "1188"}}},
                {2, "代练服务", "boost", "承接游戏代练订单", "300", "<p>接单代练，按单结算。</p>",
                        "<p>王者荣耀、和平精英、英雄联盟</p>", "<p>代练期间不得修改账号资料。</p>", "代练", new Object[][]{{"月卡", 30, "59", "99"}}},
                {3, "账号回收", "recovery", "对用户提交的游戏账号报价回收", "1000", "<p>查看用户提交的回收账号并出价，成交后付款回收。</p>",
                        "<p>全部可回收游戏</p>", "<p>出价后不得无故拒绝交易，否则扣除保证金。</p>", "回收", new Object[][]{{"月卡", 30, "199", "299"}, {"季卡", 90, "499", "897"}}},
        };
        for (Object[] r : services) {
            Service sv = new Service();
            sv.id = (Integer) r[0];
            sv.serviceName = (String) r[1];
            sv.serviceCode = (String) r[2];
            sv.description = (String) r[3];
            sv.marginAmount = new BigDecimal((String) r[4]);
            sv.serviceContent = (String) r[5];
            sv.serviceRange = (String) r[6];
            sv.serviceNote = (String) r[7];
            sv.tags = (String) r[8];
            Object[][] prices = (Object[][]) r[9];
            for (int i = 0; i < prices.length; i++) {
                Price p = new Price();
                p.id = sv.id * 10 + i + 1;
                p.name = (String) prices[i][0];
                p.days = (Integer) prices[i][1];
                p.price = new BigDecimal((String) prices[i][2]);
                p.marketPrice = new BigDecimal((String) prices[i][3]);
                sv.prices.add(p);
            }
            st.services.add(sv);
        }
    }

    /**
     * The recycle form of a game: a title, the game's filter attributes as choices (the server as
     * a pick from a list, a two-way choice as a radio, several values as a multiple pick, which is
     * optional), the account's level and the price asked, a real-name picture, and, for some games,
     * screenshots of the account.
     */
    static List<Map<String, Object>> form(BrowseRoutes.State browse, BrowseRoutes.Game g) {
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(field("title", "账号标题", "input", "请输入账号标题", true, null, null));
        for (BrowseRoutes.Attribute a : browse.attributes) {
            if (a.gameCategoryId != g.id) {
                continue;
            }
            String options = ApiServer.GSON.toJson(a.options);
            if (a.multi) {
                fields.add(field(a.code, a.name, "select-multiple", "请选择" + a.name, false, options, null));
            } else if (!"game_server".equals(a.code) && a.options.size() == 2) {
                fields.add(field(a.code, a.name, "radio", "请选择" + a.name, true, options, null));
            } else {
                fields.add(field(a.code, a.name, "select", "请选择" + a.name, true, options, null));
            }
        }
        fields.add(field("level", "账号等级", "number", "请输入账号等级", false, null, "0"));
        fields.add(field("price", "期望价格(元)", "number", "请输入期望价格", true, null, "2"));
        for (int id : SCREENSHOT_GAMES) {
            if (id == g.id) {
                fields.add(field("account_images", "账号信息截图", "upload", "请上传账号信息截图", true, null, null));
            }
        }
        fields.add(field("real_name_image", "实名截图", "upload", "请上传实名截图", false, null, null));
        return fields;
    }

    private static Map<String, Object> field(String code, String label, String inputType, String placeholder, boolean required,
                                             String options, String precision) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("code", code);
        f.put("label", label);
        f.put("inputType", inputType);
        f.put("placeholder", placeholder);
        f.put("required", required);
        f.put("options", options);
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("precision", precision);
        f.put("fieldConfig", precision == null ? null : config);
        f.put("isEncry", false);
        f.put("isKeywords", false);
        f.put("maxLength", null);
        f.put("tips", null);
        return f;
    }

    /** Checks one answer against its field: present where required, and one of the choices. */
    private static void check(Map<String, Object> f, JsonElement answer) throws ApiError {
        boolean empty = answer == null || answer.isJsonNull()
                || (answer.isJsonArray() ? answer.getAsJsonArray().size() == 0 : answer.getAsString().trim().isEmpty());
        String type = (String) f.get("inputType");
        if (empty) {
            if ((Boolean) f.get("required")) {
                throw new ApiError((String) f.get("placeholder"));
            }
            return;
        }
        List<String> values = new ArrayList<>();
        if (answer.isJsonArray()) {
            for (JsonElement e : answer.getAsJsonArray()) {
                values.add(e.getAsString());
            }
        } else {
            values.add(answer.getAsString().trim());
        }
        if (f.get("options") != null) {
            String options = (String) f.get("options");
            for (String v : values) {
                if (!options.contains("\"value\":\"" + v + "\"")) {
                    throw new ApiError(f.get("label") + "的选项不存在");
                }
            }
        } else if ("number".equals(type)) {
            BigDecimal n = price(values.get(0));
            if (n.signum() <= 0 || ("0".equals(((Map<?, ?>) f.get("fieldConfig")).get("precision")) && n.scale() > 0)) {
                throw new ApiError(f.get("label") + "格式不正确");
            }
        } else if ("account_images".equals(f.get("code")) && (values.size() < 3 || values.size() > 10)) {
            throw new ApiError(f.get("label") + "需上传3到10张");
        }
    }

    /**
     * Whether the account has every asked answer: the same value for a single choice, any of the
     * asked values for a multiple one. An empty value asks nothing.
     */
    private static boolean answersMatch(JsonObject answers, JsonObject asked) {
        for (Map.Entry<String, JsonElement> e : asked.entrySet()) {
            List<String> wanted = values(e.getValue());
            if (wanted.isEmpty()) {
                continue;
            }
            if (Collections.disjoint(values(answers.get(e.getKey())), wanted)) {
                return false;
            }
        }
        return true;
    }

    private static List<String> values(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return list;
        }
        if (e.isJsonArray()) {
            for (JsonElement v : (JsonArray) e) {
                list.add(v.getAsString());
            }
        } else if (!e.getAsString().isEmpty()) {
            list.add(e.getAsString());
        }
        return list;
    }

    /** The offer's price, once the merchant may make it on the account. */
    private static BigDecimal checkOffer(BrowseRoutes.State browse, State st, Recycle r, Store.User user, String priceText) throws ApiError {
        certified(browse, user);
        if (!r.isShow || r.tradeStatus > 0) {
            throw new ApiError("该回收单已成交或已取消");
        }
        if (r.owner.id == user.id) {
            throw new ApiError("不能对自己的回收单出价");
        }
        if (st.offersMade(r.id, user.id) >= MAX_OFFERS) {
            throw new ApiError("出价次数已用完");
        }
        if (priceText == null || priceText.trim().isEmpty()) {
            throw new ApiError("出价金额不能为空");
        }
        BigDecimal price = price(priceText);
        if (price.signum() <= 0 || price.scale() > 2) {
            throw new ApiError("出价金额不正确");
        }
        return price;
    }

    private static void certified(BrowseRoutes.State browse, Store.User user) throws ApiError {
        synchronized (browse) {
            if (!browse.certs.containsKey(user.id)) {
                throw new ApiError("请先完成实名认证");
            }
        }
    }

    /** The account in the shape of the app's GoodsDetailBean.DataBean.ProductInfoBean. */
    private static Map<String, Object> productInfo(ApiServer s, BrowseRoutes.State browse, Recycle r) {
        Map<String, Object> p = new LinkedHashMap<>();
        List<Map<String, Object>> single = new ArrayList<>();
        List<Map<String, Object>> multi = new ArrayList<>();
        List<Map<String, Object>> pictures = new ArrayList<>();
        synchronized (browse) {
            BrowseRoutes.Game g = browse.game(r.cid);
            p.put("id", r.id);
            p.put("merId", browse.shopForUser(r.owner).id);
            p.put("storeName", r.storeName);
            p.put("cateValues", g == null ? "" : g.name);
            p.put("keyword", String.join(",", labels(browse, r)));
            for (Map<String, Object> f : g == null ? new ArrayList<Map<String, Object>>() : form(browse, g)) {
                String code = (String) f.get("code");
                JsonElement answer = r.customFields.get(code);
                if (values(answer).isEmpty() || "title".equals(code) || "upload".equals(f.get("inputType"))) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", f.get("label"));
                if ("select-multiple".equals(f.get("inputType"))) {
                    List<String> labels = new ArrayList<>();
                    for (String v : values(answer)) {
                        labels.add(label(browse, r.cid, code, new JsonPrimitive(v)));
                    }
                    m.put("value", labels);
                    multi.add(m);
                } else {
                    m.put("value", f.get("options") == null ? answer.getAsString() : label(browse, r.cid, code, answer));
                    single.add(m);
                }
            }
        }
        if (r.realNameImage != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "实名截图");
            m.put("value", r.realNameImage);
            pictures.add(m);
        }
        List<String> images = images(s, r);
        p.put("image", images.get(0));
        p.put("sliderImage", ApiServer.GSON.toJson(images));
        p.put("price", money(r.price));
        p.put("browse", r.browse);
        p.put("stock", 1);
        p.put("isShow", r.isShow);
        p.put("tradeStatus", r.tradeStatus);
        p.put("gameAttrSingleGroup", single);
        p.put("gameAttrMultiGroup", multi);
        p.put("gameAttrImagesGroup", pictures);
        return p;
    }

    /** The account's screenshots, or the game's picture where it has none. */
    private static List<String> images(ApiServer s, Recycle r) {
        if (!r.images.isEmpty()) {
            return r.images;
        }
        return Collections.singletonList(s.baseUrl() + "img/game.png");
    }

    /** The labels of the account's choices, in the order of the game's attributes. */
    private static List<String> labels(BrowseRoutes.State browse, Recycle r) {
        List<String> labels = new ArrayList<>();
        for (BrowseRoutes.Attribute a : browse.attributes) {
            if (a.gameCategoryId == r.cid) {
                for (String v : values(r.customFields.get(a.code))) {
                    labels.add(label(browse, r.cid, a.code, new JsonPrimitive(v)));
                }
            }
        }
        return labels;
    }

    /** The label of a game attribute's value; the value itself where it has none. */
    private static String label(BrowseRoutes.State browse, int cid, String code, JsonElement value) {
        if (value == null || value.isJsonNull() || value.isJsonArray()) {
            return "";
        }
        for (BrowseRoutes.Attribute a : browse.attributes) {
            if (a.gameCategoryId == cid && a.code.equals(code)) {
                for (Map<String, String> o : a.options) {
                    if (o.get("value").equals(value.getAsString())) {
                        return o.get("label");
                    }
                }
            }
        }
        return value.getAsString();
    }

    /** A recycling order in the shape of the app's OrderListBean.DataBean.ListBean. */
    private static Map<String, Object> orderRow(OrderRoutes.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderId", o.orderId);
        m.put("chatRoomNo", o.chatRoomNo);
        m.put("createTime", o.createTime);
        m.put("merId", o.merId);
        m.put("merchantName", o.merchantName);
        m.put("orderStatus", o.status);
        m.put("orderStatusTitle", o.status == OrderRoutes.UNPAID ? "待支付" : o.status == OrderRoutes.PAID ? "待交付"
                : o.status == OrderRoutes.DELIVERED ? "待收货" : o.status == OrderRoutes.COMPLETED ? "已完成" : o.status == OrderRoutes.CANCELLED ? "已取消" : "售后中");
        m.put("paid", o.status != OrderRoutes.UNPAID && o.status != OrderRoutes.CANCELLED);
        m.put("payPrice", money(o.payPrice()));
        m.put("refundStatus", o.refundStatus);
        m.put("totalNum", o.num);
        m.put("tradeCategory", 0);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("cartNum", o.num);
        item.put("gameName", o.gameName);
        item.put("gameServerName", o.gameServerName);
        item.put("gameTradeType", o.gameTradeType);
        item.put("image", o.image);
        item.put("price", money(o.price));
        item.put("productId", o.productId);
        item.put("storeName", o.storeName);
        m.put("orderInfoList", Collections.singletonList(item));
        return m;
    }

    /**
     * The day the account's service ends: each purchase of one of its prices (BuyRoutes) adds the
     * price's days, from its payment or from the end before where that is later. Null where the
     * account never bought it.
     */
    private static Date endDate(State st, BuyRoutes.State buy, long uid, Service sv) throws ApiError {
        List<Map<String, Object>> purchases;
        synchronized (buy) {
            purchases = new ArrayList<>(buy.servicePurchases);
        }
        Date end = null;
        for (Map<String, Object> bought : purchases) {
            if (!Long.valueOf(uid).equals(bought.get("uid"))) {
                continue;
            }
            Price p;
            synchronized (st) {
                p = st.price(String.valueOf(bought.get("servicePriceId")));
                if (st.serviceOf(p) != sv) {
                    continue;
                }
            }
            Date paid = parse(String.valueOf(bought.get("payTime")));
            Date from = end != null && end.after(paid) ? end : paid;
            end = new Date(from.getTime() + p.days * 24L * 3600_000L);
        }
        return end;
    }

    /** The deposit the account holds: what its purchases paid beyond the services' prices. */
    private static BigDecimal marginHeld(State st, BuyRoutes.State buy, long uid) throws ApiError {
        List<Map<String, Object>> purchases;
        synchronized (buy) {
            purchases = new ArrayList<>(buy.servicePurchases);
        }
        BigDecimal held = BigDecimal.ZERO;
        for (Map<String, Object> bought : purchases) {
            if (Long.valueOf(uid).equals(bought.get("uid"))) {
                synchronized (st) {
                    Price p = st.price(String.valueOf(bought.get("servicePriceId")));
                    held = held.add(new BigDecimal(String.valueOf(bought.get("price"))).subtract(p.price).max(BigDecimal.ZERO));
                }
            }
        }
        return held;
    }

    /** The service's price and the part of its deposit the account's deposit does not cover. */
    private static BigDecimal payAmount(Price p, Service sv, BigDecimal held) {
        return p.price.add(sv.marginAmount.subtract(held).max(BigDecimal.ZERO));
    }

    private static Map<String, Object> pageOf(List<?> list, int page, int limit, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("limit", limit);
        data.put("totalPage", (total + limit - 1) / limit);
        data.put("total", total);
        data.put("list", list);
        return data;
    }

    private static Date parse(String time) throws ApiError {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (ParseException e) {
            throw new ApiError("时间格式不正确");
        }
    }

    private static BigDecimal price(String text) throws ApiError {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            throw new ApiError("价格格式不正确");
        }
    }

    /** The rate in percent of the amount, to the cent. */
    private static BigDecimal percent(BigDecimal amount, String rate) {
        return amount.multiply(new BigDecimal(rate)).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static int intOf(String text, int fallback) {
        try {
            return text == null || text.trim().isEmpty() ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
