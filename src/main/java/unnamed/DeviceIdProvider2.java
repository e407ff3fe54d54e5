/*
 * Static helpers read build and Wi-Fi facts about the device. encrypt turns text into a
 * 32-character lower-case hex MD5 digest, which encode and DeviceUtils reuse.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The device's model and address, and the one-way hash (MD5, lower-case hex) that passwords
 * are sent as.
 */
public class DeviceIdProvider2 {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        // An empty string stands for either no Wi-Fi service or no connection info.
        return info == null ? "" : info.getMacAddress();
    }

    /** This device's Android id. */
    public String getUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String encrypt(String text) {
        try {
            // The text is encoded as UTF-8 and hashed to 16 bytes; a null text throws
            // NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask makes a byte of -1 print as "ff" rather than as a signed value,
                // and %02x pads 0x0a to "0a". This keeps the result at exactly 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static String encode(String text) {
        return encrypt(text);
    }
}
