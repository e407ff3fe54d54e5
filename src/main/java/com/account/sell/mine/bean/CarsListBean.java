/*
 * Holds one page of a paged list result. It has a Message/State/Token envelope, paging counters,
 * and a Data list of DataBean rows, each pairing a car number with driver details. Values enter
 * only through setters and leave through getters, with no checks or conversion. Every getter
 * therefore returns exactly what was last set, or Java's field default when nothing was.
 */
package com.account.sell.mine.bean;

import java.util.List;

public class CarsListBean {

    private String Message;
    private int State;
    /**
     * Token is typed Object, so any value can be stored here; a caller must check its runtime type
     * before casting it.
     */
    private Object Token;
    /**
     * The four paging counters are plain ints and no relation between them is enforced. Unset
     * counters read as 0, so a PageCount of 0 cannot be told apart from a value that was never
     * supplied.
     */
    private int PageIndex;
    private int PageCount;
    private int PageSize;
    private int TotalCount;
    /**
     * The list is stored and returned by reference, not copied. Changes made through the list from
     * getData(), or to a list passed into setData, are seen by this bean. It stays null until
     * setData is called.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageCount() {
        return PageCount;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * One row of the list. CarType and Custom are Object-typed and may hold any value, while the
     * remaining fields are Strings that default to null.
     */
    public static class DataBean {

        private String Id;
        private Object CarType;
        private String CarNumber;
        private String DriverName;
        private String DriverIDCard;
        private String DriverPhone;
        private Object Custom;

        public String getCarNumber() {
            return CarNumber;
        }

        public Object getCarType() {
            return CarType;
        }

        public Object getCustom() {
            return Custom;
        }

        public String getDriverIDCard() {
            return DriverIDCard;
        }

        public String getDriverName() {
            return DriverName;
        }

        public String getDriverPhone() {
            return DriverPhone;
        }

        public String getId() {
            return Id;
        }

        public void setCarNumber(String CarNumber) {
            this.CarNumber = CarNumber;
        }

        public void setCarType(Object CarType) {
            this.CarType = CarType;
        }

        public void setCustom(Object Custom) {
            this.Custom = Custom;
        }

        public void setDriverIDCard(String DriverIDCard) {
            this.DriverIDCard = DriverIDCard;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public void setDriverPhone(String DriverPhone) {
            this.DriverPhone = DriverPhone;
        }

        public void setId(String Id) {
            this.Id = Id;
        }
    }
}
