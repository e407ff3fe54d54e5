/*
 * Holds the server's newest app version as both a name and a number string, the upgrade text, the
 * download address and the openUpgrade flag, which is false when not set.
 */
package com.account.sell.bean;

/**
 * The newest app version and where to download it.
 */
public class VersionUpdateBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String appVersion;
        /**
         * appVersionNum is a string, so comparing it with the installed version needs parsing.
         */
        public String appVersionNum;
        public String androidUpgradeContent;
        public String androidAddress;
        public boolean openUpgrade;

        public String getAppVersion() {
            return appVersion;
        }

        public String getAppVersionNum() {
            return appVersionNum;
        }

        public String getAndroidUpgradeContent() {
            return androidUpgradeContent;
        }

        public String getAndroidAddress() {
            return androidAddress;
        }

        public boolean isOpenUpgrade() {
            return openUpgrade;
        }
    }
}
