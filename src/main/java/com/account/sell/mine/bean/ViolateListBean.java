/*
 * Holds one page of a violation list response. The top level has paging fields, a message, a token
 * and an int state, and below them is a list of DataBean rows. Each row describes one order with
 * its product, company, times, quantity and charges, plus two boolean flags. Unlike the other
 * beans, field names start with capitals and amounts are doubles, so numbers arrive ready for
 * arithmetic but carry binary floating-point rounding. There is no logic: every accessor only
 * reads or writes its field.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class ViolateListBean {
    private String Message;

    private String Token;

    private int State;

    /**
     * PageIndex, TotalCount, PageSize and PageCount are stored independently. Nothing here checks
     * that PageCount equals TotalCount divided by PageSize rounded up; for example, 23 rows at 10
     * per page give 3 pages.
     */
    private int PageIndex;

    private int TotalCount;

    private int PageSize;

    private int PageCount;

    /**
     * Null until setData is called. The list reference is stored as given, so later changes to
     * that list show through getData().
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {


        private String ProductName;

        /**
         * 订单时间
         */
        private String OrderCreateTime;

        private String CompanyId;
        /**
         * 订单编号
         */
        private String OrderId;
        /**
         * 订单运费
         */
        private double DeliverAmount;
        /**
         * 操作时间
         */
        private String OrderViolateTime;
        /**
         * 订单数量
         */
        private double Quantity;

        private String CompanyName;
        /**
         * 违规费用
         */
        private double ViolateAmount;

        private boolean SubmitAppeal;

        private boolean SubmitConfirm;



        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getOrderCreateTime() {
            return OrderCreateTime;
        }

        public void setOrderCreateTime(String OrderCreateTime) {
            this.OrderCreateTime = OrderCreateTime;
        }

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        /**
         * Amounts are doubles, so a sum of rows can show a long fraction; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        public double getDeliverAmount() {
            return DeliverAmount;
        }

        public void setDeliverAmount(double DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public String getOrderViolateTime() {
            return OrderViolateTime;
        }

        public void setOrderViolateTime(String OrderViolateTime) {
            this.OrderViolateTime = OrderViolateTime;
        }

        /**
         * Quantity is a double, so a whole count arrives as a value like 2.0 and must be converted
         * before it is used as an int.
         */
        public double getQuantity() {
            return Quantity;
        }

        public void setQuantity(double Quantity) {
            this.Quantity = Quantity;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public double getViolateAmount() {
            return ViolateAmount;
        }

        public void setViolateAmount(double ViolateAmount) {
            this.ViolateAmount = ViolateAmount;
        }

        public boolean isSubmitAppeal() {
            return SubmitAppeal;
        }

        /**
         * The parameter is lowercase and the field is capitalised, so the assignment needs no this
         * prefix; setSubmitConfirm works the same way.
         */
        public void setSubmitAppeal(boolean submitAppeal) {
            SubmitAppeal = submitAppeal;
        }

        public boolean isSubmitConfirm() {
            return SubmitConfirm;
        }

        public void setSubmitConfirm(boolean submitConfirm) {
            SubmitConfirm = submitConfirm;
        }
    }
}
