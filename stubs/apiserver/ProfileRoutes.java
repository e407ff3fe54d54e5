/*
 * The stand-in API server's profile and security paths: the edits of the own shop profile
 * (nickname, avatar, sex, description, background) and of the emergency contact; the change of
 * the login password, of the bound phone (two ways) and of the email, each after the SMS code sent
 * to the account's phone is checked; the email codes (printed, since no email is sent); and the
 * download of an app file, whose bytes it makes for the name asked for.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ProfileRoutes {
    private static final Map<ApiServer, Map<String, String>> EMAIL_CODES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The email code last sent to the address by a running server (what it printed), or null. */
    public static String emailCode(ApiServer s, String email) {
        Map<String, String> codes = EMAIL_CODES.get(s);
        synchronized (codes) {
            return codes.get(email);
        }
    }

    public static void register(ApiServer s) {
        Store store = s.store;
        // User id to the changes whose SMS check the user passed: "pwd", "phone", "email", "mobile".
        Map<Long, Set<String>> verified = new HashMap<>();
        // Email address to the code last sent to it.
        Map<String, String> emailCodes = new HashMap<>();
        EMAIL_CODES.put(s, emailCodes);
        SecureRandom random = new SecureRandom();

        // One field of the own shop profile: "nickname", "avatar", "sex", "description" or "themeLogo".
        s.post("api/front/user/edit", call -> {
            Store.User user = call.user();
            BrowseRoutes.State st = BrowseRoutes.state(s);
            synchronized (st) {
                BrowseRoutes.Shop shop = st.shopForUser(user);
                boolean changed = false;
                if (call.body.has("nickname")) {
                    String nickname = call.required("nickname", "昵称不能为空");
                    if (nickname.length() > 15) {
                        throw new ApiError("昵称最多15个字");
                    }
                    shop.merchantName = nickname;
                    changed = true;
                }
                if (call.body.has("description")) {
                    String description = call.text("description");
                    if (description != null && description.length() > 200) {
                        throw new ApiError("简介最多200个字");
                    }
                    shop.description = description;
                    changed = true;
                }
                if (call.body.has("avatar")) {
                    shop.logo = call.required("avatar", "头像不能为空");
                    changed = true;
                }
                if (call.body.has("themeLogo")) {
                    shop.themeLogo = call.required("themeLogo", "背景图不能为空");
                    changed = true;
                }
                if (call.body.has("sex")) {
                    int sex;
                    try {
                        sex = Integer.parseInt(call.required("sex", "性别不能为空"));
                    } catch (NumberFormatException e) {
                        throw new ApiError("性别不正确");
                    }
                    if (sex < 0 || sex > 3) {
                        throw new ApiError("性别不正确");
                    }
                    shop.sex = sex;
                    changed = true;
                }
                if (!changed) {
                    throw new ApiError("没有要修改的内容");
                }
            }
            throw new ApiError(ApiServer.OK, "修改成功");
        });

        // The emergency contact, kept on the own shop as its second linker and mobile.
        s.get("api/front/merchant/updateSecondInfo", call -> {
            Store.User user = call.user();
            String name = call.query.get("name");
            String mobile = call.query.get("mobile");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError("请输入紧急联系人姓名");
            }
            if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
                throw new ApiError("请输入正确的手机号");
            }
            BrowseRoutes.State st = BrowseRoutes.state(s);
            synchronized (st) {
                BrowseRoutes.Shop shop = st.shopForUser(user);
                shop.secondLinker = name;
                shop.secondMobile = mobile.trim();
            }
            throw new ApiError(ApiServer.OK, "保存成功");
        });

        // The SMS code sent to the account's own phone, checked before a password, phone or email change.
        s.post("api/Authen/VerifyCodeForPWD", call -> check(store, verified, call, "pwd"));
        s.post("api/Authen/VerifyCodeForPhoneNum", call -> check(store, verified, call, "phone"));
        s.post("api/Authen/VerifyCodeForEmail", call -> check(store, verified, call, "email"));

        // The new login password (the MD5 the app sends), once the code check passed.
        s.post("api/Authen/SaveNewPWD", call -> {
            Store.User user = call.user();
            String password = call.required("Password", "密码不能为空");
            if (!password.equals(call.text("RePassword"))) {
                throw new ApiError("密码不一致");
            }
            passed(verified, user, "pwd");
            user.password = password;
            return null;
        });

        // An SMS code to the new phone, after the captcha of the account name is checked.
        s.post("api/Authen/SendVerifyCodeForPhone", call -> {
            Store.User user = call.user();
            String phone = newPhone(store, user, call.required("Phone", "新手机号不能为空"));
            if (!store.checkCaptcha(call.required("UserName", "账号不能为空"), call.text("Captcha"))) {
                throw new ApiError("图形验证码错误");
            }
            if (!verified.getOrDefault(user.id, new HashSet<>()).contains("phone")) {
                throw new ApiError("请先验证原手机号");
            }
            store.issueSmsCode(phone);
            return null;
        });

        // The new phone, once the code sent to it matches.
        s.post("api/Authen/SaveNewPhonenumberForApp", call -> {
            Store.User user = call.user();
            String phone = newPhone(store, user, call.required("Phone", "新手机号不能为空"));
            if (!store.checkCaptcha(call.required("UserName", "账号不能为空"), call.text("Captcha"))) {
                throw new ApiError("图形验证码错误");
            }
            if (!verified.getOrDefault(user.id, new HashSet<>()).contains("phone")) {
                throw new ApiError("请先验证原手机号");
            }
            if (!store.useSmsCode(phone, call.text("vcode"))) {
                throw new ApiError("短信验证码错误");
            }
            passed(verified, user, "phone");
            user.phone = phone;
            return null;
        });

        // An email code, after the captcha of the account is checked; printed, since no email is sent.
        s.post("api/Authen/SendEmailCodeForApp", call -> {
            Store.User user = call.user();
            String email = email(call.required("ToEmail", "邮箱不能为空"));
            if (!store.checkCaptcha(user.userName, call.text("Captcha"))) {
                throw new ApiError("图形验证码错误");
            }
            if (!verified.getOrDefault(user.id, new HashSet<>()).contains("email")) {
                throw new ApiError("请先验证手机号");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            synchronized (emailCodes) {
                emailCodes.put(email, code);
            }
            System.out.println("[api stand-in] email code for " + email + ": " + code);
            return null;
        });

        // The new email, once the code sent to it matches.
        s.post("api/Authen/SaveNewEmailForApp", call -> {
            Store.User user = call.user();
            String email = email(call.required("Email", "邮箱不能为空"));
            if (!store.checkCaptcha(user.userName, call.text("Captcha"))) {
                throw new ApiError("图形验证码错误");
            }
            if (!verified.getOrDefault(user.id, new HashSet<>()).contains("email")) {
                throw new ApiError("请先验证手机号");
            }
            String code = call.text("vcode");
            synchronized (emailCodes) {
                if (code == null || !code.equals(emailCodes.get(email))) {
                    throw new ApiError("邮箱验证码错误");
                }
                emailCodes.remove(email);
            }
            passed(verified, user, "email");
            user.email = email;
            return null;
        });

        // The phone change of account and security: the code sent to the current phone ...
        s.post("api/front/update/binding/verify", call -> {
            Store.User user = call.user();
            String phone = call.required("phone", "手机号不能为空");
            if (!phone.equals(user.phone)) {
                throw new ApiError("不是当前绑定的手机号");
            }
            if (!store.useSmsCode(phone, call.text("captcha"))) {
                throw new ApiError("验证码错误");
            }
            synchronized (verified) {
                verified.computeIfAbsent(user.id, k -> new HashSet<>()).add("mobile");
            }
            throw new ApiError(ApiServer.OK, "验证成功");
        });

        // ... then the new phone with the code sent to it.
        s.post("api/front/update/binding", call -> {
            Store.User user = call.user();
            String phone = newPhone(store, user, call.required("phone", "新手机号不能为空"));
            if (!verified.getOrDefault(user.id, new HashSet<>()).contains("mobile")) {
                throw new ApiError("请先验证当前手机号");
            }
            if (!store.useSmsCode(phone, call.text("captcha"))) {
                throw new ApiError("验证码错误");
            }
            passed(verified, user, "mobile");
            user.phone = phone;
            throw new ApiError(ApiServer.OK, "修改成功");
        });

        // An app file, made for the name asked for: a small archive that names the version.
        s.prefix("api/front/app/download/", call -> {
            String name = call.path.substring(call.path.lastIndexOf('/') + 1);
            if (!name.endsWith(".apk")) {
                throw new ApiError(404, "文件不存在");
            }
            return new Raw("application/vnd.android.package-archive", apk(name));
        });
    }

    /** Checks the SMS code sent to the account's phone and notes that the change may go on. */
    private static Object check(Store store, Map<Long, Set<String>> verified, ApiServer.Call call, String change) throws ApiError {
        Store.User user = call.user();
        String code = call.required("VCode", "验证码不能为空");
        if (!store.useSmsCode(user.phone, code)) {
            throw new ApiError("验证码错误");
        }
        synchronized (verified) {
            verified.computeIfAbsent(user.id, k -> new HashSet<>()).add(change);
        }
        return null;
    }

    /** Ends a change whose code check passed; fails where none did. */
    private static void passed(Map<Long, Set<String>> verified, Store.User user, String change) throws ApiError {
        synchronized (verified) {
            Set<String> done = verified.get(user.id);
            if (done == null || !done.remove(change)) {
                throw new ApiError("请先完成手机验证");
            }
        }
    }

    /** A phone that the account can change to: 11 digits, not its own and no other account's. */
    private static String newPhone(Store store, Store.User user, String phone) throws ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError("请输入正确的手机号");
        }
        if (phone.equals(user.phone)) {
            throw new ApiError("新手机号与原手机号相同");
        }
        if (store.userByPhone(phone) != null) {
            throw new ApiError("该手机号已被绑定");
        }
        return phone;
    }

    private static String email(String email) throws ApiError {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("邮箱格式不正确");
        }
        return email;
    }

    /** The bytes of an app file: an archive with one entry naming the file and its version. */
    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(("package=com.account.sell\nfile=" + name + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
