package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Label that refreshes once a second with the wall-clock time and the time elapsed since
 * thoiGianBatDau, which is in epoch milliseconds.
 */
public class Clock extends JLabel implements ActionListener {
	private long thoiGianBatDau;

	public Clock(long thoiGianBatDau) {
		super("" + new Date());
		// The Swing Timer fires on the event thread, so setText is safe to call there.
		Timer t = new Timer(1000, this);
		t.start();
		this.thoiGianBatDau = thoiGianBatDau;
	}
	
	public void actionPerformed(ActionEvent ae) {
		Date date = new Date();
		int h = date.getHours();
		int m = date.getMinutes();
		int s = date.getSeconds();
		long daChay = date.getTime()-thoiGianBatDau;
		// Treats the difference as a date only to read minutes and seconds, which wrap every hour;
		// the whole hours are counted from the milliseconds, so 3,725,000 ms shows 1:2:5.
		Date dateDaChay = new Date(daChay);
		int gioDaChay = (int) (daChay / 3600000);
		int phutDaChay = dateDaChay.getMinutes();
		int giayDaChay = dateDaChay.getSeconds();
		setText("Hiện tại  "+h+":"+m+":"+s+"           -           Đã chạy được "+gioDaChay+":"+phutDaChay+":"+giayDaChay+"");
	}

}
