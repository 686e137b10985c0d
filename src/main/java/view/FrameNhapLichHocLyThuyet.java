/*
 * Shows a Swing window for entering lecture timetable rows and picking lecturers who oversee
 * practice sessions. The constructor calls jbInit, which fills the combo boxes from viewAdapter
 * and XuLyDuLieu.Singleton and loads the timetable table from viewAdapter.layBangLich. Them checks
 * the inputs and saves a row through nhapLichHoc. On success it also saves the practice room count
 * and practice assignments, then appends the row to the upper table and clears the practice list.
 * Delete and update act on timetable rows whose last-column checkbox is ticked. The public static
 * fields keep the values of the latest add and of the row picked for update, and stay readable
 * after the frame is gone.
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import model.MonHoc;

import viewAdapter.ViewAdapter;

/**
 * Holds two tables: the saved timetable (10 columns, checkbox last) and a practice-lecturer list
 * (name text plus checkbox). Named inner adapters route widget events to the handlers below.
 */
public class FrameNhapLichHocLyThuyet extends JFrame {
	/**
	 * Them resets maLop through coCanhThucHanh to blank or zero at the start of every add, then
	 * fills them as it parses the form.
	 */
	public static String maLop;
	public static String maGiangVien;
	public static String maMonHoc;
	public static String maPhong;
	public static int thu;
	public static int tietBatDau;
	public static int tietKetThuc;
	/**
	 * Set to 1 by Them only when the lecturer chosen for the lesson also appears in the practice
	 * list; otherwise 0.
	 */
	public static int coCanhThucHanh;
	/**
	 * Set by jButtonCapNhat_actionPerformed to the row array of the ticked timetable row; with
	 * several ticked rows it ends on the last one.
	 */
	public static Object[] dongCapNhat;
	/**
	 * Written both when a class is chosen (the class's stored count) and in Them (the value typed
	 * in the field).
	 */
	public static int soPhongThucHanh;

	/**
	 * Rows come from viewAdapter.layBangLich; delete and update cast the last cell of each row to
	 * Boolean, so every row must carry a Boolean there.
	 */
	Object[][] dataTable1;
	String[] columnsTable1;
	/**
	 * Starts empty; each row is {"id name" text, Boolean} as added by the ">>>" button.
	 */
	Object[][] dataTable2;
	String[] columnsTable2;
	MyTableModel myTable1Model;
	MyTableModel myTable2Model;
	JTable jTable1;
	JScrollPane jsp1;
	JTable jTable2;
	JScrollPane jsp2;

	JPanel panel = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JComboBox lopComboBox = new JComboBox();
	JLabel jLabelMaMonHoc = new JLabel();
	JComboBox monHocComboBox = new JComboBox();
	JLabel jLabelMaGiangVien = new JLabel();
	JComboBox giangVienComboBox = new JComboBox();
	JLabel jLabelPhong = new JLabel();
	JComboBox phongComboBox = new JComboBox();
	JLabel jLabelMaLop = new JLabel();
	JLabel jLabelThu = new JLabel();
	JLabel jLabelTietBatDau = new JLabel();
	JLabel jLabelTietKetThuc = new JLabel();
	JLabel jLabelGhiChu = new JLabel();
	JButton Cancel = new JButton();
	JComboBox tietBatDauComboBox;
	JComboBox tietKetThucComboBox = new JComboBox();

	JComboBox thuComboBox = new JComboBox();
	RootFrame root;
	ViewAdapter viewAdapter;
	JButton jButton1 = new JButton();

	/**
	 * Sets preferred widths for columns 0 to 9: 30+100+60+180+40+150+40+40+60+20 = 720 pixels in
	 * all. The table must have at least 10 columns, or getColumn throws.
	 */
	private void initColumnSizes( JTable table , Object[][] data) {
	        TableColumn column = null;
	        for (int i = 0; i < 10 ; i++) {
	            column = table.getColumnModel().getColumn(i);

	            if (i == 0)
	            	column.setPreferredWidth(30);
	            if (i == 1)
	            	column.setPreferredWidth(100);
	            if (i == 2)
	            	column.setPreferredWidth(60);
	            if (i == 3)
	            	column.setPreferredWidth(180);
	            if (i == 4)
	            	column.setPreferredWidth(40);
	            if (i == 5)
	            	column.setPreferredWidth(150);	            
            	if (i == 6 || i == 7)
	            	column.setPreferredWidth(40);	            
	            if (i == 8)
	            	column.setPreferredWidth(60);
	            if (i == 9)
	            	column.setPreferredWidth(20);
	        }
	    }

	JButton Them = new JButton();
	JComboBox jComboBoxChonGV = new JComboBox();

