/*
 * Stand-in for the bank's app-payment SDK result handler, which no served library holds.
 */
package unnamed;

public interface LoadingView {
    /** The bank app's result: code, message and order data. */
    void onPayResult(StringTriple result);

    void onPayError(PayError error);
}
