/*
 * Stand-in for zxinglibrary's scanner screen (com.yzq.zxinglibrary.android.CaptureActivity), which
 * the registry does not serve. There is no camera scanner here, so it closes at once without a
 * scan result.
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;

import com.yzq.zxinglibrary.bean.ZxingConfig;

public class CaptureActivity extends Activity {
    public ZxingConfig config = new ZxingConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
