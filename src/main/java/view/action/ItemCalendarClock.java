/*
 * Swing action that only labels itself CLOCK, with a calendar.gif icon and the C mnemonic.
 */
package view.action;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import view.RootFrame;

public class ItemCalendarClock extends AbstractAction {
	RootFrame root;
	public ItemCalendarClock(RootFrame root){
		this.root = root;
		putValue(Action.NAME, "CLOCK");
		putValue(Action.SMALL_ICON, new ImageIcon("calendar.gif"));
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_C);
	}

	/**
	 * The handler body is empty, so triggering this action from a menu or button changes nothing.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
