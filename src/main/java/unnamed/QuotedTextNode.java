/*
 * A ContentNode that renders c() between single quotes, with u first letting b write into the
 * builder at the given indent; of is a factory returning the node typed as ContentNode.
 */
package unnamed;

public class QuotedTextNode extends ContentNode {
    public static ContentNode of(char[] content) {
        return new QuotedTextNode(content);
    }

    public QuotedTextNode(char[] content) {
        super(content);
    }

    @Override
    public String v() {
        return "'" + c() + "'";
    }

    @Override
    public String u(int indent, int forceIndent) {
        StringBuilder builder = new StringBuilder();
        b(builder, indent);
        builder.append("'")
                .append(c())
                .append("'");
        return builder.toString();
    }
}
