/*
 * Swing action that takes the user from the main frame back to the login window and closes the
 * shared database connection on the way.
 */
package view.action;

import dao.DataBase;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import view.Login;
import view.RootFrame;

public class ItemThoatAction extends AbstractAction {
	RootFrame root;
	public ItemThoatAction(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "Thoa\u0301t");
		putValue(Action.SMALL_ICON, new ImageIcon("exit.gif"));
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_T);
	}
	/**
	 * Hides the root frame before closing the DataBase singleton's connection and only then opens
	 * a new Login window. The frame is hidden but not disposed.
	 */
	public void actionPerformed(ActionEvent e) {
		root.setVisible(false);
		DataBase.getInstance().closeConnect();
		new Login().setVisible(true);
	}
}
