/*
 * Swing action that sets only an escaped label and the D mnemonic, with no icon or frame
 * reference.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuDanhMucAction extends AbstractAction {
	public MenuDanhMucAction(){
		putValue(Action.NAME, "Danh Mu\u0323c");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_D);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
