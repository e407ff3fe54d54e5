/*
 * Holds one page of a news list response: paging counters (PageIndex, PageCount, PageSize,
 * TotalCount) next to a state, message, token and the page's DataBean items. The counters are
 * stored independently and never cross-checked, so PageCount is not derived from TotalCount and
 * PageSize here, and the size of Data need not equal PageSize. Every accessor just returns or
 * overwrites its field.
 */
package com.account.sell.sellaccount.bean;

import java.util.List;

public class PagingNewsBean {

    private String Message;
    private int State;
    /**
     * All counters default to 0 when unset; a caller dividing by PageSize or testing PageIndex
     * against PageCount must handle that 0 itself.
     */
    private int PageIndex;
    private int PageCount;
    private int PageSize;
    private Object Token;
    private int TotalCount;
    /**
     * getData returns this list as stored, without copying; it may be null or empty.
     */
    private List<DataBean> Data;

    public String getMessage() {
        return Message;
    }

    public int getState() {
        return State;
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

    public Object getToken() {
        return Token;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setState(int State) {
        this.State = State;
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

    public void setToken(Object Token) {
        this.Token = Token;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Uses the same field names as NewDetailBean.DataBean, but CreateTime, Content, ReleaseState,
     * UpdateTime and IsTop are typed Object here, so values cannot be copied between the two
     * without casts or conversion.
     */
    public static class DataBean {

        private Object CreateTime;
        private Object Content;
        private String Description;
        private String ReleaseTime;
        private String Creator;
        private String Id;
        private String Title;
        private int Type;
        private Object ReleaseState;
        private Object UpdateTime;
        /**
         * Object rather than boolean, so it may be null or any type; check the runtime type before
         * treating it as a flag.
         */
        private Object IsTop;

        public Object getCreateTime() {
            return CreateTime;
        }

        public Object getContent() {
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

        public Object getReleaseState() {
            return ReleaseState;
        }

        public Object getUpdateTime() {
            return UpdateTime;
        }

        public Object getIsTop() {
            return IsTop;
        }

        public void setCreateTime(Object CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setContent(Object Content) {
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

        public void setReleaseState(Object ReleaseState) {
            this.ReleaseState = ReleaseState;
        }

        public void setUpdateTime(Object UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setIsTop(Object IsTop) {
            this.IsTop = IsTop;
        }
    }
}
