package unnamed;

/**
 * An answer's body already read as text.
 */
public interface ResponseBody {

    String getContent();
}
