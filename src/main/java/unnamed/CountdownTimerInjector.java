package unnamed;

import com.account.sell.mine.ui.activity.SetPwdActivity;

/**
 * Hands the pay password screen its countdown timer.
 */
public final class CountdownTimerInjector {

    public CountdownTimerInjector() {
        throw new AssertionError("No instances.");
    }

    public static void inject(SetPwdActivity instance, AuctionCountDownTimer timer) {
        instance.timerHelper = timer;
    }
}
