/*
 * The stand-in API server's shared state, in memory: accounts, login tokens and the codes it has
 * issued (SMS codes by phone, image captchas by account name). Groups of screens keep the rest of
 * their state in their own routes classes.
 */
package apiserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> captchas = new LinkedHashMap<>();
    private long nextId = 1;

    /** An account: its name, phone, the hash of its login password and of its pay password. */
    public static final class User {
        public long id;
        public String userName;
        public String name;
        public String phone;
        public String password;
        public String payPassword;
        public String company;
        /** The email the account changed to (the profile screens). */
        public String email;
    }

    public synchronized User userByName(String userName) {
        return users.get(userName);
    }

    public synchronized User userById(long id) {
        for (User u : users.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : users.get(name);
    }

    public synchronized User addUser(String userName, String name, String phone, String passwordHash, String company) {
        User u = new User();
        u.id = nextId++;
        u.userName = userName;
        u.name = name;
        u.phone = phone;
        u.password = passwordHash;
        u.company = company;
        users.put(userName, u);
        return u;
    }

    /** A new login token for the account. */
    public synchronized String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userName);
        return token;
    }

    /** Issues a 6-digit SMS code for the phone and prints it, since no SMS is sent. */
    public synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("[api stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the one last issued for the phone; a matched code is used up. */
    public synchronized boolean useSmsCode(String phone, String code) {
        if (code != null && code.equals(smsCodes.get(phone))) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    /** The SMS code last issued for the phone (what was printed), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The captcha last issued for the account name (what the picture shows), or null. */
    public synchronized String captcha(String userName) {
        return captchas.get(userName);
    }

    /** Issues a 4-letter captcha for the account name and prints it. */
    public synchronized String issueCaptcha(String userName) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(letters.charAt(random.nextInt(letters.length())));
        }
        captchas.put(userName, b.toString());
        System.out.println("[api stand-in] captcha for " + userName + ": " + b);
        return b.toString();
    }

    /** Whether the text is the captcha last issued for the account name, ignoring case. */
    public synchronized boolean checkCaptcha(String userName, String text) {
        String c = captchas.get(userName);
        return c != null && text != null && c.equalsIgnoreCase(text.trim());
    }
}
