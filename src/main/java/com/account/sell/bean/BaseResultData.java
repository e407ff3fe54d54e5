package com.account.sell.bean;

import java.io.Serializable;

/**
 * The envelope of every answer of the API server: a code and a state (200 when it went through),
 * a message, and the data of the call, read as the bean that the caller names.
 */
public class BaseResultData implements Serializable {
    public int code;
    public int state;
    public String message;
    public Object data;
    /**
     * The older paths (api/Custom, api/Market, api/Order, api/File) name the envelope in PascalCase
     * and add paging figures beside it; their beans read these keys when an answer is turned into
     * one.
     */
    public int State;
    public String Message;
    public Object Data;
    public int PageIndex;
    public int PageSize;
    public int PageCount;
    public int TotalCount;

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseResultData{code=" + code + ", state=" + state + ", message='" + message + "', data=" + data + "}";
    }
}
