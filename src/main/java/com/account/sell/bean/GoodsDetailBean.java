/*
 * Describes a listing's detail answer: data holds productInfo with the listing's fields and three
 * attribute groups, beside flags about the current user. The single group pairs a title with one
 * value, the multi group pairs a title with a list of values, and the images group reuses the
 * single shape with a picture address as its value. Only userCollect has a setter; every other
 * field is read as it was set.
 */
package com.account.sell.bean;

import java.util.List;

/**
 * A listing in detail, with its attributes and whether the user collected it.
 */
public class GoodsDetailBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public ProductInfoBean productInfo;
        /**
         * userCollect is the one field of this class with a setter, so a screen can change the
         * collected state in place.
         */
        public boolean userCollect;
        public String orderNo;
        public boolean selfOfferStatus;

        public ProductInfoBean getProductInfo() {
            return productInfo;
        }

        public boolean isUserCollect() {
            return userCollect;
        }

        public void setUserCollect(boolean userCollect) {
            this.userCollect = userCollect;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public boolean isSelfOfferStatus() {
            return selfOfferStatus;
        }

        public static class ProductInfoBean {
            public int id;
            public int merId;
            public String storeName;
            public String cateValues;
            public String image;
            /**
             * sliderImage is one string, not a list; any splitting into several pictures is left
             * to the code that reads it.
             */
            public String sliderImage;
            /**
             * price is kept as text, so turning it into a number is up to the caller.
             */
            public String price;
            public String keyword;
            public int browse;
            public int stock;
            public boolean isShow;
            public int tradeStatus;
            public List<GameAttrSingleGroupBean> gameAttrSingleGroup;
            public List<GameAttrMultiGroupBean> gameAttrMultiGroup;
            /**
             * The images group reuses GameAttrSingleGroupBean: title names the picture and value
             * holds its address.
             */
            public List<GameAttrSingleGroupBean> gameAttrImagesGroup;

            public int getId() {
                return id;
            }

            public int getMerId() {
                return merId;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getCateValues() {
                return cateValues;
            }

            public String getImage() {
                return image;
            }

            public String getSliderImage() {
                return sliderImage;
            }

            public String getPrice() {
                return price;
            }

            public String getKeyword() {
                return keyword;
            }

            public int getBrowse() {
                return browse;
            }

            public int getStock() {
                return stock;
            }

            /**
             * Named getIsShow, not the is prefix that the other boolean getters of this class use.
             */
            public boolean getIsShow() {
                return isShow;
            }

            public int getTradeStatus() {
                return tradeStatus;
            }

            public List<GameAttrSingleGroupBean> getGameAttrSingleGroup() {
                return gameAttrSingleGroup;
            }

            public List<GameAttrMultiGroupBean> getGameAttrMultiGroup() {
                return gameAttrMultiGroup;
            }

            public List<GameAttrSingleGroupBean> getGameAttrImagesGroup() {
                return gameAttrImagesGroup;
            }

            /**
             * An attribute with one value (for pictures, the picture's address).
             */
            public static class GameAttrSingleGroupBean {
                public String title;
                public String value;

                public String getTitle() {
                    return title;
                }

                public String getValue() {
                    return value;
                }
            }

            /**
             * An attribute with several values.
             */
            public static class GameAttrMultiGroupBean {
                public String title;
                /**
                 * value is a list here, unlike the single group's one string, so each title can
                 * carry several values.
                 */
                public List<String> value;

                public String getTitle() {
                    return title;
                }

                public List<String> getValue() {
                    return value;
                }
            }
        }
    }
}
