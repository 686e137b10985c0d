/*
 * Shows a 300 by 320 window with a calendar panel at the top and a clock label at the bottom,
 * which is given the current time in epoch milliseconds.
 */
package view;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FrameCalendar extends JFrame {
	JPanel panel;
	JLabel clock;

	public FrameCalendar() {
		this.setTitle("----CALENDAR--and--CLOCK----");
		this.setSize(300, 320);
		this.setLocation(100, 100);
		clock = new Clock(new Date().getTime());
		panel = new CalendarPanel();
		this.getContentPane().add(clock, BorderLayout.SOUTH);
		this.getContentPane().add(panel, BorderLayout.NORTH);
	}
}
