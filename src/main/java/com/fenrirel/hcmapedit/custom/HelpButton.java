/*
 * Small icon button bound to one DOM element. When pressed, it restores a maximised main frame and
 * asks the HCMapEdit instance to show the help for that element.
 */
package com.fenrirel.hcmapedit.custom;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import org.w3c.dom.Element;

//========================================================================
public class HelpButton extends JButton {

	// ========================================================================
	public HelpButton(Element elemNode) {
		m_elemNode = elemNode;
		initComponents();
	}

	// ------------------------------------------------------------------------
	private void initComponents() {
		ResourceBundle bundle = HCMapEdit.getBundle();

		// ======== this ========
		setIcon(new ImageIcon(getClass().getResource("/resources/help.gif")));
		setVerticalAlignment(SwingConstants.TOP);
		setToolTipText(bundle.getString("HelpButton.this.toolTipText"));
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Un-maximize the main HCMapEdit frame if it is, so the help
				// window will be seen:
				//
				JFrame frame = HCMapEdit.getFrame();
				// Only the fully maximised state is reset; a frame maximised in one direction only
				// is left as it is.
				if (frame.getExtendedState() == Frame.MAXIMIZED_BOTH)
					frame.setExtendedState(Frame.NORMAL);

				// Display HTML form of this element's help:
				//
				HCMapEdit.getInstance().browseHelp(m_elemNode);
			}
		});
		// Visibility is decided once, when the button is built, from HCMapEdit.isHelpShown;
		// buttons that already exist are not updated here when that setting changes.
		setVisible(HCMapEdit.isHelpShown());
	}

	// ========================================================================

	private Element m_elemNode = null; // DOM element this button associated to
}
