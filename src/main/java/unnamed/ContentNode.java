package unnamed;

/**
 * A node holding text; subclasses render it, v() on one line and u() indented.
 */
public abstract class ContentNode {
    public final char[] content;

    public ContentNode(char[] content) {
        this.content = content;
    }

    public abstract String v();

    public abstract String u(int indent, int forceIndent);

    /** The node's text. */
    public String c() {
        return new String(content);
    }

    /** Appends indent spaces to builder. */
    public void b(StringBuilder builder, int indent) {
        for (int i = 0; i < indent; i++) {
            builder.append(' ');
        }
    }
}
