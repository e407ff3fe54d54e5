/*
 * Holds one page of orders as plain mutable data. An envelope of code, message and a DataBean
 * wraps the paging numbers limit, page, total and totalPage, plus a list of ListBean orders. Each
 * ListBean holds summary fields and its own list of OrderInfoListBean items. Every getter returns
 * its field as stored and every setter overwrites it, with no validation or calculation. Its
 * envelope has the same shape as OrderDetailBean's, but the types are separate classes, so objects
 * of one cannot be passed where the other is expected.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class OrderListBean {

    private int code;
    /**
     * Null until setData is called, so a reader must check it before reading the paging numbers or
     * the list.
     */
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

    /**
     * The four paging ints are independent. Nothing derives totalPage from total and limit, so
     * with total 45 and limit 20 the bean reports whatever totalPage was set to (0 if never set),
     * not the 3 that ceiling division would give.
     */
    public static class DataBean {

        private int limit;
        private int page;
        private int total;
        private int totalPage;
        /**
         * Null until set. Its size is never checked against limit, so a page may hold more or
         * fewer entries than limit says.
         */
        private List<ListBean> list;

        public int getLimit() {
            return limit;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Returns the stored list itself, so edits made through it change this page's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Keeps the passed reference without copying it; the caller and the bean then share one
         * list.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Summary of one order in the list view. It has a subset of the detail fields, plus
         * totalNum, which OrderDetailBean.DataBean does not have.
         */
        public static class ListBean {

            private String chatRoomNo;
            private String createTime;
            private int id;
            private int merId;
            private String merchantLogo;
            private String merchantName;
            private String orderId;
            private int orderStatus;
            private String orderStatusTitle;
            private boolean paid;
            private String payPrice;
            /**
             * Typed as Object as in the detail bean, so readers must test the type with instanceof
             * before casting.
             */
            private Object payTime;
            private int refundStatus;
            /**
             * Not computed from orderInfoList. With two items whose cartNum is 1 and 2, totalNum
             * still reads whatever was set rather than 3.
             */
            private int totalNum;
            private int tradeCategory;
            /**
             * Null until set; each element is this file's OrderInfoListBean, not the detail bean's
             * class of the same name.
             */
            private List<OrderInfoListBean> orderInfoList;

            public String getChatRoomNo() {
                return chatRoomNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getMerId() {
                return merId;
            }

            public String getMerchantLogo() {
                return merchantLogo;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusTitle() {
                return orderStatusTitle;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public Object getPayTime() {
                return payTime;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getTradeCategory() {
                return tradeCategory;
            }

            public boolean isPaid() {
                return paid;
            }

            public List<OrderInfoListBean> getOrderInfoList() {
                return orderInfoList;
            }

            public void setChatRoomNo(String chatRoomNo) {
                this.chatRoomNo = chatRoomNo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public void setMerchantLogo(String merchantLogo) {
                this.merchantLogo = merchantLogo;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusTitle(String orderStatusTitle) {
                this.orderStatusTitle = orderStatusTitle;
            }

            public void setPaid(boolean paid) {
                this.paid = paid;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayTime(Object payTime) {
                this.payTime = payTime;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTradeCategory(int tradeCategory) {
                this.tradeCategory = tradeCategory;
            }

            public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
                this.orderInfoList = orderInfoList;
            }

            /**
             * Line item for the list view. attrId, isReply and sku are typed Object here, so a
             * value set as an Integer comes back as an Integer, and callers must check the type
             * before casting.
             */
            public static class OrderInfoListBean {

                private Object attrId;
                private int cartNum;
                private String gameName;
                private String gameServerName;
                private String gameTradeType;
                private String image;
                private Object isReply;
                private String price;
                private int productId;
                private String productKeywords;
                private Object sku;
                private String storeName;

                /**
                 * Unlike the detail bean's int attrId, which reads 0 when unset, this getter can
                 * return null, so unboxing it without a check throws NullPointerException.
                 */
                public Object getAttrId() {
                    return attrId;
                }

                public int getCartNum() {
                    return cartNum;
                }

                public String getGameName() {
                    return gameName;
                }

                public String getGameServerName() {
                    return gameServerName;
                }

                public String getGameTradeType() {
                    return gameTradeType;
                }

                public String getImage() {
                    return image;
                }

                /**
                 * Returns whatever object was stored, so code written against the detail bean's
                 * int isReply cannot be reused here without a type check.
                 */
                public Object getIsReply() {
                    return isReply;
                }

                public String getPrice() {
                    return price;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductKeywords() {
                    return productKeywords;
                }

                /**
                 * Returns an Object where the detail bean returns a String; calling toString() on
                 * a null result throws NullPointerException.
                 */
                public Object getSku() {
                    return sku;
                }

                public String getStoreName() {
                    return storeName;
                }

                public void setAttrId(Object attrId) {
                    this.attrId = attrId;
                }

                public void setCartNum(int cartNum) {
                    this.cartNum = cartNum;
                }

                public void setGameName(String gameName) {
                    this.gameName = gameName;
                }

                public void setGameServerName(String gameServerName) {
                    this.gameServerName = gameServerName;
                }

                public void setGameTradeType(String gameTradeType) {
                    this.gameTradeType = gameTradeType;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setIsReply(Object isReply) {
                    this.isReply = isReply;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductKeywords(String productKeywords) {
                    this.productKeywords = productKeywords;
                }

                public void setSku(Object sku) {
                    this.sku = sku;
                }

                public void setStoreName(String storeName) {
                    this.storeName = storeName;
                }
            }
        }
    }
}
