/*
 * Holds a single-record result whose DataBean carries one record's vehicle, driver, amount and
 * status fields plus a list of OrderLadingChangeBean entries. All classes are plain field holders
 * with getters and setters, and no method checks or derives any value, so any link between fields
 * is up to the code that fills them.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class BillTrackBean {

    /**
     * One DataBean, not a list; null until setData is called.
     */
    private DataBean Data;
    /**
     * Typed Object here, unlike the String Message in the list beans, so callers must check its
     * runtime type.
     */
    private Object Message;
    /**
     * Primitive int, so it reads 0 until set; this class gives no value a meaning.
     */
    private int State;
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public Object getMessage() {
        return Message;
    }

    public void setMessage(Object Message) {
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

    /**
     * One record: names, numbers and times mostly as Strings, one double amount, an int status,
     * many Object fields and a list of change entries.
     */
    public static class DataBean {

        private String MaterielNo;
        /**
         * LadingAmount is a double while DeliverAmount is Object, so comparing the two needs a
         * type check and conversion first.
         */
        private double LadingAmount;
        private Object DeliverAmount;
        /**
         * Status and StatusStr are set separately; changing one leaves the other as it was.
         */
        private int Status;
        private String StatusStr;
        private String CarNumber;
        private String DriverName;
        private String DriverPhone;
        private String DriverIDCard;
        /**
         * DeliverTime is Object while CreateTime and UpdateTime below are Strings, so the time
         * fields cannot be handled the same way.
         */
        private Object DeliverTime;
        /**
         * Id is a plain String; nothing here ties it to the LadingId of the change entries.
         */
        private String Id;
        private String CreatedBy;
        private String CreateTime;
        private String UpdateTime;
        private Object CancelRemark;
        private String OrderNo;
        private Object TruckDateTime;
        /**
         * The weight fields are all Object, and nothing here derives NetWeigth from TruckWeigth
         * and GrossWeigth.
         */
        private Object TruckWeigth;
        private Object GrossDateTime;
        private Object GrossWeigth;
        private Object NetWeigth;
        /**
         * These fields are Object, so a caller must check the stored type before use.
         */
        private Object SettleMode;
        private Object IsGreenChannel;
        private Object SAPLading;
        private Object IsLock;
        private Object DeleteStatus;
        /**
         * Null until set; the getter and setter pass the same list reference without copying it.
         */
        private List<OrderLadingChangeBean> OrderLadingChange;

        public String getMaterielNo() {
            return MaterielNo;
        }

        public void setMaterielNo(String MaterielNo) {
            this.MaterielNo = MaterielNo;
        }

        public double getLadingAmount() {
            return LadingAmount;
        }

        public void setLadingAmount(double LadingAmount) {
            this.LadingAmount = LadingAmount;
        }

        public Object getDeliverAmount() {
            return DeliverAmount;
        }

        public void setDeliverAmount(Object DeliverAmount) {
            this.DeliverAmount = DeliverAmount;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStatusStr() {
            return StatusStr;
        }

        public void setStatusStr(String StatusStr) {
            this.StatusStr = StatusStr;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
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

        public String getDriverIDCard() {
            return DriverIDCard;
        }

        public void setDriverIDCard(String DriverIDCard) {
            this.DriverIDCard = DriverIDCard;
        }

        public Object getDeliverTime() {
            return DeliverTime;
        }

        public void setDeliverTime(Object DeliverTime) {
            this.DeliverTime = DeliverTime;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCreatedBy() {
            return CreatedBy;
        }

        public void setCreatedBy(String CreatedBy) {
            this.CreatedBy = CreatedBy;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public Object getCancelRemark() {
            return CancelRemark;
        }

        public void setCancelRemark(Object CancelRemark) {
            this.CancelRemark = CancelRemark;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(String OrderNo) {
            this.OrderNo = OrderNo;
        }

        public Object getTruckDateTime() {
            return TruckDateTime;
        }

        public void setTruckDateTime(Object TruckDateTime) {
            this.TruckDateTime = TruckDateTime;
        }

        public Object getTruckWeigth() {
            return TruckWeigth;
        }

        public void setTruckWeigth(Object TruckWeigth) {
            this.TruckWeigth = TruckWeigth;
        }

        public Object getGrossDateTime() {
            return GrossDateTime;
        }

        public void setGrossDateTime(Object GrossDateTime) {
            this.GrossDateTime = GrossDateTime;
        }

        public Object getGrossWeigth() {
            return GrossWeigth;
        }

        public void setGrossWeigth(Object GrossWeigth) {
            this.GrossWeigth = GrossWeigth;
        }

        public Object getNetWeigth() {
            return NetWeigth;
        }

        public void setNetWeigth(Object NetWeigth) {
            this.NetWeigth = NetWeigth;
        }

        public Object getSettleMode() {
            return SettleMode;
        }

        public void setSettleMode(Object SettleMode) {
            this.SettleMode = SettleMode;
        }

        public Object getIsGreenChannel() {
            return IsGreenChannel;
        }

        public void setIsGreenChannel(Object IsGreenChannel) {
            this.IsGreenChannel = IsGreenChannel;
        }

        public Object getSAPLading() {
            return SAPLading;
        }

        public void setSAPLading(Object SAPLading) {
            this.SAPLading = SAPLading;
        }

        public Object getIsLock() {
            return IsLock;
        }

        public void setIsLock(Object IsLock) {
            this.IsLock = IsLock;
        }

        public Object getDeleteStatus() {
            return DeleteStatus;
        }

        public void setDeleteStatus(Object DeleteStatus) {
            this.DeleteStatus = DeleteStatus;
        }

        public List<OrderLadingChangeBean> getOrderLadingChange() {
            return OrderLadingChange;
        }

        public void setOrderLadingChange(List<OrderLadingChangeBean> OrderLadingChange) {
            this.OrderLadingChange = OrderLadingChange;
        }

        /**
         * One entry in OrderLadingChange: type and status as ints, Weight as Object, time and
         * description as Strings, plus its own Id and LadingId.
         */
        public static class OrderLadingChangeBean {

            /**
             * Primitive ints, so LadingType and Status read 0 until set; no value is given a
             * meaning here.
             */
            private int LadingType;
            /**
             * Object, unlike the double LadingAmount of the enclosing record, so it needs a type
             * check before arithmetic.
             */
            private Object Weight;
            private int Status;
            private String CreateTime;
            private String Description;
            private String Id;
            /**
             * Stored as given; no check matches it to the enclosing DataBean's Id.
             */
            private String LadingId;

            public int getLadingType() {
                return LadingType;
            }

            public void setLadingType(int LadingType) {
                this.LadingType = LadingType;
            }

            public Object getWeight() {
                return Weight;
            }

            public void setWeight(Object Weight) {
                this.Weight = Weight;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getLadingId() {
                return LadingId;
            }

            public void setLadingId(String LadingId) {
                this.LadingId = LadingId;
            }
        }
    }
}
