/*
 * Mutable holder of a time zone, which starts as the JVM default, and an on/off flag, which starts
 * false. The setters return this so calls can be chained.
 */
package unnamed;

import java.util.TimeZone;

public class TimeZoneOptions {
    public TimeZone timeZone;
    public boolean enabled;

    public TimeZoneOptions() {
        this.timeZone = TimeZone.getDefault();
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public TimeZoneOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TimeZoneOptions setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        return this;
    }
}
