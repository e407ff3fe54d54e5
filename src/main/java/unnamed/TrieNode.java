package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * A node at depth 0 is the root. Only the root has root set, pointing to itself.
 */
public class TrieNode {
    public final int depth;
    // Depth-1 children of this node
    public Map<Character, TrieNode> children;
    public final TrieNode root;
    public TrieNode failureLink;
    // Search terms terminating in this node
    public Set<String> words;

    /**
     * Constructs a new rootNode for a trie
     */
    public TrieNode() {
        this(0);
    }

    /**
     * Constructs a new TrieNode
     * @param depth Number of ancestors between this node and the rootNode
     */
    public TrieNode(int depth) {
        this.children = new HashMap<>();
        this.failureLink = null;
        this.words = null;
        this.depth = depth;
        // Non-root nodes keep root null, so the fallback in findChild applies only at the root.
        this.root = depth == 0 ? this : null;
    }

    /**
     * Returns buffer words associated with this rootNode
     * @return Buffer words associated with this rootNode
     */
    public Collection<String> getWords() {
        // An empty list when no word ends here, so callers never get null. Otherwise the live set
        // is returned.
        return words == null ? Collections.emptyList() : words;
    }

    /**
     * Returns the failure link associated with this rootNode
     * @return the failure link associated with this rootNode
     */
    public TrieNode getFailureLink() {
        return failureLink;
    }

    /**
     * Returns the current depth of this rootNode in the trie
     * @return The current depth of this rootNode in the trie
     */
    public int getDepth() {
        return depth;
    }

    /**
     * Returns all children of this rootNode
     * @return All children of this rootNode
     */
    public Collection<TrieNode> getChildren() {
        // Returns the map's live view of its values.
        return children.values();
    }

    /**
     * Returns all chars representing children of this rootNode
     * @return all chars representing children of this rootNode
     */
    public Collection<Character> getChildKeys() {
        return children.keySet();
    }

    /**
     * Returns the child of this rootNode represented by the specified char.
     * If no child is found, the root node returns itself and other nodes return null
     * @param c Character representing the desired child of this rootNode
     * @return The child of this rootNode represented by the specified char
     */
    public TrieNode getChild(Character c) {
        return findChild(c, false);
    }

    /**
     * Returns the child of this rootNode represented by the specified char,
     * or null if no child is found
     * @param c Character representing the desired child of this rootNode
     * @return The child of this rootNode represented by the specified char,
     * or null if no child is found
     */
    public TrieNode getChildWithoutRoot(Character c) {
        return findChild(c, true);
    }

    /**
     * On a miss, the root returns itself unless withoutRoot is true; other nodes return null. With
     * root children {'a'}, getChild('b') is root and getChildWithoutRoot('b') is null.
     */
    public final TrieNode findChild(Character c, boolean withoutRoot) {
        TrieNode child = children.get(c);
        if (!withoutRoot && child == null && root != null) {
            child = root;
        }
        return child;
    }

    /**
     * Gets or creates and returns the child of this rootNode represented
     * by the specified char.
     * @param c Character representing the desired child of this rootNode
     * @return The child of this rootNode represented by the specified char
     */
    public TrieNode getOrCreateChild(Character c) {
        // Must use the lookup without fallback; otherwise a miss at the root would return the root
        // and no child would be created.
        TrieNode child = getChildWithoutRoot(c);
        if (child == null) {
            child = new TrieNode(depth + 1);
            children.put(c, child);
        }
        return child;
    }

    /**
     * Adds the specified search term to this rootNode
     * @param term A search term terminating at this rootNode
     */
    public void addWord(String term) {
        if (words == null) {
            // Created on the first word. The TreeSet keeps words sorted, drops duplicates and
            // throws on a null term.
            words = new TreeSet<>();
        }
        words.add(term);
    }

    /**
     * Sets the failure link for this rootNode
     * @param failureLink The failure link for this rootNode
     */
    public void setFailureLink(TrieNode failureLink) {
        this.failureLink = failureLink;
    }

    /**
     * Adds all specified buffer terms to this rootNode
     * @param words A collection of buffer terms to be added to this rootNode
     */
    public void addWords(Collection<String> words) {
        for (String s: words) {
            addWord(s);
        }
    }

}
