/*
 * Builds a fixed-position Swing form for choosing the part of the day and the weekdays that hold
 * the practice sessions; it is prefilled from the database and saved back to it. The RootFrame
 * given to the constructor supplies the view adapter and the desktop whose selected internal frame
 * the close button disposes. createComponent lays out the widgets, calls display to tick the
 * stored choices and returns the outer panel. The save button runs capNhat, which reads the
 * widgets, rewrites the two schedule tables and then asks XuLyDuLieu to refresh. capNhat also
 * leaves its results in the public static fields thoiGianThuchanh and dsCacThuDuocSap.
 */
package view;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import model.Thu;

import viewAdapter.ViewAdapter;

public class ComponentTHTrongTuan {

	private RootFrame root;

	private ViewAdapter viewAdapter;

	public static String cachSap;

	/**
	 * Set by capNhat to "Ca Ngay", "Buoi Sang", "Buoi Chieu", or "" when no period is picked;
	 * being static, every instance and any other reader sees the value from the last save.
	 */
	public static String thoiGianThuchanh;

	/**
	 * Rebuilt by each capNhat call with one Thu per ticked box, ids 2 to 8 in box order; null
	 * until the first save.
	 */
	public static List<Thu> dsCacThuDuocSap;

	/**
	 * Outer container returned by createComponent; it and every panel below use null layout, so
	 * each child shows only where its explicit bounds in createComponent place it.
	 */
	JPanel rootPanel = new JPanel();

	JPanel panel = new JPanel();

	// cai panel de chua thoi gian (ca ngay, buoi sang, buoi chieu)
	JPanel panelThoiGian = new JPanel();

	Border border1 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	Border border2 = new TitledBorder(border1, "Bu\u00f4\u0309i trong nga\u0300y");

	// cai panel de chua cac ngay trong tuan

	JPanel panelNgayTrongTuan = new JPanel();

	Border border3 = BorderFactory.createEtchedBorder(Color.white, new Color(
			148, 145, 140));

	Border border4 = new TitledBorder(border3, "Nga\u0300y trong tu\u00e2\u0300n");

	JLabel title = new JLabel();

	JButton LUU = new JButton();

	JButton DONG = new JButton();

	// panel thoi gian

	JRadioButton radioCaNgay = new JRadioButton();

	JRadioButton radioBuoiSang = new JRadioButton();

	JRadioButton radioBuoiChieu = new JRadioButton();

	// panel ngay trong tuan

	JCheckBox jCheckBox2 = new JCheckBox();

	JCheckBox jCheckBox3 = new JCheckBox();

	JCheckBox jCheckBox4 = new JCheckBox();

	JCheckBox jCheckBox5 = new JCheckBox();

	JCheckBox jCheckBox6 = new JCheckBox();

	JCheckBox jCheckBox7 = new JCheckBox();

	JCheckBox jCheckBox8 = new JCheckBox();

	public ComponentTHTrongTuan(RootFrame root) {
		this.root = root;
		this.viewAdapter = root.getViewAdapter();

	}

