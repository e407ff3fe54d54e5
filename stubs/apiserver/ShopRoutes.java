/*
 * The stand-in API server's shop, social, news and help paths: the visitors of the user's shop
 * (today's and yesterday's counts, and a page of them), its fans, the shops the user follows, the
 * listings they keep as favourites and the ones they looked at (all as the browse routes record
 * them, through BrowseRoutes.state), the coupons they claimed in the coupon centre (as the buy
 * routes keep them, through BuyRoutes.state), the help centre's articles of each kind with one in
 * detail, and the message centre's messages of each category.
 *
 * The browse routes record a visit or a follow without its time: each is stamped here when these
 * routes first see it, which for a shop's owner looking at it later is the day it happened.
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopRoutes {

    /** An article of the help centre (the app's PagingNewsBean.DataBean / ManulDetailBean.DataBean). */
    static final class Article {
        String id;
        int type;
        String title;
        String description;
        String content;
        String releaseTime;
    }

    /** A message of the message centre (the app's NewsListBean.DataBean). */
    static final class Message {
        String id;
        String title;
        String description;
        String releaseTime;
        long time;
    }

    public static void register(ApiServer s) {
        BrowseRoutes.State st = BrowseRoutes.state(s);
        BuyRoutes.State buy = BuyRoutes.state(s);
        // Shop id to the times of its visits, index for index with the browse routes' visits.
        Map<Integer, List<Long>> visitTimes = new LinkedHashMap<>();
        // "<user id>:<shop id>" to the time a follow was first seen.
        Map<String, Long> followTimes = new LinkedHashMap<>();
        List<Article> articles = new ArrayList<>();
        List<Message> messages0 = new ArrayList<>();
        List<Message> messages2 = new ArrayList<>();
        seed(articles, messages0, messages2);

        // How many users visited the user's shop today and yesterday.
        s.get("api/front/collect/merchant/visitor/statistic", call -> {
            Store.User user = call.user();
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (st) {
                int shopId = st.shopForUser(user).id;
                data.put("todayCount", visitors(st, visitTimes, shopId, day(0)).size());
                data.put("yesterdayCount", visitors(st, visitTimes, shopId, day(-1)).size());
            }
            return data;
        });

        // A page of the users who visited the user's shop ("scene" today, yesterday or all), each
        // once with their latest visit, the latest first.
        s.get("api/front/collect/merchant/visitor/list", call -> {
            Store.User user = call.user();
            String scene = call.query.get("scene");
            String day = "today".equals(scene) ? day(0) : "yesterday".equals(scene) ? day(-1) : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                int shopId = st.shopForUser(user).id;
                for (Map.Entry<Long, Long> v : visitors(st, visitTimes, shopId, day).entrySet()) {
                    rows.add(person(s, st, v.getKey(), v.getValue(), false));
                }
            }
            return pageOf(rows, call);
        });

        // A page of the users who follow the user's shop, the latest first, each marked where the
        // user follows their shop back.
        s.get("api/front/collect/merchant/fans", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                int shopId = st.shopForUser(user).id;
                List<Long> fans = new ArrayList<>();
                for (Map.Entry<Long, Set<Integer>> f : st.follows.entrySet()) {
                    if (f.getValue().contains(shopId)) {
                        followTimes.putIfAbsent(f.getKey() + ":" + shopId, System.currentTimeMillis());
                        fans.add(f.getKey());
                    }
                }
                fans.sort((a, b) -> Long.compare(followTimes.get(b + ":" + shopId), followTimes.get(a + ":" + shopId)));
                Set<Integer> mine = st.follows.getOrDefault(user.id, Collections.emptySet());
                for (Long fan : fans) {
                    BrowseRoutes.Shop theirs = shopOf(st, fan);
                    rows.add(person(s, st, fan, followTimes.get(fan + ":" + shopId), theirs != null && mine.contains(theirs.id)));
                }
            }
            return pageOf(rows, call);
        });

        // A page of the shops the user follows, the latest followed first.
        s.get("api/front/collect/merchant/list", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (st) {
                List<Integer> ids = new ArrayList<>(st.follows.getOrDefault(user.id, Collections.emptySet()));
                Collections.reverse(ids);
                for (int id : ids) {
                    BrowseRoutes.Shop sh = st.shop(id);
                    if (sh == null) {
                        continue;
                    }
                    int onSale = 0;
                    for (BrowseRoutes.Listing l : st.listings) {
                        if (l.merId == sh.id && l.isShow && l.stock > 0) {
                            onSale++;
                        }
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("merchantId", sh.id);
                    m.put("merchantName", sh.merchantName);
                    m.put("logo", url(s, sh.logo));
                    m.put("description", sh.description);
                    m.put("productCount", onSale);
                    rows.add(m);
                }
            }
            return pageOf(rows, call);
        });

        // A page of the listings the user keeps as favourites, the latest first.
        s.get("api/front/collect/user", call -> {
            Store.User user = call.user();
            List<Integer> ids;
            synchronized (st) {
                ids = new ArrayList<>(st.favourites.getOrDefault(user.id, Collections.emptySet()));
            }
            Collections.reverse(ids);
            return pageOf(listings(s, st, ids), call);
        });

        // A page of the listings the user looked at, the latest first.
        s.get("api/front/collect/views/product/list", call -> {
            Store.User user = call.user();
            List<Integer> ids;
            synchronized (st) {
                ids = new ArrayList<>(st.footprints.getOrDefault(user.id, Collections.emptyList()));
            }
            Collections.reverse(ids);
            return pageOf(listings(s, st, ids), call);
        });

        // A page of the coupons the user claimed: "usable" ones (not used by an order and not
        // expired) or "unusable" ones, the latest claimed first.
        s.get("api/front/coupon/list", call -> {
            Store.User user = call.user();
            boolean usable = !"unusable".equals(call.query.get("type"));
            String today = day(0);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<BuyRoutes.Claimed> held;
            synchronized (buy) {
                held = buy.claimedBy(user.id);
            }
            Collections.reverse(held);
            for (BuyRoutes.Claimed c : held) {
                boolean used = BuyRoutes.used(st, user.id, c.coupon.id);
                boolean expired = c.coupon.useEndTime != null && c.coupon.useEndTime.compareTo(today) < 0;
                if (usable == (!used && !expired)) {
                    Map<String, Object> m = BuyRoutes.coupon(c.coupon, true, !used && !expired);
                    if (expired && !used) {
                        m.put("validStr", "expired");
                    }
                    rows.add(m);
                }
            }
            return pageOf(rows, call);
        });

        // A page of the help centre's articles of one kind ("Type"), and one article in detail.
        s.post("api/Custom/GetPagingManual", call -> {
            String type = call.text("Type");
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (articles) {
                for (Article a : articles) {
                    if (type == null || type.isEmpty() || type.equals(String.valueOf(a.type))) {
                        rows.add(article(a, false));
                    }
                }
            }
            return new ApiServer.Page(rows, BuyRoutes.intOf(call.text("PageIndex"), 1), BuyRoutes.intOf(call.text("PageSize"), 20));
        });
        s.post("api/Custom/GetManual", call -> {
            String id = call.text("Data");
            synchronized (articles) {
                for (Article a : articles) {
                    if (a.id.equals(id)) {
                        return article(a, true);
                    }
                }
            }
            throw new ApiError("文章不存在");
        });

        // The message centre's messages of one category ("MessageType": 0 system notices, 1 the
        // notices of the browse routes, 2 news, 3 the user's orders), the latest first; a call
        // without a category is the product centre's notices, which the buy routes serve.
        ApiServer.Handler news = s.handler("api/Custom/GetPagingNews");
        s.post("api/Custom/GetPagingNews", call -> {
            String type = call.text("MessageType");
            if (type == null) {
                if (news == null) {
                    throw new ApiError("请选择消息类型");
                }
                return news.handle(call);
            }
            List<Message> list = new ArrayList<>();
            switch (type) {
                case "0":
                    list.addAll(messages0);
                    break;
                case "1":
                    synchronized (st) {
                        for (BrowseRoutes.Notice n : st.notices) {
                            list.add(message("notice-" + n.id, n.title, n.synopsis, n.createTime, 0));
                        }
                    }
                    Collections.reverse(list);
                    break;
                case "2":
                    list.addAll(messages2);
                    break;
                case "3":
                    Store.User user = call.user();
                    synchronized (st) {
                        // Each made order is kept under its pre-order number and its order number: once here.
                        for (BrowseRoutes.Order o : new LinkedHashSet<>(st.orders.values())) {
                            if (o.uid == user.id && o.orderNo != null) {
                                BrowseRoutes.Listing l = st.listing(o.productId);
                                list.add(message(o.orderNo, "订单已提交", (l == null ? "" : l.storeName + "，") + "订单号 " + o.orderNo
                                        + "，应付 ¥" + o.payFee.setScale(2, RoundingMode.HALF_UP).toPlainString(), null, o.createTime));
                            }
                        }
                    }
                    list.sort((a, b) -> Long.compare(b.time, a.time));
                    break;
                default:
                    throw new ApiError("消息类型不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : list) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", m.id);
                row.put("Title", m.title);
                row.put("Description", m.description);
                row.put("ReleaseTime", m.releaseTime);
                rows.add(row);
            }
            return new ApiServer.Page(rows, BuyRoutes.intOf(call.text("PageIndex"), 1), BuyRoutes.intOf(call.text("PageSize"), 20));
        });
    }

    /**
     * The users who visited a shop on a day ("yyyy-MM-dd", null for any), each with their latest
     * visit, the latest first. Visits not seen before are stamped now.
     */
    private static Map<Long, Long> visitors(BrowseRoutes.State st, Map<Integer, List<Long>> visitTimes, int shopId, String day) {
        List<Long> users = st.visits.getOrDefault(shopId, Collections.emptyList());
        List<Long> times = visitTimes.computeIfAbsent(shopId, k -> new ArrayList<>());
        while (times.size() < users.size()) {
            times.add(System.currentTimeMillis());
        }
        Map<Long, Long> latest = new LinkedHashMap<>();
        for (int i = users.size() - 1; i >= 0; i--) {
            if ((day == null || day.equals(format("yyyy-MM-dd", times.get(i)))) && !latest.containsKey(users.get(i))) {
                latest.put(users.get(i), times.get(i));
            }
        }
        return latest;
    }

    /** A fan or visitor row: their shop's name, logo and id where they have a shop. */
    private static Map<String, Object> person(ApiServer s, BrowseRoutes.State st, long uid, long time, boolean followedBack) {
        BrowseRoutes.Shop sh = shopOf(st, uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("userMerchantId", sh == null ? 0 : sh.id);
        m.put("nickname", sh == null ? "用户" + uid : sh.merchantName);
        m.put("avatar", sh == null ? null : url(s, sh.logo));
        m.put("createTime", format("yyyy-MM-dd HH:mm:ss", time));
        m.put("isCollect", followedBack);
        return m;
    }

    static BrowseRoutes.Shop shopOf(BrowseRoutes.State st, long uid) {
        for (BrowseRoutes.Shop sh : st.shops) {
            if (sh.uid == uid) {
                return sh;
            }
        }
        return null;
    }

    /** The rows of the listings of the ids that still exist, in the ids' order. */
    private static List<Map<String, Object>> listings(ApiServer s, BrowseRoutes.State st, List<Integer> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (st) {
            for (int id : ids) {
                BrowseRoutes.Listing l = st.listing(id);
                if (l == null) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productId", l.id);
                m.put("storeName", l.storeName);
                m.put("price", l.price.setScale(2, RoundingMode.HALF_UP).toPlainString());
                m.put("image", url(s, l.image));
                m.put("keyword", l.keyword);
                rows.add(m);
            }
        }
        return rows;
    }

    /** One page of rows as the api/front lists answer it: page, limit, totalPage, total, list. */
    private static Map<String, Object> pageOf(List<?> all, ApiServer.Call call) {
        int page = Math.max(1, BuyRoutes.intOf(call.query.get("page"), 1));
        int limit = Math.max(1, BuyRoutes.intOf(call.query.get("limit"), 20));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", page);
        data.put("limit", limit);
        data.put("totalPage", (all.size() + limit - 1) / limit);
        data.put("total", all.size());
        data.put("list", new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit))));
        return data;
    }

    private static Map<String, Object> article(Article a, boolean content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", a.id);
        m.put("Title", a.title);
        m.put("Type", a.type);
        m.put("Description", a.description);
        m.put("Content", content ? a.content : null);
        m.put("Creator", "平台");
        m.put("ReleaseTime", a.releaseTime);
        m.put("CreateTime", a.releaseTime);
        m.put("ReleaseState", 1);
        return m;
    }

    private static Message message(String id, String title, String description, String releaseTime, long time) {
        Message m = new Message();
        m.id = id;
        m.title = title;
        m.description = description;
        m.time = time;
        m.releaseTime = releaseTime != null ? releaseTime : format("yyyy-MM-dd HH:mm:ss", time);
        return m;
    }

    /** A picture's address: kept where it is whole, else under the server. */
    private static String url(ApiServer s, String path) {
        return path == null || path.startsWith("http") ? path : s.baseUrl() + path;
    }

    /** The date of today plus the given days, "yyyy-MM-dd". */
    private static String day(int plus) {
        return format("yyyy-MM-dd", System.currentTimeMillis() + plus * 24L * 3600 * 1000);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** A few articles of each kind of the help centre, and a few system notices and news. */
    private static void seed(List<Article> articles, List<Message> system, List<Message> news) {
        String today = format("yyyy-MM-dd", System.currentTimeMillis());
        String[][] rows = {
                {"0", "关于我们", "平台简介", "<p>本平台专注游戏账号交易，提供担保交易、账号回收与找回包赔等服务。</p>"},
                {"0", "联系客服", "客服时间与方式", "<p>客服在线时间为每天 9:00-22:00，可在消息页与客服会话。</p>"},
                {"1", "隐私协议", "我们如何使用您的信息", "<p>我们只收集提供服务所需的信息，未经您同意不会向第三方提供。</p>"},
                {"2", "如何购买账号", "从选号到收货", "<p>选择游戏与商品，下单付款后与卖家在会话中完成账号交付，确认收货后交易完成。</p>"},
                {"2", "如何出售账号", "发布与上架", "<p>在卖号页选择游戏与交易类型，如实填写账号信息与截图，审核通过后即上架。</p>"},
                {"2", "优惠券怎么用", "领取与使用", "<p>在领券中心领取优惠券，下单时选择满足门槛的优惠券即可抵扣。</p>"},
                {"3", "支持的支付方式", "微信、支付宝与余额", "<p>下单后可选择微信、支付宝或账户余额支付，余额支付需设置支付密码。</p>"},
                {"3", "支付失败怎么办", "常见原因", "<p>请检查网络与余额，订单在支付时限内可重新发起支付。</p>"},
                {"4", "售后与包赔", "账号被找回怎么办", "<p>购买了包赔服务的订单，账号被找回时可申请售后，核实后按约定赔付。</p>"},
                {"4", "退款说明", "退款时限", "<p>卖家未按时交付账号的订单可申请退款，款项原路退回。</p>"},
        };
        for (int i = 0; i < rows.length; i++) {
            Article a = new Article();
            a.id = "M" + (i + 1);
            a.type = Integer.parseInt(rows[i][0]);
            a.title = rows[i][1];
            a.description = rows[i][2];
            a.content = rows[i][3];
            a.releaseTime = today + " 08:00:00";
            articles.add(a);
        }
        system.add(message("S2", "账号安全提醒", "请勿向他人透露验证码与支付密码。", today + " 09:30:00", 0));
        system.add(message("S1", "欢迎使用", "注册成功，快去逛逛吧。", today + " 08:00:00", 0));
        news.add(message("W2", "暑期游戏热度榜", "本周交易最活跃的游戏：王者荣耀、原神、和平精英。", today + " 10:00:00", 0));
        news.add(message("W1", "平台新功能上线", "店铺访客与粉丝统计已上线，可在我的店铺查看。", today + " 08:30:00", 0));
    }
}
