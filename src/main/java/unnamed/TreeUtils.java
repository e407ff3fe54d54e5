package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TreeUtils {

    public static <T, E> ei6<E> buildTreeWithStrategy(List<T> list, E rootId, li6 strategy, rx3<T, E> converter) {
        return fi6.l(rootId, strategy)
                .c(list, rootId, converter)
                .build();
    }

    /**
     * When rp2.D over the map's values returns null, the result is a lone node from
     * createNode(rootId) rather than null.
     */
    public static <E> ei6<E> buildTreeFromMap(Map<E, ei6<E>> map, E rootId) {
        ei6 root = rp2.D(map.values());
        if (root != null) {
            return fi6.l(rootId, root.v()).d(map).build();
        } else {
            return createNode(rootId);
        }
    }

    /**
     * This node is checked before its children, and children in list order, so the first match
     * found wins. A null child list or no match returns null.
     */
    public static <T> ei6<T> findNode(ei6<T> node, T id) {
        if (s04.v(id, node.getId())) return node;
        List<ei6<T>> children = node.s();
        if (children == null) return null;
        for (ei6<T> child : children) {
            ei6<T> found = child.w(id);
            if (found != null) return found;
        }
        return null;
    }


    /**
     * Walks the y() chain after node, skipping the final link only when its id is null. Example:
     * chain ids 1, null gives [1], while null, 1 gives [null, 1]. A null node gives an empty list.
     */
    public static <T> List<T> collectIds(ei6<T> node, boolean includeRoot) {
        List<T> list = new ArrayList<>();
        if (node == null) return list;
        if (includeRoot) list.add(node.getId());
        ei6 current = node.y();
        while (current != null) {
            T id = (T) current.getId();
            current = current.y();
            if (id == null && current == null) continue;
            list.add(id);
        }
        return list;
    }

    /**
     * Same walk and tail rule as collectIds, applied to getName().
     */
    public static <T> List<CharSequence> collectNames(ei6<T> node, boolean includeRoot) {
        List<CharSequence> list = new ArrayList<>();
        if (node == null) return list;
        if (includeRoot) list.add(node.getName());
        ei6 current = node.y();
        while (current != null) {
            CharSequence name = current.getName();
            current = current.y();
            if (name == null && current == null) continue;
            list.add(name);
        }
        return list;
    }


    /**
     * Uses 0 as the root id.
     */
    public static List<ei6<Integer>> buildIntNodeList(List<ki6<Integer>> list) {
        return buildNodeListWithRoot(list, 0);
    }

    public static <E> List<ei6<E>> buildNodeListWithRoot(List<ki6<E>> list, E rootId) {
        return buildNodeListWithStrategy(list, rootId, li6.g, new o51<>());
    }

    public static <T, E> List<ei6<E>> buildNodeListWithConverter(List<T> list, E rootId, rx3<T, E> converter) {
        return buildNodeListWithStrategy(list, rootId, li6.g, converter);
    }

    public static <T, E> List<ei6<E>> buildNodeListWithStrategy(List<T> list, E rootId, li6 strategy, rx3<T, E> converter) {
        return buildTreeWithStrategy(list, rootId, strategy, converter).s();
    }

    public static <E> List<ei6<E>> buildChildNodeList(Map<E, ei6<E>> map, E rootId) {
        return buildTreeFromMap(map, rootId).s();
    }

    public static ei6<Integer> buildIntTree(List<ki6<Integer>> list) {
        return buildTree(list, 0);
    }

    public static <E> ei6<E> buildTree(List<ki6<E>> list, E rootId) {
        return buildTreeWithStrategy(list, rootId, li6.g, new o51<>());
    }

    public static <T, E> ei6<E> buildTreeWithConverter(List<T> list, E rootId, rx3<T, E> converter) {
        return buildTreeWithStrategy(list, rootId, li6.g, converter);
    }

    public static <E> ei6<E> createNode(E id) {
        return new ei6<E>().D0(id);
    }

}
