/*
 * Exposes the adapter-node tree as a Swing TreeModel so that a JTree can show it. Every structural
 * query is handed to the AdapterNode passed in, and the root is fetched again from HCMapEdit's
 * root element on each call rather than stored. The adapter keeps only a listener list and does
 * not watch the tree for changes, so code that edits the tree must call the matching fire method
 * itself before views will refresh.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.AdapterNode;
import com.fenrirel.hcmapedit.AdapterNodeFactory;
import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.LinkedList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public class DomToTreeModelAdapter implements TreeModel
{
    public DomToTreeModelAdapter()
    {
        m_listListeners = new LinkedList<>();
    }

    // Basic TreeModel operations.

    @Override
    public Object getRoot()
    {
        return AdapterNodeFactory.getAdapterNode(HCMapEdit.getRootElement());
    }

    @Override
    public boolean isLeaf(Object aNode)
    {
        // Leaf status follows getChildCount, so it tracks whatever AdapterNode counts as a child.
        int nCount = ((AdapterNode) aNode).getChildCount();
        return nCount == 0;
    }

    @Override
    public int getChildCount(Object parent)
    {
        AdapterNode node = (AdapterNode) parent;
        return node.getChildCount();
    }

    @Override
    public Object getChild(Object parent, int index)
    {
        AdapterNode node = (AdapterNode) parent;
        return node.child(index);
    }

    @Override
    public int getIndexOfChild(Object parent, Object child)
    {
        AdapterNode pnode = (AdapterNode) parent;
        AdapterNode cnode = (AdapterNode) child;
        return pnode.index(cnode);
    }

    @Override
    public void valueForPathChanged(TreePath path, Object newValue)
    {
        // Not used.
    }

    // TreeModel interface.

    /**
     * Add a listener for the TreeModelEvent posted after the tree changes.
     */
    @Override
    public void addTreeModelListener(TreeModelListener l)
    {
        // Null and already-registered listeners are ignored, so each listener is told of an event
        // at most once.
        if (l != null && !m_listListeners.contains(l))
            m_listListeners.add(l);
    }

    /**
     * Remove a listener previously added with addTreeModelListener().
     */
    @Override
    public void removeTreeModelListener(TreeModelListener l)
    {
        if (l != null)
            m_listListeners.remove(l);
    }

    public void fireTreeNodesChanged(TreeModelEvent event)
    {
        // Listeners are told in the order they were added, and the event is passed on unchanged,
        // so the caller must build its path and indices.
        for (TreeModelListener listener : m_listListeners)
            listener.treeNodesChanged(event);
    }

    public void fireTreeNodesInserted(TreeModelEvent event)
    {
        for (TreeModelListener listener : m_listListeners)
            listener.treeNodesInserted(event);
    }

    public void fireTreeNodesRemoved(TreeModelEvent event)
    {
        for (TreeModelListener listener : m_listListeners)
            listener.treeNodesRemoved(event);
    }

    public void fireTreeStructureChanged(TreeModelEvent event)
    {
        for (TreeModelListener listener : m_listListeners)
            listener.treeStructureChanged(event);
    }

    private List<TreeModelListener> m_listListeners;
}
