/*
 * Builds and searches Hutool Tree structures. Every list-based builder ends in
 * buildTreeWithStrategy and fills in the defaults it needs: TreeNodeConfig.DEFAULT_CONFIG, a
 * DefaultNodeParser, or 0 as the root id for Integer trees. The NodeList variants return the built
 * root's children rather than the root itself. The map-based builders go through buildTreeFromMap,
 * and the lookup and path helpers walk an existing tree down through its children or up through
 * its parents.
 */
package unnamed;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.lang.tree.Tree;
import cn.hutool.core.lang.tree.TreeBuilder;
import cn.hutool.core.lang.tree.TreeNode;
import cn.hutool.core.lang.tree.TreeNodeConfig;
import cn.hutool.core.lang.tree.parser.DefaultNodeParser;
import cn.hutool.core.lang.tree.parser.NodeParser;
import cn.hutool.core.util.ObjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeUtils {

    /**
     * rootId is passed both to TreeBuilder.of, which creates the root with the given config, and
     * to append, together with the converter that turns each list element into a node.
     */
    public static <T, E> Tree<E> buildTreeWithStrategy(List<T> list, E rootId, TreeNodeConfig strategy, NodeParser<T, E> converter) {
        return TreeBuilder.of(rootId, strategy)
                .append(list, rootId, converter)
                .build();
    }

    /**
     * When IterUtil.getFirstNoneNull over the map's values returns null, the result is a lone node from
     * createNode(rootId) rather than null.
     */
    public static <E> Tree<E> buildTreeFromMap(Map<E, Tree<E>> map, E rootId) {
        Tree root = IterUtil.getFirstNoneNull(map.values());
        if (root != null) {
            return TreeBuilder.of(rootId, root.getConfig()).append(map).build();
        } else {
            return createNode(rootId);
        }
    }

    /**
     * Compares the node's own id with ObjectUtil.equals, so a null id matches a node whose id is
     * null. Otherwise it runs Hutool's getNode on each child's subtree in list order and returns
     * the first hit, or null.
     */
    public static <T> Tree<T> findNode(Tree<T> node, T id) {
        if (ObjectUtil.equals(id, node.getId())) return node;
        List<Tree<T>> children = node.getChildren();
        if (children == null) return null;
        for (Tree<T> child : children) {
            Tree<T> found = child.getNode(id);
            if (found != null) return found;
        }
        return null;
    }


    /**
     * Walks the getParent() chain after node, skipping the final link only when its id is null. Example:
     * chain ids 1, null gives [1], while null, 1 gives [null, 1]. A null node gives an empty list.
     */
    public static <T> List<T> collectIds(Tree<T> node, boolean includeRoot) {
        List<T> list = new ArrayList<>();
        if (node == null) return list;
        // Here "root" means the starting node, not the top of the tree, so includeRoot puts the
        // start node's own id first.
        if (includeRoot) list.add(node.getId());
        Tree current = node.getParent();
        while (current != null) {
            T id = (T) current.getId();
            current = current.getParent();
            // current has already moved up one level at this point, so current == null means id
            // belongs to the topmost ancestor.
            if (id == null && current == null) continue;
            list.add(id);
        }
        return list;
    }

    /**
     * Works like collectIds but uses getName. Example: a start node x whose parent is a, with a
     * nameless top node above a, gives [x, a] when includeRoot is true.
     */
    public static <T> List<CharSequence> collectNames(Tree<T> node, boolean includeRoot) {
        List<CharSequence> list = new ArrayList<>();
        if (node == null) return list;
        if (includeRoot) list.add(node.getName());
        Tree current = node.getParent();
        while (current != null) {
            CharSequence name = current.getName();
            current = current.getParent();
            if (name == null && current == null) continue;
            list.add(name);
        }
        return list;
    }


    /**
     * The root id is fixed at 0, and only the built root's children are returned.
     */
    public static List<Tree<Integer>> buildIntNodeList(List<TreeNode<Integer>> list) {
        return buildNodeListWithRoot(list, 0);
    }

    public static <E> List<Tree<E>> buildNodeListWithRoot(List<TreeNode<E>> list, E rootId) {
        return buildNodeListWithStrategy(list, rootId, TreeNodeConfig.DEFAULT_CONFIG, new DefaultNodeParser<>());
    }

    public static <T, E> List<Tree<E>> buildNodeListWithConverter(List<T> list, E rootId, NodeParser<T, E> converter) {
        return buildNodeListWithStrategy(list, rootId, TreeNodeConfig.DEFAULT_CONFIG, converter);
    }

    public static <T, E> List<Tree<E>> buildNodeListWithStrategy(List<T> list, E rootId, TreeNodeConfig strategy, NodeParser<T, E> converter) {
        return buildTreeWithStrategy(list, rootId, strategy, converter).getChildren();
    }

    /**
     * Goes through buildTreeFromMap, so an empty or all-null map yields the children of a bare
     * createNode root.
     */
    public static <E> List<Tree<E>> buildChildNodeList(Map<E, Tree<E>> map, E rootId) {
        return buildTreeFromMap(map, rootId).getChildren();
    }

    public static Tree<Integer> buildIntTree(List<TreeNode<Integer>> list) {
        return buildTree(list, 0);
    }

    public static <E> Tree<E> buildTree(List<TreeNode<E>> list, E rootId) {
        return buildTreeWithStrategy(list, rootId, TreeNodeConfig.DEFAULT_CONFIG, new DefaultNodeParser<>());
    }

    public static <T, E> Tree<E> buildTreeWithConverter(List<T> list, E rootId, NodeParser<T, E> converter) {
        return buildTreeWithStrategy(list, rootId, TreeNodeConfig.DEFAULT_CONFIG, converter);
    }

    /**
     * Creates a Tree with the no-argument constructor and sets only its id, with no config, parent
     * or children given.
     */
    public static <E> Tree<E> createNode(E id) {
        return new Tree<E>().setId(id);
    }

}
