/*
 * Swing action that carries an escaped label, a secur.gif icon, tooltip text and the M mnemonic,
 * and hands every trigger to the RootFrame it was built with.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import view.RootFrame;

public class ItemDoiMatKhauAction extends AbstractAction {
	/**
	 * Set once in the constructor; a null root here would make actionPerformed throw
	 * NullPointerException.
	 */
	private RootFrame root;
	public ItemDoiMatKhauAction(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "\u0110\u00f4\u0309i M\u00e2\u0323t Kh\u00e2\u0309u");
		putValue(Action.SMALL_ICON, new ImageIcon("secur.gif"));
		putValue(Action.SHORT_DESCRIPTION, "Thay \u0111\u00f4\u0309i m\u00e2\u0323t ma\u0303 s\u01b0\u0309 du\u0323ng");
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_M);
	}
	public void actionPerformed(ActionEvent e) {
		// Passes a fixed escaped text argument to doiMatKhau on the root frame, so what happens
		// next depends entirely on RootFrame.
		root.doiMatKhau("giao di\u00ea\u0323n \u0111\u00f4\u0309i m\u00e2\u0323t kh\u00e2\u0309u");
	}
}
