package unnamed;

/**
 * The headers of an answer, as far as its reading needs them.
 */
public interface Headers {

    /** The charset the body is in, or null/empty when not given. */
    String getCharset();
}
