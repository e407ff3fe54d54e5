/*
 * The stand-in API server's browse paths: games with their trade types and filter attributes,
 * listings (searched, filtered, sorted and paged from the request), a listing in detail, shops as
 * a visitor sees them, notices, favourites and follows, the buyer's real-name check, and the
 * order made from a listing (pre-order, price, order). A few games, shops, listings and notices
 * are seeded so that there is something to browse; the routes of other screens reach the same
 * state through state(server): listings they add show in the lists and the details here, and the
 * favourites, follows, footprints and visits recorded here are theirs to list.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public final class BrowseRoutes {
    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The browse state of a running server, for the routes of other screens. */
    public static State state(ApiServer s) {
        return STATES.get(s);
    }

    /** A game (the app's GameCategoryBean.DataBean). */
    public static final class Game {
        public int id;
        public int pid;
        public String name;
        public String logo;
        public boolean status = true;
        public int sort;
        public boolean isRed;
        public boolean isHot;
        public String tradeType;
    }

    /** A way a game is traded (the app's GameTradeTypeBean.DataBean). */
    public static final class TradeType {
        public int id;
        public int gameCategoryId;
        public String tradeType;
    }

    /** A filter attribute of a game, with its options (the app's GameChoiceAttributeBean). */
    public static final class Attribute {
        public transient int gameCategoryId;
        public String code;
        public String name;
        public boolean multi;
        public List<Map<String, String>> options = new ArrayList<>();
    }

    /** A shop (the app's ShopInfoBean.DataBean). */
    public static final class Shop {
        public int id;
        public long uid;
        public String merchantName;
        public String logo;
        public String themeLogo;
        public String description;
        public int sex;
        public int isAuth;
        public boolean officialAuth;
        public boolean openSafeProtect;
        public boolean online;
        public int saleNum;
        public int evaluateNum;
        public String evaluatePoint = "100";
        /** The emergency contact's name and phone (ProfileRoutes). */
        public String secondLinker;
        public String secondMobile;
    }

    /** A listing: an account for sale in a shop. */
    public static final class Listing {
        public int id;
        public int merId;
        public int cid;
        public int tradeTypeId;
        public String storeName;
        public String image;
        public List<String> sliderImage = new ArrayList<>();
        public BigDecimal price;
        public String keyword;
        public int browse;
        public int stock = 1;
        public boolean isShow = true;
        public int tradeStatus;
        /** Attribute code to the chosen option value (a list for a multiple-choice attribute). */
        public Map<String, Object> attrs = new LinkedHashMap<>();
        public long createTime;
    }

    /** A notice (the app's ArticleListBean.DataBean.ListBean). */
    public static final class Notice {
        public int id;
        public String title;
        public String synopsis;
        public String content;
        public String createTime;
    }

    /** A protect service a buyer can add to an order of a shop that offers them. */
    public static final class ProtectService {
        public int id;
        public String protectName;
        public String protectDesc;
        public BigDecimal protectPrice;
    }

    /** An order being prepared, and then made. */
    public static final class Order {
        public String preOrderNo;
        public String orderNo;
        public long uid;
        public int productId;
        public int productNum;
        public BigDecimal proTotalFee;
        public int couponId;
        public BigDecimal couponFee = BigDecimal.ZERO;
        public int protectTypeId;
        public BigDecimal protectFee = BigDecimal.ZERO;
        public BigDecimal payFee;
        public String mark;
        /** "unpaid" once made; the cashier's routes move it on. */
        public String status;
        public long createTime;
    }

    /** Gives the discount of a coupon on an order; the coupon routes set their own. */
    public interface CouponBook {
        BigDecimal discount(long uid, int couponId, BigDecimal total) throws ApiError;
    }

    /** All of the browse state of one server. */
    public static final class State {
        public final List<Game> games = new ArrayList<>();
        public final List<TradeType> tradeTypes = new ArrayList<>();
        public final List<Attribute> attributes = new ArrayList<>();
        public final List<Shop> shops = new ArrayList<>();
        public final List<Listing> listings = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final List<ProtectService> protectServices = new ArrayList<>();
        /** User id to the ids of the listings they keep as favourites. */
        public final Map<Long, Set<Integer>> favourites = new LinkedHashMap<>();
        /** User id to the ids of the shops they follow. */
        public final Map<Long, Set<Integer>> follows = new LinkedHashMap<>();
        /** User id to the ids of the listings they looked at, the latest last. */
        public final Map<Long, List<Integer>> footprints = new LinkedHashMap<>();
        /** Shop id to the ids of the users who visited it, the latest last. */
        public final Map<Integer, List<Long>> visits = new LinkedHashMap<>();
        /** User id to the real name they proved. */
        public final Map<Long, String> certs = new LinkedHashMap<>();
        public final Map<String, Order> orders = new LinkedHashMap<>();
        public CouponBook coupons = (uid, couponId, total) -> {
            if (couponId == 0) {
                return BigDecimal.ZERO;
            }
            throw new ApiError("优惠券不可用");
        };
        private int nextId = 1;
        private long nextOrder = 1;

        public synchronized Game game(int id) {
            for (Game g : games) {
                if (g.id == id) {
                    return g;
                }
            }
            return null;
        }

        public synchronized Shop shop(int id) {
            for (Shop sh : shops) {
                if (sh.id == id) {
                    return sh;
                }
            }
            return null;
        }

        public synchronized Listing listing(int id) {
            for (Listing l : listings) {
                if (l.id == id) {
                    return l;
                }
            }
            return null;
        }

        /** Adds a listing under a new id; from then on it shows in the lists and its detail. */
        public synchronized Listing add(Listing l) {
            l.id = 100 + nextId++;
            l.createTime = System.currentTimeMillis() + l.id;
            listings.add(l);
            return l;
        }

        /** The shop of a user, opened for them on first use. */
        public synchronized Shop shopForUser(Store.User user) {
            for (Shop sh : shops) {
                if (sh.uid == user.id) {
                    return sh;
                }
            }
            Shop sh = new Shop();
            sh.id = 2000 + nextId++;
            sh.uid = user.id;
            sh.merchantName = (user.name == null ? user.userName : user.name) + "的店铺";
            sh.logo = "img/shop.png";
            sh.themeLogo = "img/theme.png";
            sh.online = true;
            shops.add(sh);
            return sh;
        }

        synchronized String newNumber(String prefix) {
            return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextOrder++);
        }
    }

    public static void register(ApiServer s) {
        State st = new State();
        STATES.put(s, st);
        seed(st);

        // The pictures of the seeded data.
        for (String[] img : new String[][]{{"img/game.png", "3D7BFF"}, {"img/shop.png", "FF5050"}, {"img/theme.png", "FFB020"},
                {"img/listing.png", "22C55E"}}) {
            byte[] png = png(Color.decode("#" + img[1]));
            s.get(img[0], call -> new Raw("image/png", png));
        }

        // Games, all or those of a trade type ("卖账号"), or the hot ones (isHot=1).
        s.get("api/front/game/list", call -> {
            String tradeType = call.query.get("tradeType");
            boolean hotOnly = "1".equals(call.query.get("isHot"));
            List<Game> list = new ArrayList<>();
            synchronized (st) {
                for (Game g : st.games) {
                    if (g.status && (tradeType == null || tradeType.isEmpty() || g.tradeType.contains(tradeType)) && (!hotOnly || g.isHot)) {
                        list.add(g);
                    }
                }
            }
            list.sort(Comparator.comparingInt(g -> g.sort));
            JsonArray answer = ApiServer.GSON.toJsonTree(list).getAsJsonArray();
            for (JsonElement g : answer) {
                JsonObject o = g.getAsJsonObject();
                if (!o.get("logo").isJsonNull()) {
                    o.addProperty("logo", url(s, o.get("logo").getAsString()));
                }
            }
            return answer;
        });

        // The trade types of a game.
        s.get("api/front/game/trade/list", call -> {
            int gameId = number(call.query.get("gameId"), "请选择游戏");
            List<TradeType> list = new ArrayList<>();
            synchronized (st) {
                for (TradeType t : st.tradeTypes) {
                    if (t.gameCategoryId == gameId) {
                        list.add(t);
                    }
                }
            }
            return list;
        });

        // The filter attributes of a game, narrowed by code and by a word of their names.
        s.get("api/front/game/attr/list", call -> {
            int gameId = number(call.query.get("gameCategoryId"), "请选择游戏");
            String code = call.query.get("code");
            String keywords = call.query.get("keywords");
            List<Attribute> list = new ArrayList<>();
            synchronized (st) {
                for (Attribute a : st.attributes) {
                    if (a.gameCategoryId == gameId && (code == null || code.isEmpty() || a.code.equals(code))
                            && (keywords == null || keywords.isEmpty() || a.name.contains(keywords))) {
                        list.add(a);
                    }
                }
            }
            return list;
        });

        // A page of the listings on sale that match the request's game, trade type, shop, word,
        // attributes and price range, in the order it asks for.
        s.post("api/front/products", call -> {
            JsonObject b = call.body;
            int cid = optNumber(b, "cid");
            int tradeTypeId = optNumber(b, "tradeTypeId");
            int merId = optNumber(b, "merId");
            String keyword = optText(b, "keyword");
            BigDecimal min = optPrice(b, "minPrice");
            BigDecimal max = optPrice(b, "maxPrice");
            JsonObject custom = b.has("customFields") && b.get("customFields").isJsonObject() ? b.getAsJsonObject("customFields") : new JsonObject();
            int page = Math.max(1, optNumber(b, "page"));
            int limit = optNumber(b, "limit") > 0 ? optNumber(b, "limit") : 20;
            int sortType = optNumber(b, "sortType");
            List<Listing> found = new ArrayList<>();
            synchronized (st) {
                for (Listing l : st.listings) {
                    if (!l.isShow || l.stock <= 0
                            || (cid != 0 && l.cid != cid)
                            || (tradeTypeId != 0 && l.tradeTypeId != tradeTypeId)
                            || (merId != 0 && l.merId != merId)
                            || (!keyword.isEmpty() && !matches(st, l, keyword))
                            || (min != null && l.price.compareTo(min) < 0)
                            || (max != null && l.price.compareTo(max) > 0)
                            || !attributesMatch(l, custom)) {
                        continue;
                    }
                    found.add(l);
                }
            }
            if (sortType == 1) {
                found.sort(Comparator.comparingLong((Listing l) -> l.createTime).reversed());
            } else if (sortType == 2) {
                found.sort(Comparator.comparing((Listing l) -> l.price).reversed());
            } else {
                found.sort(Comparator.comparingInt((Listing l) -> l.browse).reversed().thenComparing(l -> -l.id));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                Listing l = found.get(i);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l.id);
                m.put("storeName", l.storeName);
                m.put("image", url(s, l.image));
                m.put("price", money(l.price));
                m.put("keyword", l.keyword);
                list.add(m);
            }
            return pageOf(list, page, limit, found.size());
        });

        // A listing in detail; a signed-in viewer's look is kept as a footprint.
        s.prefix("api/front/product/detail/", call -> {
            int id = number(last(call.path), "商品不存在");
            Store.User user = s.store.userByToken(call.token);
            synchronized (st) {
                Listing l = st.listing(id);
                if (l == null) {
                    throw new ApiError("商品不存在");
                }
                l.browse++;
                if (user != null) {
                    List<Integer> prints = st.footprints.computeIfAbsent(user.id, k -> new ArrayList<>());
                    prints.remove(Integer.valueOf(id));
                    prints.add(id);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("productInfo", productInfo(s, st, l));
                data.put("userCollect", user != null && st.favourites.getOrDefault(user.id, Collections.emptySet()).contains(id));
                data.put("orderNo", null);
                data.put("selfOfferStatus", false);
                return data;
            }
        });

        // A shop as a visitor sees it; a signed-in visitor's visit is kept.
        s.get("api/front/merchant/info", call -> {
            int id = number(call.query.get("id"), "店铺不存在");
            Store.User user = s.store.userByToken(call.token);
            synchronized (st) {
                Shop sh = st.shop(id);
                if (sh == null) {
                    throw new ApiError("店铺不存在");
                }
                if (user != null && user.id != sh.uid) {
                    st.visits.computeIfAbsent(sh.id, k -> new ArrayList<>()).add(user.id);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", sh.id);
                data.put("uid", sh.uid);
                data.put("merchantName", sh.merchantName);
                data.put("logo", sh.logo);
                data.put("themeLogo", url(s, sh.themeLogo));
                data.put("description", sh.description);
                data.put("sex", sh.sex);
                data.put("isAuth", sh.isAuth);
                data.put("officialAuth", sh.officialAuth);
                data.put("openSafeProtect", sh.openSafeProtect);
                data.put("online", sh.online);
                data.put("userCollect", user != null && st.follows.getOrDefault(user.id, Collections.emptySet()).contains(sh.id));
                data.put("saleNum", sh.saleNum);
                data.put("evaluateNum", sh.evaluateNum);
                data.put("evaluatePoint", sh.evaluatePoint);
                int count = 0;
                for (Listing l : st.listings) {
                    if (l.merId == sh.id && l.isShow && l.stock > 0) {
                        count++;
                    }
                }
                data.put("productCount", count);
                return data;
            }
        });

        // The games that a shop has listings of.
        s.get("api/front/merchant/product/game/distinctbymerid", call -> {
            int id = number(call.query.get("id"), "店铺不存在");
            Map<Integer, Map<String, Object>> games = new LinkedHashMap<>();
            synchronized (st) {
                for (Listing l : st.listings) {
                    Game g = st.game(l.cid);
                    if (l.merId == id && l.isShow && g != null && !games.containsKey(g.id)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("gameCateId", g.id);
                        m.put("gameName", g.name);
                        games.put(g.id, m);
                    }
                }
            }
            return new ArrayList<>(games.values());
        });

        // Favourites and follows of the signed-in user.
        s.post("api/front/collect/add", call -> {
            Store.User user = call.user();
            int id = number(call.text("id"), "商品不存在");
            synchronized (st) {
                if (st.listing(id) == null) {
                    throw new ApiError("商品不存在");
                }
                if (!st.favourites.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(id)) {
                    throw new ApiError("已收藏");
                }
            }
            return message("收藏成功");
        });
        s.prefix("api/front/collect/cancel/", call -> {
            Store.User user = call.user();
            int id = number(last(call.path), "商品不存在");
            synchronized (st) {
                if (!st.favourites.getOrDefault(user.id, new LinkedHashSet<>()).remove(id)) {
                    throw new ApiError("未收藏该商品");
                }
            }
            return message("取消收藏成功");
        });
        s.post("api/front/collect/merchant/add", call -> {
            Store.User user = call.user();
            int id = number(call.query.get("merchantId"), "店铺不存在");
            synchronized (st) {
                Shop sh = st.shop(id);
                if (sh == null) {
                    throw new ApiError("店铺不存在");
                }
                if (sh.uid == user.id) {
                    throw new ApiError("不能关注自己的店铺");
                }
                if (!st.follows.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(id)) {
                    throw new ApiError("已关注");
                }
            }
            return message("关注成功");
        });
        s.prefix("api/front/collect/merchant/cancel/", call -> {
            Store.User user = call.user();
            int id = number(last(call.path), "店铺不存在");
            synchronized (st) {
                if (!st.follows.getOrDefault(user.id, new LinkedHashSet<>()).remove(id)) {
                    throw new ApiError("未关注该店铺");
                }
            }
            return message("取消关注成功");
        });

        // The buyer's real-name check: 1 once proved.
        s.get("api/front/user/checkcert", call -> {
            Store.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (st) {
                data.put("result", st.certs.containsKey(user.id) ? 1 : 0);
            }
            return data;
        });
        s.post("api/front/user/applycert", call -> {
            Store.User user = call.user();
            String realName = call.required("realName", "请输入真实姓名");
            String idcard = call.required("idcard", "请输入身份证号");
            if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
                throw new ApiError("身份证号格式不正确");
            }
            synchronized (st) {
                st.certs.put(user.id, realName);
            }
            return message("认证成功");
        });

        // The order made from a listing: prepared, priced again with a coupon and a protect
        // service, then made (unpaid).
        s.post("api/front/order/pre/singleorder", call -> {
            Store.User user = call.user();
            int productId = number(call.text("productId"), "商品不存在");
            int num = call.text("productNum") == null ? 1 : number(call.text("productNum"), "购买数量有误");
            synchronized (st) {
                Listing l = st.listing(productId);
                if (l == null) {
                    throw new ApiError("商品不存在");
                }
                if (!l.isShow || l.stock < num) {
                    throw new ApiError("商品已下架或已售罄");
                }
                Shop sh = st.shop(l.merId);
                if (sh != null && sh.uid == user.id) {
                    throw new ApiError("不能购买自己的商品");
                }
                Order o = new Order();
                o.preOrderNo = st.newNumber("PRE");
                o.uid = user.id;
                o.productId = l.id;
                o.productNum = num;
                o.proTotalFee = l.price.multiply(BigDecimal.valueOf(num));
                o.payFee = o.proTotalFee;
                st.orders.put(o.preOrderNo, o);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("preOrderNo", o.preOrderNo);
                return data;
            }
        });
        s.prefix("api/front/order/load/pre/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Order o = preOrder(st, last(call.path), user);
                Listing l = st.listing(o.productId);
                Shop sh = st.shop(l.merId);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("productId", l.id);
                detail.put("productName", l.storeName);
                detail.put("image", l.image);
                detail.put("price", money(l.price));
                detail.put("payNum", o.productNum);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("payFee", money(o.payFee));
                info.put("proTotalFee", money(o.proTotalFee));
                info.put("changeServiceFee", money(BigDecimal.ZERO));
                info.put("protectFee", money(o.protectFee));
                info.put("protectTypeId", o.protectTypeId);
                info.put("orderDetailList", Collections.singletonList(detail));
                List<Map<String, Object>> services = new ArrayList<>();
                if (sh != null && sh.openSafeProtect) {
                    for (ProtectService p : st.protectServices) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", p.id);
                        m.put("protectName", p.protectName);
                        m.put("protectDesc", p.protectDesc);
                        m.put("protectPrice", money(p.protectPrice));
                        services.add(m);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderInfoVo", info);
                data.put("protectServiceList", services);
                return data;
            }
        });
        s.post("api/front/order/computed/price", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Order o = preOrder(st, call.text("preOrderNo"), user);
                price(st, o, user, optNumber(call.body, "couponId"), optNumber(call.body, "protectTypeId"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("proTotalFee", money(o.proTotalFee));
                data.put("couponFee", money(o.couponFee));
                data.put("protectFee", money(o.protectFee));
                data.put("payFee", money(o.payFee));
                return data;
            }
        });
        s.post("api/front/order/create", call -> {
            Store.User user = call.user();
            synchronized (st) {
                Order o = preOrder(st, call.text("preOrderNo"), user);
                if (o.orderNo != null) {
                    throw new ApiError("订单已提交");
                }
                Listing l = st.listing(o.productId);
                if (!l.isShow || l.stock < o.productNum) {
                    throw new ApiError("商品已下架或已售罄");
                }
                price(st, o, user, optNumber(call.body, "couponId"), optNumber(call.body, "protectTypeId"));
                o.orderNo = st.newNumber("ORD");
                o.mark = optText(call.body, "mark");
                o.status = "unpaid";
                o.createTime = System.currentTimeMillis();
                st.orders.put(o.orderNo, o);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("orderNo", o.orderNo);
                return data;
            }
        });

        // A page of notices, the latest first.
        s.get("api/front/article/notice", call -> {
            int page = Math.max(1, optNumber(call.query.get("page")));
            int limit = optNumber(call.query.get("limit")) > 0 ? optNumber(call.query.get("limit")) : 20;
            List<Notice> all;
            synchronized (st) {
                all = new ArrayList<>(st.notices);
            }
            Collections.reverse(all);
            return pageOf(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)), page, limit, all.size());
        });
    }

    private static void seed(State st) {
        String[][] games = {{"王者荣耀", "1"}, {"和平精英", "1"}, {"原神", "1"}, {"英雄联盟", "0"}, {"梦幻西游", "0"},
                {"穿越火线", "0"}, {"QQ飞车", "0"}, {"阴阳师", "1"}};
        for (int i = 0; i < games.length; i++) {
            Game g = new Game();
            g.id = i + 1;
            g.name = games[i][0];
            g.logo = "img/game.png";
            g.sort = i;
            g.isHot = "1".equals(games[i][1]);
            g.isRed = i == 0;
            g.tradeType = "卖账号";
            st.games.add(g);
            String[] types = {"账号", "代练"};
            for (int t = 0; t < types.length; t++) {
                TradeType tt = new TradeType();
                tt.id = g.id * 10 + t + 1;
                tt.gameCategoryId = g.id;
                tt.tradeType = types[t];
                st.tradeTypes.add(tt);
            }
            st.attributes.add(attribute(g.id, "game_server", "服务器", false, "微信区", "wx", "QQ区", "qq"));
            st.attributes.add(attribute(g.id, "platform", "系统", false, "安卓", "android", "苹果", "ios"));
            st.attributes.add(attribute(g.id, "rank", "段位", true, "钻石", "diamond", "星耀", "star", "王者", "king"));
        }
        Shop a = new Shop();
        a.id = 1001;
        a.uid = 90001;
        a.merchantName = "星辰游戏工作室";
        a.logo = "img/shop.png";
        a.themeLogo = "img/theme.png";
        a.description = "专注账号交易五年，诚信经营";
        a.sex = 1;
        a.isAuth = 1;
        a.officialAuth = true;
        a.openSafeProtect = true;
        a.online = true;
        a.saleNum = 128;
        a.evaluateNum = 96;
        a.evaluatePoint = "98";
        st.shops.add(a);
        Shop b = new Shop();
        b.id = 1002;
        b.uid = 90002;
        b.merchantName = "小李的店";
        b.logo = "img/shop.png";
        b.themeLogo = "img/theme.png";
        b.description = "";
        b.sex = 2;
        b.evaluatePoint = "90";
        b.saleNum = 12;
        b.evaluateNum = 10;
        st.shops.add(b);
        Object[][] listings = {
                {1001, 1, 11, "王者荣耀 V8 全英雄 微信区", "1288.00", "全英雄,V8", "wx", "android", Arrays.asList("king")},
                {1001, 1, 11, "王者荣耀 典藏皮肤20+ QQ区", "899.00", "皮肤多", "qq", "ios", Arrays.asList("star", "king")},
                {1002, 1, 11, "王者荣耀 新手号 微信区", "66.00", "便宜", "wx", "android", Arrays.asList("diamond")},
                {1002, 1, 12, "王者荣耀 代练上星耀", "120.00", "代练", "qq", "android", Arrays.asList("star")},
                {1001, 2, 21, "和平精英 满级 海岛特种兵", "520.00", "满级", "wx", "ios", Arrays.asList("king")},
                {1002, 2, 21, "和平精英 QQ区 皮肤多", "199.00", "皮肤", "qq", "android", Arrays.asList("diamond")},
                {1001, 3, 31, "原神 满命雷神 天空岛", "2388.00", "满命", "wx", "android", Arrays.asList("king")},
                {1001, 3, 31, "原神 初始号 多五星", "188.00", "初始号", "qq", "ios", Arrays.asList("diamond")},
                {1002, 4, 41, "英雄联盟 全皮肤 艾欧尼亚", "999.00", "全皮肤", "qq", "android", Arrays.asList("king")},
                {1001, 8, 81, "阴阳师 全SSR 老区", "666.00", "全SSR", "wx", "ios", Arrays.asList("star")},
        };
        for (Object[] r : listings) {
            Listing l = new Listing();
            l.merId = (Integer) r[0];
            l.cid = (Integer) r[1];
            l.tradeTypeId = (Integer) r[2];
            l.storeName = (String) r[3];
            l.price = new BigDecimal((String) r[4]);
            l.keyword = (String) r[5];
            l.image = "img/listing.png";
            l.sliderImage.add("img/listing.png");
            l.sliderImage.add("img/game.png");
            l.attrs.put("game_server", r[6]);
            l.attrs.put("platform", r[7]);
            l.attrs.put("rank", r[8]);
            st.add(l);
        }
        String[][] protects = {{"找回包赔", "账号被找回时全额赔付", "20.00"}, {"双倍包赔", "账号被找回时双倍赔付", "50.00"}};
        for (int i = 0; i < protects.length; i++) {
            ProtectService p = new ProtectService();
            p.id = i + 1;
            p.protectName = protects[i][0];
            p.protectDesc = protects[i][1];
            p.protectPrice = new BigDecimal(protects[i][2]);
            st.protectServices.add(p);
        }
        String[][] notices = {{"平台交易规则更新", "交易规则更新说明", "为保障买卖双方权益，平台交易规则已更新，请仔细阅读。", "2024-05-01 10:00:00"},
                {"五一活动公告", "五一期间优惠券限时领取", "五一期间，优惠券中心每日发放满减券。", "2024-05-02 09:00:00"},
                {"防骗提醒", "请勿私下交易", "请在平台内完成交易，私下交易不受保障。", "2024-05-03 08:30:00"}};
        for (int i = 0; i < notices.length; i++) {
            Notice n = new Notice();
            n.id = i + 1;
            n.title = notices[i][0];
            n.synopsis = notices[i][1];
            n.content = notices[i][2];
            n.createTime = notices[i][3];
            st.notices.add(n);
        }
    }

    private static Attribute attribute(int gameId, String code, String name, boolean multi, String... labelsAndValues) {
        Attribute a = new Attribute();
        a.gameCategoryId = gameId;
        a.code = code;
        a.name = name;
        a.multi = multi;
        for (int i = 0; i + 1 < labelsAndValues.length; i += 2) {
            Map<String, String> o = new LinkedHashMap<>();
            o.put("label", labelsAndValues[i]);
            o.put("value", labelsAndValues[i + 1]);
            a.options.add(o);
        }
        return a;
    }

    private static Map<String, Object> productInfo(ApiServer s, State st, Listing l) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", l.id);
        p.put("merId", l.merId);
        p.put("storeName", l.storeName);
        Game g = st.game(l.cid);
        p.put("cateValues", g == null ? "" : g.name);
        p.put("image", url(s, l.image));
        List<String> slider = new ArrayList<>();
        for (String image : l.sliderImage) {
            slider.add(url(s, image));
        }
        p.put("sliderImage", ApiServer.GSON.toJson(slider));
        p.put("price", money(l.price));
        p.put("keyword", l.keyword);
        p.put("browse", l.browse);
        p.put("stock", l.stock);
        p.put("isShow", l.isShow);
        p.put("tradeStatus", l.tradeStatus);
        List<Map<String, Object>> single = new ArrayList<>();
        List<Map<String, Object>> multi = new ArrayList<>();
        for (Map.Entry<String, Object> e : l.attrs.entrySet()) {
            Attribute a = null;
            for (Attribute x : st.attributes) {
                if (x.gameCategoryId == l.cid && x.code.equals(e.getKey())) {
                    a = x;
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", a == null ? e.getKey() : a.name);
            if (e.getValue() instanceof List) {
                List<String> labels = new ArrayList<>();
                for (Object v : (List<?>) e.getValue()) {
                    labels.add(label(a, String.valueOf(v)));
                }
                m.put("value", labels);
                multi.add(m);
            } else {
                m.put("value", label(a, String.valueOf(e.getValue())));
                single.add(m);
            }
        }
        p.put("gameAttrSingleGroup", single);
        p.put("gameAttrMultiGroup", multi);
        p.put("gameAttrImagesGroup", new ArrayList<>());
        return p;
    }

    private static String label(Attribute a, String value) {
        if (a != null) {
            for (Map<String, String> o : a.options) {
                if (o.get("value").equals(value)) {
                    return o.get("label");
                }
            }
        }
        return value;
    }

    /** Whether a word is in the listing's title, keywords or game name. */
    private static boolean matches(State st, Listing l, String word) {
        Game g = st.game(l.cid);
        return l.storeName.contains(word) || (l.keyword != null && l.keyword.contains(word)) || (g != null && g.name.contains(word));
    }

    /**
     * Whether the listing has every asked attribute: the same value for a single choice, any of
     * the asked values for a multiple one. An empty value asks nothing.
     */
    private static boolean attributesMatch(Listing l, JsonObject custom) {
        for (Map.Entry<String, JsonElement> e : custom.entrySet()) {
            List<String> wanted = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                for (JsonElement v : (JsonArray) e.getValue()) {
                    wanted.add(v.getAsString());
                }
            } else if (!e.getValue().isJsonNull() && !e.getValue().getAsString().isEmpty()) {
                wanted.add(e.getValue().getAsString());
            }
            if (wanted.isEmpty()) {
                continue;
            }
            Object has = l.attrs.get(e.getKey());
            List<String> values = new ArrayList<>();
            if (has instanceof List) {
                for (Object v : (List<?>) has) {
                    values.add(String.valueOf(v));
                }
            } else if (has != null) {
                values.add(String.valueOf(has));
            }
            if (Collections.disjoint(values, wanted)) {
                return false;
            }
        }
        return true;
    }

    private static Order preOrder(State st, String preOrderNo, Store.User user) throws ApiError {
        Order o = preOrderNo == null ? null : st.orders.get(preOrderNo);
        if (o == null || o.uid != user.id) {
            throw new ApiError("预下单不存在");
        }
        return o;
    }

    /** Works the order's fees out again for a coupon and a protect service (0 for none). */
    private static void price(State st, Order o, Store.User user, int couponId, int protectTypeId) throws ApiError {
        BigDecimal protect = BigDecimal.ZERO;
        if (protectTypeId != 0) {
            ProtectService found = null;
            for (ProtectService p : st.protectServices) {
                if (p.id == protectTypeId) {
                    found = p;
                }
            }
            Shop sh = st.shop(st.listing(o.productId).merId);
            if (found == null || sh == null || !sh.openSafeProtect) {
                throw new ApiError("保障服务不可用");
            }
            protect = found.protectPrice;
        }
        BigDecimal coupon = st.coupons.discount(user.id, couponId, o.proTotalFee).min(o.proTotalFee);
        o.couponId = couponId;
        o.couponFee = coupon;
        o.protectTypeId = protectTypeId;
        o.protectFee = protect;
        o.payFee = o.proTotalFee.subtract(coupon).add(protect);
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

    /** A successful answer with no data whose message tells what was done. */
    private static Object message(String text) throws ApiError {
        throw new ApiError(ApiServer.OK, text);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A picture's full address: the server's own pictures are kept as paths under its base URL. */
    private static String url(ApiServer s, String path) {
        return path == null || path.startsWith("http") ? path : s.baseUrl() + path;
    }

    private static String last(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static int number(String text, String message) throws ApiError {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(message);
        }
    }

    private static int optNumber(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int optNumber(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? 0 : optNumber(e.getAsString());
    }

    private static String optText(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static BigDecimal optPrice(JsonObject b, String name) throws ApiError {
        String t = optText(b, name);
        if (t.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(t);
        } catch (NumberFormatException e) {
            throw new ApiError("价格格式不正确");
        }
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
