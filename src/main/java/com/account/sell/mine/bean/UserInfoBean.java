/*
 * Holds a user profile response in the same envelope shape as the balance bean: a message, an int
 * code and one nested DataBean. DataBean gathers profile text fields, two boolean flags, a level,
 * a money value kept as a String and a set of int counters. All members are plain fields with
 * accessors and no logic, so defaults come only from Java: null for Strings, false for booleans
 * and 0 for ints.
 */
package com.account.sell.mine.bean;

public class UserInfoBean {

    /**
     * Stays null until set, and every profile read goes through it.
     */
    private DataBean data;
    private String message;
    private int code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class DataBean {

        private String avatar;
        /**
         * The accessor pair for this field is isAuth() and setAuth(). Under JavaBeans naming that
         * pair describes a property called auth, while the field itself is named isAuth, so code
         * that maps by field name and code that maps by accessor name see different keys.
         */
        private boolean isAuth;
        private int level;
        /**
         * Read through isMerchantIsAuth(), so the getter name doubles the is prefix.
         */
        private boolean merchantIsAuth;
        private String nickname;
        /**
         * Kept as a String like the amounts in the balance bean, so callers parse it before any
         * arithmetic.
         */
        private String nowMoney;
        private String phone;
        /**
         * An int with no mapping defined in this class; 0 is also what an unset value reads as.
         */
        private int sex;
        private String rcToken;
        /**
         * This counter and the int fields after it have no bounds check, so a negative value is
         * stored as given and an unset counter reads 0.
         */
        private int visitorCount;
        private int viewsCount;
        private int collectCount;
        private int collectMerCount;
        private int couponCount;
        private int onSaleProductCount;
        private int fansCount;
        private int offProductCount;
        private int rcOnlineStatus;
        /**
         * A String, so no time parsing or format check happens here.
         */
        private String rcOnlineTime;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean isAuth() {
            return isAuth;
        }

        public void setAuth(boolean isAuth) {
            this.isAuth = isAuth;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public boolean isMerchantIsAuth() {
            return merchantIsAuth;
        }

        public void setMerchantIsAuth(boolean merchantIsAuth) {
            this.merchantIsAuth = merchantIsAuth;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNowMoney() {
            return nowMoney;
        }

        public void setNowMoney(String nowMoney) {
            this.nowMoney = nowMoney;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getRcToken() {
            return rcToken;
        }

        public void setRcToken(String rcToken) {
            this.rcToken = rcToken;
        }

        public int getVisitorCount() {
            return visitorCount;
        }

        public void setVisitorCount(int visitorCount) {
            this.visitorCount = visitorCount;
        }

        public int getViewsCount() {
            return viewsCount;
        }

        public void setViewsCount(int viewsCount) {
            this.viewsCount = viewsCount;
        }

        public int getCollectCount() {
            return collectCount;
        }

        public void setCollectCount(int collectCount) {
            this.collectCount = collectCount;
        }

        public int getCollectMerCount() {
            return collectMerCount;
        }

        public void setCollectMerCount(int collectMerCount) {
            this.collectMerCount = collectMerCount;
        }

        public int getCouponCount() {
            return couponCount;
        }

        public void setCouponCount(int couponCount) {
            this.couponCount = couponCount;
        }

        public int getOnSaleProductCount() {
            return onSaleProductCount;
        }

        public void setOnSaleProductCount(int onSaleProductCount) {
            this.onSaleProductCount = onSaleProductCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getOffProductCount() {
            return offProductCount;
        }

        public void setOffProductCount(int offProductCount) {
            this.offProductCount = offProductCount;
        }

        public int getRcOnlineStatus() {
            return rcOnlineStatus;
        }

        public void setRcOnlineStatus(int rcOnlineStatus) {
            this.rcOnlineStatus = rcOnlineStatus;
        }

        public String getRcOnlineTime() {
            return rcOnlineTime;
        }

        public void setRcOnlineTime(String rcOnlineTime) {
            this.rcOnlineTime = rcOnlineTime;
        }
    }
}
