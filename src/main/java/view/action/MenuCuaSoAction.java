/*
 * Swing action that sets only an escaped label and the C mnemonic, with no icon and no root frame.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuCuaSoAction extends AbstractAction {
	public MenuCuaSoAction(){
		putValue(Action.NAME, "C\u01b0\u0309a S\u00f4\u0309");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_C);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
