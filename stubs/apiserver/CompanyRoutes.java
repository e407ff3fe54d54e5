/*
 * The stand-in API server's company paths: the account's companies with their qualifications, its
 * own member record (identity and bank), child accounts, the region, bank and product lists these
 * forms pick from, long contracts with their orders and broken deposit orders, signing an order's
 * protocol (real-name check, contract text, video, handwritten name), and the uploads they need:
 * pictures (kept, served back by URL) and the file store's form uploads.
 *
 * What an account submits waits for the platform's review (State 0, 审批中). The platform's back
 * office is no part of the app: review(server, account, reason) stands in for its reviewer.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class CompanyRoutes {

    /** An entry of a pick list, in the shape of the app's SelectCompanyBean.DataBean. */
    static Map<String, Object> option(String id, String label) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("label", label);
        m.put("value", id);
        m.put("parentId", null);
        return m;
    }

    /** A product that can be bought, with the qualifications a company needs for it. */
    static final class Product {
        final String id;
        final String name;
        final String price;
        final double deposit;
        final List<String> qualifications;

        Product(String id, String name, String price, double deposit, String... qualifications) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.deposit = deposit;
            this.qualifications = Arrays.asList(qualifications);
        }
    }

    /** A long contract: the products it can be ordered with, at a discount, from a warehouse. */
    static final class Contract {
        String id;
        String code;
        String name;
        String companyId;
        String warehouseId;
        String warehouseName;
        String discount;
        List<String> products;
        String date;
    }

    /** An order under a long contract. Status 0 is unpaid, 1 paid. */
    static final class Order {
        String id;
        long userId;
        Contract contract;
        Product product;
        /** The buying company: the account's first company when the order was made. */
        String companyId;
        String companyName;
        double quantity;
        boolean offline;
        double amount;
        int status;
        String createTime;
        String payEndTime;
    }

    /** The protocol of an order: who signs it and how far the signing got. */
    static final class Protocol {
        int id;
        long userId;
        String orderId;
        String realname;
        String idcard;
        String idcardFront;
        String idcardBack;
        String videoPath;
        String signImg;
        int auditStatus;
        String auditReason;
        String createTime;
    }

    /** The kinds of qualification a company can hold: id, name and English name. */
    static final Map<String, String[]> qualificationKinds = new LinkedHashMap<>();

    static {
        qualificationKinds.put("Q1", new String[]{"危险化学品经营许可证", "Hazardous Chemicals License"});
        qualificationKinds.put("Q2", new String[]{"农资经营许可证", "Agricultural Supplies License"});
        qualificationKinds.put("Q3", new String[]{"道路运输经营许可证", "Road Transport License"});
    }

    /** What one account keeps here. */
    static final class Account {
        final List<JsonObject> companies = new ArrayList<>();
        JsonObject member;
        final List<JsonObject> children = new ArrayList<>();
    }

    /** The accounts' records and the orders' protocols of one server, for the reviewer and the other routes. */
    static final class State {
        final Map<Long, Account> accounts = new HashMap<>();
        final Map<String, Protocol> protocols = new LinkedHashMap<>();
    }

    private static final Map<ApiServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The platform's reviewer: what the account submitted and waits (State 0) - its companies,
     * their qualifications, its member record and the protocols it signed - is approved (2), or,
     * with a reason, rejected (9; a protocol 3). A protocol passed hands its order over: a paid
     * order is delivered. The answer is how many were reviewed.
     */
    public static int review(ApiServer s, Store.User user, String reason) {
        State st = STATES.get(s);
        boolean pass = reason == null;
        int reviewed = 0;
        Account a = account(st.accounts, user);
        synchronized (a) {
            for (JsonObject c : a.companies) {
                reviewed += decide(c, new JsonPrimitive(pass ? 2 : 9), reason);
            }
            if (a.member != null) {
                reviewed += decide(a.member, new JsonPrimitive(pass ? "2" : "9"), reason);
            }
        }
        synchronized (st.protocols) {
            for (Protocol p : st.protocols.values()) {
                if (p.userId == user.id && p.signImg != null && p.auditStatus == 0) {
                    p.auditStatus = pass ? 2 : 3;
                    p.auditReason = reason;
                    OrderRoutes.Order o = OrderRoutes.orders(s).byId(p.orderId);
                    if (pass && o != null && o.status == OrderRoutes.PAID) {
                        o.status = OrderRoutes.DELIVERED;
                    }
                    reviewed++;
                }
            }
        }
        return reviewed;
    }

    /** Moves the record, and each of its qualifications, that waits to the state; how many moved. */
    private static int decide(JsonObject record, JsonPrimitive state, String reason) {
        int moved = 0;
        if ("0".equals(str(record, "State"))) {
            record.add("State", state);
            record.addProperty("Remark", reason);
            moved++;
        }
        JsonArray rows = record.getAsJsonArray("BindQualifications");
        for (JsonElement q : rows == null ? new JsonArray() : rows) {
            if ("0".equals(str(q.getAsJsonObject(), "State"))) {
                q.getAsJsonObject().addProperty("State", state.getAsString());
                moved++;
            }
        }
        return moved;
    }

    /** How far an order's protocol got, as the order rows carry it: 0 not signed, 1 signed and waiting, 2 passed, 3 rejected. */
    static int contractStatus(ApiServer s, int orderId) {
        State st = STATES.get(s);
        synchronized (st.protocols) {
            Protocol p = st.protocols.get(String.valueOf(orderId));
            return p == null || p.signImg == null ? 0 : p.auditStatus == 0 ? 1 : p.auditStatus;
        }
    }

    /** The state of the account's member record: 0 waiting (or none sent), 2 approved, 9 rejected. */
    static int memberState(ApiServer s, Store.User user) {
        Account a = account(STATES.get(s).accounts, user);
        synchronized (a) {
            return a.member == null ? 0 : Integer.parseInt(str(a.member, "State"));
        }
    }

    /** The account's first company (its Id and Name), or null where it has none. */
    static JsonObject firstCompany(ApiServer s, Store.User user) {
        Account a = account(STATES.get(s).accounts, user);
        synchronized (a) {
            return a.companies.isEmpty() ? null : a.companies.get(0);
        }
    }

    public static void register(ApiServer s) {
        Store store = s.store;
        State st = new State();
        STATES.put(s, st);
        Map<Long, Account> accounts = st.accounts;
        Map<String, byte[]> files = new HashMap<>();
        Map<String, Order> orders = new LinkedHashMap<>();
        Map<String, Protocol> protocols = st.protocols;
        int[] nextId = {1000};

        // Regions, banks, qualification kinds and products that the forms pick from.
        Map<String, String> provinces = new LinkedHashMap<>();
        provinces.put("11", "北京市");
        provinces.put("31", "上海市");
        provinces.put("44", "广东省");
        Map<String, Map<String, String>> cities = new HashMap<>();
        cities.put("11", Map.of("1101", "北京市"));
        cities.put("31", Map.of("3101", "上海市"));
        Map<String, String> gd = new LinkedHashMap<>();
        gd.put("4401", "广州市");
        gd.put("4403", "深圳市");
        cities.put("44", gd);
        Map<String, Map<String, String>> areas = new HashMap<>();
        areas.put("1101", twoOf("110101", "东城区", "110105", "朝阳区"));
        areas.put("3101", twoOf("310101", "黄浦区", "310115", "浦东新区"));
        areas.put("4401", twoOf("440104", "越秀区", "440106", "天河区"));
        areas.put("4403", twoOf("440303", "罗湖区", "440305", "南山区"));
        Map<String, String> banks = new LinkedHashMap<>();
        banks.put("B01", "中国工商银行");
        banks.put("B02", "中国建设银行");
        banks.put("B03", "招商银行");
        Map<String, Product> products = new LinkedHashMap<>();
        for (Product p : new Product[]{
                new Product("P1", "尿素", "2500", 500, "Q2"),
                new Product("P2", "复合肥", "3200", 600, "Q2"),
                new Product("P3", "磷酸二铵", "3800", 700, "Q1", "Q2")}) {
            products.put(p.id, p);
            files.put("product-" + p.id + ".png", AccountRoutes.png(p.name));
        }
        Map<String, Contract> contracts = new LinkedHashMap<>();
        contracts.put("LC1", contract("LC1", "CX2025001", "尿素、复合肥长协", "9001", "W1", "华北一号库", "100", "2025-01-06", "P1", "P2"));
        contracts.put("LC2", contract("LC2", "CX2025002", "磷酸二铵线下长协", "", "W2", "华南二号库", "", "2025-02-10", "P3"));

        // ---- pick lists ----

        s.post("api/Market/GetSelectProvince", call -> answer(options(provinces)));
        s.post("api/Market/GetSelectCity", call -> answer(options(cities.getOrDefault(call.text("Data"), Map.of()))));
        s.post("api/Market/GetSelectArea", call -> answer(options(areas.getOrDefault(call.text("Data"), Map.of()))));
        s.post("api/Market/GetSelectBaseBank", call -> answer(options(banks)));
        // The branches of a bank in a city.
        s.post("api/Market/GetSelectBankInfo", call -> {
            String bank = banks.get(call.text("BankId"));
            String city = null;
            for (Map<String, String> c : cities.values()) {
                city = city != null ? city : c.get(call.text("CityId"));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (bank != null && city != null) {
                String id = call.text("BankId") + "-" + call.text("CityId");
                list.add(option(id + "-1", bank + city + "分行营业部"));
                list.add(option(id + "-2", bank + city + "中心支行"));
            }
            return answer(list);
        });
        s.post("api/Custom/GetSelectMateriel", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Product p : products.values()) {
                list.add(option(p.id, p.name));
            }
            return answer(list);
        });
        // The account's companies, to choose from.
        s.post("api/Custom/GetSelectCompanyForWeb", call -> {
            Account a = account(accounts, call.user());
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (a) {
                for (JsonObject c : a.companies) {
                    list.add(option(str(c, "Id"), str(c, "Name")));
                }
            }
            return answer(list);
        });

        // ---- companies ----

        s.post("api/Custom/GetCompanyListInfo", call -> {
            Account a = account(accounts, call.user());
            synchronized (a) {
                return answer(new ArrayList<>(a.companies));
            }
        });
        // One company by its id in Data; without an id, a blank one with a row for every kind of
        // qualification.
        s.post("api/Custom/GetCompanyInfoNew", call -> {
            Account a = account(accounts, call.user());
            String id = call.text("Data");
            if (id == null || id.isEmpty()) {
                JsonObject blank = new JsonObject();
                blank.add("BankPic", new JsonArray());
                blank.add("BusinessLicensePic", new JsonArray());
                JsonArray rows = new JsonArray();
                qualificationKinds.keySet().forEach(q -> rows.add(qualificationRow(q, qualificationKinds.get(q))));
                blank.add("BindQualifications", rows);
                return answer(blank);
            }
            synchronized (a) {
                return answer(company(a, id));
            }
        });
        s.post("api/Custom/GetCompanyItem", call -> {
            Account a = account(accounts, call.user());
            synchronized (a) {
                return answer(company(a, call.text("Data")));
            }
        });
        // "true" while no company of any account has the name, the company CompanyId aside.
        s.post("api/Authen/VerifyCustomCompanyName", call -> {
            String name = call.required("CompanyName", "企业名称不能为空");
            String self = call.text("CompanyId");
            synchronized (accounts) {
                for (Account a : accounts.values()) {
                    for (JsonObject c : a.companies) {
                        if (name.equals(str(c, "Name")) && !str(c, "Id").equals(self)) {
                            return Raw.text("false");
                        }
                    }
                }
            }
            return Raw.text("true");
        });
        // A new company (no Id) or a changed one; either waits for approval (State 0).
        s.post("api/Custom/UploadCompanyAuthInfo", call -> {
            Account a = account(accounts, call.user());
            JsonObject data = call.data();
            call.required("Name", "请填写企业名称");
            call.required("JuridicalPerson", "请填写法人");
            call.required("Phone", "请填写手机号");
            call.required("BusinessLicense", "请填写营业执照号");
            if (!data.has("BusinessLicensePic") || data.getAsJsonArray("BusinessLicensePic").size() == 0) {
                throw new ApiError("请上传营业执照");
            }
            synchronized (a) {
                String id = call.text("Id");
                JsonObject c;
                if (id == null || id.isEmpty()) {
                    c = data.deepCopy();
                    c.addProperty("Id", String.valueOf(++nextId[0]));
                    c.addProperty("CustomId", String.valueOf(call.user().id));
                    a.companies.add(c);
                } else {
                    c = company(a, id);
                    for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                        if (!"Id".equals(e.getKey())) {
                            c.add(e.getKey(), e.getValue());
                        }
                    }
                }
                c.addProperty("State", 0);
                c.addProperty("ProvinceName", provinces.get(str(c, "Province")));
                for (JsonElement q : c.getAsJsonArray("BindQualifications") == null ? new JsonArray() : c.getAsJsonArray("BindQualifications")) {
                    JsonObject row = q.getAsJsonObject();
                    if (row.has("Picture") && !row.get("Picture").isJsonNull()) {
                        row.addProperty("State", "0");
                    }
                }
            }
            throw new ApiError(ApiServer.OK, "提交成功，请等待审核");
        });
        // The qualifications a product asks of a company.
        s.post("api/Custom/GetCompanyQualificationForSalesCompany", call -> {
            Product p = products.get(call.required("ProductId", "请选择产品"));
            if (p == null) {
                throw new ApiError("没有此产品");
            }
            JsonArray rows = new JsonArray();
            for (String q : p.qualifications) {
                rows.add(qualificationRow(q, qualificationKinds.get(q)));
            }
            JsonObject data = new JsonObject();
            data.add("BindQualifications", rows);
            return answer(data);
        });
        // The products a company may buy: those whose qualifications all have a picture.
        s.post("api/Custom/GetSalesCompanyCanbuyProducts", call -> {
            Account a = account(accounts, call.user());
            JsonObject c;
            synchronized (a) {
                c = company(a, call.text("Data"));
            }
            List<String> held = new ArrayList<>();
            JsonArray rows = c.getAsJsonArray("BindQualifications");
            for (JsonElement q : rows == null ? new JsonArray() : rows) {
                JsonObject row = q.getAsJsonObject();
                if (row.has("Picture") && !row.get("Picture").isJsonNull()) {
                    held.add(str(row, "QualificationId"));
                }
            }
            List<String> names = new ArrayList<>();
            for (Product p : products.values()) {
                if (held.containsAll(p.qualifications)) {
                    names.add(p.name);
                }
            }
            return answer(names.isEmpty() ? null : String.join("、", names));
        });
        // One qualification of a company, with its expiry date and picture; it waits for approval.
        s.post("api/Custom/SingleUpoladCustomQualification", call -> {
            Account a = account(accounts, call.user());
            String expiration = call.required("ExpirationTime", "请选择到期日期");
            JsonObject data = call.data();
            if (!data.has("Picture") || data.get("Picture").isJsonNull()) {
                throw new ApiError("请上传资质图片");
            }
            synchronized (a) {
                JsonObject c = company(a, call.required("CustomId", "没有此企业"));
                JsonArray rows = c.getAsJsonArray("BindQualifications");
                if (rows == null) {
                    rows = new JsonArray();
                    c.add("BindQualifications", rows);
                }
                JsonObject row = null;
                for (JsonElement q : rows) {
                    if (str(q.getAsJsonObject(), "QualificationId").equals(call.text("QualificationId"))) {
                        row = q.getAsJsonObject();
                    }
                }
                if (row == null) {
                    row = qualificationRow(call.text("QualificationId"), new String[]{call.text("Name"), call.text("CeName")});
                    rows.add(row);
                }
                row.addProperty("ExpirationTime", expiration);
                row.add("Picture", data.get("Picture"));
                row.addProperty("State", "0");
            }
            throw new ApiError(ApiServer.OK, "提交成功，请等待审核");
        });
        s.post("api/File/DeleteImage", call -> {
            String id = call.required("Data", "没有此图片");
            synchronized (files) {
                if (files.remove(id + ".png") == null) {
                    throw new ApiError("没有此图片");
                }
            }
            throw new ApiError(ApiServer.OK, "删除成功");
        });

        // ---- pictures ----

        ApiServer.Handler picture = call -> {
            Map<String, Part> form = parts(call);
            Part file = null;
            for (Part p : form.values()) {
                file = p.fileName != null && p.bytes.length > 0 ? p : file;
            }
            if (file == null) {
                throw new ApiError("请选择要上传的图片");
            }
            String id;
            synchronized (files) {
                id = "pic" + (++nextId[0]);
                files.put(id + ".png", file.bytes);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Id", id);
            data.put("Url", "files/company/" + id + ".png");
            return answer(data);
        };
        s.post("api/File/PostImage/Enterprise/", picture);
        s.prefix("api/File/PostImage/companyQualifications/", picture);
        s.prefix("files/company/", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            byte[] bytes;
            synchronized (files) {
                bytes = files.get(name);
            }
            if (bytes == null) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw("image/png", bytes);
        });

        // ---- the account's member record ----

        // Qualifications of the account's companies and member record that end within 30 days.
        s.post("api/Custom/CheckQualificationIsDue", call -> {
            Account a = account(accounts, call.user());
            String limit = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
            List<String> due = new ArrayList<>();
            synchronized (a) {
                List<JsonObject> holders = new ArrayList<>(a.companies);
                if (a.member != null) {
                    holders.add(a.member);
                }
                for (JsonObject h : holders) {
                    JsonArray rows = h.getAsJsonArray("BindQualifications");
                    for (JsonElement q : rows == null ? new JsonArray() : rows) {
                        String end = str(q.getAsJsonObject(), "ExpirationTime");
                        if (!end.isEmpty() && end.compareTo(limit) <= 0) {
                            due.add(str(q.getAsJsonObject(), "Name"));
                        }
                    }
                }
            }
            return answer(due);
        });
        s.post("api/Custom/GetCustomAuthInfoNew", call -> {
            Account a = account(accounts, call.user());
            synchronized (a) {
                return answer(a.member == null ? new JsonObject() : a.member);
            }
        });
        // "true" while no other account's member record has the ID card number.
        s.post("api/Authen/VerifyCustomCardNum", call -> {
            String card = call.required("Data", "身份证号不能为空");
            long self = call.user().id;
            synchronized (accounts) {
                for (Map.Entry<Long, Account> e : accounts.entrySet()) {
                    JsonObject m = e.getValue().member;
                    if (e.getKey() != self && m != null && card.equals(str(m, "ContactCardNumber"))) {
                        return Raw.text("false");
                    }
                }
            }
            return Raw.text("true");
        });
        s.post("api/Custom/UploadCustomAuthInfo", call -> {
            Account a = account(accounts, call.user());
            call.required("ContactsName", "请填写姓名");
            String card = call.required("ContactCardNumber", "请填写身份证号");
            if (!card.matches("\\d{17}[\\dXx]")) {
                throw new ApiError("请输入正确的身份证号");
            }
            call.required("Account", "请填写银行账户");
            call.required("Bank", "请选择开户行");
            JsonObject m = call.data().deepCopy();
            synchronized (a) {
                m.addProperty("Id", a.member == null ? String.valueOf(++nextId[0]) : str(a.member, "Id"));
                m.addProperty("State", "0");
                a.member = m;
            }
            throw new ApiError(ApiServer.OK, "提交成功，请等待审核");
        });

        // ---- child accounts ----

        s.post("api/Custom/GetPagingCustomChildren", call -> {
            Account a = account(accounts, call.user());
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (a) {
                for (JsonObject c : a.children) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("Id", str(c, "Id"));
                    row.put("UserName", str(c, "UserName"));
                    row.put("PhoneNumber", str(c, "PhoneNumber"));
                    row.put("CreateTime", str(c, "CreateTime"));
                    rows.add(row);
                }
            }
            return page(rows, call.body);
        });
        s.post("api/Custom/GetCustomChild", call -> {
            Account a = account(accounts, call.user());
            synchronized (a) {
                JsonObject c = child(a, call.text("Data")).deepCopy();
                c.remove("Password");
                return answer(c);
            }
        });
        // A new child account (empty Id) with its password, or a changed one.
        s.post("api/Custom/SaveCustomChild", call -> {
            Store.User user = call.user();
            Account a = account(accounts, user);
            String userName = call.required("UserName", "请填写登录账号");
            String phone = call.required("PhoneNumber", "请填写手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiError("请输入正确的手机号");
            }
            String id = call.text("Id");
            synchronized (accounts) {
                boolean taken = store.userByName(userName) != null;
                for (Account other : accounts.values()) {
                    for (JsonObject c : other.children) {
                        taken |= userName.equals(str(c, "UserName")) && !str(c, "Id").equals(id);
                    }
                }
                if (taken) {
                    throw new ApiError("登录账号已存在");
                }
            }
            synchronized (a) {
                JsonObject c;
                if (id == null || id.isEmpty()) {
                    String password = call.required("Password", "请填写密码");
                    if (!password.equals(call.text("RePassword"))) {
                        throw new ApiError("密码不一致");
                    }
                    c = new JsonObject();
                    c.addProperty("Id", String.valueOf(++nextId[0]));
                    c.addProperty("Password", password);
                    c.addProperty("CreateTime", now());
                    a.children.add(c);
                } else {
                    c = child(a, id);
                }
                c.addProperty("UserName", userName);
                c.addProperty("PhoneNumber", phone);
                c.add("CompanyIds", call.data().has("CompanyIds") ? call.data().get("CompanyIds") : new JsonArray());
                c.add("ProductIds", call.data().has("ProductIds") ? call.data().get("ProductIds") : new JsonArray());
            }
            throw new ApiError(ApiServer.OK, "保存成功");
        });
        s.post("api/Custom/ResetCustomChildPwd", call -> {
            Account a = account(accounts, call.user());
            String password = call.required("Password", "请输入新密码");
            synchronized (a) {
                child(a, call.text("Id")).addProperty("Password", password);
            }
            throw new ApiError(ApiServer.OK, "重置成功");
        });
        s.post("api/Custom/DeleteCustomChild", call -> {
            Account a = account(accounts, call.user());
            synchronized (a) {
                a.children.remove(child(a, call.text("Data")));
            }
            throw new ApiError(ApiServer.OK, "删除成功");
        });

        // ---- long contracts and their orders ----

        s.post("api/Order/GetPagingWebSalesContracts", call -> {
            call.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Contract c : contracts.values()) {
                double ordered = 0;
                synchronized (orders) {
                    for (Order o : orders.values()) {
                        ordered += o.contract == c && o.status == 1 ? o.quantity : 0;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", c.id);
                row.put("ContractCode", c.code);
                row.put("PurchaseName", c.name);
                row.put("CompanyId", c.companyId);
                row.put("WarhouseKQId", c.warehouseId);
                row.put("Price", products.get(c.products.get(0)).price);
                row.put("OrderAmount", "1000");
                row.put("DeliverAmount", String.valueOf(ordered));
                row.put("OrderDate", c.date);
                row.put("State", 1);
                rows.add(row);
            }
            return page(rows, call.body);
        });
        s.post("api/Order/GetSelectByLongAgreement", call -> {
            Contract c = contracts.get(call.text("Data"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String p : c == null ? List.<String>of() : c.products) {
                list.add(option(p, products.get(p).name));
            }
            return answer(list);
        });
        // The product to order under a contract: its prices, the discount and the account's balance.
        s.post("api/Product/GetProductForCreateCXOrder", call -> {
            Store.User user = call.user();
            Product p = products.get(call.required("ProductId", "请选择产品"));
            Contract c = contracts.get(call.text("LongaremmentId"));
            if (p == null || c == null) {
                throw new ApiError("没有此产品");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("Id", p.id);
            info.put("Name", p.name);
            info.put("T_Price", p.price);
            info.put("Price", p.deposit);
            info.put("IsOffline", Boolean.parseBoolean(call.text("IsOffline")));
            info.put("EnterpriseName", "长协供应商");
            info.put("Images", List.of("files/company/product-" + p.id + ".png"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ProductInfo", info);
            data.put("CXPreferentialPrice", c.discount);
            data.put("Balance", BuyRoutes.state(s).balance(user.id).doubleValue());
            data.put("WarehouseId", c.warehouseId);
            data.put("WarehouseName", c.warehouseName);
            return answer(data);
        });
        s.post("api/Order/CreateOrderForLongAgreement", call -> {
            Store.User user = call.user();
            Contract c = contracts.get(call.required("LongAgreementId", "没有此合同"));
            Product p = products.get(call.required("ProductId", "请选择产品"));
            if (c == null || p == null || !c.products.contains(p.id)) {
                throw new ApiError("此合同没有该产品");
            }
            double quantity;
            try {
                quantity = Double.parseDouble(call.required("Num", "请输入购买数量"));
            } catch (NumberFormatException e) {
                throw new ApiError("请输入购买数量");
            }
            if (quantity <= 0) {
                throw new ApiError("请输入购买数量");
            }
            Order o = new Order();
            o.userId = user.id;
            o.contract = c;
            o.product = p;
            o.quantity = quantity;
            o.offline = Boolean.parseBoolean(call.text("IsOffline"));
            double unit = o.offline ? p.deposit
                    : Double.parseDouble(p.price) - (c.discount.isEmpty() ? 0 : Double.parseDouble(c.discount));
            o.amount = unit * quantity;
            o.createTime = now();
            o.payEndTime = BuyRoutes.payEndTime();
            Account a = account(accounts, user);
            synchronized (a) {
                o.companyId = a.companies.isEmpty() ? "" : str(a.companies.get(0), "Id");
                o.companyName = a.companies.isEmpty() ? user.company : str(a.companies.get(0), "Name");
            }
            synchronized (orders) {
                o.id = "CX" + (++nextId[0]);
                orders.put(o.id, o);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("OrderId", o.id);
            data.put("OrderConfigType", o.offline ? "1" : "0");
            data.put("Status", o.status);
            data.put("CreateTime", o.createTime);
            return answer(data);
        });
        // The orders to pay and the one way to pay them: the account's balance.
        s.post("api/Order/GetSAPBalanceForCreateOrder", call -> {
            Store.User user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0;
            JsonArray ids = call.data().getAsJsonArray("ids");
            for (JsonElement id : ids == null ? new JsonArray() : ids) {
                Order o = order(orders, id.getAsString(), user);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("OrderId", o.id);
                row.put("ProductId", o.product.id);
                row.put("ProductName", o.product.name);
                row.put("Amount", o.amount);
                row.put("TransactionPrice", o.amount / o.quantity);
                row.put("PayEndTime", o.payEndTime);
                list.add(row);
                total += o.amount;
            }
            Map<String, Object> payment = new LinkedHashMap<>();
            payment.put("Id", "balance-" + user.id);
            payment.put("Name", "账户余额");
            payment.put("Balance", BuyRoutes.state(s).balance(user.id));
            payment.put("Credit", 0.0);
            payment.put("Freez", 0.0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Amount", total);
            data.put("Orders", list);
            data.put("Payment", List.of(payment));
            return answer(data);
        });
        // Paying from the balance: the pay password must match, and the balance must cover it.
        s.post("api/Order/ContractOrderToPay", call -> {
            Store.User user = call.user();
            if (user.payPassword == null) {
                throw new ApiError("请先设置支付密码");
            }
            if (!user.payPassword.equals(call.text("Vcode")) && !md5(user.payPassword).equals(call.text("Vcode"))) {
                throw new ApiError("支付密码错误");
            }
            List<Order> list = new ArrayList<>();
            double total = 0;
            JsonArray nos = call.data().getAsJsonArray("OrderNos");
            for (JsonElement id : nos == null ? new JsonArray() : nos) {
                list.add(order(orders, id.getAsString(), user));
                total += list.get(list.size() - 1).amount;
            }
            synchronized (orders) {
                for (Order o : list) {
                    if (o.status != 0) {
                        throw new ApiError("订单已支付");
                    }
                }
                BuyRoutes.state(s).debit(user.id, BigDecimal.valueOf(total));
                list.forEach(o -> o.status = 1);
            }
            throw new ApiError(ApiServer.OK, "支付成功");
        });
        s.post("api/Order/GetOrderInfo", call -> {
            Order o = order(orders, call.text("Data"), call.user());
            Map<String, Object> entity = new LinkedHashMap<>();
            entity.put("Id", o.id);
            entity.put("OrderStatus", o.status);
            entity.put("OrderStatusStr", o.status == 1 ? "已支付" : "待支付");
            entity.put("Amount", o.amount);
            entity.put("EstimateQuantity", o.quantity);
            entity.put("CreateTime", o.createTime);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderEntity1", entity);
            return answer(data);
        });
        // Broken deposit orders: offline orders whose deposit was never paid, by company.
        s.post("api/Custom/GetPagingWebCompanyViolateOrder", call -> {
            Store.User user = call.user();
            String companyId = call.text("CompanyId");
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (orders) {
                for (Order o : orders.values()) {
                    if (o.userId != user.id || !o.offline || o.status != 0
                            || (companyId != null && !companyId.isEmpty() && !companyId.equals(o.companyId))) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("OrderId", o.id);
                    row.put("CompanyId", o.companyId);
                    row.put("CompanyName", o.companyName);
                    row.put("ProductName", o.product.name);
                    row.put("OrderCreateTime", o.createTime);
                    row.put("OrderViolateTime", o.createTime);
                    row.put("Quantity", o.quantity);
                    row.put("DeliverAmount", 0.0);
                    row.put("ViolateAmount", o.amount);
                    row.put("SubmitAppeal", false);
                    row.put("SubmitConfirm", false);
                    rows.add(row);
                }
            }
            return page(rows, call.body);
        });

        // ---- signing an order's protocol ----

        // The real-name check: the signer's name, ID card number and both sides of the card. The
        // answer is the protocol's id.
        s.post("api/front/order/contract/realcheck", call -> {
            Store.User user = call.user();
            String orderId = call.required("orderId", "没有此订单");
            String realname = call.required("realname", "请输入真实姓名");
            String idcard = call.required("idcard", "请输入身份证号");
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw new ApiError("身份证号格式不正确");
            }
            Protocol p = new Protocol();
            p.userId = user.id;
            p.orderId = orderId;
            p.realname = realname;
            p.idcard = idcard;
            p.idcardFront = call.required("idcardFront", "请上传身份证");
            p.idcardBack = call.required("idcardBack", "请上传身份证");
            p.createTime = now();
            synchronized (protocols) {
                Protocol old = protocols.get(orderId);
                p.id = old != null ? old.id : ++nextId[0];
                protocols.put(orderId, p);
            }
            return p.id;
        });
        // Reading an ID card picture needs a text recognizer, which this server has not: it reads
        // nothing, and the signer types the name and number.
        s.post("api/front/idcard/ocr", call -> {
            call.required("imgUrl", "请上传身份证");
            return null;
        });
        s.get("api/front/order/contract/detailByOrder", call -> {
            call.user();
            Protocol p;
            synchronized (protocols) {
                p = protocols.get(call.query.get("orderId"));
            }
            return p == null ? null : protocolData(p, s);
        });
        s.get("api/front/order/contract/detail", call -> protocolData(protocol(protocols, call.query.get("id")), s));
        // The protocol's text to sign, as a document the app shows.
        s.get("api/front/order/contract/contractTemplate", call -> {
            Protocol p = protocol(protocols, call.query.get("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("contractFile", s.baseUrl() + "files/contract/" + p.id + ".html");
            return data;
        });
        s.prefix("files/contract/", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1).replace(".html", "");
            Protocol p = protocol(protocols, name);
            String html = "<html><head><meta charset=\"utf-8\"><title>账号转让协议</title></head><body>"
                    + "<h2>账号转让协议</h2><p>协议编号：" + p.id + "</p><p>订单号：" + p.orderId + "</p>"
                    + "<p>甲方：" + p.realname + "（身份证号：" + p.idcard + "）</p>"
                    + "<p>甲方将订单所涉游戏账号转让给买方，转让后不得恶意找回账号，并配合处理账号异常问题。</p>"
                    + "<p>签订日期：" + p.createTime + "</p></body></html>";
            return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.post("api/front/order/contract/videocheck", call -> {
            Protocol p = protocol(protocols, call.required("contractId", "没有此协议"));
            p.videoPath = call.required("videoPath", "请录制认证视频");
            throw new ApiError(ApiServer.OK, "认证视频已提交");
        });
        s.post("api/front/order/contract/submitSignImg", call -> {
            Protocol p = protocol(protocols, call.required("contractId", "没有此协议"));
            p.signImg = call.required("signImg", "请签署姓名");
            throw new ApiError(ApiServer.OK, "签名已提交");
        });

        // ---- the file store ----

        // A token for form uploads to this server's file store, and the folder they go in.
        s.post("api/front/user/upload/getQiNiuUpToken", call -> {
            Store.User user = call.user();
            String model = call.query.getOrDefault("model", "user");
            String policy = "{\"scope\":\"store:" + model + "/" + user.id + "/\",\"deadline\":"
                    + (System.currentTimeMillis() / 1000 + 3600) + "}";
            Map<String, Object> data = new LinkedHashMap<>();
            // Unlike a real Qiniu upload token, which joins the access key, a URL-safe Base64
            // HMAC-SHA1 of the encoded policy under the secret key, and the encoded policy, this
            // token's first piece is a fixed prefix and its middle piece is the MD5 hex of the raw
            // policy text, so no key takes part in it.
            data.put("upToken", "stand-in:" + md5(policy) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
            data.put("savePath", model + "/" + user.id + "/");
            return data;
        });
        // A form upload (token, key, file): the file is kept under its key.
        s.post("", call -> {
            Map<String, Part> form = parts(call);
            Part token = form.get("token");
            Part key = form.get("key");
            Part file = form.get("file");
            if (token == null || key == null || file == null) {
                throw new ApiError("token, key and file are required");
            }
            String k = new String(key.bytes, StandardCharsets.UTF_8);
            synchronized (files) {
                files.put("store/" + k, file.bytes);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("key", k);
            answer.put("hash", md5(new String(file.bytes, StandardCharsets.ISO_8859_1)));
            return new Raw("application/json", ApiServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    static Map<String, String> twoOf(String id1, String label1, String id2, String label2) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put(id1, label1);
        m.put(id2, label2);
        return m;
    }

    static Contract contract(String id, String code, String name, String companyId, String warehouseId,
                             String warehouseName, String discount, String date, String... products) {
        Contract c = new Contract();
        c.id = id;
        c.code = code;
        c.name = name;
        c.companyId = companyId;
        c.warehouseId = warehouseId;
        c.warehouseName = warehouseName;
        c.discount = discount;
        c.date = date;
        c.products = Arrays.asList(products);
        return c;
    }

    static List<Map<String, Object>> options(Map<String, String> entries) {
        List<Map<String, Object>> list = new ArrayList<>();
        entries.forEach((id, label) -> list.add(option(id, label)));
        return list;
    }

    static JsonObject qualificationRow(String id, String[] names) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", id);
        row.addProperty("QualificationId", id);
        row.addProperty("Name", names[0]);
        row.addProperty("CeName", names[1]);
        row.addProperty("State", "");
        row.add("Picture", null);
        row.addProperty("ExpirationTime", "");
        return row;
    }

    static Account account(Map<Long, Account> accounts, Store.User user) {
        synchronized (accounts) {
            return accounts.computeIfAbsent(user.id, k -> new Account());
        }
    }

    static JsonObject company(Account a, String id) throws ApiError {
        for (JsonObject c : a.companies) {
            if (str(c, "Id").equals(id)) {
                return c;
            }
        }
        throw new ApiError("没有此企业");
    }

    static JsonObject child(Account a, String id) throws ApiError {
        for (JsonObject c : a.children) {
            if (str(c, "Id").equals(id)) {
                return c;
            }
        }
        throw new ApiError("没有此子账号");
    }

    static Order order(Map<String, Order> orders, String id, Store.User user) throws ApiError {
        synchronized (orders) {
            Order o = orders.get(id);
            if (o == null || o.userId != user.id) {
                throw new ApiError("没有此订单");
            }
            return o;
        }
    }

    static Protocol protocol(Map<String, Protocol> protocols, String id) throws ApiError {
        synchronized (protocols) {
            for (Protocol p : protocols.values()) {
                if (String.valueOf(p.id).equals(id)) {
                    return p;
                }
            }
        }
        throw new ApiError("没有此协议");
    }

    static Map<String, Object> protocolData(Protocol p, ApiServer s) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", p.id);
        data.put("uid", p.userId);
        data.put("orderId", p.orderId.matches("\\d{1,9}") ? Integer.parseInt(p.orderId) : 0);
        data.put("realname", p.realname);
        data.put("idcard", p.idcard);
        data.put("idcardZ", p.idcardFront);
        data.put("idcardF", p.idcardBack);
        data.put("realAuthStatus", 1);
        data.put("auditStatus", p.auditStatus);
        data.put("videoStatus", p.videoPath == null ? 0 : 1);
        data.put("contractStatus", p.signImg == null ? 0 : 1);
        data.put("contractFile", s.baseUrl() + "files/contract/" + p.id + ".html");
        data.put("contractSignImg", p.signImg);
        data.put("videoPath", p.videoPath);
        data.put("auditReason", p.auditReason);
        data.put("createTime", p.createTime);
        return data;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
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

    /**
     * An answer of the older paths: the envelope in both spellings the app reads (code, state,
     * message, data and State, Message, Data).
     */
    static Raw answer(Object data) {
        Map<String, Object> m = ApiServer.envelope(ApiServer.OK, "成功", data);
        m.put("State", ApiServer.OK);
        m.put("Message", "成功");
        m.put("Data", data);
        return new Raw("application/json;charset=utf-8", ApiServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** One page of rows, as the body's PageIndex (from 1) and PageSize ask, with the page figures. */
    static Raw page(List<?> rows, JsonObject body) {
        int index = body.has("PageIndex") ? Math.max(1, body.get("PageIndex").getAsInt()) : 1;
        int size = body.has("PageSize") ? Math.max(1, body.get("PageSize").getAsInt()) : 20;
        int pages = (rows.size() + size - 1) / size;
        List<?> slice = rows.subList(Math.min(rows.size(), (index - 1) * size), Math.min(rows.size(), index * size));
        Map<String, Object> m = ApiServer.envelope(ApiServer.OK, "成功", slice);
        m.put("State", ApiServer.OK);
        m.put("Message", "成功");
        m.put("Data", slice);
        m.put("PageIndex", index);
        m.put("PageSize", size);
        m.put("PageCount", pages);
        m.put("TotalCount", rows.size());
        return new Raw("application/json;charset=utf-8", ApiServer.GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    /** One part of a multipart form. */
    static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    /** The parts of the call's multipart form, by name. */
    static Map<String, Part> parts(ApiServer.Call call) throws ApiError {
        String type = call.contentType == null ? "" : call.contentType;
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0) {
            throw new ApiError("请选择要上传的文件");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = call.raw;
        Map<String, Part> parts = new LinkedHashMap<>();
        int start = indexOf(raw, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(raw, crlf2, headerStart);
            int next = indexOf(raw, boundary, headerStart);
            if (headerEnd < 0 || next < 0 || headerEnd > next) {
                break;
            }
            Part p = new Part();
            for (String line : new String(raw, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition:")) {
                    for (String piece : line.split(";")) {
                        String t = piece.trim();
                        if (t.startsWith("name=")) {
                            p.name = t.substring(5).replace("\"", "");
                        } else if (t.startsWith("filename=")) {
                            p.fileName = t.substring(9).replace("\"", "");
                        }
                    }
                }
            }
            p.bytes = Arrays.copyOfRange(raw, headerEnd + 4, next - 2);
            if (p.name != null) {
                parts.put(p.name, p);
            }
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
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
}
