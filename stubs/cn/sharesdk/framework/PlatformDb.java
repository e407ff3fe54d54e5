/*
 * Stand-in for ShareSDK's stored login (cn.sharesdk.framework.PlatformDb), which the registry does
 * not serve. It holds what an authorization brought back; none succeeds here, so it stays empty.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userName;
    private String token;

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    void clear() {
        userName = null;
        token = null;
    }

    @Override
    public String toString() {
        return "PlatformDb{userName=" + userName + ", token=" + token + "}";
    }
}
