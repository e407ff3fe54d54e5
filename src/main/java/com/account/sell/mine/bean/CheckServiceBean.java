/*
 * Carries a response with an int code, a message and one DataBean record. The record is identified
 * by id, serviceId and merchantId and holds status flags, an end date and two amounts. Nothing is
 * computed: setters store values and getters return them as given.
 */
package com.account.sell.mine.bean;

public class CheckServiceBean {

    /**
     * No range is enforced on code. If it is never set it reads as 0, which cannot be told from a
     * 0 that was actually set.
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int serviceId;
        private int merchantId;
        /**
         * endDate, marginAmount and returnAmount are kept as Strings, so no date parsing or
         * numeric rounding happens here. A caller doing arithmetic must parse them itself and
         * handle null or malformed text.
         */
        private String endDate;
        private int status;
        /**
         * status and isReturn are ints with no enforced set of values. hasUseMargin and
         * validStatus are booleans that default to false when never set.
         */
        private int isReturn;
        private String marginAmount;
        private boolean hasUseMargin;
        private String returnAmount;
        private boolean validStatus;

        public int getId() {
            return id;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getStatus() {
            return status;
        }

        public int getIsReturn() {
            return isReturn;
        }

        public String getMarginAmount() {
            return marginAmount;
        }

        /**
         * The boolean accessors use the is prefix, so isHasUseMargin and isValidStatus are the
         * getters for hasUseMargin and validStatus.
         */
        public boolean isHasUseMargin() {
            return hasUseMargin;
        }

        public String getReturnAmount() {
            return returnAmount;
        }

        public boolean isValidStatus() {
            return validStatus;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIsReturn(int isReturn) {
            this.isReturn = isReturn;
        }

        public void setMarginAmount(String marginAmount) {
            this.marginAmount = marginAmount;
        }

        public void setHasUseMargin(boolean hasUseMargin) {
            this.hasUseMargin = hasUseMargin;
        }

        public void setReturnAmount(String returnAmount) {
            this.returnAmount = returnAmount;
        }

        public void setValidStatus(boolean validStatus) {
            this.validStatus = validStatus;
        }
    }
}
