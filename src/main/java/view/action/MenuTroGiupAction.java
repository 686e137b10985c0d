/*
 * Swing action that defines only an escaped label and the T mnemonic, with no icon.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuTroGiupAction extends AbstractAction {
	public MenuTroGiupAction(){
		putValue(Action.NAME, "Tr\u01a1\u0323 Giu\u0301p");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_T);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
