/*
 * Checked exception that only carries a message string to Exception.
 */
package unnamed;

public class ApiException2 extends Exception{
    private static final long serialVersionUID = 1L;

    public ApiException2(String msg){
        super(msg);
    }
}
