/*
 * Swing action labelled Export, with an excel.gif icon and the E mnemonic, whose handler does
 * nothing yet.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import view.RootFrame;

public class ItemExportAction extends AbstractAction {
	RootFrame root;
	public ItemExportAction(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "Export");
		// ImageIcon with a bare file name resolves against the working directory, and a missing
		// file gives an empty icon rather than an exception.
		putValue(Action.SMALL_ICON, new ImageIcon("excel.gif"));
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_E);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
