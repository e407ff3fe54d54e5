/*
 * Models a service detail response whose envelope uses lowercase code, data and message fields
 * instead of the capitalized State/Message/Token of its neighbours. The DataBean holds descriptive
 * strings for one service plus a list of PriceListBean entries, each pairing a number of days with
 * price and market price strings. Accessors store and return values unchanged.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class MerServiceDetailBean {

    /**
     * code is an int that defaults to 0 when unset, and which values mean success is not defined
     * here.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String description;
        /**
         * id is an int here, while the capitalized beans in this package use a String Id.
         */
        private int id;
        /**
         * marginAmount is a String kept exactly as given, so callers must parse it before any
         * arithmetic.
         */
        private String marginAmount;
        private String serviceCode;
        private String serviceContent;
        private String serviceName;
        private String serviceNote;
        private String serviceRange;
        /**
         * tags is one String, and nothing here splits it into separate tags.
         */
        private String tags;
        /**
         * priceList is null until set and is returned by reference, not copied.
         */
        private List<PriceListBean> priceList;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getMarginAmount() {
            return marginAmount;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceNote() {
            return serviceNote;
        }

        public String getServiceRange() {
            return serviceRange;
        }

        public String getTags() {
            return tags;
        }

        public List<PriceListBean> getPriceList() {
            return priceList;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMarginAmount(String marginAmount) {
            this.marginAmount = marginAmount;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceNote(String serviceNote) {
            this.serviceNote = serviceNote;
        }

        public void setServiceRange(String serviceRange) {
            this.serviceRange = serviceRange;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setPriceList(List<PriceListBean> priceList) {
            this.priceList = priceList;
        }

        /**
         * Each entry's price and marketPrice are Strings, so comparing them as text misorders
         * numbers: "9.9".compareTo("10") is positive because '9' sorts after '1', and parsing to
         * numbers first gives the right order.
         */
        public static class PriceListBean {

            /**
             * days is an int that reads 0 when unset, and no calculation here ties it to price.
             */
            private int days;
            private int id;
            private String marketPrice;
            private String name;
            private String price;

            public int getDays() {
                return days;
            }

            public int getId() {
                return id;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
