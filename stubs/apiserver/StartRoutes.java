/*
 * The stand-in API server's start paths: login by SMS code or by password (and the SMS code to
 * log in with), the home page (banners, notices and game entries from the browse state, hot search
 * words), the logged-in user's "mine" page, the version check, the user's own shop, and the
 * agreements and notices shown as web pages. A login answers the token and the chat token
 * "<uid>@im" that the IM stand-in takes the user from.
 */
package apiserver;

import apiserver.ApiServer.ApiError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StartRoutes {
    /**
     * The server's setting of the newest release, "name,code[,what is new]" (-Daccountsell.release=1.1,2),
     * downloaded from api/front/app/download/ (ProfileRoutes); without it the newest is the app's own, 1.0 (code 1).
     */
    public static final String RELEASE_SETTING = "accountsell.release";

    /** A page the app shows by its code: an agreement or a notice (the app's ArticleDetailBean). */
    static final class Article {
        String title;
        String content;
        String createTime;
    }

    /** The newest release of the app (the app's VersionUpdateBean.DataBean). */
    public static final class Release {
        public String appVersion = "1.0";
        public String appVersionNum = "1";
        public String androidUpgradeContent = "";
        public String androidAddress = "";
        public boolean openUpgrade;
    }

    public static void register(ApiServer s) {
        Store store = s.store;
        Map<String, Article> articles = new LinkedHashMap<>();
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        articles.put("yinsi", article("隐私政策", "<p>我们只收集提供服务所需的信息：手机号用于登录，设备信息用于保障账号安全。未经您同意，我们不会向第三方提供您的个人信息。</p>", today));
        articles.put("yhxy", article("用户协议", "<p>您在本平台买卖游戏账号，应保证账号来源合法、信息真实。交易资金由平台担保，买家确认收货后结算给卖家。</p>", today));
        articles.put("jygz", article("交易规则", "<p>卖家发布商品须如实填写账号信息；买家付款后卖家应及时交付账号；发生纠纷时由平台客服介入处理。</p>", today));

        // An SMS code to the phone (query or body), for logging in by code or changing a phone.
        s.post("api/front/sendCode", call -> {
            String phone = call.query.get("phone");
            if (phone == null || phone.trim().isEmpty()) {
                phone = call.required("phone", "请输入手机号");
            }
            if (!phone.trim().matches("1\\d{10}")) {
                throw new ApiError("请输入正确的手机号");
            }
            store.issueSmsCode(phone.trim());
            return null;
        });

        // Logging in: by account (or phone), MD5 password and picture code; or by phone and the
        // SMS code sent to it, which opens an account for a phone that has none.
        s.post("api/front/login/mobile", call -> {
            Store.User user;
            if (call.text("password") != null) {
                String userName = call.required("username", "账号不能为空");
                String password = call.required("password", "密码不能为空");
                if (!store.checkCaptcha(userName, call.text("captcha"))) {
                    throw new ApiError("图形验证码错误");
                }
                user = store.userByName(userName);
                if (user == null) {
                    user = store.userByPhone(userName);
                }
                if (user == null || !password.equalsIgnoreCase(user.password)) {
                    throw new ApiError("账号或密码错误");
                }
            } else {
                String phone = call.required("phone", "请输入手机号");
                if (!store.useSmsCode(phone, call.text("captcha"))) {
                    throw new ApiError("验证码错误");
                }
                user = store.userByPhone(phone);
                if (user == null) {
                    user = store.userByName(phone) == null ? store.addUser(phone, "用户" + phone.substring(phone.length() - 4), phone, null, null)
                            : store.userByName(phone);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("token", store.login(user));
            m.put("rcToken", user.id + "@im");
            m.put("nikeName", user.name);
            m.put("phone", user.phone);
            return m;
        });

        // The home page: banners from the most looked-at listings, the notices rolling, and an
        // entry for each hot game.
        s.get("api/front/index", call -> {
            BrowseRoutes.State st = BrowseRoutes.state(s);
            List<Map<String, Object>> banner = new ArrayList<>();
            List<Map<String, Object>> roll = new ArrayList<>();
            List<Map<String, Object>> menus = new ArrayList<>();
            synchronized (st) {
                List<BrowseRoutes.Listing> shown = new ArrayList<>();
                for (BrowseRoutes.Listing l : st.listings) {
                    if (l.isShow && l.stock > 0) {
                        shown.add(l);
                    }
                }
                shown.sort(Comparator.comparingInt((BrowseRoutes.Listing l) -> l.browse).reversed().thenComparing(l -> -l.id));
                for (BrowseRoutes.Listing l : shown.subList(0, Math.min(3, shown.size()))) {
                    banner.add(entry("name", l.storeName, "pic", l.image, "url", "class|com.account.sell.mvp.ui.activity.BuyGameActivity"));
                }
                for (int i = st.notices.size() - 1; i >= 0 && roll.size() < 5; i--) {
                    BrowseRoutes.Notice n = st.notices.get(i);
                    roll.add(entry("info", n.title, "url", "code_type|code=notice" + n.id));
                }
                for (BrowseRoutes.Game g : st.games) {
                    if (g.status && g.isHot) {
                        menus.add(entry("name", g.name, "pic", g.logo, "url", "game_content|id=" + g.id));
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("banner", banner);
            m.put("roll", roll);
            m.put("menus", menus);
            return m;
        });

        // The hot search words: the hot games' names, then the words of the most looked-at listings.
        s.get("api/front/search/keyword", call -> {
            BrowseRoutes.State st = BrowseRoutes.state(s);
            Set<String> words = new LinkedHashSet<>();
            synchronized (st) {
                for (BrowseRoutes.Game g : st.games) {
                    if (g.status && g.isHot) {
                        words.add(g.name);
                    }
                }
                List<BrowseRoutes.Listing> shown = new ArrayList<>(st.listings);
                shown.sort(Comparator.comparingInt((BrowseRoutes.Listing l) -> l.browse).reversed());
                for (BrowseRoutes.Listing l : shown) {
                    if (l.isShow && l.keyword != null && !l.keyword.trim().isEmpty()) {
                        words.add(l.keyword.trim());
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String w : words) {
                if (list.size() < 8) {
                    list.add(entry("title", w));
                }
            }
            return list;
        });

        // The logged-in user's "mine" page: profile and the counts of what the browse state holds
        // for them.
        s.get("api/front/user", call -> {
            Store.User user = call.user();
            BrowseRoutes.State st = BrowseRoutes.state(s);
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (st) {
                BrowseRoutes.Shop shop = null;
                for (BrowseRoutes.Shop sh : st.shops) {
                    if (sh.uid == user.id) {
                        shop = sh;
                    }
                }
                int onSale = 0;
                int off = 0;
                int fans = 0;
                for (BrowseRoutes.Listing l : st.listings) {
                    if (shop != null && l.merId == shop.id) {
                        if (l.isShow) {
                            onSale++;
                        } else {
                            off++;
                        }
                    }
                }
                for (Set<Integer> followed : st.follows.values()) {
                    if (shop != null && followed.contains(shop.id)) {
                        fans++;
                    }
                }
                m.put("avatar", "");
                m.put("isAuth", st.certs.containsKey(user.id));
                m.put("level", 0);
                m.put("merchantIsAuth", shop != null && shop.isAuth == 1);
                m.put("nickname", user.name);
                m.put("nowMoney", "0.00");
                m.put("phone", user.phone);
                m.put("rcToken", user.id + "@im");
                m.put("visitorCount", shop == null || st.visits.get(shop.id) == null ? 0 : new LinkedHashSet<>(st.visits.get(shop.id)).size());
                m.put("viewsCount", size(st.footprints.get(user.id)));
                m.put("collectCount", size(st.favourites.get(user.id)));
                m.put("collectMerCount", size(st.follows.get(user.id)));
                m.put("couponCount", 0);
                m.put("onSaleProductCount", onSale);
                m.put("offProductCount", off);
                m.put("fansCount", fans);
            }
            return m;
        });

        // The logged-in user's own shop, opened for them on first use.
        s.get("api/front/merchant/self", call -> {
            Store.User user = call.user();
            BrowseRoutes.State st = BrowseRoutes.state(s);
            return st.shopForUser(user);
        });

        // The newest release, as the setting names it; the app compares it with its own version.
        s.get("api/front/index/get/version", call -> {
            Release release = new Release();
            String[] set = System.getProperty(RELEASE_SETTING, "").split(",", 3);
            if (set.length >= 2) {
                release.appVersion = set[0].trim();
                release.appVersionNum = set[1].trim();
                release.androidUpgradeContent = set.length > 2 ? set[2] : "";
                release.androidAddress = s.baseUrl() + "api/front/app/download/sell_" + release.appVersion + ".apk";
            }
            return release;
        });

        // An agreement or a notice ("notice<id>") by its code.
        s.get("api/front/article/infoofcode", call -> {
            String code = call.query.get("code");
            if (code == null || code.isEmpty()) {
                throw new ApiError("内容不存在");
            }
            if (code.startsWith("notice")) {
                BrowseRoutes.State st = BrowseRoutes.state(s);
                synchronized (st) {
                    for (BrowseRoutes.Notice n : st.notices) {
                        if (code.equals("notice" + n.id)) {
                            return article(n.title, n.content, n.createTime);
                        }
                    }
                }
            }
            Article a = articles.get(code);
            if (a == null) {
                throw new ApiError("内容不存在");
            }
            return a;
        });
    }

    static Article article(String title, String content, String createTime) {
        Article a = new Article();
        a.title = title;
        a.content = content;
        a.createTime = createTime;
        return a;
    }

    /** A JSON object of the given names and values, in order. */
    static Map<String, Object> entry(Object... namesAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            m.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return m;
    }

    static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }
}
