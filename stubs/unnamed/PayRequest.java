/*
 * Stand-in for the bank's app-payment SDK request, which no served library holds: the fields of a
 * pay request signed by the server.
 */
package unnamed;

public class PayRequest {
    public String appId;
    public String msgId;
    public String format;
    public String charset;
    public String signType;
    public String merSignMsg;
    public String timestamp;
    public String tranData;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }
}
