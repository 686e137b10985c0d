package view;

import javax.swing.JFrame;

public class FrameLapLichMoi extends JFrame {
	RootFrame root;

	public FrameLapLichMoi(RootFrame root) {
		this.root = root;
		setTitle("L\u00e2\u0323p Li\u0323ch TH M\u01a1\u0301i");
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}
}
