package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.Write;
import controller.xuly.XuLyDuLieu;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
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
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import viewAdapter.ViewAdapter;

// khởi tạo giao diện hiển thị thời khóa biểu

public class FrameHienThiTKB extends JFrame {
	RootFrame root;
	public String maPhong = "", idGV = "", idLop = "";
	String giangVien;
	String[][] lyThuyetLop, thucHanhLop, lyThuyetGV, thucHanhGV;
	String siso;
	ViewAdapter viewAdapter;
	JTabbedPane tabbedPane = new JTabbedPane();

	JPanel kqSapTKB_Panel = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel kqSapTKB_Label = new JLabel();
	JTable kqSapTKB_Table = new JTable();
	JLabel tongSoLopMonThucHanh_Label = new JLabel();
	JLabel tongSoLopMonSapDuoc_Label = new JLabel();
	JButton thoat_Button = new JButton();
	JTextField tongSoLopMonThucHanh_TextField = new JTextField();
	JTextField tongSoLopMonSapDuoc_TextField = new JTextField();

	JPanel tkbTheoPhong_Panel = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel tkbTheoPhong_Label = new JLabel();
	JLabel maPhong_Label = new JLabel();
	JComboBox maPhong_ComboBox = new JComboBox();
	JTable tkbTheoPhong_table = new JTable();
	JScrollPane scrollPane_tkbTheoPhong;
	JButton thoatTheoPhong_Button = new JButton();

	JPanel tkbTheoLop_Panel = new JPanel();
	XYLayout xYLayout3 = new XYLayout();
	JLabel tkbTheoLop_Label = new JLabel();
	JLabel jLabel1 = new JLabel();
	JComboBox maLop_ComboBox = new JComboBox();
	JLabel tenLop_Label = new JLabel();
	JLabel siSo_Label = new JLabel();
	JTable lyThuyetTheoLop_Table = new JTable();
	JTable thucHanhTheoLop_Table = new JTable();
	JButton thoatTheoLop_Button = new JButton();

	JScrollPane scrollPane_tkbLyThuyetTheoLop ;
	JScrollPane scrollPane_tkbThucHanhTheoLop ;
	JPanel tkbTheoGV_Panel = new JPanel();
	XYLayout xYLayout4 = new XYLayout();
	JLabel tkbTheoGV_Label = new JLabel();
	JLabel tenGV_Label = new JLabel();
	JComboBox tenGV_ComboBox = new JComboBox();
	JTable tkbLyThuyetTheoGV_Table = new JTable();
	JTable tkbThucHanhTheoGV_Table = new JTable();
	JButton thoatGV_Button = new JButton();
	JScrollPane scrollPane_tkbLyThuyetTheoGV;
	JScrollPane scrollPane_tkbThucHanhTheoGV;
	
	JLabel jLabel_lichLyThuyet =  new JLabel();
	JLabel jLabel_lichThucHanh =  new JLabel();
	JLabel jLabel_lichLyThuyetGV =  new JLabel();
	JLabel jLabel_lichThucHanhGV =  new JLabel();
	JButton jButtonInLop = new JButton();
	JButton jButtonInGV = new JButton();
	

