package unnamed;

import android.app.Instrumentation;

/**
 * The Instrumentation that InstrumentationHook puts in the ActivityThread's place; it keeps the
 * original as base.
 */
public class InstrumentationProxy extends Instrumentation {
    public final Instrumentation base;

    public InstrumentationProxy(Instrumentation base) {
        this.base = base;
    }
}
