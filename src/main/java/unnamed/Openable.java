/*
 * Open/close pair with a query reporting whether it is currently open.
 */
package unnamed;

public interface Openable {

    void open();

    void close();

    boolean isOpen();

}
