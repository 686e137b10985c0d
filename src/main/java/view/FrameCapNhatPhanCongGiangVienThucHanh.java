/*
 * Swing window for one class and subject that edits which lecturers supervise practical sessions
 * and how many lab rooms they use. The constructor stores the keys, takes the parent's ViewAdapter
 * and calls jbInit, which fills the lecturer combo, the current assignment table, the room count
 * and the class size from that adapter, then shows the window. The add and remove buttons change
 * only the table model, and nothing reaches the database until the update button is pressed.
 * Closing the window, or pressing the close button, re-enables the parent frame.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.xuly.XuLyDuLieu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import model.MonHoc;

import viewAdapter.ViewAdapter;

public class FrameCapNhatPhanCongGiangVienThucHanh extends JFrame {
	String soPhongThucHanh;
	String maLop;
	String maMonHoc;
	String siSo;
	/**
	 * Lecturer id compared with the first token of each table row in
	 * jButtonCapNhat_actionPerformed to choose between capNhatPhanCong and nhapPhanCong.
	 */
	String maGiangVien;
	FrameNhapLichHocLyThuyet parent;
	ViewAdapter viewAdapter;
	String[] columnsTable1;
	/**
	 * Rows loaded once from layDsGVCanhThucHanh and handed to MyTableModel; after that the update
	 * handler reads myTable2Model.data, not this field.
	 */
	Object[][] dataTable2;
	String[] columnsTable2;
	MyTableModel myTable2Model;
	JTable jTable2;
	JScrollPane jsp2;

	/**
	 * This first JPanel is dropped: the constructor points the field at the content pane to give
	 * it a BorderLayout, then replaces it with a new JPanel that sits at the centre and gets the
	 * XY layout in jbInit.
	 */
	JPanel panel = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JComboBox jComboBoxChonGV = new JComboBox();
	JButton jButtonThemGV = new JButton();
	JButton jButtonXoaDSGV = new JButton();

	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabelHinh;
	JLabel jLabelSoPhongTH = new JLabel();
	JTextField jTextFieldSoPhongTH = new JTextField();

	JLabel jLabelMaLop = new JLabel();
	JTextField jTextFieldMaLop = new JTextField();

	JLabel jLabelSiSo = new JLabel();
	JTextField jTextFieldSiSo = new JTextField();
	JButton jButtonCapNhat = new JButton();
	JButton jButtonThoat = new JButton();

	public FrameCapNhatPhanCongGiangVienThucHanh(String maLop,
			String maMonHoc, String maGV, FrameNhapLichHocLyThuyet parent) {
		// Any exception here, including one thrown in jbInit or from a null parent, is only
		// printed; if it comes before the end of jbInit, the window is never made visible.
		try {
			this.maGiangVien = maGV;
			this.maLop = maLop;
			this.maMonHoc = maMonHoc;
			this.maGiangVien = maGiangVien;
			this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			this.setResizable(false);
			this.setUndecorated(false);
			this.setSize(new Dimension(500, 350));
			this.setTitle("CAP NHAT PHAN CONG THUC HANH CHO GIANG VIEN");
			this.setLocationRelativeTo(null);
			panel = (JPanel) this.getContentPane();
			panel.setLayout(new BorderLayout());
			jPanel1.setBackground(Color.WHITE);
			panel = new JPanel();
			this.getContentPane().add(panel);
			this.parent = parent;
			// The adapter must be set before jbInit runs, because every lookup in jbInit goes
			// through it.
			this.viewAdapter = parent.viewAdapter;
			XuLyDuLieu.getInstance().refesh();
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Only windowClosing does any work: closing from the title bar re-enables the parent, and
		// DISPOSE_ON_CLOSE then disposes this frame.
		this.addWindowListener(new WindowListener() {

			@Override
			public void windowOpened(WindowEvent e) {
			}

			@Override
			public void windowClosing(WindowEvent e) {
				parent.setEnabled(true);
			}

			@Override
			public void windowClosed(WindowEvent e) {
			}

			@Override
			public void windowIconified(WindowEvent e) {
			}

			@Override
			public void windowDeiconified(WindowEvent e) {
			}

			@Override
			public void windowActivated(WindowEvent e) {
			}

			@Override
			public void windowDeactivated(WindowEvent e) {
			}
		});
		TitledBorder titledBorder = new TitledBorder(
				"Phân công giảng viên canh thực hành :");
		jPanel1.setBorder(titledBorder);
		panel.setLayout(xYLayout1);
		xYLayout1.setWidth(730);
		xYLayout1.setHeight(459);
		jComboBoxChonGV
				.addActionListener(new GiaoDienCapNhatLichHoc_jComboBoxChonGV_actionAdapter(
						this));
		// Each combo entry is the id, a space, then the name, for example "GV01 <name>". The add
		// button copies this text into the table unchanged, and the update handler takes the id
		// back as the first space-separated token.
		for (int i = 0; i < viewAdapter.layIdGiangVien().toArray().length; i++) {
			String idGV = (String) viewAdapter.layIdGiangVien().toArray()[i];
			String tenGV = viewAdapter.layTenGV(idGV);
			jComboBoxChonGV.addItem(idGV + " " + tenGV);
		}
		getContentPane().setBackground(SystemColor.control);

		// Xay dung jtable 2
		this.columnsTable2 = new String[] {
				"Danh sách giảng viên canh thực hành", "" };
		// The class and subject codes are trimmed only for this lookup.
		this.dataTable2 = viewAdapter.layDsGVCanhThucHanh(maLop.trim(),
				maMonHoc.trim());
		myTable2Model = new MyTableModel(columnsTable2, dataTable2);
		// Column index 1, which holds the Boolean added with each row, is the one passed as
		// editable; column 0 keeps the combo text.
		myTable2Model.setColumnsEditable(new int[] { 1 });
		myTable2Model.fireTableDataChanged();
		jTable2 = new JTable(myTable2Model);
		jsp2 = new JScrollPane(jTable2);

		jButtonThemGV.setFont(new Font("Times New Roman", Font.BOLD, 12));
		jButtonThemGV.setText(">>>");
		jButtonThemGV
				.addActionListener(new GiaoDienCapNhatLichHoc_jButtonThemGV_actionAdapter(
						this));
		jButtonXoaDSGV.setFont(new Font("Times New Roman", Font.BOLD, 12));
		jButtonXoaDSGV.setText("<<<");
		jButtonXoaDSGV
				.addActionListener(new GiaoDienCapNhatLichHoc_jButtonXoaDSGV_actionAdapter(
						this));
		jPanel1.setLayout(xYLayout2);
		jsp2.getViewport().setBackground(Color.white);
		jLabelSoPhongTH.setFont(new java.awt.Font("Times New Roman", Font.BOLD,
				13));
		jLabelSoPhongTH.setText("Số phòng thực hành : ");
		// Joining with an empty string turns whatever the lookup returns into text; the update
		// handler parses this field back with Integer.parseInt.
		jTextFieldSoPhongTH.setText(""
				+ viewAdapter.laySoPhongThucHanhTuCSDL(this.maLop, maMonHoc));

		jLabelMaLop.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		jLabelMaLop.setText("Mã Lớp :");
		jTextFieldMaLop.setText(maLop);

		jLabelSiSo.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		jLabelSiSo.setToolTipText("");
		jLabelSiSo.setText("Sỉ Số : ");
		jTextFieldSiSo.setText(viewAdapter.laySiSo(maLop));

		jButtonCapNhat.setFont(new java.awt.Font("Times New Roman", Font.BOLD,
				12));
		jButtonCapNhat.setText("Cập Nhật ");
		jButtonCapNhat
				.addActionListener(new GiaoDienCapNhatLichHoc_jButtonCapNhat_actionAdapter(
						this));
		jButtonThoat.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		jButtonThoat.setText("\u0110o\u0301ng");
		jButtonThoat
				.addActionListener(new GiaoDienCapNhatLichHoc_jButtonThoat_actionAdapter(
						this));
		// XYConstraints give x, y, width and height in pixels inside jPanel1; the combo and the
		// add button share the top row at y 4.
		jPanel1.add(jComboBoxChonGV, new XYConstraints(10, 4, 162, 24));
		jPanel1.add(jLabelSoPhongTH, new XYConstraints(2, 56, 120, 28));
		jPanel1.add(jButtonThemGV, new XYConstraints(179, 4, 69, 24));
		jsp2.getViewport().add(jTable2);
		jPanel1.add(jsp2, new XYConstraints(251, 0, 197, 74));

		jPanel1.add(jTextFieldSoPhongTH, new XYConstraints(140, 57, 29, 24));
		// jPanel1 is placed at (15, 85) with size 473 by 132 inside panel, below the class code
		// and class size fields.
		panel.add(jPanel1, new XYConstraints(15, 85, 473, 132));

		panel.add(jLabelMaLop, new XYConstraints(22, 48, 57, 33));
		panel.add(jTextFieldMaLop, new XYConstraints(81, 56, 84, 23));
		panel.add(jLabelSiSo, new XYConstraints(188, 55, 44, 28));
		panel.add(jTextFieldSiSo, new XYConstraints(235, 56, 34, 21));
		jPanel1.add(jsp2, new XYConstraints(252, 0, 196, 74));
		panel.add(jButtonThoat, new XYConstraints(293, 243, 86, 27));
		jPanel1.add(jButtonXoaDSGV, new XYConstraints(179, 35, 69, 23));
		panel.add(jButtonCapNhat, new XYConstraints(161, 243, 91, 27));
		this.panel.setBackground(Color.white);
		this.jPanel1.setBackground(Color.white);
		// The window makes itself visible at the end of construction, so callers do not call
		// setVisible.
		this.setVisible(true);
	}

	/**
	 * Appends the selected combo text with an unticked flag. Choosing the same lecturer again adds
	 * a second row, and the update handler then processes that row again.
	 */
	public void jButtonThemGV_actionPerformed(ActionEvent e) {
		String gv = (String) this.jComboBoxChonGV.getSelectedItem();
		myTable2Model.chenDong(new Object[] { gv, Boolean.FALSE });
		myTable2Model.fireTableDataChanged();
	}

	/**
	 * Which row goes is decided by MyTableModel.xoaDong; firing the change makes the JTable
	 * repaint.
	 */
	public void jButtonXoaDSGV_actionPerformed(ActionEvent e) {
		myTable2Model.xoaDong();
		myTable2Model.fireTableDataChanged();
	}

	public void jComboBoxChonGV_actionPerformed(ActionEvent e) {
	}

	/**
	 * Steps run in this order: parse the room count, stop on text that is not a number, and refuse
	 * a count above laySoPhongThucHanh(maLop). Then, only if the table has rows, delete the class
	 * and subject's assignments and room rows and write them again. With an empty table nothing is
	 * written.
	 */
	public void jButtonCapNhat_actionPerformed(ActionEvent e) {
		int soPhongThucHanh;
		try {
			soPhongThucHanh = Integer.parseInt(this.jTextFieldSoPhongTH
					.getText());
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(this,
					"Số phòng thực hành phải là một số !", "Thông báo !",
					JOptionPane.WARNING_MESSAGE);
			return;
		}
		// Trường hợp phân công lớn hơn số lớp hiện có thì => lỗi ko cho
		// cập nhật
		if (soPhongThucHanh > viewAdapter.laySoPhongThucHanh(maLop)) {
			JOptionPane.showMessageDialog(null,
					"Số phòng bạn nhập quá lớn,", "Thông báo !",
					JOptionPane.WARNING_MESSAGE);
		} else {
			// đầu tiên xoá trong bảng phân công hết những tham chiếu đến
			// maLop và idMonHocMonHoc này.
			if (myTable2Model.data.length != 0) {
				// tiep theo thi xoa trong bảng phongthuchanh những tham chiếu
				// đến maLop và idMonHoc cập nhật này.
				viewAdapter.xoaPhanCong(maLop, maMonHoc);
				// The room record is replaced, not edited: the old rows are deleted, then the
				// parsed count is stored with nhapPhanPhongThucHanh.
				viewAdapter.xoaPhanPhongThucHanh(maLop, maMonHoc);
				viewAdapter.nhapPhanPhongThucHanh(maLop, maMonHoc,
						soPhongThucHanh);
				// tiếp theo vào table lấy từng dòng dữ liệu để nhập vào
				// phân công
				for (int d = 0; d < myTable2Model.data.length; d++) {
					String gv = (String) myTable2Model.getValueAt(d, 0);
					StringTokenizer token = new StringTokenizer(gv, " ");
					// Row text with no token makes nextToken throw NoSuchElementException, which
					// this handler does not catch.
					String idGiangVien = token.nextToken();
					// The lecturer this frame was opened for gets capNhatPhanCong with flag 1. Any
					// other row inserts that lecturer with flag 0, which puts back the theory row
					// that xoaPhanCong deleted when the lecturer was also listed; once the row is
					// there, the primary key refuses the insert.
					if (this.maGiangVien.equals(idGiangVien)) {
						viewAdapter.capNhatPhanCong(maLop, maMonHoc,
								idGiangVien, 1);
					} else {
						viewAdapter.nhapPhanCong(maLop, maMonHoc,
								this.maGiangVien, 0);
					}

					// Gives each listed lecturer a flag-1 row. For the lecturer this frame was opened
					// for it puts back the row that xoaPhanCong deleted and the update above could not
					// find; where that row is there, the primary key refuses this insert.
					viewAdapter.nhapPhanCong(maLop, maMonHoc, idGiangVien, 1);
				}
				// The success message follows the loop; nothing in this method checks what the
				// individual write calls returned.
				JOptionPane.showMessageDialog(this,
						"Bạn đã cập nhật thành công. ", "Thông báo",
						JOptionPane.WARNING_MESSAGE);

			} else {
				// With an empty table, the subject's practical periods per session decide whether
				// to warn. The last matching MonHoc in the list wins, and a subject that is not
				// found leaves 0, so no message is shown.
				int soTietThucHanhTrongBuoi = 0;
				List<MonHoc> dsMH = XuLyDuLieu.Singleton.danhSachMonHoc;
				for (MonHoc mHoc : dsMH) {
					if (mHoc.getIdMonHoc().equals(maMonHoc)) {
						soTietThucHanhTrongBuoi = mHoc.getSoTietTHTrongBuoi();
					}
				}
				if (soTietThucHanhTrongBuoi != 0) {
					JOptionPane
							.showMessageDialog(
									this,
									"Bạn phải phân công giảng viên canh thực hành  ",
									"Thông báo !", JOptionPane.WARNING_MESSAGE);
				}
			}
		}

	}
	/**
	 * Calls reFeshData on the shared adapter, disposes this frame and re-enables the parent, the
	 * same re-enable the windowClosing listener performs.
	 */
	public void jButtonThoat_actionPerformed(ActionEvent e) {
		viewAdapter.reFeshData();
		this.dispose();
		parent.setEnabled(true);
	}

	/**
	 * Each adapter keeps the frame and forwards actionPerformed to the matching handler. The combo
	 * handler is empty, so picking an item only changes what the add button will copy.
	 */
	class GiaoDienCapNhatLichHoc_jComboBoxChonGV_actionAdapter implements
			ActionListener {
		private FrameCapNhatPhanCongGiangVienThucHanh adaptee;

		GiaoDienCapNhatLichHoc_jComboBoxChonGV_actionAdapter(
				FrameCapNhatPhanCongGiangVienThucHanh adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jComboBoxChonGV_actionPerformed(e);
		}
	}

	class GiaoDienCapNhatLichHoc_jButtonThemGV_actionAdapter implements
			ActionListener {
		private FrameCapNhatPhanCongGiangVienThucHanh adaptee;

		GiaoDienCapNhatLichHoc_jButtonThemGV_actionAdapter(
				FrameCapNhatPhanCongGiangVienThucHanh adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonThemGV_actionPerformed(e);
		}
	}

	class GiaoDienCapNhatLichHoc_jButtonXoaDSGV_actionAdapter implements
			ActionListener {
		private FrameCapNhatPhanCongGiangVienThucHanh adaptee;

		GiaoDienCapNhatLichHoc_jButtonXoaDSGV_actionAdapter(
				FrameCapNhatPhanCongGiangVienThucHanh adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			adaptee.jButtonXoaDSGV_actionPerformed(e);
		}
	}

}
