/*
 * Sets up a fixed 540 by 440 window with absolute positioning that holds a bordered heading, text
 * fields labelled Lớp A, Lớp B and Sĩ số, an empty table in a scroll pane, and three buttons. The
 * RootFrame constructor sets the size, location, title and dispose-on-close and takes the view
 * adapter from the root before it calls jbInit. The no-argument constructor only calls jbInit. In
 * both constructors, an exception is printed and the frame is kept as far as it was built.
 */
package view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import modeladapter.Model;

import viewAdapter.ViewAdapter;

public class FrameCacLopKhongChuyenCoChungMonThucHanh extends JFrame {
	RootFrame root;
	ViewAdapter v;
	Model model;
	FrameCacLopKhongChuyenCoChungMonThucHanh my;

	public FrameCacLopKhongChuyenCoChungMonThucHanh() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * These initializers run before either constructor body, even though they come after the first
	 * constructor, so jbInit always finds the components already created.
	 */
	JPanel panel = new JPanel();
	JLabel titleLabel = new JLabel();
	TitledBorder titledBorder1 = new TitledBorder("");
	JLabel lopALabel = new JLabel();
	JLabel lopBLabel = new JLabel();
	JLabel sisoLabel = new JLabel();
	JTextField lopAField = new JTextField();
	JTextField lopBField = new JTextField();
	JTextField sisoField = new JTextField();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable jTable1 = new JTable();
	JButton THEM = new JButton();
	JButton XOA = new JButton();
	JButton DONG = new JButton();

	public FrameCacLopKhongChuyenCoChungMonThucHanh(RootFrame r) {
		try {
			my = this;
			root = r;
			// A null root makes this line throw, and the catch below then skips the size, title
			// and jbInit steps.
			this.v = root.getViewAdapter();
			setSize(new Dimension(540, 440));
			setLocation(150, 125);
			setResizable(false);
			setUndecorated(false);
			this.setTitle("Danh mục các lớp không chuyên có chung môn thực hành");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void jbInit() throws Exception {
		// Replaces the placeholder border with an etched one that has an empty title, and this
		// border is later set on the heading label.
		titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)), "");
		// With no layout manager, each component is placed only by its setBounds rectangle.
		this.getContentPane().setLayout(null);
		// The panel bounds reach a little past the 540 by 440 frame, but its components all end
		// inside it, the buttons at y 350 near the bottom edge.
		panel.setBounds(new Rectangle(4, 3, 537, 403));
		panel.setLayout(null);
		titleLabel.setText("CÁC LỚP KHÔNG CHUYÊN CHUNG MÔN THỰC HÀNH");
		titleLabel.setBounds(new Rectangle(17, 3, 496, 42));
		lopALabel.setText("Lớp A");
		lopALabel.setBounds(new Rectangle(34, 72, 75, 30));
		lopBLabel.setText("Lớp B");
		lopBLabel.setBounds(new Rectangle(216, 72, 95, 28));
		sisoLabel.setText("Sĩ số");
		sisoLabel.setBounds(new Rectangle(398, 72, 114, 25));
		lopAField.setBounds(new Rectangle(35, 107, 115, 24));
		lopBField.setBounds(new Rectangle(214, 106, 131, 25));
		sisoField.setBounds(new Rectangle(398, 106, 98, 25));
		jScrollPane1.setBounds(new Rectangle(17, 146, 495, 186));
		THEM.setBounds(new Rectangle(34, 350, 89, 30));
		THEM.setText("THÊM");
		XOA.setBounds(new Rectangle(200, 350, 90, 30));
		XOA.setText("XÓA");
		DONG.setBounds(new Rectangle(432, 350, 80, 30));
		DONG.setText("ĐÓNG");
		this.getContentPane().add(panel);
		panel.add(titleLabel);
		panel.add(lopALabel);
		panel.add(lopBLabel);
		panel.add(sisoLabel);
		panel.add(lopAField);
		panel.add(lopBField);
		panel.add(sisoField);
		panel.add(jScrollPane1);
		panel.add(THEM);
		panel.add(XOA);
		panel.add(DONG);
		// The table starts with no rows or columns.
		jScrollPane1.getViewport().add(jTable1);
		titleLabel.setBorder(titledBorder1);
		titleLabel.setFont(new Font("Tahoma", Font.PLAIN, 18));
		titleLabel.setForeground(Color.blue);
	}
}
