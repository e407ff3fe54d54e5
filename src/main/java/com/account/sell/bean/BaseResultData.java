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
