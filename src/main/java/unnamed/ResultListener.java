/*
 * Callback that receives a ResultEvents.Event through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(ResultEvents.Event event);
}
