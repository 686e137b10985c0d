/*
 * Swing action that defines only an escaped label and the R mnemonic, with no icon.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class MenuRB_UTAction extends AbstractAction {
	public MenuRB_UTAction(){
		putValue(Action.NAME, "Ra\u0300ng Bu\u00f4\u0323c-\u01afu Ti\u00ean");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_R);
	}
	/**
	 * The handler is empty, so triggering this action has no effect.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
