/*
 * Supplies a fixed username and password to JavaMail: when a mail Session needs to log in it calls
 * getPasswordAuthentication, which builds a new PasswordAuthentication from the two final fields.
 */
package unnamed;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * 发送邮件时进行权限认证的类
 */
public class EmailAuthenticator extends Authenticator {
    /**
     * 用户名（登录邮箱）
     */
    public final String username;
    /**
     * 密码
     */
    public final String password;

    public EmailAuthenticator(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public PasswordAuthentication createPasswordAuthentication() {
        return new PasswordAuthentication(username, password);
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return createPasswordAuthentication();
    }
}
