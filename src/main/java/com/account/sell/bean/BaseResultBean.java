package com.account.sell.bean;

import java.io.Serializable;

/**
 * The older answer envelope: success, an error code (302 and 301 for a lost login) and a message.
 */
public class BaseResultBean implements Serializable {
    public boolean success;
    public int error;
    public String msg;

    public boolean isSuccess() {
        return success;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseResultBean{success=" + success + ", error=" + error + ", msg='" + msg + "'}";
    }
}
