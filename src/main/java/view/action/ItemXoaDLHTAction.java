/*
 * Swing action with an escaped label, an xoaDLHeThong.gif icon and the X mnemonic, holding a root
 * frame it never uses.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import view.RootFrame;

public class ItemXoaDLHTAction extends AbstractAction {
	RootFrame root;
	public ItemXoaDLHTAction(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "Xo\u0301a D\u01b0\u0303 Li\u00ea\u0323u HT");
		putValue(Action.SMALL_ICON, new ImageIcon("xoaDLHeThong.gif"));
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_X);
	}

	/**
	 * The handler is empty, so a menu item bound to this action appears but does nothing when
	 * clicked.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
