/*
 * Stand-in for the bank's app-payment SDK error, which no served library holds.
 */
package unnamed;

public class PayError {
    public final String errorMessage;

    public PayError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