	// khởi tạo giao diện hiển thị thời khóa biểu
	public FrameHienThiTKB(RootFrame root) {
		// Any exception thrown while building the frame is only printed, so the frame can stay
		// half-built instead of failing the caller.
		try {
			this.root = root;
			viewAdapter = root.getViewAdapter();

			// khởi tạo các thuộc tinh cua JFrame giao diện hiển thị thời khóa biểu
			setTitle("giao dien hien thi TKB");

			setResizable(false);
			setUndecorated(false);

			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

			setLocationRelativeTo(null);

			setSize(new Dimension(750, 500));

			// This fixed position is set after setLocationRelativeTo, so it replaces the centred
			// position.
			setLocation(10, 20);

			// khoi tao cac compenent
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// khoi tao cac compenent			
	private void jbInit() throws Exception {
		// Closing with the window's title-bar button goes through DISPOSE_ON_CLOSE and never
		// reaches closeThis, so the root frame is re-enabled here instead.
		this.addWindowListener(new WindowListener() {
			public void windowOpened(WindowEvent e) {}

			public void windowClosing(WindowEvent e) {
				root.setEnabled(true);
			}

			public void windowClosed(WindowEvent e) {}

			public void windowIconified(WindowEvent e) {}

			public void windowDeiconified(WindowEvent e) {}

			public void windowActivated(WindowEvent e) {}

			public void windowDeactivated(WindowEvent e) {}
		});

		// cac phan tu cua JPANEL hien thi thoi khoa bieu
		kqSapTKB_Panel.setLayout(xYLayout1);
		kqSapTKB_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U");
		tongSoLopMonThucHanh_Label.setText("T\u1ed5ng s\u1ed1 l\u1edbp m\u00f4n th\u1ef1c h\u00e0nh : ");
		tongSoLopMonSapDuoc_Label.setText("T\u1ed5ng s\u1ed1 l\u1edbp m\u00f4n s\u1eafp \u0111\u01b0\u1ee3c : ");
		thoat_Button.setText("Tho\u00e1t");
		thoat_Button.addActionListener(new GiaoDienHienThiThoiKhoaBieu_thoat_Button_actionAdapter(this));
		kqSapTKB_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));

		String[] columnNames_kqSapTKB =
			{ "L\u1edbp", "T\u1ed5ng s\u1ed1 m\u00f4n th\u1ef1c h\u00e0nh", "T\u1ed5ng s\u1ed1 m\u00f4n \u0111\u01b0\u1ee3c s\u1eafp" };
		// The summary table is filled once here and is not reloaded while the frame is open.
		String[][] data_kqSapTKB = viewAdapter.hienThiKetQuaSapThoiKhoaBieu();

		kqSapTKB_Table = new JTable(data_kqSapTKB, columnNames_kqSapTKB);
		kqSapTKB_Table.setOpaque(false);
		
		javax.swing.JScrollPane scrollpane_kqSapTKB = new javax.swing.JScrollPane(kqSapTKB_Table);
		// The leading spaces only pad the number inside the narrow, 54-pixel-wide field.
		tongSoLopMonSapDuoc_TextField.setText("    " + viewAdapter.layTongSoLopMonSapDuoc());
		tongSoLopMonThucHanh_TextField.setText("    " + viewAdapter.layTongSoLopMonThucHanh());
		thoatTheoPhong_Button.setText("Tho\u00e1t");
		thoatTheoPhong_Button.addActionListener(new GiaoDienHienThiThoiKhoaBieu_thoatTheoPhong_Button_actionAdapter(this));
		tkbTheoLop_Panel.setLayout(xYLayout3);
		tkbTheoLop_Panel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		tkbTheoLop_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoLop_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO L\u1edaP");
		jLabel1.setText("M\u00e3 L\u1edbp : ");
		tenLop_Label.setText("T\u00ean L\u1edbp : ");
		siSo_Label.setText("S\u1ec9 s\u1ed1 : ");
		thoatTheoLop_Button.setText("Tho\u00e1t");
		thoatTheoLop_Button.addActionListener(new GiaoDienHienThiThoiKhoaBieu_thoatTheoLop_Button_actionAdapter(this));
		// This listener is added before the class ids are loaded. Adding the first item selects it
		// and fires the listener, which runs reformatTheoLop for that first class.
		maLop_ComboBox.addActionListener(new GiaoDienHienThiThoiKhoaBieu_maLop_ComboBox_actionAdapter(this));
		tkbTheoGV_Panel.setLayout(xYLayout4);
		tkbTheoGV_Panel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		tkbTheoGV_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoGV_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO GI\u1ea2NG VI\u00caN");
		tenGV_Label.setText("T\u00ean Gi\u1ea3ng Vi\u00ean : ");
		
		thoatGV_Button.setText("Tho\u00e1t");
		thoatGV_Button.addActionListener(new GiaoDienHienThiThoiKhoaBieu_thoatGV_Button_actionAdapter(this));
		// As with the class box, adding the first lecturer fires this listener, which loads that
		// lecturer's timetable before the panel is laid out below.
		tenGV_ComboBox.addActionListener(new GiaoDienHienThiThoiKhoaBieu_tenGV_ComboBox_actionAdapter(this));
		kqSapTKB_Panel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		tkbTheoPhong_Panel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		jLabel_lichLyThuyet.setText("L\u1ecbch L\u00fd Thuy\u1ebft :");
		jLabel_lichThucHanh.setText("L\u1ecbch Th\u1ef1c H\u00e0nh :");
		jLabel_lichLyThuyetGV.setText("L\u1ecbch L\u00fd Thuy\u1ebft :");
		jLabel_lichThucHanhGV.setText("L\u1ecbch Th\u1ef1c H\u00e0nh :");	
		jButtonInLop.setText("In");
		jButtonInLop.addActionListener(new GiaoDienHienThiThoiKhoaBieu_jButtonInLop_actionAdapter(this));
		jButtonInGV.setText("In");
		jButtonInGV.addActionListener(new GiaoDienHienThiThoiKhoaBieu_jButtonInGV_actionAdapter(this));
		
		// check layout cuå phan tu cua JPanel 
		kqSapTKB_Panel.add(tongSoLopMonThucHanh_Label, new XYConstraints(43, 309, -1, -1));
		kqSapTKB_Panel.add(tongSoLopMonSapDuoc_Label, new XYConstraints(43, 342, -1, -1));
		kqSapTKB_Panel.add(thoat_Button, new XYConstraints(288, 400, -1, -1));
		kqSapTKB_Panel.add(tongSoLopMonThucHanh_TextField, new XYConstraints(222, 308, 54, -1));
		kqSapTKB_Panel.add(tongSoLopMonSapDuoc_TextField, new XYConstraints(222, 340, 54, -1));
		kqSapTKB_Panel.add(kqSapTKB_Label, new XYConstraints(241, 13, 196, -1));
		scrollpane_kqSapTKB.getViewport().add(kqSapTKB_Table);
		tabbedPane.add(kqSapTKB_Panel, "K\u1ebft Qu\u1ea3 S\u1eafp Th\u1eddi Kh\u00f3a Bi\u1ec3u");
		
		// cac phan tu cuå JPanel hien thi thoi khoa bieu theo phong
		tkbTheoPhong_Panel.setLayout(xYLayout2);
		tkbTheoPhong_Label.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		tkbTheoPhong_Label.setText("TH\u1edcI KH\u00d3A BI\u1ec2U THEO PH\u00d2NG");
		maPhong_Label.setText("M\u00e3 ph\u00f2ng : ");
		// This listener is added before the rooms are filled in, so the first addItem fires it.
		// reformat_tkbTheoPhong then builds scrollPane_tkbTheoPhong for the first room.
		maPhong_ComboBox.addActionListener(new GiaoDienHienThiThoiKhoaBieu_jComboBox1_actionAdapter(this));
		
		//dua du lieu vao giao dien hien thi thoi khoa bieu
		String[] danhSachTatCaCacPhong = XuLyDuLieu.Singleton.layDanhSachPhongThucHanh();
		for (int i = 0; i < danhSachTatCaCacPhong.length; i++) {
			maPhong_ComboBox.addItem(danhSachTatCaCacPhong[i]);			
		}
		// check layout cuå phan tu cua JPanel 
		tkbTheoPhong_Panel.add(maPhong_ComboBox, new XYConstraints(358, 47, 132, -1));
		tkbTheoPhong_Panel.add(maPhong_Label, new XYConstraints(200, 52, -1, -1));
		tkbTheoPhong_Panel.add(thoatTheoPhong_Button, new XYConstraints(288, 400, -1, -1));
		// The combo box listener has created scrollPane_tkbTheoPhong only if there is a room; with
		// none it is still null, and reformat_tkbTheoPhong below builds it for an empty room code.
		if (scrollPane_tkbTheoPhong != null) {
			scrollPane_tkbTheoPhong.getViewport().add(tkbTheoPhong_table);
		}
		
		// fomat cac phan tu
		reformat_tkbTheoPhong();
		tabbedPane.add(tkbTheoPhong_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo Ph\u00f2ng");

		tabbedPane.setSelectedComponent(kqSapTKB_Panel);
		
		
		//cho danh sach du lieu vao compnent
		for (int i = 0; i < XuLyDuLieu.Singleton.layDanhSachIdLop().toArray().length; i++) {
			maLop_ComboBox.addItem(XuLyDuLieu.Singleton.layDanhSachIdLop().toArray()[i]);			
		}
		// The scroll pane exists only if maLop_ComboBox has fired, that is if there is a class;
		// reformatTheoLop below builds it in any case, as reformatTheoGV does the lecturer panes.
		if (scrollPane_tkbLyThuyetTheoLop != null) {
			scrollPane_tkbLyThuyetTheoLop.getViewport().add(lyThuyetTheoLop_Table);
		}
		
		//fomat cac phan tu compoment
		reformatTheoLop();
		
		//dua tabbedPane vao giao dien 
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
		// check layout cuå phan tu cua JPanel 
		tkbTheoLop_Panel.add(jLabel1, new XYConstraints(41, 38, -1, -1));
		tkbTheoLop_Panel.add(maLop_ComboBox, new XYConstraints(102, 34, 126, -1));
		tkbTheoLop_Panel.add(siSo_Label, new XYConstraints(41, 82, -1, -1));
		tkbTheoLop_Panel.add(tenLop_Label, new XYConstraints(41, 63, -1, -1));
		tkbTheoLop_Panel.add(jLabel_lichLyThuyet, new XYConstraints(41, 103, -1, -1));

		kqSapTKB_Panel.add(scrollpane_kqSapTKB, new XYConstraints(52, 78, 642, 228));
		tkbTheoPhong_Panel.add(scrollPane_tkbTheoPhong, new XYConstraints(38, 93, 668, 262));
		tkbTheoPhong_Panel.add(tkbTheoPhong_Label, new XYConstraints(201, 12, -1, -1));
		
		// dua du lieu vao compnent
		for (int i = 0; i < XuLyDuLieu.Singleton.layDanhSachIdGiangVien().toArray().length; i++) {
			// The lecturer list is fetched again on each pass, so its order must be stable between
			// calls.
			String idGV = (String) XuLyDuLieu.Singleton.layDanhSachIdGiangVien().toArray()[i];
			String tenGV = viewAdapter.layTenGV(idGV);
			// Each entry is "id name". tenGV_ComboBox_actionPerformed later takes the text before
			// the first space as the id, so ids must not contain spaces.
			tenGV_ComboBox.addItem(idGV + " " + tenGV);
			
		}
		tabbedPane.add(tkbTheoLop_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo L\u1edbp");
		
		reformatTheoGV();	
		
		tabbedPane.add(tkbTheoGV_Panel, "Th\u1eddi Kh\u00f3a Bi\u1ec3u Theo Gi\u1ea3ng Vi\u00ean");
		// The tabbed pane is added to the content pane a second time. With BorderLayout, the later
		// add to CENTER replaces the earlier one, which here is the same component.
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		
		// check layout cuå phan tu cua JPanel 
		tkbTheoLop_Panel.add(scrollPane_tkbThucHanhTheoLop, new XYConstraints(38, 270, 674, 108));
		tkbTheoLop_Panel.add(jLabel_lichThucHanh, new XYConstraints(38, 253, -1, -1));
		scrollPane_tkbThucHanhTheoLop.getViewport().add(thucHanhTheoLop_Table);
		tkbTheoLop_Panel.add(tkbTheoLop_Label, new XYConstraints(208, 4, -1, -1));
		tkbTheoGV_Panel.add(tkbTheoGV_Label, new XYConstraints(142, 11, -1, -1));
		tkbTheoGV_Panel.add(tenGV_ComboBox, new XYConstraints(277, 45, 219, -1));
		tkbTheoGV_Panel.add(tenGV_Label, new XYConstraints(144, 49, -1, -1));
		tkbTheoGV_Panel.add(scrollPane_tkbLyThuyetTheoGV, new XYConstraints(39, 100, 662, 115));
		tkbTheoGV_Panel.add(scrollPane_tkbThucHanhTheoGV, new XYConstraints(38, 259, 662, 107));
		scrollPane_tkbThucHanhTheoGV.getViewport().add(tkbThucHanhTheoGV_Table);
		scrollPane_tkbLyThuyetTheoGV.getViewport().add(tkbLyThuyetTheoGV_Table);
		tkbTheoGV_Panel.add(jLabel_lichLyThuyetGV, new XYConstraints(39, 76, -1, -1));
		tkbTheoGV_Panel.add(jLabel_lichThucHanhGV, new XYConstraints(38, 234, -1, -1));
		tkbTheoGV_Panel.add(thoatGV_Button, new XYConstraints(288, 400, -1, -1));
		tkbTheoLop_Panel.add(thoatTheoLop_Button, new XYConstraints(288, 400, -1, -1));
		tkbTheoLop_Panel.add(jButtonInLop, new XYConstraints(372, 400, 66, -1));
		tkbTheoGV_Panel.add(jButtonInGV, new XYConstraints(372, 400, 66, -1));
	}

	//dong giao dien hien thi thoi khoa bieu
	public void thoat_Button_actionPerformed(ActionEvent e) {		
		closeThis();
	}

	//format lai cac cot cua table
	private void initColumnSizes_tkbTheoPhong(JTable table) {

		//lấy các giá trị view trong model
		TableColumn column = null;
		// The loop runs over exactly 9 columns, matching the 9 names in reformat_tkbTheoPhong. If
		// a name is removed, getColumn throws an out-of-range error.
		for (int i = 0; i < 9; i++) {
			column = table.getColumnModel().getColumn(i);
			// The subject code, subject name and lecturer name columns get 300 px and the rest get
			// 150. For example, 3×300 + 6×150 = 1800 px, which is wider than the 668-px pane.
			if (i == 2 || i == 3 || i == 6) {
				column.setPreferredWidth(300);
			} else {
				column.setPreferredWidth(150);
			}

		}
	}

	//format cac cot cua bang
	private void reformat_tkbTheoPhong() throws SQLException {

		String[] columnNames_tkbTheoPhong = {
			"Th\u1ee9",
			"L\u1edbp",
			"M\u00e3 M\u00f4n H\u1ecdc",
			" T\u00ean M\u00f4n H\u1ecdc",
			"H\u00ecnh Th\u1ee9c H\u1ecdc",
			"M\u00e3 Gi\u1ea3ng Vi\u00ean",
			"T\u00ean Gi\u1ea3ng Vi\u00ean ",
			"Ti\u1ebft B\u1eaft \u0110\u1ea7u ",
			"Ti\u1ebft k\u1ebft Th\u00fac" };

		//cac du lieu ve thoi khoa bieu theo phong
		String[][] data_tkbTheoPhong = viewAdapter.hienThiThoiKhoaBieuTheoPhong(maPhong);
		tkbTheoPhong_table = new JTable(data_tkbTheoPhong, columnNames_tkbTheoPhong);
		tkbTheoPhong_table.setOpaque(false);
		initColumnSizes_tkbTheoPhong(tkbTheoPhong_table);
		
		if (scrollPane_tkbTheoPhong != null) {
			tkbTheoPhong_Panel.remove(scrollPane_tkbTheoPhong);
		}
		
		scrollPane_tkbTheoPhong = new JScrollPane(tkbTheoPhong_table);	
		tkbTheoPhong_Panel.add(scrollPane_tkbTheoPhong, new XYConstraints(38, 93, 668, 262));
		// setVisible(true) also shows the frame. Because this runs during construction, the frame
		// appears before the other tabs are added.
		setVisible(true);
	}

	// tạo mới giá trị maPhong khi click chọn maPhong từ ComboBox 
	public void maPhong_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
		// The selected item becomes the room code used for the query. addItem in jbInit triggers
		// this too.
		String newPhong = (String) maPhong_ComboBox.getSelectedItem();
		maPhong = newPhong;
		reformat_tkbTheoPhong();
	}

	public void thoatTheoPhong_Button_actionPerformed(ActionEvent e) {
		
		
		closeThis();
	}

	private void closeThis() {
		dispose();
		root.setEnabled(true);	
	}

	// dong gia diem hien thi Thoi Khoa Bieu theo Lop
	public void thoatTheoLop_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	//format cac cot trong table
	private void initColumnSizes_tkbTheoLop(JTable table) {

		//get cá giá trị được view trong model
		TableColumn column = null;
		// There are 9 columns, matching the columnNames in reformatTheoLop. Only columns 0, 1, 2,
		// 4 and 5 get a width here; the other columns keep the JTable default.
		for (int i = 0; i < 9; i++) {
			column = table.getColumnModel().getColumn(i);
			//set độ rộng
			if (i == 0) {
				column.setPreferredWidth(80);
			} if (i==1|| i==4){
				column.setPreferredWidth(130);
			}if (i==2||i==5){
				column.setPreferredWidth(230);
			}
		}
	}

	// format cac phan tu cua thong khoa bieu theo lop
	private void reformatTheoLop() throws SQLException {
		String tenLop = viewAdapter.layTenLop(idLop);
		tenLop_Label.setText("T\u00ean L\u1edbp :  " + tenLop);
		siso = viewAdapter.laySiSo(idLop);
		siSo_Label.setText("S\u1ec9 s\u1ed1 :" + siso);
		String[] columnNames = {
			"Th\u1ee9",
			"M\u00e3 M\u00f4n H\u1ecdc",
			" T\u00ean M\u00f4n H\u1ecdc",
			"H\u00ecnh Th\u1ee9c H\u1ecdc",
			"M\u00e3 Gi\u1ea3ng Vi\u00ean",
			" T\u00ean Gi\u1ea3ng Vi\u00ean",
			"Ti\u1ebft B\u1eaft \u0110\u1ea7u ",
			"Ti\u1ebft K\u1ebft Th\u00fac",
			"Ph\u00f2ngTH" };
		lyThuyetLop = viewAdapter.hienThiThoiKhoaBieuLyThuyetTheoLop(idLop);
		thucHanhLop = viewAdapter.hienThiThoiKhoaBieuThucHanhTheoLop(idLop);

		//tạo table
		lyThuyetTheoLop_Table = new JTable(lyThuyetLop, columnNames);
		lyThuyetTheoLop_Table.setOpaque(false); //sett độ trong suốt
		
		initColumnSizes_tkbTheoLop(lyThuyetTheoLop_Table);
		// The pane is null on the first call, so there is nothing to remove yet.
		if(scrollPane_tkbLyThuyetTheoLop!=null){
		tkbTheoLop_Panel.remove(scrollPane_tkbLyThuyetTheoLop);
		}
		scrollPane_tkbLyThuyetTheoLop = new JScrollPane(lyThuyetTheoLop_Table);
		tkbTheoLop_Panel.add(scrollPane_tkbLyThuyetTheoLop, new XYConstraints(40, 124, 673, 115));

		thucHanhTheoLop_Table = new JTable(thucHanhLop, columnNames);
		initColumnSizes_tkbTheoLop(thucHanhTheoLop_Table);
		if(scrollPane_tkbThucHanhTheoLop!=null){
		tkbTheoLop_Panel.remove(scrollPane_tkbThucHanhTheoLop);
		}
		scrollPane_tkbThucHanhTheoLop = new JScrollPane(thucHanhTheoLop_Table);
		tkbTheoLop_Panel.add(scrollPane_tkbThucHanhTheoLop, new XYConstraints(38,270, 674, 108));
		setVisible(true);
	}

	// tạo mới giá trị idLop khi click chọn maLop từ ComboBox
	public void maLop_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
		String newLop = (String) maLop_ComboBox.getSelectedItem();
		idLop = newLop;
		reformatTheoLop();
	}

