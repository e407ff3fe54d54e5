/*
 * Holds one page of applications with its page count. Both sit at top level under capitalised
 * names, as in the older answers, with no data wrapper.
 */
package com.account.sell.mine.bean;

import java.util.List;

/**
 * One page of withdrawal or payment applications of an asset account, with the page count.
 */
public class PamentWithdralBean {
    public int PageCount;
    public List<DataBean> Data;

    public int getPageCount() {
        return PageCount;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        public String ApprovalTime;
        /**
         * The amount is kept as text.
         */
        public String Amount;
        public String ApplyCompleteTime;
        public String Reason;
        public String RefundType;
        /**
         * State is a bare int code; this bean gives no meaning to its values.
         */
        public int State;

        public String getApprovalTime() {
            return ApprovalTime;
        }

        public String getAmount() {
            return Amount;
        }

        public String getApplyCompleteTime() {
            return ApplyCompleteTime;
        }

        public String getReason() {
            return Reason;
        }

        public String getRefundType() {
            return RefundType;
        }

        public int getState() {
            return State;
        }
    }
}
