package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The current month as a calendar: the month and year on top, then a grid of seven columns from
 * Thứ 2 to Chủ Nhật, with a row of weekday names and the days under their weekdays. Today is
 * drawn in red on yellow.
 */
public class CalendarPanel extends JPanel {
	JLabel jLabelThang = new JLabel("", SwingConstants.CENTER);
	JPanel jPanelNgay = new JPanel(new GridLayout(0, 7, 4, 10));
	String thu[] = { "T2", "T3", "T4", "T5", "T6", "T7", "CN" };

	public CalendarPanel() {
		setLayout(new BorderLayout());
		Calendar homNay = Calendar.getInstance();
		Calendar ngay = Calendar.getInstance();
		ngay.set(Calendar.DAY_OF_MONTH, 1);
		jLabelThang.setText("Th\u00e1ng " + (homNay.get(Calendar.MONTH) + 1) + " / " + homNay.get(Calendar.YEAR));
		jLabelThang.setFont(new Font("Arial", Font.BOLD, 16));
		jLabelThang.setForeground(Color.BLUE);
		for (String t : thu) {
			JLabel jLabelThu = new JLabel(t, SwingConstants.CENTER);
			jLabelThu.setFont(new Font("Arial", Font.BOLD, 13));
			jPanelNgay.add(jLabelThu);
		}
		// Calendar counts Sunday as 1 and Monday as 2, so Monday gives no empty cell before day 1.
		int oTrong = (ngay.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		for (int i = 0; i < oTrong; i++) {
			jPanelNgay.add(new JLabel());
		}
		int soNgay = ngay.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int i = 1; i <= soNgay; i++) {
			JLabel jLabelNgay = new JLabel("" + i, SwingConstants.CENTER);
			if (i == homNay.get(Calendar.DAY_OF_MONTH)) {
				jLabelNgay.setOpaque(true);
				jLabelNgay.setBackground(Color.YELLOW);
				jLabelNgay.setForeground(Color.RED);
				jLabelNgay.setFont(new Font("Arial", Font.BOLD, 14));
			}
			jPanelNgay.add(jLabelNgay);
		}
		add(jLabelThang, BorderLayout.NORTH);
		add(jPanelNgay, BorderLayout.CENTER);
	}
}