	public Component createComponent() {

		// Replaces the field-initialised border2 with an equal titled border, so the instance
		// built at construction is not the one shown.
		border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
				new Color(148, 145, 140)), "Bu\u00f4\u0309i trong nga\u0300y");

		rootPanel.setBorder(null);
		rootPanel.setBounds(new Rectangle(2, 2, 400, 400));
		rootPanel.setLayout(null);

		panel.setBorder(BorderFactory.createLineBorder(Color.black));
		panel.setBounds(new Rectangle(2, 2, 396, 396));
		panel.setLayout(null);

		panelThoiGian.setBorder(border2);
		panelThoiGian.setBounds(new Rectangle(13, 54, 368, 86));
		panelThoiGian.setLayout(null);

		panelNgayTrongTuan.setBorder(border4);
		panelNgayTrongTuan.setBounds(new Rectangle(13, 157, 368, 161));
		panelNgayTrongTuan.setLayout(null);

		title.setFont(new Font("Arial", Font.BOLD, 14));
		title.setForeground(Color.BLUE);
		title.setBorder(BorderFactory.createRaisedBevelBorder());
		title
				.setText("RA\u0300NG BU\u00d4\u0323C CA\u0301C BU\u00d4\u0309I TH\u01af\u0323C HA\u0300NH TRONG TU\u00c2\u0300N");
		title.setBounds(new Rectangle(20, 13, 350, 25));

		LUU.setBounds(new Rectangle(87, 338, 75, 27));
		LUU.setText("L\u01b0u");
		LUU.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				capNhat();
			}
		});

		DONG.setBounds(new Rectangle(201, 337, 78, 27));
		DONG.setText("\u0110o\u0301ng");
		DONG.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closes the first internal frame on the desktop that reports itself selected;
				// with none selected the click does nothing.
				JInternalFrame[] iframes = root.desktop.getAllFrames();
				for (int i = 0; i < iframes.length; i++){
				  if (iframes[i].isSelected()){
				    iframes[i].dispose();
				    break;
				  }
				}
			}
		});

		// panel thoi gian

		radioCaNgay.setText("Ca\u0309 Nga\u0300y");
		radioCaNgay.setBounds(new Rectangle(17, 42, 93, 23));
		// The three radio buttons share no ButtonGroup, so each listener clears the other two,
		// keeping at most one period selected through user clicks.
		radioCaNgay
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						radioBuoiSang.setSelected(false);
						radioBuoiChieu.setSelected(false);
					}
				});
		
		radioBuoiSang.setText("Bu\u00f4\u0309i Sa\u0301ng");
		radioBuoiSang.setBounds(new Rectangle(135, 42, 93, 23));
		radioBuoiSang
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						radioCaNgay.setSelected(false);
						radioBuoiChieu.setSelected(false);
					}
				});
		radioBuoiChieu.setText("Bu\u00f4\u0309i Chi\u00ea\u0300u");
		radioBuoiChieu.setBounds(new Rectangle(262, 42, 93, 23));
		radioBuoiChieu
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						radioCaNgay.setSelected(false);
						radioBuoiSang.setSelected(false);
					}
				});

		// panel ngay trong tuan

		jCheckBox2.setText("Th\u01b0\u0301 2");
		// Each box maps to the Thu id used by display and capNhat: jCheckBox2 to jCheckBox7 to ids
		// 2 to 7, and the last box, jCheckBox8, to id 8.
		jCheckBox2.setBounds(new Rectangle(24, 31, 81, 23));

		jCheckBox3.setText("Th\u01b0\u0301 3");
		jCheckBox3.setBounds(new Rectangle(24, 71, 81, 23));

		jCheckBox4.setText("Th\u01b0\u0301 4");
		jCheckBox4.setBounds(new Rectangle(24, 115, 81, 23));

		jCheckBox5.setText("Th\u01b0\u0301 5");
		jCheckBox5.setBounds(new Rectangle(141, 31, 81, 23));

		jCheckBox6.setText("Th\u01b0\u0301 6");
		jCheckBox6.setBounds(new Rectangle(141, 71, 81, 23));

		jCheckBox7.setText("Th\u01b0\u0301 7");
		jCheckBox7.setBounds(new Rectangle(141, 115, 81, 23));

		jCheckBox8.setText("Chu\u0309 Nh\u00e2\u0323t");
		jCheckBox8.setBounds(new Rectangle(261, 31, 81, 23));
		
		// Prefills the widgets from the database; selection state lives on the components
		// themselves, so calling it before the add calls below is enough.
		display();
		
		// add cac compo vao trong cai panel

		rootPanel.add(panel);

		panel.add(title);

		panel.add(panelThoiGian);
		panelThoiGian.add(radioCaNgay);
		panelThoiGian.add(radioBuoiChieu);
		panelThoiGian.add(radioBuoiSang);

		panel.add(panelNgayTrongTuan);
		panelNgayTrongTuan.add(jCheckBox2);
		panelNgayTrongTuan.add(jCheckBox3);
		panelNgayTrongTuan.add(jCheckBox4);
		panelNgayTrongTuan.add(jCheckBox5);
		panelNgayTrongTuan.add(jCheckBox6);
		panelNgayTrongTuan.add(jCheckBox7);
		panelNgayTrongTuan.add(jCheckBox8);

		panel.add(DONG);
		panel.add(LUU);

		return rootPanel;
	}

	/**
	 * Reads the stored period and scheduled days and ticks the matching widgets. It only ever sets
	 * selections to true, so anything not stored keeps its default unticked state. A stored period
	 * other than the three known strings leaves all radios clear, and ids outside 2 to 8 are
	 * ignored; for example stored ids 3 and 8 tick jCheckBox3 and jCheckBox8 only.
	 */
	private void display() {

		List<Thu> dsThu = DataBase.getInstance().loadDSCacThuDuocSap();
		String tgThucHanh = DataBase.getInstance().loadThoiGianThucHanh();

		if (tgThucHanh.equals("Ca Ngay")) {
			radioCaNgay.setSelected(true);
		}
		if (tgThucHanh.equals("Buoi Sang")) {
			radioBuoiSang.setSelected(true);
		}
		if (tgThucHanh.equals("Buoi Chieu")) {
			radioBuoiChieu.setSelected(true);
		}

		for (int i = 0; i < dsThu.size(); i++) {

			int thu = dsThu.get(i).getIdThu();

			if (thu == 2) {
				jCheckBox2.setSelected(true);
			}

			if (thu == 3) {
				jCheckBox3.setSelected(true);
			}

			if (thu == 4) {
				jCheckBox4.setSelected(true);
			}

			if (thu == 5) {
				jCheckBox5.setSelected(true);
			}

			if (thu == 6) {
				jCheckBox6.setSelected(true);
			}

			if (thu == 7) {
				jCheckBox7.setSelected(true);
			}

			if (thu == 8) {
				jCheckBox8.setSelected(true);
			}

		}

	}

	private void capNhat() {

		// Reset first so that, with no radio selected, the value stays empty and the time insert
		// further down is skipped.
		thoiGianThuchanh = "";

		boolean cangay = radioCaNgay.isSelected();
		boolean buoisang = radioBuoiSang.isSelected();
		boolean buoichieu = radioBuoiChieu.isSelected();

		// Checks run in order, so if more than one radio were selected the later one would win;
		// the radio listeners keep only one set when the user clicks.
		if (cangay == true) {
			thoiGianThuchanh = "Ca Ngay";
		}
		if (buoisang == true) {
			thoiGianThuchanh = "Buoi Sang";
		}

		if (buoichieu == true) {
			thoiGianThuchanh = "Buoi Chieu";
		}

		// A fresh list on each save, so days unticked since the previous save drop out instead of
		// lingering.
		dsCacThuDuocSap = new ArrayList<Thu>();

		boolean t2 = jCheckBox2.isSelected();

		if (t2 == true) {
			dsCacThuDuocSap.add(new Thu(2));
		}

		boolean t3 = jCheckBox3.isSelected();

		if (t3 == true) {
			dsCacThuDuocSap.add(new Thu(3));
		}

		boolean t4 = jCheckBox4.isSelected();

		if (t4 == true) {
			dsCacThuDuocSap.add(new Thu(4));
		}

		boolean t5 = jCheckBox5.isSelected();

		if (t5 == true) {
			dsCacThuDuocSap.add(new Thu(5));
		}

		boolean t6 = jCheckBox6.isSelected();
		if (t6 == true) {
			dsCacThuDuocSap.add(new Thu(6));
		}

		boolean t7 = jCheckBox7.isSelected();
		if (t7 == true) {
			dsCacThuDuocSap.add(new Thu(7));
		}

		boolean cn = jCheckBox8.isSelected();
		if (cn == true) {
			dsCacThuDuocSap.add(new Thu(8));
		}

		// Saves only when at least one day is ticked; with none, the warning below is shown and
		// neither table is touched.
		if (!(dsCacThuDuocSap.isEmpty())) {

			System.out.println(dsCacThuDuocSap.size());

			// Xoa bang cac thu duoc sap truoc khi insert
			try {
				// Both tables are cleared before inserting so the saved rows replace the old ones
				// rather than adding to them. A SQLException here is only printed, and the inserts
				// below still run.
				DataBase.getInstance().deleteBang("BangDSCacThuDuocSap");

				// Xoa bang thoi gian thuc hanh
				DataBase.getInstance().deleteBang("BangThoigianthuchanh");

				System.out.println("delete xong 2 bang");

			} catch (SQLException ex) {

				System.out.println("Chua delete 2 bang duoc");

			}
			// insert bang cac thu duoc sap
			DataBase.getInstance().insertDSCacThuDuocSap(dsCacThuDuocSap);

			// With no period chosen, the time table stays empty after the delete above.
			if (!(thoiGianThuchanh.equals(""))) {
				DataBase.getInstance().insertThoiGianThucHanh(
						thoiGianThuchanh);
			}

			JOptionPane.showMessageDialog(rootPanel,
					"L\u01b0u Tha\u0300nh C\u00f4ng!");

			 // Runs only after both inserts, so the refresh sees the newly stored schedule.
			 XuLyDuLieu.getInstance().refesh();

		} else {
			JOptionPane
					.showMessageDialog(
							null,
							"B\u1ea1n h\u00e3y ch\u1ecdn c\u00e1c th\u1ee9 \u0111\u1ec3 s\u1eafp ",
							"Th\u00f4ng b\u00e1o !",
							JOptionPane.WARNING_MESSAGE);
		}

	}// end capNhat()

}
