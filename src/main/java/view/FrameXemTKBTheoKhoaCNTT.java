package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.Write;
import controller.xuly.XuLyDuLieu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.SQLException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import viewAdapter.ViewAdapter;

// giao diện xem thời khóa biểu theo khoa CNTT: lịch tuần (tiết x thứ) theo phòng, theo lớp, theo giảng viên

public class FrameXemTKBTheoKhoaCNTT extends JFrame {
	RootFrame root;
	public String maPhong = "", idGV = "", idLop = "";
	String giangVien;
	String siso;
	// lịch tuần đang hiển thị, dùng cho các nút "In"
	String[][] lichPhong, lichLop, lichGV;
	ViewAdapter viewAdapter;
	JTabbedPane tabbedPane = new JTabbedPane();
	String[] columnNames = { "Ti\u1ebft", "Th\u1ee9 2", "Th\u1ee9 3", "Th\u1ee9 4", "Th\u1ee9 5", "Th\u1ee9 6",
			"Th\u1ee9 7", "Ch\u1ee7 Nh\u1eadt" };

	JPanel tkbTheoPhong_Panel = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel tkbTheoPhong_Label = new JLabel();
	JLabel maPhong_Label = new JLabel();
	JComboBox maPhong_ComboBox = new JComboBox();
	JTable tkbTheoPhong_table = new JTable();
	JButton thoatTheoPhong_Button = new JButton();
	JButton jButtonInPhong = new JButton();

	JPanel tkbTheoLop_Panel = new JPanel();
	XYLayout xYLayout3 = new XYLayout();
	JLabel tkbTheoLop_Label = new JLabel();
	JLabel jLabel1 = new JLabel();
	JComboBox maLop_ComboBox = new JComboBox();
	JLabel tenLop_Label = new JLabel();
	JLabel siSo_Label = new JLabel();
	JTable tkbTheoLop_Table = new JTable();
	JButton thoatTheoLop_Button = new JButton();
	JButton jButtonIn = new JButton();

	JPanel tkbTheoGV_Panel = new JPanel();
	XYLayout xYLayout4 = new XYLayout();
	JLabel tkbTheoGV_Label = new JLabel();
	JLabel tenGV_Label = new JLabel();
	JComboBox tenGV_ComboBox = new JComboBox();
	JTable tkbTheoGV_Table = new JTable();
	JButton thoatGV_Button = new JButton();
	JButton jButtonInGV = new JButton();

	// khởi tạo giao diện xem thời khóa biểu theo khoa CNTT
	public FrameXemTKBTheoKhoaCNTT(RootFrame root) {
		// As in FrameHienThiTKB, an exception while building the frame is only printed.
		try {
			this.root = root;
			viewAdapter = root.getViewAdapter();
			setTitle("Xem thoi khoa bieu theo khoa CNTT");
			setResizable(false);
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(new Dimension(1100, 500));
			setLocation(10, 20);
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// khoi tao cac component
	private void jbInit() throws Exception {
		// Closing with the title-bar button re-enables the root frame, as the close buttons do.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				root.setEnabled(true);
			}
		});

