/*
 * Swing action that defines only an escaped label and the U mnemonic, with no icon.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuLichLyThuyetAction extends AbstractAction {
	public MenuLichLyThuyetAction(){
		putValue(Action.NAME, "Li\u0323ch Ly\u0301 Thuy\u00ea\u0301t");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_U);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
