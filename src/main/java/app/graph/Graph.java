/*
 * Directed graph stored in a SimpleArrayMap from each node to a list of the nodes it points at
 * (addEdge(node, incomingEdge) puts incomingEdge in node's list), with both ends required to be
 * added first. sort orders the nodes by depth-first search so that each node comes after every
 * node in its list, and throws if it meets a cycle. Edge lists are created on first edge, drawn
 * from a pool that keeps up to ten lists, and handed back to that pool by reset.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

public final class Graph {
    public final Pools.Pool pool = new Pools.SimplePool(10);
    /**
     * A node's value stays null until its first edge, so getEdges returns null both for a node
     * with no edges and for a node that isn't in the graph.
     */
    public final SimpleArrayMap nodes = new SimpleArrayMap();
    /**
     * Result buffer reused by every sort call; the list sort returns is this field, so a caller
     * holding it sees it cleared and refilled by the next sort.
     */
    public final ArrayList outgoingEdges = new ArrayList();
    public final HashSet visiting = new HashSet();

    public boolean contains(Object node) {
        return this.nodes.containsKey(node);
    }

    public void addNode(Object node) {
        if (!this.nodes.containsKey(node)) {
            this.nodes.put(node, null);
        }
    }

    /**
     * Duplicates aren't filtered: adding the same edge twice stores it twice. A node pointing at
     * itself is accepted here, but sort then throws.
     */
    public void addEdge(Object node, Object incomingEdge) {
        if (!this.nodes.containsKey(node) || !this.nodes.containsKey(incomingEdge)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }
        ArrayList edges = (ArrayList) this.nodes.get(node);
        if (edges == null) {
            edges = obtainList();
            this.nodes.put(node, edges);
        }
        edges.add(incomingEdge);
    }

    public ArrayList getEdges(Object node) {
        return (ArrayList) this.nodes.get(node);
    }

    /**
     * Scans every node's list, so the cost grows with the total number of edges.
     */
    public boolean hasPredecessor(Object node) {
        int size = this.nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList edges = (ArrayList) this.nodes.valueAt(i);
            if (edges != null && edges.contains(node)) {
                return true;
            }
        }
        return false;
    }

    public List getSuccessors(Object node) {
        ArrayList outgoingEdgesNode = getEdges(node);
        if (outgoingEdgesNode == null) {
            return null;
        }
        // Returns a copy, so the caller can change it without touching the graph.
        return new ArrayList(outgoingEdgesNode);
    }

    /**
     * Returns null rather than an empty list when no node points at this one.
     */
    public List getPredecessors(Object node) {
        List result = null;
        int size = this.nodes.size();
        for (int i = 0; i < size; i++) {
            ArrayList edges = (ArrayList) this.nodes.valueAt(i);
            if (edges != null && edges.contains(node)) {
                if (result == null) {
                    result = new ArrayList();
                }
                result.add(this.nodes.keyAt(i));
            }
        }
        return result;
    }

    public void reset() {
        int i = 0;
        int z = this.nodes.size();
        while (i < z) {
            ArrayList list = (ArrayList) this.nodes.valueAt(i);
            if (list != null) {
                recycleList(list);
            }
            i++;
        }
        this.nodes.clear();
    }

    public ArrayList sort() {
        this.outgoingEdges.clear();
        this.visiting.clear();
        int size = this.nodes.size();
        for (int i = 0; i < size; i++) {
            dfs(this.nodes.keyAt(i), this.outgoingEdges, this.visiting);
        }
        return this.outgoingEdges;
    }

    /**
     * Example: with A→[B] and B→[C], dfs(A) descends to C first and appends C, B, A. A node met
     * again while still in visiting lies on the current path, which means a cycle.
     */
    public final void dfs(Object node, ArrayList result, HashSet visiting) {
        if (!result.contains(node)) {
            if (visiting.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }
            visiting.add(node);
            ArrayList edges = (ArrayList) this.nodes.get(node);
            if (edges != null) {
                int size = edges.size();
                for (int i = 0; i < size; i++) {
                    dfs(edges.get(i), result, visiting);
                }
            }
            // Removing the node once its children are done lets a node reached by two separate
            // paths pass; the result.contains check then skips it instead of flagging a cycle.
            visiting.remove(node);
            result.add(node);
        }
    }

    public final ArrayList obtainList() {
        ArrayList list = (ArrayList) this.pool.acquire();
        return list == null ? new ArrayList() : list;
    }

    public final void recycleList(ArrayList list) {
        list.clear();
        this.pool.release(list);
    }
}