		// cac phan tu cua JPanel thoi khoa bieu theo phong
		tkbTheoPhong_Panel.setLayout(xYLayout2);
		tkbTheoPhong_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoPhong_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO PH\u00d2NG");
		maPhong_Label.setText("M\u00e3 ph\u00f2ng : ");
		thoatTheoPhong_Button.setText("Tho\u00e1t");
		thoatTheoPhong_Button.addActionListener(new GiaoDienHTTKB_thoatTheoPhong_Button_actionAdapter(this));
		jButtonInPhong.setText("In");
		jButtonInPhong.addActionListener(new GiaoDienHTTKB_jButtonInPhong_actionAdapter(this));
		// Added before the rooms are filled in, so the first addItem loads the first room.
		maPhong_ComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				maPhong = (String) maPhong_ComboBox.getSelectedItem();
				reformatTheoPhong();
			}
		});
		String[] danhSachPhongThucHanh = XuLyDuLieu.Singleton.layDanhSachPhongThucHanh();
		for (int i = 0; i < danhSachPhongThucHanh.length; i++) {
			maPhong_ComboBox.addItem(danhSachPhongThucHanh[i]);
		}
		tkbTheoPhong_Panel.add(tkbTheoPhong_Label, new XYConstraints(376, 12, -1, -1));
		tkbTheoPhong_Panel.add(maPhong_Label, new XYConstraints(375, 52, -1, -1));
		tkbTheoPhong_Panel.add(maPhong_ComboBox, new XYConstraints(533, 47, 132, -1));
		tkbTheoPhong_Panel.add(new JScrollPane(tkbTheoPhong_table), new XYConstraints(8, 93, 1076, 262));
		tkbTheoPhong_Panel.add(thoatTheoPhong_Button, new XYConstraints(463, 400, -1, -1));
		tkbTheoPhong_Panel.add(jButtonInPhong, new XYConstraints(547, 400, 66, -1));
		tabbedPane.add(tkbTheoPhong_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo Ph\u00f2ng");

		// cac phan tu cua JPanel thoi khoa bieu theo lop
		tkbTheoLop_Panel.setLayout(xYLayout3);
		tkbTheoLop_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoLop_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO L\u1edaP");
		jLabel1.setText("M\u00e3 L\u1edbp : ");
		tenLop_Label.setText("T\u00ean L\u1edbp : ");
		siSo_Label.setText("S\u1ec9 s\u1ed1 : ");
		thoatTheoLop_Button.setText("Tho\u00e1t");
		thoatTheoLop_Button.addActionListener(new GiaoDienHTTKB_thoatTheoLop_Button_actionAdapter(this));
		jButtonIn.setText("In");
		jButtonIn.addActionListener(new GiaoDienHTTKB_jButtonIn_actionAdapter(this));
		maLop_ComboBox.addActionListener(new GiaoDienHTTKB_maLop_ComboBox_actionAdapter(this));
		for (Object maLop : XuLyDuLieu.Singleton.layDanhSachIdLop()) {
			maLop_ComboBox.addItem(maLop);
		}
		tkbTheoLop_Panel.add(tkbTheoLop_Label, new XYConstraints(383, 4, -1, -1));
		tkbTheoLop_Panel.add(jLabel1, new XYConstraints(41, 38, -1, -1));
		tkbTheoLop_Panel.add(maLop_ComboBox, new XYConstraints(102, 34, 126, -1));
		tkbTheoLop_Panel.add(tenLop_Label, new XYConstraints(41, 63, -1, -1));
		tkbTheoLop_Panel.add(siSo_Label, new XYConstraints(41, 82, -1, -1));
		tkbTheoLop_Panel.add(new JScrollPane(tkbTheoLop_Table), new XYConstraints(8, 110, 1076, 262));
		tkbTheoLop_Panel.add(thoatTheoLop_Button, new XYConstraints(463, 400, -1, -1));
		tkbTheoLop_Panel.add(jButtonIn, new XYConstraints(547, 400, 66, -1));
		tabbedPane.add(tkbTheoLop_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo L\u1edbp");

		// cac phan tu cua JPanel thoi khoa bieu theo giang vien
		tkbTheoGV_Panel.setLayout(xYLayout4);
		tkbTheoGV_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoGV_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO GI\u1ea2NG VI\u00caN");
		tenGV_Label.setText("T\u00ean Gi\u1ea3ng Vi\u00ean : ");
		thoatGV_Button.setText("Tho\u00e1t");
		thoatGV_Button.addActionListener(new GiaoDienHTTKB_thoatGV_Button_actionAdapter(this));
		jButtonInGV.setText("In");
		jButtonInGV.addActionListener(new GiaoDienHTTKB_jButtonInGV_actionAdapter(this));
		tenGV_ComboBox.addActionListener(new GiaoDienHTTKB_tenGV_ComboBox_actionAdapter(this));
		for (Object id : XuLyDuLieu.Singleton.layDanhSachIdGiangVien()) {
			String maGV = (String) id;
			// "id ten": tenGV_ComboBox_actionPerformed takes the text before the first space as the id
			tenGV_ComboBox.addItem(maGV + " " + viewAdapter.layTenGV(maGV));
		}
		tkbTheoGV_Panel.add(tkbTheoGV_Label, new XYConstraints(317, 11, -1, -1));
		tkbTheoGV_Panel.add(tenGV_Label, new XYConstraints(319, 49, -1, -1));
		tkbTheoGV_Panel.add(tenGV_ComboBox, new XYConstraints(452, 45, 219, -1));
		tkbTheoGV_Panel.add(new JScrollPane(tkbTheoGV_Table), new XYConstraints(8, 93, 1076, 262));
		tkbTheoGV_Panel.add(thoatGV_Button, new XYConstraints(463, 400, -1, -1));
		tkbTheoGV_Panel.add(jButtonInGV, new XYConstraints(547, 400, 66, -1));
		tabbedPane.add(tkbTheoGV_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo Gi\u1ea3ng Vi\u00ean");

		getContentPane().add(tabbedPane, BorderLayout.CENTER);
	}

	private void closeThis() {
		dispose();
		root.setEnabled(true);
	}

	public void thoat_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	public void thoatTheoPhong_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	public void thoatTheoLop_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	public void thoatGV_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	// lich tuan cua phong thuc hanh maPhong
	private void reformatTheoPhong() {
		lichPhong = XuLyDuLieu.Singleton.layLichTHTheoPhong(maPhong);
		hienThiLich(tkbTheoPhong_table, lichPhong);
	}

	// tạo mới giá trị idLop khi click chọn maLop từ ComboBox
	public void maLop_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
		idLop = (String) maLop_ComboBox.getSelectedItem();
		tenLop_Label.setText("T\u00ean L\u1edbp :  " + viewAdapter.layTenLop(idLop));
		siso = viewAdapter.laySiSo(idLop);
		siSo_Label.setText("S\u1ec9 s\u1ed1 :" + siso);
		lichLop = XuLyDuLieu.Singleton.layLichLyThuyetVaTHTheoLop(idLop);
		hienThiLich(tkbTheoLop_Table, lichLop);
	}

	// tạo mới giá trị idGV khi click chọn giảng viên từ ComboBox
	public void tenGV_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
		giangVien = (String) tenGV_ComboBox.getSelectedItem();
		idGV = new StringTokenizer(giangVien, " ").nextToken();
		lichGV = XuLyDuLieu.Singleton.layLichLyThuyetVaTHTheoGV(idGV);
		hienThiLich(tkbTheoGV_Table, lichGV);
	}

	// dua lich tuan vao bang; cot tiet hep hon cac cot thu
	private void hienThiLich(JTable table, String[][] lich) {
		table.setModel(new DefaultTableModel(lich, columnNames));
		table.getColumnModel().getColumn(0).setMaxWidth(24);
	}

	// in ra TKB theo lop
	public void jButtonIn_actionPerformed(ActionEvent e) {
		thongBaoIn(new Write().writeLopFile(lichLop, idLop, siso));
	}

	// in ra TKB theo giang vien
	public void jButtonInGV_actionPerformed(ActionEvent e) {
		thongBaoIn(new Write().writeGVFile(lichGV, giangVien));
	}

	// in ra TKB theo phong
	public void jButtonInPhong_actionPerformed(ActionEvent e) {
		thongBaoIn(new Write().writePhongFile(lichPhong, maPhong));
	}

	private void thongBaoIn(File file) {
		if (file.exists()) {
			JOptionPane.showMessageDialog(this, "In th\u00e0nh c\u00f4ng !");
		}
	}
}
