package unnamed;

import java.util.function.BiConsumer;

/**
 * An AuctionCountDownTimer listener: onFinish gets each tick (count, false) and then (0, true) at
 * the end.
 */
public interface OnCountDownFinishListener extends BiConsumer<Integer, Boolean> {
    void onFinish(Integer countData, Boolean isFinished);

    @Override
    default void accept(Integer countData, Boolean isFinished) {
        onFinish(countData, isFinished);
    }
}
