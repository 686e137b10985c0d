/*
 * Swing action that defines only an escaped label and the A mnemonic, with no icon.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuLichThucHanhAction extends AbstractAction {
	public MenuLichThucHanhAction(){
		putValue(Action.NAME, "Li\u0323ch Th\u01b0\u0323c Ha\u0300nh");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_A);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
