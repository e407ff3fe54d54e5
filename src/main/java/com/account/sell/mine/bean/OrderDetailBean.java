/*
 * Holds one order's full detail as plain mutable data. An outer envelope has an int code, a String
 * message and a DataBean payload. The payload carries order, payment, refund, protection, coupon
 * and merchant fields, plus a list of OrderInfoListBean line items. No method computes, checks or
 * converts anything: every getter returns its field as stored and every setter overwrites it, so
 * no call order is required and no field depends on another. Data nests one way, from envelope to
 * DataBean to each line item. Nothing is synchronized, so writers on several threads need outside
 * coordination.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * Until its setters run, code reads 0 and both message and data read null, so a reader must
 * null-check getData() before reaching into the payload.
 */
public class OrderDetailBean {

    /**
     * This class gives no value of code any meaning; it is only stored and returned, so any
     * success or failure test is made by whoever reads it.
     */
    private int code;
    /**
     * Null until setData is called, and setData(null) puts it back to null.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, so a change made to the returned DataBean is seen by
     * every other holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the given reference without copying it, so later changes to that DataBean show
     * through getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A static nested class, so it can be created as new OrderDetailBean.DataBean() without any
     * outer instance, and it can be used on its own apart from the envelope.
     */
    public static class DataBean {

        /**
         * Money-like values such as this one, couponPrice, payPrice, refundPrice and totalPrice
         * are Strings, so arithmetic or comparison needs parsing first. The text is kept exactly
         * as set, so "10.50" and "10.5" stay two different values.
         */
        private String changeServiceFee;
        private String chatRoomNo;
        /**
         * The int fields here, such as contractId, couponId and merId, read 0 when never set,
         * which cannot be told apart from a real 0.
         */
        private int contractId;
        private String contractNo;
        private int contractStatus;
        private int couponId;
        private String couponName;
        private String couponPrice;
        private String createTime;
        private String deductionPrice;
        private int id;
        private String mark;
        private int merId;
        private String merchantIncome;
        private String merchantLogo;
        private String merchantName;
        private int merchantUid;
        private String orderId;
        /**
         * The class gives this number no meaning. orderStatusMsg and orderStatusTitle are set
         * separately, and nothing keeps them in step with it, so a change to one does not update
         * the others.
         */
        private int orderStatus;
        private String orderStatusMsg;
        private String orderStatusTitle;
        /**
         * Reads false when never set, the same value as an explicit false.
         */
        private boolean paid;
        private String payPrice;
        /**
         * Typed as Object, so it holds whatever was assigned, including null. A reader must test
         * the type with instanceof before casting; a cast to the wrong type throws
         * ClassCastException.
         */
        private Object payTime;
        private String payType;
        private String proTotalPrice;
        private String protectEndDate;
        private String protectFee;
        private int protectTypeId;
        private String protectTypeTitle;
        private String realName;
        private String refundPrice;
        private String refundReason;
        private String refundReasonTime;
        private String refundReasonWap;
        private String refundReasonWapExplain;
        private String refundReasonWapImg;
        /**
         * Stored apart from refundPrice and the refundReason text fields; nothing checks that they
         * agree.
         */
        private int refundStatus;
        private String serviceFee;
        private String totalPrice;
        private int tradeCategory;
        private String transactionId;
        private int uid;
        private int useIntegral;
        private String userAddress;
        private int userMerchantId;
        private String userMerchantLogo;
        private String userMerchantName;
        private String userPhone;
        /**
         * Null until set, and it may also be set to an empty list, so code that iterates it has to
         * handle both cases.
         */
        private List<OrderInfoListBean> orderInfoList;

        public String getChangeServiceFee() {
            return changeServiceFee;
        }

        public String getChatRoomNo() {
            return chatRoomNo;
        }

        public int getContractId() {
            return contractId;
        }

