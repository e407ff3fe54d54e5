package unnamed;

@ah3(bv = {1, 0, 3}, k = 3, mv = {1, 4, 0})
public final class SwitchMapHolder {

    // Maps each py constant to its branch index in a when/switch.
    public static final int[] $SwitchMap$unnamed$py = new int[py.values().length];

    static {
        // Constants not listed here keep 0, which matches no branch.
        $SwitchMap$unnamed$py[py.SUSPEND.ordinal()] = 1;
        $SwitchMap$unnamed$py[py.DROP_OLDEST.ordinal()] = 2;
        $SwitchMap$unnamed$py[py.DROP_LATEST.ordinal()] = 3;
    }
}
