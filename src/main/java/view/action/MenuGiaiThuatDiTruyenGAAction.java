/*
 * Swing action with an escaped label and the G mnemonic, keeping a RootFrame reference that its
 * empty handler does not use.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import view.RootFrame;

public class MenuGiaiThuatDiTruyenGAAction extends AbstractAction {
	RootFrame root;
	public MenuGiaiThuatDiTruyenGAAction(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "Gia\u0309i Thu\u00e2\u0323t Di Truy\u00ea\u0300n(GA)");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_G);
	}
	/**
	 * Triggering this action does nothing, because the body is empty.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
