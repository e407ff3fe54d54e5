/*
 * Holds a paged list result whose rows are Serializable DataBean records with vehicle, driver,
 * amount and status fields. Every member is a plain field with a getter and setter, and no method
 * checks or derives any value; only the row class, not the outer result, implements Serializable.
 */
package com.account.sell.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BillsListBean {

    /**
     * Primitive ints, so each counter reads 0 until set; nothing keeps PageIndex within PageCount.
     */
    private int PageCount;
    private int PageIndex;
    private int PageSize;
    private int TotalCount;
    private String Message;
    private int State;
    private Object Token;
    /**
     * Null until setData is called; the getter returns the stored list itself, not a copy.
     */
    private List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public Object getToken() {
        return Token;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Rows can be written with Java serialization, but that succeeds only if the values held in
     * the Object fields are serializable too, and that is checked only at write time.
     */
    public static class DataBean implements Serializable {

        private String CarNumber;
        private String CreateTime;
        /**
         * CreatedBy is Object here but a String in BillTrackBean's record, so the two record types
         * are not interchangeable.
         */
        private Object CreatedBy;
        /**
         * Both amounts are Strings in this row type, while BillTrackBean keeps LadingAmount as a
         * double, so arithmetic needs parsing first.
         */
        private String DeliverAmount;
        private Object DeliverTime;
        private String DriverIDCard;
        private String DriverName;
        private String DriverPhone;
        private String Id;
        /**
         * The accessors drop the "Is" prefix: isBusinessBill and setBusinessBill read and write
         * this field, and it defaults to false.
         */
        private boolean IsBusinessBill;
        private Object IsLock;
        /**
         * Keyword is Object and is only stored; no method here reads it.
         */
        private Object Keyword;
        private String LadingAmount;
        private String MaterielNo;
        private String OrderNo;
        private String SAPLading;
        /**
         * Primitive int, so it reads 0 until set; this class gives no value a meaning.
         */
        private int Status;
        private String UpdateTime;

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public Object getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(Object CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getDeliverAmount() {
            return DeliverAmount;
        }

        public void setDeliverAmount(String DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public Object getDeliverTime() {
            return DeliverTime;
        }

        public void setDeliverTime(Object DeliverTime) {
            this.DeliverTime = DeliverTime;
        }

        public String getDriverIDCard() {
            return DriverIDCard;
        }

        public void setDriverIDCard(String DriverIDCard) {
            this.DriverIDCard = DriverIDCard;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public String getDriverPhone() {
            return DriverPhone;
        }

        public void setDriverPhone(String DriverPhone) {
            this.DriverPhone = DriverPhone;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public boolean isBusinessBill() {
            return IsBusinessBill;
        }

        public void setBusinessBill(boolean BusinessBill) {
            IsBusinessBill = BusinessBill;
        }

        public Object getIsLock() {
            return IsLock;
        }

        public void setIsLock(Object IsLock) {
            this.IsLock = IsLock;
        }

        public Object getKeyword() {
            return Keyword;
        }

        public void setKeyword(Object Keyword) {
            this.Keyword = Keyword;
        }

        public String getLadingAmount() {
            return LadingAmount;
        }

        public void setLadingAmount(String LadingAmount) {
            this.LadingAmount = LadingAmount;
        }

        public String getMaterielNo() {
            return MaterielNo;
        }

        public void setMaterielNo(String MaterielNo) {
            this.MaterielNo = MaterielNo;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public String getSAPLading() {
            return SAPLading;
        }

        public void setSAPLading(String SAPLading) {
            this.SAPLading = SAPLading;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
