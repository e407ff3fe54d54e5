/*
 * Holds a single-record result whose DataBean carries one vehicle's number and type, a customer id
 * and driver details, with plain getters and setters and no checks or derived values.
 */
package com.account.sell.mine.bean;

public class CarDetailBean {

    /**
     * Null until setData is called, so callers reading fields through getData must check it first.
     */
    private DataBean Data;
    private Object Message;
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
     * One vehicle record; its driver fields use the same names as in the bill beans, but nothing
     * here links them.
     */
    public static class DataBean {

        /**
         * CarType is Object while the other fields are Strings, so callers must check its runtime
         * type before use.
         */
        private Object CarType;
        private String CarNumber;
        /**
         * Stored as given; no method here checks or uses CustomId.
         */
        private String CustomId;
        private String DriverName;
        private String DriverPhone;
        private String DriverIDCard;
        private String Id;

        public Object getCarType() {
            return CarType;
        }

        public void setCarType(Object CarType) {
            this.CarType = CarType;
        }

        public String getCarNumber() {
            return CarNumber;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public String getCustomId() {
            return CustomId;
        }

        public void setCustomId(String CustomId) {
            this.CustomId = CustomId;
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

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }
}
