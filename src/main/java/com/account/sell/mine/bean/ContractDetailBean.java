/*
 * Holds a response with an int code, a message and one DataBean describing a contract record. The
 * record carries the person's realname and idcard fields, several int status codes, the contract
 * number and file references, a video path, audit details and timestamps. Every member is a plain
 * accessor that stores or returns its value unchanged.
 */
package com.account.sell.mine.bean;

public class ContractDetailBean {

    /**
     * This envelope uses lower-case code, message and data. It differs from the capitalized
     * Message/State/Token envelope used by several other beans in the package, so the two shapes
     * are not interchangeable.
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

        /**
         * id, uid and orderId are ints, so an unset value reads as 0 and cannot be told from a
         * real 0. orderId is an int here, whereas CreOrderLongAgreeBean keeps OrderId as a String,
         * so matching them requires a conversion.
         */
        private int id;
        private int uid;
        private String realname;
        private String idcard;
        /**
         * idcardZ and idcardF are separate Strings from idcard, and setting one does not touch the
         * others.
         */
        private String idcardZ;
        private String idcardF;
        /**
         * realAuthStatus, auditStatus, videoStatus and contractStatus are ints with no enforced
         * set of values. Each reads as 0 when never set, so 0 cannot mark a missing status.
         */
        private int realAuthStatus;
        /**
         * realAuthReason and auditReason are free-text Strings that stay null unless set.
         */
        private String realAuthReason;
        private int auditStatus;
        private int videoStatus;
        private int contractStatus;
        private String contractNo;
        private int orderId;
        /**
         * contractTemplate, contractFile, contractSignImg and videoPath are Strings, and nothing
         * here checks that they are non-empty or well formed.
         */
        private String contractTemplate;
        private String contractFile;
        private String contractSignImg;
        private String videoPath;
        private String auditorName;
        private String auditReason;
        /**
         * auditTime, updateTime and createTime are Strings, so no date parsing, time-zone handling
         * or ordering happens here. Callers must parse them and handle null or malformed text. For
         * example, sorting by createTime as text only matches time order if every value shares one
         * fixed-width format.
         */
        private String auditTime;
        private String updateTime;
        private String createTime;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getRealname() {
            return realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getIdcardZ() {
            return idcardZ;
        }

        public String getIdcardF() {
            return idcardF;
        }

        public int getRealAuthStatus() {
            return realAuthStatus;
        }

        public String getRealAuthReason() {
            return realAuthReason;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getVideoStatus() {
            return videoStatus;
        }

        public int getContractStatus() {
            return contractStatus;
        }

        public String getContractNo() {
            return contractNo;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getContractTemplate() {
            return contractTemplate;
        }

        public String getContractFile() {
            return contractFile;
        }

        public String getContractSignImg() {
            return contractSignImg;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public String getAuditReason() {
            return auditReason;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIdcardZ(String idcardZ) {
            this.idcardZ = idcardZ;
        }

        public void setIdcardF(String idcardF) {
            this.idcardF = idcardF;
        }

        public void setRealAuthStatus(int realAuthStatus) {
            this.realAuthStatus = realAuthStatus;
        }

        public void setRealAuthReason(String realAuthReason) {
            this.realAuthReason = realAuthReason;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setVideoStatus(int videoStatus) {
            this.videoStatus = videoStatus;
        }

        public void setContractStatus(int contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setContractNo(String contractNo) {
            this.contractNo = contractNo;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setContractTemplate(String contractTemplate) {
            this.contractTemplate = contractTemplate;
        }

        public void setContractFile(String contractFile) {
            this.contractFile = contractFile;
        }

        public void setContractSignImg(String contractSignImg) {
            this.contractSignImg = contractSignImg;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public void setAuditReason(String auditReason) {
            this.auditReason = auditReason;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
