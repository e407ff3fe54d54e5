package unnamed;

import androidx.annotation.NonNull;

/**
 * Passes the four config values, in order, to a new xx1 on every call.
 */
public final class ClientFactory2 implements f46.c {

    @NonNull
    @Override
    public f46 a(@NonNull f46.b config) {
        return new xx1(config.a, config.b, config.c, config.d);
    }
}
