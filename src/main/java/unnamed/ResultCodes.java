/*
 * Integer result codes: zero means success, one means failure.
 */
package unnamed;

public class ResultCodes {
    public ResultCodes() {
    }

    public static final int SUCCESS = 0;
    public static final int FAILURE = 1;
}
