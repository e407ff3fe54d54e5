/*
 * Holds a shop's public profile inside data: who it is (ids, name, logos, description), flags for
 * authentication, protection, online state and whether the user collected it, and counts of sales,
 * evaluations and products. Every getter returns its field unchanged and no field has a setter, so
 * the object is read as it was filled.
 */
package com.account.sell.bean;

/**
 * A shop's public information, as the shop-info request answers it.
 */
public class ShopInfoBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public int uid;
        public String merchantName;
        public String logo;
        public String themeLogo;
        public String description;
        public int sex;
        /**
         * isAuth is an int, unlike officialAuth which is a boolean; both are read as given, with
         * isAuth at 0 when never set.
         */
        public int isAuth;
        public boolean officialAuth;
        public boolean openSafeProtect;
        public boolean online;
        public boolean userCollect;
        public int saleNum;
        public int evaluateNum;
        /**
         * evaluatePoint and marginAmount are text, not numbers, so any sum or comparison needs
         * parsing first.
         */
        public String evaluatePoint;
        public int productCount;
        public String marginAmount;
        public String secondLinker;
        public String secondMobile;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getLogo() {
            return logo;
        }

        public String getThemeLogo() {
            return themeLogo;
        }

        public String getDescription() {
            return description;
        }

        public int getSex() {
            return sex;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public boolean isOfficialAuth() {
            return officialAuth;
        }

        public boolean isOpenSafeProtect() {
            return openSafeProtect;
        }

        public boolean isOnline() {
            return online;
        }

        public boolean isUserCollect() {
            return userCollect;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public int getEvaluateNum() {
            return evaluateNum;
        }

        public String getEvaluatePoint() {
            return evaluatePoint;
        }

        public int getProductCount() {
            return productCount;
        }

        public String getMarginAmount() {
            return marginAmount;
        }

        public String getSecondLinker() {
            return secondLinker;
        }

        public String getSecondMobile() {
            return secondMobile;
        }
    }
}
