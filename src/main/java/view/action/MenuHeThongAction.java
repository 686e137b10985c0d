/*
 * Swing action with an escaped label, a copy.gif icon and the H mnemonic.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public class MenuHeThongAction extends AbstractAction {
	public MenuHeThongAction(){
		putValue(Action.NAME, "H\u00ea\u0323 Th\u00f4\u0301ng");
		// The icon file is looked up by a plain relative name, so it only shows when copy.gif is
		// in the working directory.
		putValue(Action.SMALL_ICON, new ImageIcon("copy.gif"));
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_H);
	}
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
