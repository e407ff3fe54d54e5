/*
 * Tracks how long the app has been in use and asks for a rating once that time is long enough. On
 * its first start the service saves the current time in preferences. On each later start it
 * measures the hours since that saved time. From 120 hours on, it opens PraiseDialogActivity three
 * minutes later and passes the current time as "endTime". onBind throws, so the service can only
 * be started, not bound.
 */
package com.account.sell.mvp.service;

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
        final  long time =  System.currentTimeMillis();
        schedulePraise(time);
        return super.onStartCommand(intent, flags, startId);
    }

    public final void schedulePraise(final long time) {

        // A stored value of 0 is treated as "never recorded", so the first start only saves the
        // time and shows nothing.
        long yhm_praisetime = (long) SpUtils.get(PraiseService.this,"yhm_time","yhm_praisetime",new Long(0));

        if(yhm_praisetime == 0){
            SpUtils.put(this,"yhm_time","yhm_praisetime",time);
        }else{
            // Whole hours, rounded down by integer division. For example, 432,000,000 ms apart
            // gives 432,000,000 / 3,600,000 = 120, which meets the threshold.
            long paisehours = hoursBetween(yhm_praisetime,time);
            if(paisehours>=120){  //达到120小时以上


                // The Handler is created here in onStartCommand, which runs on the main thread, so
                // the Runnable runs there after 3 * 60 * 1000 = 180,000 ms.
                new Handler().postDelayed(new Runnable(){
                    public void run() {

                        Intent intent = new Intent(PraiseService.this, PraiseDialogActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("endTime",time);
                        startActivity(intent);

                    }
                }, 3 * 60 * 1000);
            }
        }


    }
    /**
     * 两个时间的间隔(小时)
     */
    public final long hoursBetween(long time1, long time2) {
        // The divisor 60 * 60 * 1000 = 3,600,000 converts milliseconds to hours. A time2 earlier
        // than time1 gives a negative result.
        long hour = (time2 - time1) / (60 * 60 * 1000);
        return hour;
    }

}
