/*
 * The stand-in API server's account entry paths: image captcha, phone check, SMS code,
 * registration and the pay password.
 */
package apiserver;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Raw;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

public final class AccountRoutes {

    public static void register(ApiServer s) {
        Store store = s.store;

        // The captcha picture for an account name.
        s.get("api/Authen/GetCaptchaForPhoneNew", call -> {
            String userName = call.query.get("username");
            if (userName == null || userName.isEmpty()) {
                throw new ApiError("账号不能为空");
            }
            return new Raw("image/png", png(store.issueCaptcha(userName)));
        });

        // "true" while no account has the phone.
        s.post("api/Authen/VerifyCustomPhoneNum", call ->
                Raw.text(String.valueOf(store.userByPhone(call.required("Data", "手机号不能为空")) == null)));

        // An SMS code: to a new account's phone after its captcha is checked, or (Template 1) to
        // the phone of the account that is logged in.
        s.post("api/Authen/SendVerifyCode2", call -> {
            String phone;
            if (call.token != null && call.text("Phone") == null) {
                phone = call.user().phone;
            } else {
                String userName = call.required("UserName", "账号不能为空");
                phone = call.required("Phone", "手机号不能为空");
                if (!store.checkCaptcha(userName, call.text("Captcha"))) {
                    throw new ApiError("图形验证码错误");
                }
            }
            store.issueSmsCode(phone);
            return null;
        });

        // A new account, once its SMS code matches.
        s.post("api/Authen/RegisterAccountForPhone", call -> {
            String phone = call.required("Phone", "手机号不能为空");
            String userName = call.required("UserName", "账号不能为空");
            String password = call.required("Password", "密码不能为空");
            if (store.userByName(userName) != null) {
                throw new ApiError("账号已存在");
            }
            if (store.userByPhone(phone) != null) {
                throw new ApiError("手机号已注册");
            }
            if (!store.useSmsCode(phone, call.text("Vcode"))) {
                throw new ApiError("短信验证码错误");
            }
            String name = call.text("Name");
            store.addUser(userName, name == null ? userName : name, phone, password, call.text("Company"));
            return null;
        });

        // The pay password of the account that is logged in, once the SMS code sent to its phone matches.
        s.post("api/Custom/SetCustomPaymentPassword", call -> {
            Store.User user = call.user();
            String password = call.required("Password", "密码不能为空");
            if (!password.equals(call.text("RePassword"))) {
                throw new ApiError("密码不一致");
            }
            if (!store.useSmsCode(user.phone, call.text("VCode"))) {
                throw new ApiError("短信验证码错误");
            }
            user.payPassword = password;
            return null;
        });
    }

    /** The captcha text drawn as a picture. */
    static byte[] png(String text) {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x15, 0x8B, 0xF9));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(text, 14, 33);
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
