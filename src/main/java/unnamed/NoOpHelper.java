/*
 * Static configuration and reset methods whose bodies are empty, so every call has no effect.
 */
package unnamed;

/**
 * NoOp
 */
@SuppressWarnings("unused")
public class NoOpHelper {

  public static void setLevel(int level) {}

  public static void setMode(int mode) {}

  public static void setTag(String tag) {}

  public static void setCount(int methodCount) {}

  public static void reset() {}

  public static void clear() {}

}
