/*
 * Keeps a concurrent map from mark names to raw readings of now(), and each elapsed method
 * subtracts a stored reading from a fresh one. Readings are nanoseconds in precise mode and
 * milliseconds otherwise; elapsedIn converts both to milliseconds before dividing by a unit.
 */
package unnamed;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.map.SafeConcurrentHashMap;
import cn.hutool.core.util.ObjectUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Measures the time elapsed since named marks, using {@link System#nanoTime()} when precise
 * and {@link System#currentTimeMillis()} otherwise.
 */
public class Stopwatch implements Serializable {
    private static final long serialVersionUID = 1L;
    public final boolean precise;
    public final Map<String, Long> marks;

    public Stopwatch(boolean usePreciseTime) {
        precise = usePreciseTime;
        marks = new SafeConcurrentHashMap<>();
    }

    public long elapsedSince(String markName) {
        Long elapsed = marks.get(markName);
        // An unknown name yields 0 rather than failing, and so does every elapsed method built on
        // this.
        if (elapsed == null) {
            return 0;
        }
        return now() - elapsed;
    }

    public long elapsedIn(String markName, DateUnit unit) {
        // Nanoseconds are divided by 1,000,000 to get milliseconds; the unit division then
        // truncates, so 90,000 ms in MINUTE gives 1.
        long elapsedSince = precise ? elapsedSince(markName) / 1000000 : elapsedSince(markName);
        return unit == DateUnit.MS ? elapsedSince : elapsedSince / unit.getMillis();
    }

    /**
     * Sets the new mark, and returns the diffs from now to last mark
     */
    public long lapse(String toMark) {
        // put returns the previous reading; with none it defaults to now, so the first lapse on a
        // name returns 0.
        long now = now(), lastMark = ObjectUtil.defaultIfNull(marks.put(toMark, now), now).longValue();
        return now - lastMark;
    }

    /*Mark for the future. */
    public long mark(String name) {
        long now = now();
        marks.put(name, now);
        return now;
    }

    public Stopwatch reset() {
        marks.clear();
        return this;
    }

    public final long now() {
        return precise ? System.nanoTime() : System.currentTimeMillis();
    }

    public long elapsedDays(String n) {
        return elapsedIn(n, DateUnit.DAY);
    }

    public long elapsedHours(String n) {
        return elapsedIn(n, DateUnit.HOUR);
    }

    public long elapsedMinutes(String n) {
        return elapsedIn(n, DateUnit.MINUTE);
    }

    public long elapsedMs(String n) {
        return elapsedIn(n, DateUnit.MS);
    }

    public String elapsedFormatted(String n) {
        // Passes the elapsed milliseconds to Hutool's formatBetween for a readable duration.
        return DateUtil.formatBetween(elapsedMs(n));
    }

    public long elapsedSeconds(String n) {
        return elapsedIn(n, DateUnit.SECOND);
    }

    public long elapsedWeeks(String n) {
        return elapsedIn(n, DateUnit.WEEK);
    }

}
