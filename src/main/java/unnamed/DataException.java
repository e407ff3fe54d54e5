/*
 * Unchecked exception with an optional message; callers need no throws declaration.
 */
package unnamed;

public final class DataException extends RuntimeException {

  private static final long serialVersionUID = 8517344746016032542L;

  public DataException(final String message) {
    super(message);
  }

  public DataException() {
    super();
  }
}
