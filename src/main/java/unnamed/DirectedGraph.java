package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DirectedGraph<T> {

    /**
     * Edge lists are reused through a pool bounded at 10, so repeated clear and rebuild cycles
     * allocate fewer lists.
     */
    public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<ArrayList<T>>(10);

    public final SimpleArrayMap<T, ArrayList<T>> adjacency = new SimpleArrayMap<>();

    public final ArrayList<T> sortedResult = new ArrayList<>();

    public final HashSet<T> visited = new HashSet<>();

    /**
     * Adds a node to the graph with no edges.
     *
     * @param node Node to add
     */
    public void addNode(@NonNull T node) {
        if (!adjacency.containsKey(node)) {
            // A null value marks a node with no outgoing edges; its list is created only on the
            // first addEdge from it. Re-adding a node keeps its existing edges.
            adjacency.put(node, null);
        }
    }

    /**
     * Adds an edge from <code>from</code> to <code>to</code>. Both nodes must already be in the graph.
     *
     * @param from The source node of the edge
     * @param to   The destination node of the edge
     * @throws IllegalArgumentException if from or to nodes are not already in the graph
     */
    public void addEdge(@NonNull T from, @NonNull T to) {
        if (!adjacency.containsKey(from) || !adjacency.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before"
                    + " being added as an edge");
        }
        ArrayList<T> sources = adjacency.get(from);
        if (sources == null) {
            sources = obtainList();
            adjacency.put(from, sources);
        }
        // Duplicates are not checked, so adding the same edge twice stores the target twice.
        sources.add(to);
    }

    /**
     * Clears the Graph and recycles internal data structures.
     */
    public void clear() {
        // Lists go back to the pool before the map is cleared, so a later addEdge can reuse them.
        final int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            final ArrayList<T> edge = adjacency.valueAt(i);
            if (edge != null) {
                recycleList(edge);
            }
        }
        adjacency.clear();
    }

    /**
     * Checks whether the given node is in the graph.
     *
     * @param node The node to check
     * @return True if the node is present in the graph, false otherwise.
     */
    public boolean containsNode(@NonNull T node) {
        return adjacency.containsKey(node);
    }

    /**
     * Returns a list of nodes where <code>node</code> has incoming edges.
     *
     * @param node The node of which predecessors will be retrieved
     * @return A list of nodes that has an edge to <code>node</code>.
     * <code>null</code> if no such nodes exists.
     */
    @Nullable
    public List<T> getPredecessors(@NonNull T node) {
        // This scans every edge list, so cost grows with the total edge count. The result is null,
        // never empty, when nothing points to node.
        final int size = adjacency.size();
        ArrayList<T> result = null;
        for (int i = 0; i < size; i++) {
            ArrayList<T> edges = adjacency.valueAt(i);
            //noinspection SimplifiableIfStatement
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList<T>();
                }
                result.add(adjacency.keyAt(i));
            }
        }
        return result;
    }

    /**
     * Returns a list of nodes which are connected to node via an outgoing edge.
     *
     * @param node The node of which successors will be returned.
     * @return A list of nodes which has an edge from <code>node</code>.
     * <code>null</code> if node does not have any outgoing edges.
     * <p>
     * Note that the returned list is a reused instance and should be copied if needed.
     */
    @Nullable
    public List getSuccessors(@NonNull T node) {
        // This is the graph's own edge list, so changing it changes the graph. It is null for
        // unknown nodes and for nodes without edges.
        return adjacency.get(node);
    }

    /**
     * Calculates an order of nodes by performing a topological sort.
     * <p>
     * A topological sort guarantees that each node is represented in the list after all its
     * predecessors.
     * <p>
     * Calling this method on a graph that contains a cycle will cause an exception.
     *
     * @return An ordered list of nodes where each node is located after its predecessors.
     * Note that the returned list is a reused instance and should be copied if needed.
     */
    @NonNull
    public ArrayList<T> topologicalSort() {
        // sortedResult and visited are shared fields, so each call overwrites the list an earlier
        // call returned, and calls must not overlap.
        sortedResult.clear();
        visited.clear();
        final int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            T node = adjacency.keyAt(i);
            visit(node, sortedResult, visited);
        }
        return sortedResult;
    }

    /**
     * Visits a node and its outgoing links in depth first manner to create a valid toplogical
     * sort.
     *
     * @param node           The current node
     * @param sortedResult   The output
     * @param inProgressMark Nodes that are already visit started. Used to detect cycles.
     */
    public final void visit(T node, ArrayList<T> sortedResult, HashSet<T> inProgressMark) {
        //noinspection StatementWithEmptyBody
        if (sortedResult.contains(node)) {
            // no op, already processed this node and its children.
        } else if (inProgressMark.contains(node)) {
            // Meeting a node that is still being visited means a path led back to it, so a cycle
            // exists.
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            inProgressMark.add(node);
            final List edgeList = adjacency.get(node);
            if (edgeList != null) {
                int size = edgeList.size();
                for (int i = 0; i < size; i++) {
                    // Recursion depth grows with the longest path, one stack frame per node on it.
                    visit((T) edgeList.get(i), sortedResult, inProgressMark);
                }
            }
            // The mark is dropped once the children are done, so a node reached by two separate
            // paths, as in a diamond, is not taken for a cycle.
            inProgressMark.remove(node);
            // A node is appended only after every node it has an edge to. For edges A to B and B
            // to C, the result is C, B, A.
            sortedResult.add(node);
        }
    }

    @NonNull
    public final ArrayList<T> obtainList() {
        ArrayList<T> list = listPool.acquire();
        // When the pool has nothing to give, a new list is made, so callers always get a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public final void recycleList(@NonNull ArrayList<T> list) {
        // Lists are emptied before pooling so they come back empty and hold no old nodes.
        list.clear();
        listPool.release(list);
    }

    /**
     * Returns the number of nodes in the graph
     *
     * @return The number of nodes in the graph.
     */
    public int getNodeCount() {
        return adjacency.size();
    }

    /**
     * Checks whether there is an edge incoming edge to the given node.
     *
     * @param node The node to query.
     * @return True if there is at least one edge that goes to this node from another one.
     */
    public boolean hasIncomingEdge(@NonNull T node) {
        final int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList<T> edgeList = adjacency.valueAt(i);
            if (edgeList != null && edgeList.contains(node)) {
                return true;
            }
        }
        return false;
    }
}
