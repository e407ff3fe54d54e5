/*
 * Integer state codes: -1 for none, and 1 and 2 for two states.
 */
package unnamed;

public class StateConstants {

    public static final int NONE = -1;
    public static final int FIRST = 1;
    public static final int SECOND = 2;

}
