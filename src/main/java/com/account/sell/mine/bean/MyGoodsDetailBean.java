/*
 * Holds one of the seller's own listings with everything the edit form needs: title, pictures,
 * price, category, trade type, rate and the game attribute answers. The attribute groups reuse the
 * nested types of GoodsDetailBean, so they share that class's shape. The answers in gameAttrData
 * stay a Gson JsonObject keyed by field code rather than typed fields.
 */
package com.account.sell.mine.bean;

import com.account.sell.bean.GoodsDetailBean;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * One of the seller's own listings in detail, as shown to them and as loaded for editing.
 */
public class MyGoodsDetailBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Ids come in two kinds: id and tradeTypeId are ints, while cateId is a String.
     */
    public static class DataBean {
        public int id;
        public String storeName;
        public String image;
        /** The pictures as a JSON array of URLs. */
        public String sliderImage;
        /**
         * Price is kept as text, so any sum or comparison has to parse it first.
         */
        public String price;
        public String keyword;
        public int browse;
        public String cateId;
        public String cateStr;
        public int tradeTypeId;
        public String tradeType;
        /**
         * The rate is a String and nothing here turns it into a number.
         */
        public String serviceRate;
        /** The attribute answers by field code, as the attribute form returns them. */
        public JsonObject gameAttrData;
        /**
         * These are GoodsDetailBean's nested types, so a change to them there also changes what
         * this bean reads.
         */
        public List<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrSingleGroupBean> gameAttrSingleGroup;
        public List<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrMultiGroupBean> gameAttrMultiGroup;

        public int getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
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

        public String getCateId() {
            return cateId;
        }

        public String getCateStr() {
            return cateStr;
        }

        public int getTradeTypeId() {
            return tradeTypeId;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getServiceRate() {
            return serviceRate;
        }

        /**
         * Returns the same JsonObject the bean holds, and a JsonObject can be changed, so edits by
         * the caller also change the bean.
         */
        public JsonObject getGameAttrData() {
            return gameAttrData;
        }

        public List<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrSingleGroupBean> getGameAttrSingleGroup() {
            return gameAttrSingleGroup;
        }

        public List<GoodsDetailBean.DataBean.ProductInfoBean.GameAttrMultiGroupBean> getGameAttrMultiGroup() {
            return gameAttrMultiGroup;
        }
    }
}
