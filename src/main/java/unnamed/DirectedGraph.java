/*
 * Stores a directed graph as a map from each node to a pooled list of its successors, and orders
 * the nodes with a depth-first topological sort. Nodes must be registered with addNode before
 * addEdge links them, and a node with no outgoing edges maps to null rather than an empty list.
 * Successor lists come from a small pool and go back to it on clear. topologicalSort refills the
 * sortedNodes and visiting fields, so the list it returns is overwritten by the next sort.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DirectedGraph {

    /**
     * Keeps up to 10 cleared successor lists, so edges added after clear can reuse them.
     */
    public final Pools.Pool listPool = new Pools.SimplePool(10);
    public final SimpleArrayMap adjacency = new SimpleArrayMap();
    public final ArrayList sortedNodes = new ArrayList();
    public final HashSet visiting = new HashSet();

    public void addEdge(Object from, Object to) {
        // Both endpoints must already be registered; duplicate edges are not filtered and are
        // stored twice.
        if (!adjacency.containsKey(from) || !adjacency.containsKey(to)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }

        ArrayList targets = (ArrayList) adjacency.get(from);
        if (targets == null) {
            targets = obtainList();
            adjacency.put(from, targets);
        }
        targets.add(to);
    }

    public void addNode(Object node) {
        if (!adjacency.containsKey(node)) {
            adjacency.put(node, null);
        }
    }

    public void clear() {
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList list = (ArrayList) adjacency.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
        }
        adjacency.clear();
    }

    public boolean containsNode(Object node) {
        return adjacency.containsKey(node);
    }

    /**
     * Post-order depth-first search: a node is appended only after all its successors, so it
     * follows everything it points to. path holds the current recursion chain, and meeting a node
     * already on it means a cycle. Example: edges A→B and B→C give C, B, A.
     */
    public final void visit(Object node, ArrayList result, HashSet path) {
        if (result.contains(node)) return;
        if (path.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        path.add(node);
        ArrayList neighbors = (ArrayList) adjacency.get(node);
        if (neighbors != null) {
            int size = neighbors.size();
            for (int i = 0; i < size; i++) {
                visit(neighbors.get(i), result, path);
            }
        }
        path.remove(node);
        result.add(node);
    }

    public final ArrayList obtainList() {
        ArrayList list = (ArrayList) listPool.acquire();
        return list == null ? new ArrayList() : list;
    }

    public List getSuccessors(Object node) {
        return (List) adjacency.get(node);
    }

    /**
     * Scans every node's successor list; it returns null, not an empty list, when no node points
     * at this one.
     */
    public List getPredecessors(Object node) {
        int size = adjacency.size();
        ArrayList preds = null;
        for (int i = 0; i < size; i++) {
            ArrayList successors = (ArrayList) adjacency.valueAt(i);
            if (successors != null && successors.contains(node)) {
                if (preds == null) {
                    preds = new ArrayList();
                }
                preds.add(adjacency.keyAt(i));
            }
        }
        return preds;
    }

    public ArrayList topologicalSort() {
        sortedNodes.clear();
        visiting.clear();
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            visit(adjacency.keyAt(i), sortedNodes, visiting);
        }
        return sortedNodes;
    }

    public boolean hasPredecessor(Object node) {
        int size = adjacency.size();
        for (int i = 0; i < size; i++) {
            ArrayList successors = (ArrayList) adjacency.valueAt(i);
            if (successors != null && successors.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public final void recycleList(ArrayList list) {
        list.clear();
        listPool.release(list);
    }
}