        public String getContractNo() {
            return contractNo;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeductionPrice() {
            return deductionPrice;
        }

        public int getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public int getMerId() {
            return merId;
        }

        public String getMerchantIncome() {
            return merchantIncome;
        }

        public String getMerchantLogo() {
            return merchantLogo;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public int getMerchantUid() {
            return merchantUid;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusMsg() {
            return orderStatusMsg;
        }

        public String getOrderStatusTitle() {
            return orderStatusTitle;
        }

        /**
         * A boolean getter named with the "is" prefix, so JavaBeans introspection sees a property
         * called "paid".
         */
        public boolean isPaid() {
            return paid;
        }

        public String getPayPrice() {
            return payPrice;
        }

        /**
         * Returns the Object exactly as stored, without conversion; the caller decides how to
         * interpret it.
         */
        public Object getPayTime() {
            return payTime;
        }

        public String getPayType() {
            return payType;
        }

        public String getProTotalPrice() {
            return proTotalPrice;
        }

        public String getProtectEndDate() {
            return protectEndDate;
        }

        public String getProtectFee() {
            return protectFee;
        }

        public int getProtectTypeId() {
            return protectTypeId;
        }

        public String getProtectTypeTitle() {
            return protectTypeTitle;
        }

        public String getRealName() {
            return realName;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundReasonTime() {
            return refundReasonTime;
        }

        public String getRefundReasonWap() {
            return refundReasonWap;
        }

        public String getRefundReasonWapExplain() {
            return refundReasonWapExplain;
        }

        public String getRefundReasonWapImg() {
            return refundReasonWapImg;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public int getTradeCategory() {
            return tradeCategory;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public int getUid() {
            return uid;
        }

        public int getUseIntegral() {
            return useIntegral;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public int getUserMerchantId() {
            return userMerchantId;
        }

        public String getUserMerchantLogo() {
            return userMerchantLogo;
        }

        public String getUserMerchantName() {
            return userMerchantName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * Returns the bean's own list, so adding or removing items through the returned reference
         * changes this DataBean.
         */
        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public void setChangeServiceFee(String changeServiceFee) {
            this.changeServiceFee = changeServiceFee;
        }

        public void setChatRoomNo(String chatRoomNo) {
            this.chatRoomNo = chatRoomNo;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeductionPrice(String deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public void setMerchantIncome(String merchantIncome) {
            this.merchantIncome = merchantIncome;
        }

        public void setMerchantLogo(String merchantLogo) {
            this.merchantLogo = merchantLogo;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantUid(int merchantUid) {
            this.merchantUid = merchantUid;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusMsg(String orderStatusMsg) {
            this.orderStatusMsg = orderStatusMsg;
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

        /**
         * Accepts any object, null included, with no type check.
         */
        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setProTotalPrice(String proTotalPrice) {
            this.proTotalPrice = proTotalPrice;
        }

        public void setProtectEndDate(String protectEndDate) {
            this.protectEndDate = protectEndDate;
        }

        public void setProtectFee(String protectFee) {
            this.protectFee = protectFee;
        }

        public void setProtectTypeId(int protectTypeId) {
            this.protectTypeId = protectTypeId;
        }

        public void setProtectTypeTitle(String protectTypeTitle) {
            this.protectTypeTitle = protectTypeTitle;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public void setRefundReasonTime(String refundReasonTime) {
            this.refundReasonTime = refundReasonTime;
        }

        public void setRefundReasonWap(String refundReasonWap) {
            this.refundReasonWap = refundReasonWap;
        }

        public void setRefundReasonWapExplain(String refundReasonWapExplain) {
            this.refundReasonWapExplain = refundReasonWapExplain;
        }

        public void setRefundReasonWapImg(String refundReasonWapImg) {
            this.refundReasonWapImg = refundReasonWapImg;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTradeCategory(int tradeCategory) {
            this.tradeCategory = tradeCategory;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUseIntegral(int useIntegral) {
            this.useIntegral = useIntegral;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setUserMerchantId(int userMerchantId) {
            this.userMerchantId = userMerchantId;
        }

        public void setUserMerchantLogo(String userMerchantLogo) {
            this.userMerchantLogo = userMerchantLogo;
        }

        public void setUserMerchantName(String userMerchantName) {
            this.userMerchantName = userMerchantName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * After this call the caller's list and the bean's list are the same object, so edits made
         * through either are visible through both.
         */
        public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        /**
         * One line item of the order. It is a different type from OrderListBean's nested
         * OrderInfoListBean of the same simple name, whose attrId, isReply and sku are Object. A
         * list of one cannot be assigned to the other, so moving items between them means copying
         * field by field.
         */
        public static class OrderInfoListBean {

            private int attrId;
            /**
             * Reads 0 when never set. Nothing here multiplies it by price or sums it into an order
             * total.
             */
            private int cartNum;
            private String gameName;
            private String gameServerName;
            private String gameTradeType;
            private String image;
            /**
             * Kept as an int rather than a boolean; the class assigns no meaning to its values.
             */
            private int isReply;
            /**
             * Held as text like the order-level amounts, so it must be parsed before any
             * arithmetic.
             */
            private String price;
            private int productId;
            private String productKeywords;
            /**
             * A String here, while the list-view item stores sku as Object.
             */
            private String sku;
            private String storeName;

            public int getAttrId() {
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

            public int getIsReply() {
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

            public String getSku() {
                return sku;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setAttrId(int attrId) {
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

            public void setIsReply(int isReply) {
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

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }
    }
}
