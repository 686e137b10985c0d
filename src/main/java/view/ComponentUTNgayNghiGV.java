/*
 * Builds a Swing panel where a lecturer is picked from a combo box of ID-and-name items and shown
 * as a period-by-weekday table built from XuLyDuLieu data. Clicking a day cell toggles an X mark,
 * and luu replaces the lecturer's stored rows in DataBase with one row per day for each run of
 * consecutive marked periods. createComponent must run before luu, because luu reads the combo box
 * and the table that createComponent sets up.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ComponentUTNgayNghiGV {
	private RootFrame root;
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelMaGV = new JLabel("Mã Giảng Viên:");
	JComboBox jComboBoxChonMaGV = new JComboBox();
	JScrollPane jsp;

	JButton luu = new JButton("Lưu");
	JButton thoat = new JButton("Thoát");
	JTable jTable1 = new JTable();
	String columnNames[];
	String data[][];
	String maGV;
	MouseEvent e;

	public ComponentUTNgayNghiGV(RootFrame root) {
		this.root = root;
	}

	public Component createComponent() {

		jPanel1.setLayout(xYLayout1);

		// The listener is registered before the items are added, so selecting the first added item
		// runs it too. Only the text before the first space is kept as the ID, so IDs must not
		// contain spaces.
		jComboBoxChonMaGV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String giangVien = (String) jComboBoxChonMaGV.getSelectedItem();
				StringTokenizer tokenGv = new StringTokenizer(giangVien, " ");
				maGV = tokenGv.nextToken();
				reformat();
			}
		});

		for (int i = 0; i < XuLyDuLieu.Singleton.layDanhSachIdGiangVien().toArray().length; i++) {
			String idGV = (String) XuLyDuLieu.Singleton.layDanhSachIdGiangVien().toArray()[i];
			String tenGV = XuLyDuLieu.Singleton.layTenGiangVien(idGV);

			jComboBoxChonMaGV.addItem(idGV + " " + tenGV);

		}

		// This call also makes sure jsp is set before it is used below, even when the list is
		// empty and maGV is still null.
		reformat();

		thoat.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("Check button CLOSE");
				JInternalFrame[] iframes = root.desktop.getAllFrames();
				for (int i = 0; i < iframes.length; i++) {
					if (iframes[i].isSelected()) {
						iframes[i].dispose();
						break;
					}
				}
			}
		});
		luu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				luu();
			}
		});
		xYLayout1.setWidth(457);
		xYLayout1.setHeight(356);
		jPanel1.add(jComboBoxChonMaGV, new XYConstraints(128, 60, 152, 25));
		jPanel1.add(luu, new XYConstraints(144, 319, 72, 24));
		jPanel1.add(thoat, new XYConstraints(241, 319, 72, 24));
		// Adding jsp again below moves it to 500 by 300 bounds, while each later reformat call
		// places its new scroll pane at 403 by 211.
		jsp.getViewport().add(jTable1);
		jPanel1.add(jLabelMaGV, new XYConstraints(34, 49, 88, 39));
		jPanel1.add(jsp, new XYConstraints(29, 95, 500, 300));
		return jPanel1;
	}

	/**
	 * Each call replaces the table and scroll pane with new ones built over the array from
	 * getData, so unsaved marks are lost when the lecturer changes.
	 */
	private void reformat() {
		columnNames = new String[] { "Tiet", "thu 2", "thu 3", "thu 4", "thu 5", "thu 6", "thu 7", "CN" };
		data = XuLyDuLieu.Singleton.getData(maGV);
		jTable1 = new JTable(data, columnNames);
		if (jsp != null)
			jPanel1.remove(jsp);
		jsp = new JScrollPane(jTable1);
		jTable1.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				e.setSource(jTable1);
				Point mousePoint = e.getPoint();
				int columnClick = jTable1.columnAtPoint(mousePoint);
				int rowClick = jTable1.rowAtPoint(mousePoint);
				String value = (String) jTable1.getValueAt(rowClick, columnClick);
				// A click toggles a day cell between "X" (marked) and empty; the period column,
				// which saving reads, is left as it is.
				if (value == null)
					jTable1.setValueAt("X", rowClick, columnClick);
				else if (columnClick != 0)
					jTable1.setValueAt(null, rowClick, columnClick);
			}
		});
		jPanel1.add(jsp, new XYConstraints(29, 95, 403, 211));
		jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jPanel1.revalidate();
		jPanel1.repaint();
	}

	/**
	 * Deletes all stored rows for the selected ID, then scans the day columns. The data array
	 * needs at least one row, and column 0 must hold integer period numbers.
	 */
	public void luu() {
		String giangVien = (String) jComboBoxChonMaGV.getSelectedItem();
		StringTokenizer tokenGv = new StringTokenizer(giangVien, " ");
		maGV = tokenGv.nextToken();
		DataBase.singleton.deleteRangBuocGiangVien(maGV);
		// lap theo cot
		for (int i = 1; i < data[0].length; i++) {
			List<Integer> dsTiet = new ArrayList<Integer>();
			// Column 1 is thu 2, so the column index plus one gives the weekday number, which is 8
			// for CN.
			int thu = i + 1;
			for (int j = 0; j < data.length; j++) {
				String value = (String) jTable1.getValueAt(j, i);
				if (value != null) {
					int tiet = Integer.parseInt((String) jTable1.getValueAt(j, 0));
					dsTiet.add(tiet);
					// A run ends at an empty next row or at the last row. For example, X in
					// periods 1 to 3 of thu 3 with period 4 empty inserts thu 3, tietBD 1, tietKT
					// 3, which assumes the rows hold consecutive periods.
					if ((j + 1 < data.length && jTable1.getValueAt(j + 1, i) == null) || (j == data.length - 1)) {
						// lúc này là ngừng của danh sách các tiết
						// luu lai;
						// ket thuc day tiet
						int tietBD = dsTiet.get(0), tietKT = tietBD + dsTiet.size() - 1;
						int re = DataBase.singleton.insertBangRangBuocGV(maGV, thu, tietBD, tietKT);
						// The dialog appears once for each run that is saved with a nonzero
						// result.
						if (re != 0)
							JOptionPane.showMessageDialog(null, "Lưu thành công !");
						dsTiet = new ArrayList<Integer>();
					}
				}
			}
		}
	}
}
