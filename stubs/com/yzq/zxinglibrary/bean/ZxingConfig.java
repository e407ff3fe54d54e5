/*
 * Stand-in for zxinglibrary's scanner settings (com.yzq.zxinglibrary.bean.ZxingConfig), which the
 * registry does not serve.
 */
package com.yzq.zxinglibrary.bean;

public class ZxingConfig {
    private boolean decodeBarCode = true;

    /** Whether bar codes are decoded besides QR codes. */
    public boolean isDecodeBarCode() {
        return decodeBarCode;
    }
}
