/*
 * Records in shared preferences the first time the service is started, and on each later start,
 * once at least 120 hours have passed since that stored time, opens PraiseDialogActivity after a
 * three-minute delay. onStartCommand reads the clock and hands it to checkAndSchedulePraise, which
 * uses hoursBetween for the gap. This class writes the stored time only while it reads 0, and
 * nothing here updates it afterwards.
 */
package com.account.sell.di.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.account.sell.mvp.ui.activity.PraiseDialogActivity;

import unnamed.SpUtils;

public class PraiseService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();

        // 检查是否需要启动Praise页面
        checkAndSchedulePraise(currentTimeMillis);

        return super.onStartCommand(intent, flags, startId);
    }

    public final void checkAndSchedulePraise(long now) {
        // 首次只记录时间，之后相差满5天时启动Praise页面并传递当前时间
        long ensTime = (long) SpUtils.get(this, "yhm_time", "yhm_praisetime", new Long((long) 0));
        // 0 is the default given to get, so it means no time is stored yet; the first start only
        // saves now and schedules nothing.
        if (ensTime == 0) {
            SpUtils.put(this, "yhm_time", "yhm_praisetime", now);
        } else {
            long hoursDifference = hoursBetween(ensTime, now);
            // 120 hours is 5 days; for example, a time stored at hour 0 with a start at hour 121
            // gives 121 ≥ 120, so the dialog is scheduled, while hour 119 does nothing.
            if (hoursDifference >= 120) {//相差5天
                // 延迟3分钟启动Praise页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The Handler was created without a Looper argument, so it posts to the
                        // thread that ran onStartCommand, and the activity starts there after
                        // 180000 ms.
                        Intent praiseIntent = new Intent(PraiseService.this, PraiseDialogActivity.class);
                        praiseIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 从服务启动 Activity 需要添加此标志
                        // The activity gets the start time that passed the check, not the stored
                        // first-run time.
                        praiseIntent.putExtra("ensTime", now);
                        startActivity(praiseIntent);
                    }
                }, 3 * 60 * 1000); // 3分钟
            }
        }
    }

    public final long hoursBetween(long oldTimeMillis, long newTimeMillis) {
        // 计算两个时间戳之间的小时差
        long diff = newTimeMillis - oldTimeMillis;
        // Integer division drops the remainder: a gap of 7199999 ms is 1 hour, not 2, so the
        // 120-hour mark is reached only after the full 120 hours.
        return diff / (60 * 60 * 1000); // 转换为小时
    }
}