	JButton jButtonThemGV = new JButton();
	JButton jButtonXoaDSGV = new JButton();
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout2 = new XYLayout();
	JLabel jLabelHinh;
	JButton jButtonXoa = new JButton();
	JLabel jLabelSiSo = new JLabel();
	JTextField jTextFieldSiSo = new JTextField();

	JLabel jLabelSoPhongTH = new JLabel();
	JTextField jTextFieldSoPhongTH = new JTextField();
	JButton jButtonCapNhat = new JButton();
	JLabel jLabelLichHocLyThuyet = new JLabel();

	/**
	 * root must be non-null, because its view adapter is read before anything else. Any exception
	 * from the set-up is only printed, so the frame can open partly built.
	 */
	public FrameNhapLichHocLyThuyet(RootFrame root) {
		try {
			this.root = root;
			this.viewAdapter = root.getViewAdapter();
			// Closing the window releases this frame while the root frame stays open.
			this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			this.setResizable(false);
			this.setUndecorated(false);

			this.setSize(new Dimension(720, 537));
			this.setLocation(20, 30);
			setTitle("giao dien Nhap Lich Hoc Ly Thuyet va Phan Cong Giang Vien Canh Thuc Hanh");
			// Centering relative to null places the window in the middle of the screen, which
			// replaces the position set just above.
			setLocationRelativeTo(null);

			this.panel = (JPanel) this.getContentPane();
			this.panel.setLayout(new BorderLayout());
			jPanel1.setBackground(Color.WHITE);
			// The panel field first points at the content pane, then at a new panel added to its
			// centre; all later XY layout goes into this inner panel.
			this.panel = new JPanel();
			getContentPane().add(panel);
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds every widget and places it with absolute XYConstraints. Each combo box gets its
	 * listener before its items, so filling a box can already fire that listener.
	 */
	private void jbInit() throws Exception {

		this.addWindowListener(new WindowListener() {
			public void windowOpened(WindowEvent e) {
			}

			// Closing through the title bar re-enables the root frame; Cancel does the same
			// itself.
			public void windowClosing(WindowEvent e) {
				root.setEnabled(true);
			}

			public void windowClosed(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowActivated(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}
		});
        // Both period boxes offer "0" to "12". Them rejects a start of 0 and needs the start to be
        // lower than the end.
        String [] soTietChon = {"0","1","2","3","4","5","6","7","8","9","10","11","12"};
 		tietBatDauComboBox = new JComboBox(soTietChon);
		tietKetThucComboBox = new JComboBox(soTietChon);

		TitledBorder titledBorder = new TitledBorder( "Phân công giảng viên canh thực hành :");
		jPanel1.setBorder(titledBorder);

		// The image is read from a path relative to the working directory; a missing file gives an
		// empty icon, not an exception.
		ImageIcon icon = new ImageIcon( "trogiup.gif");
		jLabelHinh = new JLabel( icon);
		jLabelHinh.addMouseListener( new MouseListener() {
			public void mouseClicked(MouseEvent e) {
				String ghiChu = "Ghi Chú:\n- ";
				JOptionPane.showMessageDialog(null, ghiChu);
			}

			public void mousePressed (MouseEvent e) {}
			public void mouseReleased (MouseEvent e) {}
			public void mouseEntered (MouseEvent e) {}
			public void mouseExited (MouseEvent e) {}
		});

		this.panel.setLayout(this.xYLayout1);
		this.jLabelGhiChu.setText("(Căn cứ vào Sĩ số này Giáo Vụ Khoa có thể giảm số phòng TH dưới)");

		this.jLabelMaMonHoc.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelMaMonHoc.setText("Mã Môn Học :");
		this.jLabelMaGiangVien.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelMaGiangVien.setText("Mã Giảng Viên");
		this.jLabelPhong.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelPhong.setText("Phòng");
		this.jLabelMaLop.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelMaLop.setText("Mã Lớp :");
		this.xYLayout1.setWidth(730);
		this.xYLayout1.setHeight(520);
		this.jLabelThu.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelThu.setText("Thứ");
		this.jLabelTietBatDau.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelTietBatDau.setText("Tiết Bắt Đầu");
		this.jLabelTietKetThuc.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		this.jLabelTietKetThuc.setText("Tiết Kết Thúc ");
		this.lopComboBox.addActionListener(new View_jComboBox1_actionAdapter(this));
		// The listener is already registered, so adding the first class makes it the selection and
		// runs lopComboBox_actionPerformed. This fills the headcount and practice room fields as
		// soon as the window opens.
		for (int i = 0; i < viewAdapter.layIdLop().toArray().length; i++) {
			lopComboBox.addItem(viewAdapter.layIdLop().toArray()[i]);
		}

		Cancel.setBackground(UIManager.getColor("Button.darkShadow"));
		Cancel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		Cancel.setText("Đo\u0301ng");
		Cancel.addActionListener(new ViewNhapThongTin_Cancel_actionAdapter(this));


		this.phongComboBox.addActionListener(new ViewNhapThongTin_jComboBox4_actionAdapter(this));

		// Only theory rooms are offered; practice rooms are not chosen here.
		for(String p : viewAdapter.layIdPhongLyThuyet())
			phongComboBox.addItem(p);
		
		this.monHocComboBox.addActionListener(new ViewNhapThongTin_monHocComboBox_actionAdapter(this));
		// Items have the form "id name", and Them takes the id as the text before the first space.
		// An id containing a space would therefore be cut short.
		for (int i = 0; i < XuLyDuLieu.Singleton.layDanhSachIdMonHoc().toArray().length; i++) {
			String idMHoc = (String) XuLyDuLieu.Singleton.layDanhSachIdMonHoc().toArray()[i];
			String tenMHoc = viewAdapter.layTenMHoc(idMHoc);
			monHocComboBox.addItem(idMHoc + " " + tenMHoc);

		}
		this.giangVienComboBox.addActionListener(new ViewNhapThongTin_giangVienComboBox_actionAdapter(this));
		// The same "id name" list fills both the main lecturer box and the practice-lecturer
		// picker, so their texts can be compared whole in Them.
		for (int i = 0; i < viewAdapter.layIdGiangVien().toArray().length; i++) {
			String idGV = (String) viewAdapter.layIdGiangVien().toArray()[i];
			String tenGV = viewAdapter.layTenGV(idGV);
			giangVienComboBox.addItem(idGV + " " + tenGV);
		}
		jComboBoxChonGV.addActionListener(new GiaoDienNhapLichHoc_jComboBoxChonGV_actionAdapter(this));

		for (int i = 0; i < viewAdapter.layIdGiangVien().toArray().length; i++) {
			String idGV = (String) viewAdapter.layIdGiangVien().toArray()[i];
			String tenGV = viewAdapter.layTenGV(idGV);
			jComboBoxChonGV.addItem(idGV + " " + tenGV);
		}

		thuComboBox.addItem("2");
		thuComboBox.addItem("3");
		thuComboBox.addItem("4");
		thuComboBox.addItem("5");
		thuComboBox.addItem("6");
		thuComboBox.addItem("7");
		// Days are entered as "2" to "7" and "CN"; adding a schedule takes the item's place plus 2
		// as the day number, so "CN" is 8.
		thuComboBox.addItem("CN");
		this.getContentPane().setBackground(SystemColor.control);
		
		//   table danh sách GV
		columnsTable2 = new String[] {"Danh sách giảng viên canh thực hành", ""};
		// Column index 1, the checkbox, is the only one marked editable for the practice list.
		dataTable2 = new String[][] {};           
		myTable2Model = new MyTableModel(columnsTable2, dataTable2);
		myTable2Model.setColumnsEditable(new int[]{1});
		myTable2Model.fireTableDataChanged();
        jTable2 = new JTable(myTable2Model);             
        jsp2 = new JScrollPane(jTable2);
	
		columnsTable1 = new String[] {"Thứ", "Mã Lớp", "Mã MH","Môn Học", "Mã GV", "Giảng Viên","Tiết BĐ", "Tiết KT", "PhòngTH" ,""};
        dataTable1 = viewAdapter.layBangLich();
		myTable1Model = new MyTableModel(columnsTable1, dataTable1);
		// Only the checkbox column (index 9) is marked editable, so saved timetable cells are not
		// changed in place.
		myTable1Model.setColumnsEditable(new int[]{9});
		myTable1Model.fireTableDataChanged();
        jTable1 = new JTable(myTable1Model);	 
        jsp1 = new JScrollPane(jTable1);	
		// Needs the 10 columns named in columnsTable1, to match the widths set in initColumnSizes.
		initColumnSizes(jTable1, this.dataTable1);

		Them.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		Them.setText("Thêm");
		Them.addActionListener(new GiaoDienNhapLichHoc_Them_actionAdapter(this));
		jButtonThemGV.setText(">>>");
		jButtonThemGV.addActionListener(new GiaoDienNhapLichHoc_jButtonThemGV_actionAdapter(this));
		jButtonXoaDSGV.setText("<<<");
		jButtonXoaDSGV.addActionListener(new GiaoDienNhapLichHoc_jButtonXoaDSGV_actionAdapter(this));
		jPanel1.setLayout(xYLayout2);
		jsp1.getViewport().setBackground(Color.white);
		jsp2.getViewport().setBackground(Color.white);
		jButtonXoa.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		jButtonXoa.setText("Xóa");
		jButtonXoa.addActionListener(new GiaoDienNhapLichHoc_jButtonXoa_actionAdapter(this));
		jLabelSiSo.setText("Sỉ Số :");
		jLabelSoPhongTH.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		jLabelSoPhongTH.setText("Số phòng thực hành:");
		jButtonCapNhat.setText("Cập Nhật La\u0323i Phân Công");
		jButtonCapNhat.addActionListener(new GiaoDienNhapLichHoc_jButtonCapNhat_actionAdapter(this));
		jLabelLichHocLyThuyet.setText("Lịch học lý thuyết: ");
		this.jPanel1.add(this.jComboBoxChonGV, new XYConstraints(10, 4, 162, 24));
		// jsp2 is added to jPanel1 three times. Each add takes it out of the panel and puts it
		// back, so only the last one (x 353, width 303) takes effect.
		this.jPanel1.add(jsp2, new XYConstraints(342, 0, 320, 73));
		this.jPanel1.add(this.jLabelSoPhongTH, new XYConstraints(10, 48, 117, 25));
		jPanel1.add(jsp2, new XYConstraints(330, 0, 267, 58));	
		this.panel.add(this.lopComboBox, new XYConstraints(87, 10, 72, 23));
		this.panel.add(this.thuComboBox, new XYConstraints(26, 64, 51, 23));
		this.panel.add(this.jLabelThu, new XYConstraints(28, 43, -1, -1));
		this.panel.add(this.monHocComboBox, new XYConstraints(87, 64, 183, 23));
		this.panel.add(this.jLabelMaMonHoc, new XYConstraints(88, 43, -1, -1));
		this.panel.add(this.giangVienComboBox, new XYConstraints(282, 64, 169, 23));
		this.panel.add(this.jLabelMaGiangVien, new XYConstraints(280, 43, -1, -1));
		this.panel.add(this.jLabelTietBatDau, new XYConstraints(457, 43, -1, -1));
		this.panel.add(this.tietBatDauComboBox, new XYConstraints(463, 64, 61, 23));
		this.panel.add(this.jLabelTietKetThuc, new XYConstraints(533, 43, -1, -1));
		this.panel.add(this.tietKetThucComboBox, new XYConstraints(539, 64, 64, 23));
		this.panel.add(this.jLabelPhong, new XYConstraints(635, 43, -1, -1));
		this.panel.add(this.phongComboBox, new XYConstraints(626, 64, 68, 23));
		this.panel.add(this.jLabelMaLop, new XYConstraints(30, 10, -1, -1));
		this.panel.add(this.jPanel1, new XYConstraints(20, 103, 675, 98));
		this.panel.add(this.jLabelHinh, new XYConstraints(680, 10, 20, 20));
		this.panel.add(this.jTextFieldSiSo, new XYConstraints(221, 10, 49, 23));
		this.panel.add(this.jLabelSiSo, new XYConstraints(170, 10, 41, 24));
		this.panel.add(this.jLabelGhiChu, new XYConstraints(270, 10, 400, 24));
		this.jPanel1.add(jTextFieldSoPhongTH, new XYConstraints(133, 46, 38, 22));
		this.jPanel1.add(jButtonThemGV, new XYConstraints(184, 4, 69, 24));
		this.jPanel1.add(jsp2, new XYConstraints(353, 0, 303, 75));
		jsp2.getViewport().add(jTable2);
		this.jPanel1.add(jButtonXoaDSGV, new XYConstraints(261, 5, 69, 23));

		this.panel.add(this.jLabelLichHocLyThuyet, new XYConstraints(21, 209, 173, 33));
		this.panel.add(Them, new XYConstraints(21, 478, 83, 27));
		this.panel.add(this.Cancel, new XYConstraints(596, 476, 96, 28));
		jsp1.getViewport().add(jTable1);
		this.panel.add(jsp1, new XYConstraints(19, 237, 674, 233));
		this.panel.add(jButtonXoa, new XYConstraints(123, 478, 83, 27));
		this.panel.add(jButtonCapNhat, new XYConstraints(238, 478, 200, 27));
		this.panel.setBackground(Color.white);
		this.jPanel1.setBackground(Color.white);
		this.jLabelSiSo.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		this.jButtonCapNhat.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));

	}

	/**
	 * Looks up the headcount and the stored practice room count for the chosen class. The room
	 * field may be lowered by hand, but Them refuses any value above the stored count.
	 */
	public void lopComboBox_actionPerformed(ActionEvent e) {
		String maLop = (String) this.lopComboBox.getSelectedItem();
		jTextFieldSiSo.setText(viewAdapter.laySiSo(maLop));
		FrameNhapLichHocLyThuyet.soPhongThucHanh = viewAdapter.laySoPhongThucHanh(maLop);
		jTextFieldSoPhongTH.setText( "" + soPhongThucHanh);
	}

	/**
	 * Refreshes the adapter's data before the window is released, then hands control back to the
	 * root frame.
	 */
	public void Cancel_actionPerformed(ActionEvent e)
	{
		this.viewAdapter.reFeshData();
		this.dispose();
		root.setEnabled(true);

	}

	public void phongComboBox_actionPerformed(ActionEvent e) {}

	public void monHocComboBox_actionPerformed(ActionEvent e) {}

	public void giangVienComboBox_actionPerformed(ActionEvent e) throws Exception {}

	public void jButton1_actionPerformed(ActionEvent e) {}

	/**
	 * Parses the form, checks it, and saves one timetable row plus any practice assignments. Every
	 * failed check shows a warning and returns without saving.
	 */
	public void Them_actionPerformed(ActionEvent e)
	{
		// Resetting first means that a failure halfway leaves blanks and zeros in the static
		// fields, not values from the previous add.
		FrameNhapLichHocLyThuyet.maLop = "";
		FrameNhapLichHocLyThuyet.maMonHoc = "";
		String tenMonHoc = "";
		FrameNhapLichHocLyThuyet.maGiangVien = "";
		String tenGiangVien = "";
		FrameNhapLichHocLyThuyet.maPhong = "";
		FrameNhapLichHocLyThuyet.thu = 0;
		FrameNhapLichHocLyThuyet.tietBatDau = 0;
		FrameNhapLichHocLyThuyet.tietKetThuc = 0;
		FrameNhapLichHocLyThuyet.coCanhThucHanh = 0;
		String giangVien = "";
		try
		{
			// An empty combo box gives a null item, which makes the tokenizer throw; the last
			// catch then ends the add with no message.
			FrameNhapLichHocLyThuyet.maLop = (String) this.lopComboBox.getSelectedItem();
			String monHoc = (String) this.monHocComboBox.getSelectedItem();
			// monHoc = "IT001 Tin học đại cương"
			StringTokenizer tokenMh = new StringTokenizer(monHoc, " ");
			FrameNhapLichHocLyThuyet.maMonHoc = tokenMh.nextToken();

			// The name keeps its leading space: "IT001 Tin học đại cương" gives id "IT001" and
			// name " Tin học đại cương".
			tenMonHoc = monHoc.substring(maMonHoc.length(), monHoc.length());
			giangVien = (String) this.giangVienComboBox.getSelectedItem();// eg gv = 12345 Nguyen Van A
			StringTokenizer tokenGv = new StringTokenizer(giangVien, " ");


			FrameNhapLichHocLyThuyet.maGiangVien = tokenGv.nextToken();
			// Same split as the subject: "12345 Nguyen Van A" gives "12345" and " Nguyen Van A".
			tenGiangVien = giangVien.substring(maGiangVien.length(), giangVien.length());

			maPhong = (String) this.phongComboBox.getSelectedItem();
			thu = this.thuComboBox.getSelectedIndex() + 2;

			// The period items are all digit strings, so these two parses cannot fail.
			tietBatDau = Integer.parseInt((String) this.tietBatDauComboBox.getSelectedItem());
			tietKetThuc = Integer.parseInt((String) this.tietKetThucComboBox.getSelectedItem());
			// A blank or non-numeric room field throws here, and the catch at the end ends the add
			// with a message.
			soPhongThucHanh = Integer.parseInt(this.jTextFieldSoPhongTH.getText());

			// The count is read again from the adapter for the class: with a stored 3, typing 4 is
			// refused and 2 is accepted. Any value up to 3 passes, 0 included.
			if (soPhongThucHanh > viewAdapter.laySoPhongThucHanh(maLop))
			{
				JOptionPane.showMessageDialog(this, "Số phòng bạn nhập quá lớn,", "Thông báo !", JOptionPane.WARNING_MESSAGE);
				return;
			}

			// The start must be strictly before the end: 3–3 is refused and 3–5 is accepted. This
			// check comes before the range checks, so start 0 with end 5 passes here and is
			// stopped by the next one.
			if (tietBatDau >= tietKetThuc)
			{
				JOptionPane.showMessageDialog(this, "Bạn đã nhập sai tiết bắt đầu và tiết kết thúc !", "Thông báo !", JOptionPane.WARNING_MESSAGE);
				return;
			}

			if ((tietBatDau <= 0) || (tietBatDau > 13))
			{
				JOptionPane.showMessageDialog(this, "tiết bắt đầu là một số từ 1 đến 12 ", "Thông báo !", JOptionPane.WARNING_MESSAGE);
				return;
			}

			if ((tietKetThuc <= 0) || (tietKetThuc > 13))
			{
				JOptionPane.showMessageDialog(this, "tiết kết thúc là một số từ 1 đến 12 ", "Bạn hãy nhập lại", JOptionPane.WARNING_MESSAGE);
				return;
			}
			else
			{
				// Stays 0 when the subject is not in the list or has no practice periods per
				// session; 0 skips the question below.
				int soTietThucHanhTrongBuoi = 0;
				List<MonHoc> dsMH = XuLyDuLieu.Singleton.danhSachMonHoc;
				for (MonHoc mHoc : dsMH)
				{
					if (mHoc.getIdMonHoc().equals(maMonHoc))
					{
						soTietThucHanhTrongBuoi = mHoc.getSoTietTHTrongBuoi();
						break;
					}
					
				}
				
				
				// Asks only when the subject has practice but no practice lecturer has been
				// listed. Yes or Cancel returns without saving, so the list can be filled first.
				if ((soTietThucHanhTrongBuoi != 0) && (this.jTable2.getRowCount() == 0))
				{
					int traLoi = JOptionPane.showConfirmDialog(this, "Môn này có thực hành \n Bạn có muốn phân công thực hành không ?", "Thông Báo", JOptionPane.YES_NO_CANCEL_OPTION);
					// only a "No" answer enters the schedule without practice lecturers
					if (traLoi == JOptionPane.NO_OPTION )
					{
						// On this path the practice list is empty, so the loops add nothing,
						// coCanhThucHanh stays 0, and only the timetable row is saved.
						if ((tietBatDau > 0) && (tietBatDau < 13) && (tietKetThuc > 0) && (tietKetThuc < 13))
						{
							for (int i = 0; i < this.jTable2.getRowCount(); i++)
							{
								String gv = (String) this.jTable2.getValueAt(i, 0);
								if (gv.equals(giangVien))
									FrameNhapLichHocLyThuyet.coCanhThucHanh = 1;
							}
							// A false result means storage refused the row; the warning below
							// tells the user the values must not repeat.
							boolean re = viewAdapter.nhapLichHoc(maLop, maMonHoc, maGiangVien, maPhong, thu, tietBatDau, tietKetThuc, coCanhThucHanh);
							if (re)
							{
								if (jTable2.getRowCount() != 0)
								{
									viewAdapter.nhapPhanPhongThucHanh(maLop, maMonHoc, soPhongThucHanh);
									for (int i = 0; i < this.jTable2.getRowCount(); i++)
									{
										String gv = (String) this.jTable2.getValueAt(i, 0);
										if (!gv.equals(giangVien))
										{
											StringTokenizer tokengv = new StringTokenizer(gv, " ");
											String maGVien = tokengv.nextToken();
											viewAdapter.nhapPhanCong(maLop, maMonHoc, maGVien, 1);
										}
									}
								}
								Object[] data =
								{
									this.thuComboBox.getSelectedItem(), maLop, maMonHoc, tenMonHoc, maGiangVien, tenGiangVien, tietBatDau + "", tietKetThuc + "", maPhong, Boolean.FALSE
								};
								this.myTable1Model.chenDong(data);
								this.myTable1Model.fireTableDataChanged();
								this.myTable2Model.setData(new Object[0][]);
								this.myTable2Model.fireTableDataChanged();
								JOptionPane.showMessageDialog(this, "Bạn đã nhập thành công,Hãy chọn OK để nhập tiếp", "Thông báo !", JOptionPane.WARNING_MESSAGE);
								setVisible(true);
								return;
							}
							JOptionPane.showMessageDialog(this, "Các thông số trong bảng phân công không được trùng nhau", "Thông báo !", JOptionPane.WARNING_MESSAGE);
						}
					}
					return;
				}

				// Used when the subject has no practice, or when the practice list is already
				// filled.
				if ((tietBatDau > 0) && (tietBatDau < 13) && (tietKetThuc > 0) && (tietKetThuc < 13))
				{
					for (int i = 0; i < this.jTable2.getRowCount(); i++)
					{
						// Whole "id name" texts are compared, which works because both lecturer
						// boxes are filled from the same list in the same format.
						String gv = (String) this.jTable2.getValueAt(i, 0);
						if (gv.equals(giangVien))
							FrameNhapLichHocLyThuyet.coCanhThucHanh = 1;
					}
					// The lesson's own lecturer gets the practice role through the coCanhThucHanh
					// flag passed here, not through a separate assignment.
					boolean re = this.viewAdapter.nhapLichHoc(maLop, maMonHoc, maGiangVien, maPhong, thu, tietBatDau, tietKetThuc, coCanhThucHanh);
					if (re)
					{
						if (this.jTable2.getRowCount() != 0)
						{
							// The room count is saved only when at least one practice lecturer is
							// listed, and before the assignment rows.
							this.viewAdapter.nhapPhanPhongThucHanh(maLop, maMonHoc, soPhongThucHanh);
							for (int i = 0; i < this.jTable2.getRowCount(); i++)
							{
								String gv = (String) this.jTable2.getValueAt(i, 0);
								// Skips the main lecturer, already covered by coCanhThucHanh;
								// every other entry gets one nhapPhanCong call with the value 1.
								if (!gv.equals(giangVien))
								{
									StringTokenizer tokengv = new StringTokenizer(gv, " ");
									String maGVien = tokengv.nextToken();
									this.viewAdapter.nhapPhanCong(maLop, maMonHoc, maGVien, 1);
								}
							}
						}
						// The new table row shows the day as its combo text ("CN" rather than 8)
						// and the periods as strings, with the checkbox unticked.
						Object[] data =
						{
							this.thuComboBox.getSelectedItem(), maLop, maMonHoc, tenMonHoc, maGiangVien, tenGiangVien, tietBatDau + "", tietKetThuc + "", maPhong, Boolean.FALSE
						};
						this.myTable1Model.chenDong(data);
						this.myTable1Model.fireTableDataChanged();
						// The practice list is cleared only after a successful save, so a refused
						// row keeps the chosen lecturers.
						this.myTable2Model.setData(new Object[0][]);
						this.myTable2Model.fireTableDataChanged();
						JOptionPane.showMessageDialog(this, "Bạn đã nhập thành công,Hãy chọn OK để nhập tiếp", "Thông báo !", JOptionPane.WARNING_MESSAGE);
						setVisible(true);
					}
					else
					{
						JOptionPane.showMessageDialog(this, "Các thông số trong bảng phân công không được trùng nhau", "Thông báo !", JOptionPane.WARNING_MESSAGE);
					}
				}
			}
		}
		catch (NumberFormatException ex)
		{
			// Only the practice room field can get here, since the period items are all digits.
			JOptionPane.showMessageDialog(this, "Số phòng thực hành phải là một số !", "Thông báo !", JOptionPane.WARNING_MESSAGE);
		}
		catch (Exception ex)
		{
		}
	}
	
	/**
	 * Appends the chosen lecturer with an unticked box. The same lecturer can be added twice, and
	 * each copy then gets its own nhapPhanCong call.
	 */
	public void jButtonThemGV_actionPerformed(ActionEvent e)
	{
		String gv = (String) this.jComboBoxChonGV.getSelectedItem();
		this.myTable2Model.chenDong(new Object[]{gv, Boolean.FALSE});
		this.myTable2Model.fireTableDataChanged();
	}

	public void jButtonXoaDSGV_actionPerformed(ActionEvent e)
	{
		// Nothing is written to storage here; the practice list reaches storage only when Them
		// succeeds.
		this.myTable2Model.xoaDong();
		this.myTable2Model.fireTableDataChanged();
	}

	public void jComboBoxChonGV_actionPerformed(ActionEvent e)
	{
	}

	/**
	 * For each ticked row, first deletes the entry in storage, keyed only by class and subject
	 * code, then lets the model remove rows from the view.
	 */
	public void jButtonXoa_actionPerformed(ActionEvent e)
	{
		for (int d = 0; d < this.myTable1Model.data.length; d++)
		{
			// The checkbox column is data[0].length - 1, which is 9 for timetable rows. With no
			// rows the loop never runs, so data[0] is never read.
			Boolean daChon = (Boolean) this.myTable1Model.getValueAt(d, this.myTable1Model.data[0].length - 1);
			if (daChon.equals(Boolean.TRUE))
			{
				String maLop = (String) this.myTable1Model.getValueAt(d, 1);
				String maMonHoc = (String) this.myTable1Model.getValueAt(d, 2);
				this.viewAdapter.xoaDongLich(maLop, maMonHoc);
			}
		}
		this.myTable1Model.xoaDong();
		this.myTable1Model.fireTableDataChanged();
	}

	/**
	 * For each ticked row whose subject has practice, opens its own update window; a subject
	 * without practice only gets a warning.
	 */
	public void jButtonCapNhat_actionPerformed(ActionEvent e)
	{
		for (int d = 0; d < this.myTable1Model.data.length; d++)
		{
			Boolean daChon = (Boolean) this.myTable1Model.getValueAt(d, this.myTable1Model.data[0].length - 1);
			if (daChon.equals(Boolean.TRUE))
			{
			 // Keeps a reference to the model's row array, not a copy, in the static field.
			 dongCapNhat = myTable1Model.data[d];


				String maLop = (String) dongCapNhat[1];
				String maMonHoc = (String) dongCapNhat[2];
				String maGV = (String) dongCapNhat[4];

				int soTietThucHanhTrongBuoi = 0;
				List<MonHoc> dsMH = XuLyDuLieu.Singleton.danhSachMonHoc;
				for (MonHoc mHoc : dsMH)
				{
					if (mHoc.getIdMonHoc().equals(maMonHoc))
					{
						soTietThucHanhTrongBuoi = mHoc.getSoTietTHTrongBuoi();
						break;
					}
					
				}

				if (soTietThucHanhTrongBuoi != 0)
				{

					// Receives class, subject and lecturer codes plus this frame. Data is
					// refreshed before the window is shown on top.
					FrameCapNhatPhanCongGiangVienThucHanh f = new FrameCapNhatPhanCongGiangVienThucHanh(maLop, maMonHoc , maGV, this);
					this.viewAdapter.reFeshData();
					f.setAlwaysOnTop(true);
					f.setVisible(true);
				}
				else // môn học đó không có thực hành
				{
					JOptionPane.showMessageDialog(this, "Môn này không có thực hành \n Nên không thể cập nhật phân công thực hành", "Thông báo !", JOptionPane.WARNING_MESSAGE);
				}
				this.myTable1Model.fireTableDataChanged();
			}
		}

	}

	/**
	 * Each adapter holds the frame and forwards its event to the handler named after its widget.
	 */
	class GiaoDienNhapLichHoc_Them_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_Them_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.Them_actionPerformed(e);
		}
	}

	class View_jComboBox1_actionAdapter implements java.awt.event.ActionListener {
		private FrameNhapLichHocLyThuyet adaptee;
		View_jComboBox1_actionAdapter(FrameNhapLichHocLyThuyet adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.lopComboBox_actionPerformed(e);
		}

	}

	class ViewNhapThongTin_Cancel_actionAdapter implements java.awt.event.ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		ViewNhapThongTin_Cancel_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.Cancel_actionPerformed(e);
		}

	}

	class ViewNhapThongTin_jComboBox4_actionAdapter implements java.awt.event.ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		ViewNhapThongTin_jComboBox4_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.phongComboBox_actionPerformed(e);
		}

	}

	class ViewNhapThongTin_monHocComboBox_actionAdapter implements java.awt.event.ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		ViewNhapThongTin_monHocComboBox_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.monHocComboBox_actionPerformed(e);
		}

	}

	/**
	 * The forwarded handler declares throws Exception, which actionPerformed cannot pass on, so it
	 * is caught here and dropped.
	 */
	class ViewNhapThongTin_giangVienComboBox_actionAdapter implements java.awt.event.ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		ViewNhapThongTin_giangVienComboBox_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			try
			{
				adaptee.giangVienComboBox_actionPerformed(e);
			}
			catch (Exception ex) {}
		}

	}

	class GiaoDienNhapLichHoc_jComboBoxChonGV_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jComboBoxChonGV_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.jComboBoxChonGV_actionPerformed(e);
		}
	}

	class GiaoDienNhapLichHoc_jButtonThemGV_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jButtonThemGV_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.jButtonThemGV_actionPerformed(e);
		}
	}

	class GiaoDienNhapLichHoc_jButtonXoaDSGV_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jButtonXoaDSGV_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.jButtonXoaDSGV_actionPerformed(e);
		}
	}

	class GiaoDienNhapLichHoc_jButtonXoa_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jButtonXoa_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.jButtonXoa_actionPerformed(e);
		}
	}

	/**
	 * Forwards to the same class-selection handler as View_jComboBox1_actionAdapter.
	 */
	class GiaoDienNhapLichHoc_jComboBox1_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jComboBox1_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.lopComboBox_actionPerformed(e);
		}
	}

	/**
	 * Forwards to jButton1_actionPerformed, whose body is empty, so this event has no effect.
	 */
	class GiaoDienNhapLichHoc_jButton1_actionAdapter implements ActionListener
	{
		private FrameNhapLichHocLyThuyet adaptee;
		GiaoDienNhapLichHoc_jButton1_actionAdapter(FrameNhapLichHocLyThuyet adaptee)
		{
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e)
		{
			adaptee.jButton1_actionPerformed(e);
		}
	}

}
