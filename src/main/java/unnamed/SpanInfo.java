package unnamed;

/**
 * A span laid over part of a {@link SpannedText}.
 */
public class SpanInfo {
}
