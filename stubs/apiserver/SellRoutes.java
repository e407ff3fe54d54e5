/*
 * Stand-in for the app's API server, part two of the seller's side: the paths of the sell and
 * publish screens. It serves the attribute form of a trade type, picture uploads (the bytes sent
 * are kept and served back), publishing and editing a listing, taking it off the shelf, putting it
 * back and deleting it, the seller's listings by state with their games, a listing in detail, and
 * a shop by its owner. Games, trade types, filter attributes and the real-name check are those of
 * BrowseRoutes, and a published listing goes into BrowseRoutes' listings, so that it shows in the
 * browse screens too.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SellRoutes {

    /** What the seller sent with a listing beyond the browse listing's fields. */
    static final class Extra {
        /** Every answer of the attribute form by field code, as sent. */
        JsonObject customFields = new JsonObject();
        String releaseRegion;
        String releaseAddress;
        double longitude;
        double latitude;
    }

    /** One field of the attribute form (the app's GameAttributeBean FieldsBean). */
    static final class Field {
        String code;
        String label;
        String inputType;
        String placeholder;
        boolean required;
        /** The choices as a JSON array text of {label, value}; null for typed fields. */
        String options;
        Map<String, String> fieldConfig;
        boolean isEncry;
        boolean isKeywords;
        Object maxLength;
        Object tips;
    }

    private SellRoutes() {
    }

    public static void register(ApiServer s) {
        BrowseRoutes.State st = BrowseRoutes.state(s);
        Map<Integer, Extra> extras = new LinkedHashMap<>();
        Map<String, byte[]> uploads = new LinkedHashMap<>();

        // The attribute form of a trade type: the game's filter attributes as choices, and two
        // typed fields.
        s.get("api/front/game/trade/info", call -> {
            int tradeId = number(call.query.get("tradeId"), "请先选择游戏和分类");
            synchronized (st) {
                BrowseRoutes.TradeType t = tradeType(st, tradeId);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", t.id);
                data.put("gameCategoryId", t.gameCategoryId);
                data.put("tradeType", t.tradeType);
                data.put("status", 1);
                data.put("serviceRate", serviceRate(t));
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("fields", fields(st, t));
                data.put("configContent", config);
                return data;
            }
        });

        // A picture sent as a multipart form ("multipart" holds the file): kept, and its URL given.
        s.post("api/front/user/upload/image", call -> {
            call.user();
            Part file = filePart(call);
            String name;
            synchronized (uploads) {
                name = (uploads.size() + 1) + "-" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                uploads.put(name, file.bytes);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", s.baseUrl() + "api/front/upload/file/" + name);
            data.put("fileName", file.fileName);
            data.put("type", file.contentType);
            return data;
        });
        s.prefix("api/front/upload/file/", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            byte[] bytes;
            synchronized (uploads) {
                bytes = uploads.get(name);
            }
            if (bytes == null) {
                throw new ApiError(404, "文件不存在");
            }
            String lower = name.toLowerCase();
            String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
            return new Raw(type, bytes);
        });

        // Publishing a listing in the seller's shop; it is on sale at once.
        s.post("api/front/merchant/product/save", call -> {
            Store.User user = call.user();
            synchronized (st) {
                BrowseRoutes.Listing l = new BrowseRoutes.Listing();
                l.merId = st.shopForUser(user).id;
                Extra extra = new Extra();
                fill(st, l, extra, call.body);
                st.add(l);
                extras.put(l.id, extra);
            }
            throw new ApiError(ApiServer.OK, "发布成功");
        });

        // Changing one of the seller's listings.
        s.post("api/front/merchant/product/update", call -> {
            Store.User user = call.user();
            synchronized (st) {
                BrowseRoutes.Listing l = own(st, user, call.text("id"));
                BrowseRoutes.Listing changed = new BrowseRoutes.Listing();
                Extra extra = new Extra();
                fill(st, changed, extra, call.body);
                l.cid = changed.cid;
                l.tradeTypeId = changed.tradeTypeId;
                l.storeName = changed.storeName;
                l.price = changed.price;
                l.sliderImage = changed.sliderImage;
                l.image = changed.image;
                l.keyword = changed.keyword;
                l.attrs = changed.attrs;
                extras.put(l.id, extra);
            }
            throw new ApiError(ApiServer.OK, "修改成功");
        });

        // Taking a listing off the shelf, putting it back on sale, deleting it.
        s.prefix("api/front/merchant/product/offSale/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                own(st, user, last(call.path)).isShow = false;
            }
            throw new ApiError(ApiServer.OK, "下架成功");
        });
        s.prefix("api/front/merchant/product/putOnSale/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                own(st, user, last(call.path)).isShow = true;
            }
            throw new ApiError(ApiServer.OK, "上架成功");
        });
        s.prefix("api/front/merchant/product/delete/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                BrowseRoutes.Listing l = own(st, user, last(call.path));
                st.listings.remove(l);
                extras.remove(l.id);
            }
            throw new ApiError(ApiServer.OK, "删除成功");
        });

        // A page of the seller's listings: "type" 1 on sale, 2 off the shelf, narrowed by game,
        // trade type, words, attributes and price, in the order asked for.
        s.post("api/front/merchant/product/list", call -> {
            Store.User user = call.user();
            JsonObject b = call.body;
            int type = optNumber(b, "type");
            int cateId = optNumber(b, "cateId");
            int tradeTypeId = optNumber(b, "tradeTypeId");
            String words = (optText(b, "keywords") + " " + optText(b, "keyword")).trim();
            BigDecimal min = optPrice(b, "minPrice");
            BigDecimal max = optPrice(b, "maxPrice");
            JsonObject custom = b.has("customFields") && b.get("customFields").isJsonObject() ? b.getAsJsonObject("customFields") : new JsonObject();
            int page = Math.max(1, optNumber(b, "page"));
            int limit = optNumber(b, "limit") > 0 ? optNumber(b, "limit") : 20;
            int sortType = optNumber(b, "sortType");
            List<Map<String, Object>> list = new ArrayList<>();
            int total;
            synchronized (st) {
                int merId = st.shopForUser(user).id;
                List<BrowseRoutes.Listing> found = new ArrayList<>();
                for (BrowseRoutes.Listing l : st.listings) {
                    if (l.merId != merId
                            || (type == 1 && !l.isShow) || (type == 2 && l.isShow)
                            || (cateId > 0 && l.cid != cateId)
                            || (tradeTypeId > 0 && l.tradeTypeId != tradeTypeId)
                            || (!words.isEmpty() && !l.storeName.contains(words) && (l.keyword == null || !l.keyword.contains(words)))
                            || (min != null && l.price.compareTo(min) < 0)
                            || (max != null && l.price.compareTo(max) > 0)
                            || !attributesMatch(l, custom)) {
                        continue;
                    }
                    found.add(l);
                }
                if (sortType == 2) {
                    found.sort(Comparator.comparing((BrowseRoutes.Listing l) -> l.price).reversed());
                } else {
                    found.sort(Comparator.comparingLong((BrowseRoutes.Listing l) -> l.createTime).reversed());
                }
                total = found.size();
                for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                    BrowseRoutes.Listing l = found.get(i);
                    BrowseRoutes.Game g = st.game(l.cid);
                    BrowseRoutes.TradeType t = tradeTypeOrNull(st, l.tradeTypeId);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", l.id);
                    m.put("cateValues", g == null ? "" : g.name);
                    m.put("tradeType", t == null ? "" : t.tradeType);
                    m.put("image", l.image);
                    m.put("storeName", l.storeName);
                    m.put("price", money(l.price));
                    m.put("browse", l.browse);
                    m.put("isShow", l.isShow);
                    m.put("keyword", l.keyword);
                    m.put("select", false);
                    list.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", page);
            data.put("limit", limit);
            data.put("totalPage", (total + limit - 1) / limit);
            data.put("total", total);
            data.put("list", list);
            return data;
        });

        // The games the seller has listings of.
        s.get("api/front/merchant/product/game/distinct", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (st) {
                int merId = st.shopForUser(user).id;
                Set<Integer> seen = new LinkedHashSet<>();
                for (BrowseRoutes.Listing l : st.listings) {
                    BrowseRoutes.Game g = st.game(l.cid);
                    if (l.merId == merId && g != null && seen.add(g.id)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("gameCateId", g.id);
                        m.put("gameName", g.name);
                        list.add(m);
                    }
                }
            }
            return list;
        });

        // One of the seller's listings in detail, with the answers of its attribute form.
        s.prefix("api/front/merchant/product/info/", call -> {
            Store.User user = call.user();
            synchronized (st) {
                BrowseRoutes.Listing l = own(st, user, last(call.path));
                Extra extra = extras.get(l.id);
                BrowseRoutes.Game g = st.game(l.cid);
                BrowseRoutes.TradeType t = tradeTypeOrNull(st, l.tradeTypeId);
                JsonObject answers = extra != null ? extra.customFields : ApiServer.GSON.toJsonTree(l.attrs).getAsJsonObject();
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", l.id);
                data.put("storeName", l.storeName);
                data.put("image", l.image);
                data.put("sliderImage", ApiServer.GSON.toJson(l.sliderImage));
                data.put("price", money(l.price));
                data.put("keyword", l.keyword);
                data.put("browse", l.browse);
                data.put("isShow", l.isShow);
                data.put("cateId", String.valueOf(l.cid));
                data.put("cateStr", g == null ? "" : g.name);
                data.put("tradeTypeId", l.tradeTypeId);
                data.put("tradeType", t == null ? "" : t.tradeType);
                data.put("serviceRate", t == null ? "0" : serviceRate(t));
                data.put("releaseRegion", extra == null ? null : extra.releaseRegion);
                data.put("releaseAddress", extra == null ? null : extra.releaseAddress);
                data.put("gameAttrData", answers);
                List<Map<String, Object>> single = new ArrayList<>();
                List<Map<String, Object>> multi = new ArrayList<>();
                for (Field f : t == null ? Collections.<Field>emptyList() : fields(st, t)) {
                    JsonElement answer = answers.get(f.code);
                    if (answer == null || answer.isJsonNull()) {
                        continue;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("title", f.label);
                    if (answer.isJsonArray()) {
                        List<String> labels = new ArrayList<>();
                        for (JsonElement v : answer.getAsJsonArray()) {
                            labels.add(optionLabel(f, v.getAsString()));
                        }
                        m.put("value", labels);
                        multi.add(m);
                    } else {
                        m.put("value", optionLabel(f, answer.getAsString()));
                        single.add(m);
                    }
                }
                data.put("gameAttrSingleGroup", single);
                data.put("gameAttrMultiGroup", multi);
                return data;
            }
        });

        // A shop by its owner's user id; without one, the shop of the signed-in user.
        s.get("api/front/merchant/infoByUid", call -> {
            String uid = call.query.get("uid");
            synchronized (st) {
                BrowseRoutes.Shop sh = null;
                if (uid == null || uid.trim().isEmpty()) {
                    sh = st.shopForUser(call.user());
                } else {
                    long id = number(uid, "店铺不存在");
                    for (BrowseRoutes.Shop x : st.shops) {
                        if (x.uid == id) {
                            sh = x;
                        }
                    }
                    if (sh == null) {
                        throw new ApiError("店铺不存在");
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", sh.id);
                data.put("uid", sh.uid);
                data.put("merchantName", sh.merchantName);
                data.put("logo", sh.logo);
                data.put("themeLogo", sh.themeLogo);
                data.put("description", sh.description);
                data.put("sex", sh.sex);
                data.put("isAuth", sh.isAuth);
                data.put("officialAuth", sh.officialAuth);
                data.put("openSafeProtect", sh.openSafeProtect);
                data.put("online", sh.online);
                data.put("saleNum", sh.saleNum);
                data.put("evaluateNum", sh.evaluateNum);
                data.put("evaluatePoint", sh.evaluatePoint);
                int count = 0;
                for (BrowseRoutes.Listing l : st.listings) {
                    if (l.merId == sh.id && l.isShow && l.stock > 0) {
                        count++;
                    }
                }
                data.put("productCount", count);
                return data;
            }
        });
    }

    /**
     * Reads a publish or edit body into the listing and its extra: the game and trade type must
     * exist and belong together, and title, pictures, price and every required answer must be there.
     */
    private static void fill(BrowseRoutes.State st, BrowseRoutes.Listing l, Extra extra, JsonObject b) throws ApiError {
        String storeName = optText(b, "storeName");
        if (storeName.isEmpty()) {
            throw new ApiError("请输入商品标题");
        }
        List<String> images = new ArrayList<>();
        for (String url : optText(b, "sliderImage").split(",")) {
            if (!url.trim().isEmpty()) {
                images.add(url.trim());
            }
        }
        if (images.isEmpty()) {
            throw new ApiError("请上传商品图片");
        }
        int cateId = optNumber(b, "cateId");
        BrowseRoutes.Game g = st.game(cateId);
        BrowseRoutes.TradeType t = tradeTypeOrNull(st, optNumber(b, "tradeTypeId"));
        if (g == null || t == null || t.gameCategoryId != g.id) {
            throw new ApiError("请选择游戏和分类");
        }
        BigDecimal price = optPrice(b, "price");
        if (price == null || price.signum() <= 0) {
            throw new ApiError("请输入价格");
        }
        JsonObject answers = b.has("customFields") && b.get("customFields").isJsonObject() ? b.getAsJsonObject("customFields") : new JsonObject();
        Map<String, Object> attrs = new LinkedHashMap<>();
        List<String> labels = new ArrayList<>();
        for (Field f : fields(st, t)) {
            JsonElement answer = answers.get(f.code);
            boolean empty = answer == null || answer.isJsonNull() || (answer.isJsonArray() && answer.getAsJsonArray().size() == 0)
                    || (answer.isJsonPrimitive() && answer.getAsString().trim().isEmpty());
            if (empty) {
                if (f.required) {
                    throw new ApiError(f.placeholder);
                }
                continue;
            }
            if (f.options == null) {
                continue;
            }
            if (answer.isJsonArray()) {
                List<String> values = new ArrayList<>();
                for (JsonElement v : answer.getAsJsonArray()) {
                    values.add(v.getAsString());
                    labels.add(optionLabel(f, v.getAsString()));
                }
                attrs.put(f.code, values);
            } else {
                attrs.put(f.code, answer.getAsString());
                labels.add(optionLabel(f, answer.getAsString()));
            }
        }
        l.cid = g.id;
        l.tradeTypeId = t.id;
        l.storeName = storeName;
        l.price = price.setScale(2, RoundingMode.HALF_UP);
        l.sliderImage = images;
        l.image = images.get(0);
        l.keyword = String.join(",", labels);
        l.attrs = attrs;
        extra.customFields = answers;
        extra.releaseRegion = optText(b, "releaseRegion");
        extra.releaseAddress = optText(b, "releaseAddress");
        extra.longitude = optDouble(b, "longitude");
        extra.latitude = optDouble(b, "latitude");
    }

    /** The fields of a trade type's attribute form, from its game's filter attributes. */
    private static List<Field> fields(BrowseRoutes.State st, BrowseRoutes.TradeType t) {
        List<Field> list = new ArrayList<>();
        for (BrowseRoutes.Attribute a : st.attributes) {
            if (a.gameCategoryId != t.gameCategoryId) {
                continue;
            }
            Field f = new Field();
            f.code = a.code;
            f.label = a.name;
            f.inputType = a.multi ? "select-multiple" : "game_server".equals(a.code) || a.options.size() != 2 ? "select" : "radio";
            f.placeholder = "请选择" + a.name;
            f.required = true;
            f.options = ApiServer.GSON.toJson(a.options);
            list.add(f);
        }
        Field level = new Field();
        level.code = "role_level";
        level.label = "角色等级";
        level.inputType = "number";
        level.placeholder = "请输入角色等级";
        level.fieldConfig = new LinkedHashMap<>();
        level.fieldConfig.put("precision", "0");
        list.add(level);
        Field desc = new Field();
        desc.code = "account_desc";
        desc.label = "账号描述";
        desc.inputType = "input";
        desc.placeholder = "请输入账号描述";
        desc.required = true;
        list.add(desc);
        return list;
    }

    /** The label of a choice of a field, or the value itself for a typed field or an unknown one. */
    private static String optionLabel(Field f, String value) {
        if (f.options != null) {
            for (JsonElement o : ApiServer.GSON.fromJson(f.options, JsonArray.class)) {
                if (value.equals(o.getAsJsonObject().get("value").getAsString())) {
                    return o.getAsJsonObject().get("label").getAsString();
                }
            }
        }
        return value;
    }

    /** The platform's share of a sale in percent: more for whole accounts than for services. */
    private static String serviceRate(BrowseRoutes.TradeType t) {
        return "账号".equals(t.tradeType) ? "5" : "3";
    }

    private static BrowseRoutes.TradeType tradeType(BrowseRoutes.State st, int id) throws ApiError {
        BrowseRoutes.TradeType t = tradeTypeOrNull(st, id);
        if (t == null) {
            throw new ApiError("交易类型不存在");
        }
        return t;
    }

    private static BrowseRoutes.TradeType tradeTypeOrNull(BrowseRoutes.State st, int id) {
        for (BrowseRoutes.TradeType t : st.tradeTypes) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** A listing of the signed-in user's shop; another's or a missing one is not found. */
    private static BrowseRoutes.Listing own(BrowseRoutes.State st, Store.User user, String id) throws ApiError {
        BrowseRoutes.Listing l = st.listing(number(id, "商品不存在"));
        if (l == null || l.merId != st.shopForUser(user).id) {
            throw new ApiError("商品不存在");
        }
        return l;
    }

    /**
     * Whether the listing has every asked attribute: the same value for a single choice, any of
     * the asked values for a multiple one. An empty value asks nothing.
     */
    private static boolean attributesMatch(BrowseRoutes.Listing l, JsonObject custom) {
        for (Map.Entry<String, JsonElement> e : custom.entrySet()) {
            List<String> wanted = new ArrayList<>();
            if (e.getValue().isJsonArray()) {
                for (JsonElement v : e.getValue().getAsJsonArray()) {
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

    /** One part of a multipart form. */
    static final class Part {
        String name;
        String fileName;
        String contentType;
        byte[] bytes;
    }

    /** The first part of the call's multipart form that carries a file. */
    private static Part filePart(ApiServer.Call call) throws ApiError {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new ApiError("请选择要上传的图片");
        }
        String boundaryText = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = call.raw;
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(raw, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    p.name = param(line, "name");
                    p.fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    p.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            // The part's bytes end before the CRLF that precedes the next boundary.
            p.bytes = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            if (p.fileName != null && p.bytes.length > 0) {
                return p;
            }
            start = next;
        }
        throw new ApiError("请选择要上传的图片");
    }

    private static String param(String header, String name) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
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

    private static int optNumber(JsonObject b, String name) {
        JsonElement e = b.get(name);
        try {
            return e == null || e.isJsonNull() || e.getAsString().trim().isEmpty() ? 0 : (int) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static double optDouble(JsonObject b, String name) {
        JsonElement e = b.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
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
}
