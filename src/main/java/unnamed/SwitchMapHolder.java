package unnamed;

import kotlin.Metadata;

import kotlinx.coroutines.channels.BufferOverflow;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 4, 0})
public final class SwitchMapHolder {

    // Maps each BufferOverflow constant to its branch index in a when/switch.
    public static final int[] $SwitchMap$unnamed$py = new int[BufferOverflow.values().length];

    static {
        // Constants not listed here keep 0, which matches no branch.
        $SwitchMap$unnamed$py[BufferOverflow.SUSPEND.ordinal()] = 1;
        $SwitchMap$unnamed$py[BufferOverflow.DROP_OLDEST.ordinal()] = 2;
        $SwitchMap$unnamed$py[BufferOverflow.DROP_LATEST.ordinal()] = 3;
    }
}
