/*
 * Nodes arranged in rows and columns. leftSibling and rightSibling link a node into a doubly
 * linked row, and parent and firstChild give it at most one node above and one below, which
 * appendChild keeps one-to-one. a.appendChild(b) makes b the parent of a, then pushNextSubtree and
 * pushPrevSubtree link b into the row above so it mirrors a's neighbours. insertAfter,
 * insertBefore, unlinkAll and removeFromTree likewise repeat their change up the parent chain.
 * Tag, text, type, index, start, end and mode are stored but not interpreted here.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public class TextNode {

    // =================常量====================
    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    /**
     * New nodes start with KIND_1 as type and mode 0.
     */
    public static final int KIND_DEFAULT = KIND_1;

    // =================变量====================
    public TextNode parent;
    public TextNode rightSibling;
    public TextNode firstChild;
    public TextNode leftSibling;

    public CharSequence text;
    public String tag;
    public int index;
    public int type;
    public int end;
    public int start;
    public int mode;

    public TextNode(String tag) {
        this.tag = tag;
        this.type = KIND_DEFAULT;
        this.mode = 0;
    }

    /**
     * start, end and all links are not copied, so the copy is unlinked with start and end at 0;
     * text goes into a new SpannableStringBuilder.
     */
    public TextNode(TextNode textNode) {
        this.tag = textNode.tag;
        this.type = textNode.type;
        this.index = textNode.index;

        if (null != textNode.text) {
            this.text = new SpannableStringBuilder(textNode.text);
        }
        this.mode = textNode.mode;
    }

    /**
     * node becomes this node's first child, and node.parent is set to this.
     */
    public void attachTo(TextNode node) {
        node.appendChild(this);
    }

    public TextNode appendSibling(TextNode node) {
        return insertAfter(node);
    }

    /**
     * Through appendChild, the new node becomes this node's parent and is returned.
     */
    public TextNode addChild(String tag) {
        TextNode newChild = new TextNode(tag);
        this.appendChild(newChild);
        return newChild;
    }

    /**
     * Repeats on the parent chain first, then clears the links to and from both neighbours without
     * joining them. For example, unlinking B from A<->B<->C leaves A and C unlinked from each
     * other. parent and firstChild are kept.
     */
    public final void unlinkAll() {
        if (parent != null) {
            parent.unlinkAll();
        }
        if (leftSibling != null) {
            leftSibling.rightSibling = null;
        }
        this.leftSibling = null;

        if (rightSibling != null) {
            rightSibling.leftSibling = null;
        }
        this.rightSibling = null;
    }

    /**
     * Same upward order as unlinkAll, but the neighbours are joined: A<->B<->C becomes A<->C, and
     * B keeps only its vertical links.
     */
    public final void removeFromTree() {
        if (parent != null) {
            parent.removeFromTree();
        }

        if (leftSibling != null) {
            leftSibling.rightSibling = rightSibling;
        }

        if (rightSibling != null) {
            rightSibling.leftSibling = leftSibling;
        }

        this.rightSibling = null;
        this.leftSibling = null;
    }

    /**
     * Applies detachOrUnlink to the left neighbour and returns this for chaining; detachNext does
     * the same on the right.
     */
    public TextNode detachPrevious() {
        if (null != leftSibling) {
            leftSibling.detachOrUnlink();
        }
        return this;
    }

    /**
     * A node with no child is spliced out of its row; one with a child splits its row instead.
     */
    public void detachOrUnlink() {
        if (firstChild == null) {
            removeFromTree();
        } else {
            unlinkAll();
        }
    }

    public TextNode detachNext() {
        if (null != rightSibling) {
            rightSibling.detachOrUnlink();
        }
        return this;
    }

    /**
     * Cuts the link to the node below; when there is a child, this node and its ancestors are
     * first unlinked from their rows.
     */
    public void detach() {
        if (firstChild != null) {
            unlinkAll();
            firstChild.parent = null;
        }
        this.firstChild = null;
    }

    /**
     * The chain below is copied first, deepest node first. Example: P is over X, the row is X<->Y,
     * and X has no child. X' goes between X and Y; then X'.appendChild(P') makes P' its parent,
     * and the push methods give P<->P'<->(Y's parent). insertCopyBefore mirrors this on the left.
     */
    public TextNode insertCopyAfter() {
        TextNode tmpNode = this.firstChild != null ? this.firstChild.insertCopyAfter() : null;
        TextNode childNode = new TextNode(this);
        if (null == tmpNode) {
            childNode.rightSibling = this.rightSibling;
            if (null != this.rightSibling) {
                this.rightSibling.leftSibling = childNode;
            }

            childNode.leftSibling = this;
            this.rightSibling = childNode;
        } else {
            tmpNode.appendChild(childNode);
        }

        return childNode;
    }

    public TextNode insertCopyBefore() {
        TextNode tmpNode = this.firstChild != null ? this.firstChild.insertCopyBefore() : null;
        TextNode childNode = new TextNode(this);
        if (null == tmpNode) {
            childNode.leftSibling = this.leftSibling;
            if (null != this.leftSibling) {
                this.leftSibling.rightSibling = childNode;
            }

            childNode.rightSibling = this;
            this.leftSibling = childNode;
        } else {
            tmpNode.appendChild(childNode);
        }

        return childNode;
    }

    public void appendChild(TextNode node) {
        // The old parent drops its firstChild so no parent points at a node that has moved.
        if (this.parent != null) {
            this.parent.firstChild = null;
        }

        this.parent = node;
        // node's previous first child is orphaned: its parent link is cleared.
        if (node.firstChild != null) {
            node.firstChild.parent = null;
        }

        node.firstChild = this;
        // Once the vertical link exists, the rows above are relinked to mirror this node's
        // neighbours.
        pushNextSubtree();
        pushPrevSubtree();
    }

    /**
     * node is cut from its old neighbours, which are not joined, then placed between this and the
     * old right neighbour. The same is done one level up with node.parent. A null node only clears
     * this rightSibling, which ends the upward step when node has no parent.
     */
    public TextNode insertAfter(TextNode node) {
        if (null == node) {
            this.rightSibling = null;
        } else {
            if (null != node.rightSibling) {
                node.rightSibling.leftSibling = null;
            }

            // 绑定两侧节点
            node.rightSibling = this.rightSibling;
            if (null != this.rightSibling) {
                this.rightSibling.leftSibling = node;
            }

            // 绑定两侧节点
            if (null != node.leftSibling) {
                node.leftSibling.rightSibling = null;
            }
            node.leftSibling = this;
            this.rightSibling = node;
            if (this.parent != null) {
                this.parent.insertAfter(node.parent);
            }
        }

        return node;
    }

    /**
     * Mirror of insertAfter on the left side.
     */
    public TextNode insertBefore(TextNode node) {
        if (null == node) {
            this.leftSibling = null;
        } else {
            if (null != node.leftSibling) {
                node.leftSibling.rightSibling = null;
            }

            node.leftSibling = this.leftSibling;
            if (null != this.leftSibling) {
                this.leftSibling.rightSibling = node;
            }

            if (null != node.rightSibling) {
                node.rightSibling.leftSibling = null;
            }

            node.rightSibling = this;
            this.leftSibling = node;
            if (this.parent != null) {
                this.parent.insertBefore(node.parent);
            }
        }

        return node;
    }

    /**
     * If this has a parent and a right neighbour, the parent's right neighbour becomes that
     * neighbour's parent, stale back links are cleared, and the step repeats one level up.
     * Example: X<->Y with parents P and Q gives P<->Q.
     */
    public void pushNextSubtree() {
        if (null != parent && null != rightSibling) {
            if (null != parent.rightSibling) {
                parent.rightSibling.leftSibling = null;
            }

            parent.rightSibling = rightSibling.parent;
            if (rightSibling.parent != null) {
                if (null != rightSibling.parent.leftSibling) {
                    rightSibling.parent.leftSibling.rightSibling = null;
                }
                rightSibling.parent.leftSibling = parent;
            }

            parent.pushNextSubtree();
        }
    }

    /**
     * Mirror of pushNextSubtree on the left.
     */
    public void pushPrevSubtree() {
        if (null != parent && null != leftSibling) {
            if (null != parent.leftSibling) {
                parent.leftSibling.rightSibling = null;
            }

            parent.leftSibling = leftSibling.parent;
            if (leftSibling.parent != null) {
                if (null != leftSibling.parent.rightSibling) {
                    leftSibling.parent.rightSibling.leftSibling = null;
                }

                leftSibling.parent.rightSibling = parent;
            }

            parent.pushPrevSubtree();
        }
    }

    public TextNode self() {
        return this;
    }

    public TextNode getParent() {
        return this.parent;
    }

    public TextNode getNext() {
        return this.rightSibling;
    }

    public TextNode getPrevious() {
        return this.leftSibling;
    }

    public TextNode getFirstChild() {
        return this.firstChild;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return tag;
    }
}