	// tạo mới giá trị idGV khi click chọn maGV từ ComboBox
	public void tenGV_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
		giangVien = (String) tenGV_ComboBox.getSelectedItem();
		// Only the first space-separated token is kept as idGV. giangVien keeps the full "id name"
		// text, which is used as the export label.
		StringTokenizer token = new StringTokenizer(giangVien, " ");
		idGV = token.nextToken();
		reformatTheoGV();
	}

	// view các cot trong table thòi khóa biểu theo GV
	private void initColumnSizes_tkbTheoGiangVien(JTable table) {
		//lấy cac giá trị được view trong model
		TableColumn column = null;
		// There are 8 columns, matching the names in reformatTheoGV. Columns 4 to 7 keep the
		// default width.
		for (int i = 0; i < 8; i++) {
			column = table.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setPreferredWidth(80);
			}
			if (i==1||i==2){
				column.setPreferredWidth(130);
			}if (i==3){
				column.setPreferredWidth(230);
			}
		}
	}

	/**
	 * This reloads the lecturer's theory and practice schedules for idGV. The results are kept in
	 * lyThuyetGV and thucHanhGV for the "In" button.
	 */
	private void reformatTheoGV() throws SQLException {

		String[] columnNames = {
			"Th\u1ee9",
			"L\u1edbp",
			"M\u00e3 M\u00f4n H\u1ecdc",
			" T\u00ean M\u00f4n H\u1ecdc",
			"H\u00ecnh Th\u1ee9c H\u1ecdc",
			"Ti\u1ebft B\u0103t \u0110\u1ea7u ",
			"Ti\u1ebft K\u1ebft Th\u1ee9c",
			"Ph\u00f2ngTH" };

		
		lyThuyetGV = viewAdapter.hienThiThoiKhoaBieuLyThuyetTheoGiangVien(idGV);
		thucHanhGV = viewAdapter.hienThiThoiKhoaBieuThucHanhTheoGiangVien(idGV);
		tkbLyThuyetTheoGV_Table = new JTable(lyThuyetGV, columnNames);
		
		initColumnSizes_tkbTheoGiangVien(tkbLyThuyetTheoGV_Table);
		if(scrollPane_tkbLyThuyetTheoGV!=null){
		tkbTheoGV_Panel.remove(scrollPane_tkbLyThuyetTheoGV);
		}
		scrollPane_tkbLyThuyetTheoGV = new JScrollPane(tkbLyThuyetTheoGV_Table);
		tkbTheoGV_Panel.add(scrollPane_tkbLyThuyetTheoGV, new XYConstraints(39, 100, 662, 115));
		tkbThucHanhTheoGV_Table = new JTable(thucHanhGV, columnNames);
		tkbThucHanhTheoGV_Table.setOpaque(false);
		initColumnSizes_tkbTheoGiangVien(tkbThucHanhTheoGV_Table);
		if(scrollPane_tkbThucHanhTheoGV!=null){
			tkbTheoGV_Panel.remove(scrollPane_tkbThucHanhTheoGV);
		}
		scrollPane_tkbThucHanhTheoGV= new JScrollPane(tkbThucHanhTheoGV_Table);
		tkbTheoGV_Panel.add(scrollPane_tkbThucHanhTheoGV, new XYConstraints(38, 259, 662, 107));
		setVisible(true);
	}

	// dong pannel hien thi TKB theo gvien
	public void thoatGV_Button_actionPerformed(ActionEvent e) {
		closeThis();
	}

	// in ra TKB theo lop
	public void jButtonInLop_actionPerformed(ActionEvent e) {
		
		//tạo hộp thoại confrim
		int traLoi = JOptionPane.showConfirmDialog( this,"Bạn có muốn export kèm theo lịch lý thuyết  không ?" , "Thông Báo", JOptionPane.YES_NO_CANCEL_OPTION);
		
		//nếu click no
		if(traLoi == JOptionPane.NO_OPTION){
			Write write = new Write();
			
			//gọi hàm tạo file excel không kèm lịch lý thuyết
			File file  = write.writeLopFile(lyThuyetLop,thucHanhLop, idLop, siso,false);
			
			// The success message appears only if the returned file exists on disk. Otherwise
			// nothing is shown.
			if(file.exists()){
				//tạo hộp thoại in thành công
				JOptionPane.showMessageDialog(this, "In thành công !");
			}
			
		}
		
		//nếu click yes
		else if(traLoi == JOptionPane.YES_OPTION){
			Write write = new Write();		
			
			//gọi hàm tạo file excel kèm lịch lý thuyết
			File file  = write.writeLopFile(lyThuyetLop,thucHanhLop, idLop, siso,true);
			
			if(file.exists()){
				//tạo hộp thoại in thành công
				JOptionPane.showMessageDialog(this, "In thành công !");
			}			
		}	
	}

	// in ra Tkb theo gvien
	public void jButtonInGV_actionPerformed(ActionEvent e) {
		
		//tạo hộp thoại confrim
		int traLoi = JOptionPane.showConfirmDialog( this,"Bạn có muốn export kèm theo lịch lý thuyết  không ?" , "Thông Báo", JOptionPane.YES_NO_CANCEL_OPTION);
	
		//nếu click no
		if(traLoi == JOptionPane.NO_OPTION){
			Write write = new Write();
			
			//gọi fun tạo file excel không kèm lịch lý thuyết
			File file  = write.writeGVFile(lyThuyetGV,thucHanhGV, giangVien, false);
			
			if(file.exists()){
				//tạo hộp thoại in thành công
				JOptionPane.showMessageDialog(this, "In thành công !");
			}
			
		}
		
		//nếu click yes
		else if(traLoi == JOptionPane.YES_OPTION){
			Write write = new Write();
			
			//gọi fun tạo file excel kèm lịch lý thuyết
			File file  = write.writeGVFile(lyThuyetGV,thucHanhGV, giangVien, true);
			
			if(file.exists()){
				//tạo hộp thoại in thành công
				JOptionPane.showMessageDialog(this, "In thành công !");
			}
			
		}
				
	}	
	
}
