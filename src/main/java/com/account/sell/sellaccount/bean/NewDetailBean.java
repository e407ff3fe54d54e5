/*
 * Holds one news-detail response: a state code, message and token around a single DataBean with
 * title, content, description, creator, time, type and release fields. There is no logic; fields
 * are read and written only through their matching accessors, and unset values fall back to null,
 * 0 or false.
 */
package com.account.sell.sellaccount.bean;

public class NewDetailBean {

    private DataBean Data;
    private Object Message;
    private int State;
    /**
     * Typed Object here, while CreateOrderDetailBean and PreferenceBean hold Token as a String, so
     * code shared across them cannot assume a String.
     */
    private Object Token;

    public DataBean getData() {
        return Data;
    }

    public Object getMessage() {
        return Message;
    }

    public int getState() {
        return State;
    }

    public Object getToken() {
        return Token;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setMessage(Object Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public static class DataBean {

        /**
         * The time fields are raw Strings; this class neither parses nor compares them, so
         * ordering by time needs conversion by the caller.
         */
        private String CreateTime;
        private String Content;
        private String Description;
        private String ReleaseTime;
        private String Creator;
        private String Id;
        private String Title;
        /**
         * Type and ReleaseState are ints that default to 0 when unset, so a missing value cannot
         * be told apart from a real 0.
         */
        private int Type;
        private int ReleaseState;
        private String UpdateTime;
        /**
         * Defaults to false when unset.
         */
        private boolean IsTop;

        public String getCreateTime() {
            return CreateTime;
        }

        public String getContent() {
            return Content;
        }

        public String getDescription() {
            return Description;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public String getCreator() {
            return Creator;
        }

        public String getId() {
            return Id;
        }

        public String getTitle() {
            return Title;
        }

        public int getType() {
            return Type;
        }

        public int getReleaseState() {
            return ReleaseState;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setReleaseState(int ReleaseState) {
            this.ReleaseState = ReleaseState;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }
    }
}
