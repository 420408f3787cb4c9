/*
 * EditPanel that holds one tab per sub-panel, all editing the same element, and sends data
 * transfer to whichever tab is selected. Every component placed in m_paneOptionTabs must be an
 * EditPanel, since the casts here assume it. Switching tabs goes through ValidatingTabbedPane: the
 * old tab saves first, and if it changed data that then fails validation the switch is refused.
 * Once a switch happens, the change listener loads the new tab from the DOM.
 */
package com.fenrirel.hcmapedit.domgui;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.fenrirel.hcmapedit.HCMapEdit;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.w3c.dom.Element;

/**
 * Implement generic tabbed edit panel - set of tabs that operate on a single element node.
 */
public class TabbedEditPanel extends EditPanel implements ChangeListener
{
    public TabbedEditPanel(Element elemNode)
    {
        super(elemNode);

        // Init after the caching of the element
        initComponents();
    }

    @Override
    public boolean doDataTransfer(boolean bLoad)
    {
        // Only the currently selected tab transfers its data.
        EditPanel panelCurrentTab = (EditPanel) m_paneOptionTabs.getSelectedComponent();

        // At least one tab is needed, since getSelectedComponent returns null when there is none.
        boolean bChanged = panelCurrentTab.doDataTransfer(bLoad);

        // The application is marked dirty here, so callers of doDataTransfer need not do it.
        if (bChanged)
            HCMapEdit.setDirty();

        return bChanged;
    }

    @Override
    public void stateChanged(ChangeEvent ce)
    {
        // Load data into the newly selected tab
        doDataTransfer(true);
    }

    /**
     * Return active panel - permit pump-through of services to the edit panel interface
     * @return Current active panel.
     */
    public EditPanel getCurrentPanel()
    {
        return (EditPanel) m_paneOptionTabs.getSelectedComponent();
    }

    /**
     * Custom tabbed pane - same as Java derived class, but validating the input when switching
     * tabs, and not proceeding if validation fails
     */
    public class ValidatingTabbedPane extends JTabbedPane
    {
        public ValidatingTabbedPane()
        {
            super();
        }

        public ValidatingTabbedPane(int tabPlacement)
        {
            super(tabPlacement);
        }

        @Override
        public void setSelectedIndex(int nIndex)
        {
            // Meaning, the selected index is about to change and validation is needed
            int nPrevTab = model.getSelectedIndex();

            if (nPrevTab != -1)
            {
                EditPanel panelPreviousTab = (EditPanel) getComponentAt(nPrevTab);

                // Transfer data from panel...
                if (panelPreviousTab.doDataTransfer(false))
                {
                    HCMapEdit.setDirty();

                    // Validate form. Exit if validation fails...
                    if (!panelPreviousTab.validateForm())
                        return;
                }
            }

            // A refused switch has returned before this line, so the selection stays put and no
            // change event fires.
            super.setSelectedIndex(nIndex);
        }
    }

    private void initComponents()
    {
        m_paneOptionTabs = new ValidatingTabbedPane();

        CellConstraints cc = new CellConstraints();
        setLayout(new FormLayout("default:grow", "fill:default:grow"));
        add(m_paneOptionTabs, cc.xy(1, 1));

        // Change events arrive after the selection has moved, so stateChanged loads the new tab
        // while the old one was saved in setSelectedIndex.
        m_paneOptionTabs.addChangeListener(this);
    }

    protected JTabbedPane m_paneOptionTabs;
}
