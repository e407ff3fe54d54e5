package unnamed;

/** Checks whether a character sequence matches. */
public interface InputMatcher {

    /**
     * Takes any CharSequence, not only String, so implementations must not cast to String.
     */
    boolean matches(CharSequence input);
}
