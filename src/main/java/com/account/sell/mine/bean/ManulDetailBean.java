/*
 * Carries a single detail record inside an envelope of Data, Message, State and Token, with
 * Message and Token typed Object. Accessors only store and return fields, so a caller reads
 * getData() and then the DataBean getters. getData() returns null until setData runs.
 */
package com.account.sell.mine.bean;

public class ManulDetailBean {

    /**
     * A single DataBean rather than a list, unlike the paged bean beside it, and null until set.
     */
    private DataBean Data;
    private Object Message;
    private int State;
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

        private String Content;
        /**
         * CreateTime, ReleaseTime and UpdateTime are plain Strings with no parsing, so ordering
         * records by time needs the caller to parse them first.
         */
        private String CreateTime;
        private String Creator;
        private String Description;
        private String Id;
        /**
         * The field IsTop yields accessors isIsTop() and setIsTop(), so the bean property name is
         * isTop, not top.
         */
        private boolean IsTop;
        /**
         * ReleaseState, Sort and Type are ints that default to 0 when never set, so an unset value
         * cannot be told apart from an explicit 0.
         */
        private int ReleaseState;
        private String ReleaseTime;
        private int Sort;
        private String Title;
        /**
         * Title and Title2 are independent fields, and setting one leaves the other unchanged.
         */
        private String Title2;
        private int Type;
        private String UpdateTime;

        public String getContent() {
            return Content;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCreator() {
            return Creator;
        }

        public String getDescription() {
            return Description;
        }

        public String getId() {
            return Id;
        }

        public int getReleaseState() {
            return ReleaseState;
        }

        public String getReleaseTime() {
            return ReleaseTime;
        }

        public int getSort() {
            return Sort;
        }

        public String getTitle() {
            return Title;
        }

        public String getTitle2() {
            return Title2;
        }

        public int getType() {
            return Type;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public boolean isIsTop() {
            return IsTop;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setCreator(String Creator) {
            this.Creator = Creator;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public void setIsTop(boolean IsTop) {
            this.IsTop = IsTop;
        }

        public void setReleaseState(int ReleaseState) {
            this.ReleaseState = ReleaseState;
        }

        public void setReleaseTime(String ReleaseTime) {
            this.ReleaseTime = ReleaseTime;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setTitle2(String Title2) {
            this.Title2 = Title2;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }
    }
}
