/*
 * Lets a user hand-edit an already built lab timetable. The upper grid has one row per room and
 * period and one column per weekday. The second grid holds groups with no slot, one group per
 * column. A click on either grid fills the static click lists of the click renderer classes. cut()
 * reads those lists and works out where the block may go by installing column renderers and
 * filling mapCacTietCoThePasteTrongCacCot and the renderers' static lists; paste() then reads the
 * colour each renderer returns for the dragged cells. A paste onto empty cells moves the group and
 * a paste onto one other group swaps the two; either is written at once to the timetable through
 * DataBase, with one level of undo kept in xuLyUndo. delete() takes groups out of the timetable
 * and shows them as new columns of the second grid, while cell values are strings of four
 * '_'-separated parts (class, subject, teacher, group).
 */
package view;

import controller.Write;
import controller.xuly.HienThiKetQua;
import controller.xuly.HienTrang;
import controller.xuly.HieuChinhKetQuaSap;
import controller.xuly.RangBuocGiangVien;
import controller.xuly.RangBuocMon_Phong;
import controller.xuly.RangBuocPhong;
import controller.xuly.RecordHienTrang;
import controller.xuly.XuLyDuLieu;
import controller.xuly.XuLyUndo;

import dao.DataBase;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import model.GiangVien;
import model.Lich;
import model.Lop;
import model.MonHoc;
import model.PhanPhongThucHanh;
import model.ThoiKhoaBieu;

import viewAdapter.ViewAdapter;

/**
 * The click lists and candidate lists that cut, paste and the click handlers work through are
 * static fields of the renderer classes, so two open frames of this class would read and clear the
 * same selections.
 */
public class FrameHieuChinhLich extends JFrame {

	/**
	 * Frame given to the constructor; both the title-bar close and the Close action set it enabled
	 * again when this window goes away.
	 */
	RootFrame root;
	/**
	 * Same object as this; the anonymous listeners use it as the parent of dialogs and to rebuild
	 * the content pane, where this would mean the listener itself.
	 */
	FrameHieuChinhLich my;
	/**
	 * Scratch holder for whichever column is about to get a renderer; each method sets it before
	 * use, so no value carries meaning between calls.
	 */
	TableColumn tcol;
	
	JToolBar toolBar = new JToolBar();

	// khai bao cac button tren toolbar
	
	JButton undo = new JButton(" Undo ", new ImageIcon("undo.gif"));
	/**
	 * Icons are loaded by file name from the working directory; each toolbar button calls the same
	 * frame method as its matching Edit or File menu item.
	 */
	JButton cut = new JButton(" Cut ", new ImageIcon("cut.gif"));
	JButton paste = new JButton("Paste", new ImageIcon("paste.gif"));
	JButton reset = new JButton("Reset", new ImageIcon("reset.gif"));
	JButton delete = new JButton("Delete", new ImageIcon("delete.gif"));

	JButton excel = new JButton("Export", new ImageIcon("excel.gif"));
	JButton close = new JButton("Close", new ImageIcon("close.gif"));
	JLabel help = new JLabel(new ImageIcon("trogiup.gif"));

	/**
	 * Starts ticked because jbInit puts the toolbar on the content pane from the start; unticking
	 * removes it from NORTH.
	 */
	JCheckBoxMenuItem hienThiToolBar = new JCheckBoxMenuItem("View ToolBar", true);
	/**
	 * Starts unticked, so the second grid is built in jbInit but only placed on screen once this
	 * is ticked.
	 */
	JCheckBoxMenuItem hienThiCacLopMonChuaXep = new JCheckBoxMenuItem("Hiển thị các Lớp_Môn chưa xếp");
	/**
	 * These two boxes are handled as a pair in jbInit, and chonmotkhoi holds the mode they pick;
	 * the click handlers read that mode to decide whether a second group joins the click.
	 */
	JCheckBoxMenuItem chichonmotkhoi = new JCheckBoxMenuItem("Chỉ chọn một Nhóm", true);
	JCheckBoxMenuItem chophepchonnhieukhoi = new JCheckBoxMenuItem("Cho phép chọn nhiều nhóm cùng Lớp_Môn_Giảng Viên");
	
	JMenuBar menuBar;

	JMenu file = new JMenu("File"), edit = new JMenu("Edit"), view = new JMenu("View"),
			option = new JMenu("Option"), helpMenu = new JMenu("Help");
	// khai bao cac menuItem trong tung menu
	JMenuItem help2 = new JMenuItem("Help", new ImageIcon("trogiup.gif")),
			closeMenu = new JMenuItem("Close", new ImageIcon("close.gif")),
			exportMenu = new JMenuItem("Export", new ImageIcon("excel.gif")),
			cutMenu = new JMenuItem("Cut", new ImageIcon("cut.gif")),
			pasteMenu = new JMenuItem("Paste", new ImageIcon("paste.gif")),
			deleteMenu = new JMenuItem("Delete", new ImageIcon("delete.gif")),
			resetMenu = new JMenuItem("Reset", new ImageIcon("reset.gif"));

	// 1: chi chon mot nhom, 2: cho phep chon nhieu nhom
	int chonmotkhoi = 0;

	// tap luu cac doi tuong RecordTKB cut duoc tren table
	List<RecordHienTrang> listRecordsCut1 = new ArrayList<RecordHienTrang>();
	List<RecordHienTrang> listRecordsCopy = new ArrayList<RecordHienTrang>();
	/**
	 * Block cut from the second grid. cut() sets this and listRecordsCut1 together, leaving the
	 * one for the other grid empty, which is how paste() and thucHienSave tell where the block
	 * came from.
	 */
	List<RecordHienTrang> listRecordsCut2 = new ArrayList<RecordHienTrang>();
	/**
	 * Cells chosen by the last paste, gathered column by column from column 2 and top to bottom
	 * within each column.
	 */
	List<RecordHienTrang> listRecordsPaste = new ArrayList<RecordHienTrang>();
	/**
	 * First group of the current click as last gathered by change(); empty when change() ran with
	 * no click.
	 */
	List<RecordHienTrang> listRecordsChange = new ArrayList<RecordHienTrang>();
	
	// so nhom thuc hanh cua mot lop khi thuc hien lenh CUT
	int soNhomCuaMotLopKhiThucHienLenhCUT = 0;
	
	// cac khoi tiet co the paste theo tung cot
	Map mapCacTietCoThePasteTrongCacCot;

	/**
	 * One inner list per group: the clicked group first and, when multi-group mode caught a second
	 * group, that one second. Index k here pairs with index k of the paste list in save, saveUndo
	 * and both undo methods.
	 */
	List<List<RecordHienTrang>> listOfListRecordsCut = new ArrayList<List<RecordHienTrang>>();
	/**
	 * Targets matching listOfListRecordsCut by index; paste() fills the first entry, and
	 * thucHienSave may add the second group's cells.
	 */
	List<List<RecordHienTrang>> listOfListRecordsPaste = new ArrayList<List<RecordHienTrang>>();

	// bang dang duoc chon khi CUT (1 hoac 2)
	int tableClick = 0;

	// 2 JLabel
	JLabel LichDaXep_Label = new JLabel("   Lịch Thực Hành Đã Xếp:");
	JLabel dsLMGVNChuaXep_Label = new JLabel("   Danh Sách Lớp_Môn_GiảngViên_Nhóm chưa xếp được:");

	// tao table
	JTable table = new JTable();
	// table trong JPanel
	JPanel panel = new JPanel();
	// table model
	DefaultTableModel model;
	// scrollPane
	JScrollPane jsp;
	// du lieu table
	String[] columnNames;
	/**
	 * Starting grid from HienThiKetQua. The table model copies these rows into its own vectors, so
	 * timPhong, which reads this array, still sees the room names as first loaded; it expects a
	 * name only on the first row of each room and null below it.
	 */
	String[][] data;

	JTable table2 = new JTable();
	// table trong JPanel
	JPanel panel2 = new JPanel();
	// table model
	DefaultTableModel model2;
	// scrollPane
	JScrollPane jsp2;
	// du lieu table 2
	String[] columnNames2;
	/**
	 * Unplaced groups; each column is one group, its value repeated in the cells it fills, as the
	 * second grid's click handler reads them.
	 */
	String[][] data2;

	// anh xa cac thu tuong ung so cot JTable
	Map<String, Integer> anhXaThu = new HashMap<String, Integer>();

	// viewAdapter
	ViewAdapter viewAdapter;
	// dem
	int count = 0;

	/**
	 * Cell last clicked in the scheduled grid, kept after table_mouseClicked returns; the second
	 * grid's handler uses locals of the same names instead.
	 */
	int rowClick1;
	int columnClick1;
	int rowClick2;
	int columnClick2;
	String lopMonGVNhomClick1;
	String lopMonGVNhomClick2 = "";
	int soTietThucHanhTrongBuoiClick1;
	int soTietThucHanhTrongBuoiClick2;

	/**
	 * Marker for a busy room written in jbInit. table_mouseClicked, kiemTraTrenMotCot,
	 * kiemTraTrenMotCotTrongChuyenDoi and layRaDSCacRecordDauKhoi... compare cells with the same
	 * literal, so changing it here alone would make busy cells look like groups to them.
	 */
	String kyHieuPhongBan = "                         x";

	/**
	 * Set only by thucHienSave and thucHienChuyenDoi; both undo paths use it and then set it back
	 * to null, so a second undo finds nothing.
	 */
	XuLyUndo xuLyUndo;

	/**
	 * Built when the class loads, through the empty constructor, so it has no root, no table
	 * models and no listeners.
	 */
	public static final FrameHieuChinhLich Singleton = new FrameHieuChinhLich();

	/**
	 * Leaves every field at its declared value; jbInit is not run and no grid data is loaded.
	 */
	public FrameHieuChinhLich() {

	}

	/** Constructor */

	public FrameHieuChinhLich(final RootFrame root) {
		// Set before jbInit because the listeners built there use it as dialog parent and
		// content-pane owner.
		my = this;
		try {
			this.setTitle("giao dien Hieu Chinh Lich Thuc Hanh da sap xep");

			this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			this.setSize(new Dimension(800, 600));
			this.setLocation(0, 0);
			this.root = root;
			// root must not be null: it is read here and set enabled again when the window goes
			// away.
			viewAdapter = root.getViewAdapter();

			// Both panels need BorderLayout before jbInit adds their labels to NORTH and their
			// scroll panes to the centre.
			this.panel.setLayout(new BorderLayout());
			this.panel2.setLayout(new BorderLayout());
			this.jbInit();

		} catch (Exception ex) {

			// Any failure while building, such as a period cell in column 1 that does not parse as
			// an integer, only prints the trace and leaves a half-built frame.
			ex.printStackTrace();

		}

	}

	/** Component initialization */

	private void jbInit() throws Exception {

		// Only windowClosing does anything: it re-enables root when the title bar closes the
		// window, a path that skips jButtonThoat_actionPerformed.
		this.addWindowListener(new WindowListener() {

			public void windowOpened(WindowEvent e) {

			}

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

		JLabel title = new JLabel(" ToolBar  ");
		this.toolBar.add(title);

		HieuChinhKetQuaSap.singleton.loadData();
		// The Close and Export buttons and the Close and Export menu items share these two adapter
		// classes, which are given this frame.
		close.addActionListener(new GiaoDienHieuChinhThoiKhoaBieu_jButtonThoat_actionAdapter(this));
		excel.addActionListener(new GiaoDienHieuChinhThoiKhoaBieu_jButtonIN_actionAdapter(this));

		// table lich thuc hanh da sap xep - source data

		this.columnNames = new String[] { "Pho\u0300ng", "Ti\u00ea\u0301t", "Th\u01b0\u0301 2", "Th\u01b0\u0301 3",
				"Th\u01b0\u0301 4", "Th\u01b0\u0301 5", "Th\u01b0\u0301 6", "Th\u01b0\u0301 7", "CN" };
		// Rows line up with columnNames: column 0 the room, column 1 the period, columns 2 to 8
		// the days from Thứ 2 to CN.
		this.data = new HienThiKetQua().thietLapData();
		HienTrang.Singleton.refesh();
		// table danh sach cac Lop_Mon chua lam lich

		// source data
		this.data2 = XuLyDuLieu.Singleton.thietLapDuLieuCacLopMonChuaXepDuoc();
		
		// Headers stay null; only their count matters, and it is taken from the first row, so
		// data2 needs at least one row.
		this.columnNames2 = new String[data2[0].length];

		this.model = new DefaultTableModel(data, columnNames);
		this.model2 = new DefaultTableModel(data2, columnNames2);

		// Replaces the JTable made at the field declaration; renderers and listeners are attached
		// later in this method to this new instance.
		this.table = new JTable(model);
		// table - chua lam lich
		this.table2 = new JTable(model2);

		// chinh kich thuoc cac cot cua table

		this.initColumnSizes(this.table);
		
		// cut, reset and change only replace renderers from column 2 on, so the room and period
		// columns keep this renderer through them.
		tcol = table.getColumnModel().getColumn(0);
		tcol.setCellRenderer(new CustomTableCellRenderer());
		tcol = table.getColumnModel().getColumn(1);
		tcol.setCellRenderer(new CustomTableCellRenderer());
		
		
		// Cell selection lets a drag pick a rectangle of single cells, which paste() then reads
		// one by one with isCellSelected.
		table.setCellSelectionEnabled(true);
		table.setSelectionBackground(Color.PINK);
		table.setSelectionForeground(Color.BLUE);

		table2.setCellSelectionEnabled(true);
		table2.setSelectionBackground(Color.PINK);
		table2.setSelectionForeground(Color.BLUE);

		JTableHeader header = table.getTableHeader();
		header.setBackground(Color.yellow);
		JTableHeader header2 = table2.getTableHeader();
		header2.setBackground(Color.yellow);

		this.jsp = new JScrollPane();
		this.jsp.getViewport().add(table);
		jsp.setAutoscrolls(true);
		this.jsp.setVisible(true);

		// table 2

		this.jsp2 = new JScrollPane();
		this.jsp2.getViewport().add(table2);
		jsp2.setAutoscrolls(true);
		this.jsp2.setVisible(true);

		// them cac button vao toolbar

		this.toolBar.add(reset);
		this.toolBar.add(undo);
		this.toolBar.add(new JLabel("          "));
		this.toolBar.add(cut);
		this.toolBar.add(paste);
		this.toolBar.add(delete);
		this.toolBar.add(new JLabel("          "));
		this.toolBar.add(excel);
		this.toolBar.add(close);
		JLabel empty = new JLabel("    ");
		this.toolBar.add(empty);
		this.toolBar.add(help);

		// them cac menu vao menu bar
		this.menuBar = new JMenuBar();

		this.menuBar.add(this.file);
		this.file.setMnemonic('F');

		this.menuBar.add(this.edit);
		this.edit.setMnemonic('E');

		this.menuBar.add(this.view);
		this.view.setMnemonic('V');

		this.menuBar.add(this.option);
		this.option.setMnemonic('O');

		this.helpMenu.add(help2);

		this.menuBar.add(this.helpMenu);
		this.helpMenu.setMnemonic('H');

		this.edit.add(resetMenu);
		this.resetMenu.setMnemonic('R');
		
		// chỉ chọn một khối
		
		this.option.add(chichonmotkhoi);
		// cho phep chon nhieu khoi
		
		this.option.add(chophepchonnhieukhoi);
		// Unticking one box ticks the other, so one of the two stays ticked; chonmotkhoi only
		// changes on the branch where the clicked box ends up ticked.
		chichonmotkhoi.addActionListener(new ActionListener() {
		
			@Override
			public void actionPerformed(ActionEvent e) {
				if(chichonmotkhoi.isSelected() == true){
					chonmotkhoi = 1;
					chophepchonnhieukhoi.setSelected(false);
				}else{
					chophepchonnhieukhoi.setSelected(true);
				}
			}
		});
		
		// Mirror of the listener above for the multi-group option, which lets a click also take
		// groups of the same class, subject and teacher.
		chophepchonnhieukhoi.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				if(chophepchonnhieukhoi.isSelected() == true){
					chonmotkhoi = 2;
					chichonmotkhoi.setSelected(false);
				}else{
					chichonmotkhoi.setSelected(true);
				}
			}
		});
		// Single-group mode is set directly here, because setSelected does not fire the action
		// listeners that would otherwise set chonmotkhoi.
		chichonmotkhoi.setSelected(true);
		chonmotkhoi = 1;
		
		this.resetMenu.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reset();
			}
		});

		// Index 1 puts the separator right after Reset, the only Edit item added so far, so Cut,
		// Paste and Delete follow it.
		this.edit.insertSeparator(1);
		this.edit.add(cutMenu);
		this.cutMenu.setMnemonic('C');
		this.cutMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cut();
			}
		});
		this.edit.add(pasteMenu);
		this.pasteMenu.setMnemonic('P');
		this.pasteMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				paste();
			}
		});
		this.edit.add(deleteMenu);
		this.deleteMenu.setMnemonic('D');
		this.deleteMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				delete();
			}
		});
		
		
		// Ticked: the second grid takes CENTER and the schedule moves to SOUTH. Unticked: both
		// panels come off and the schedule goes back to CENTER alone.
		this.hienThiCacLopMonChuaXep.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (hienThiCacLopMonChuaXep.isSelected()) {
					my.getContentPane().remove(panel);
					my.getContentPane().add(panel2, BorderLayout.CENTER);
					my.getContentPane().add(panel, BorderLayout.SOUTH);
					my.setVisible(true);
				} else {
					my.getContentPane().remove(panel);
					my.getContentPane().remove(panel2);
					my.getContentPane().add(panel, BorderLayout.CENTER);
					my.setVisible(true);
				}				
			}
		});
		
		
		this.hienThiToolBar.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (hienThiToolBar.isSelected()) {
					toolBar.setAutoscrolls(true);
					my.getContentPane().add(toolBar, BorderLayout.NORTH);
					my.setVisible(true);
				} else {
					my.getContentPane().remove(toolBar);
					my.setVisible(true);
				}
			}
		});
		help2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				help();
			}
		});
		help2.setMnemonic('H');

		this.view.add(hienThiToolBar);
		this.view.add(hienThiCacLopMonChuaXep);

		this.file.add(closeMenu);
		this.closeMenu.setMnemonic('C');

		// Index 1 puts the separator between Close and Export.
		this.file.insertSeparator(1);
		this.file.add(exportMenu);
		this.exportMenu.setMnemonic('E');

		this.closeMenu.addActionListener(new GiaoDienHieuChinhThoiKhoaBieu_jButtonThoat_actionAdapter(this));
		this.exportMenu.addActionListener(new GiaoDienHieuChinhThoiKhoaBieu_jButtonIN_actionAdapter(this));

		// panel
		this.panel.add(this.LichDaXep_Label, BorderLayout.NORTH);
		this.panel.add(jsp);
		this.panel2.add(this.dsLMGVNChuaXep_Label, BorderLayout.NORTH);
		this.panel2.add(jsp2);

		this.setJMenuBar(this.menuBar);
		this.toolBar.setBackground(Color.GRAY);
		// The schedule starts alone in CENTER; the second grid's panel is only placed by the View
		// option.
		this.getContentPane().add(this.toolBar, BorderLayout.NORTH);
		this.getContentPane().add(panel, BorderLayout.CENTER);
		
		// danh dau "x" cac tiet phong ban theo rang buoc phong
		
		List<RangBuocPhong> dsRBP = DataBase.singleton.loadRangBuocPhongBan();
		// The column index stands for the day number here: column 2 matches a rule whose getThu()
		// is 2, which the header labels Thứ 2.
		for(int j = 2; j < table.getColumnCount(); j++){
			
			for(int i = 0; i < table.getRowCount(); i++){
				int thu = j;
				String phong = timPhong(i);
				String tietString = (String) table.getValueAt(i, 1);
				// Column 1 must hold an integer on every row; a null or text cell makes parseInt
				// throw and ends jbInit.
				int tiet = Integer.parseInt(tietString);
				for(RangBuocPhong rbp : dsRBP){
					String phong2 = rbp.getMaPhong();
					int thu2 = rbp.getThu();
					int tietBD = rbp.getTietBD();
					int tietKT = rbp.getTietKT();
					// Example: a rule for room P, day 3, periods 2 to 4 builds [2,3,4], so every
					// row of room P whose period is 2, 3 or 4 gets the busy marker in column 3,
					// replacing whatever the data put there.
					List<Integer> listTiet = new ArrayList<Integer>();
					for(int t = tietBD; t <= tietKT; t++){
						listTiet.add(t);
					}
					if(thu == thu2 && phong.equals(phong2) && listTiet.contains(tiet)){
						table.setValueAt(kyHieuPhongBan,i,j);
					}
				}	
			}
		}
		
		
		// cac su kien nen tang cho JFrame

		this.table.addMouseListener(new GiaoDienHieuChinhThoiKhoaBieu_table_mouseAdapter(this));
		this.table2.addMouseListener(new GiaoDienHieuChinhThoiKhoaBieu_table2_mouseAdapter(this));

		undo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				undo();
				
			}
		});
		
		this.cut.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				cut();

			}

		});
		this.paste.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				paste();

			}

		});
		this.reset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent event) {
				reset();

			}

		});

		this.delete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				delete();

			}
		});

		// help is a plain label, so a mouse listener takes the place of an action listener; only
		// mouseClicked does anything.
		this.help.addMouseListener(new MouseListener() {

			public void mouseClicked(MouseEvent e) {
				help();

			}

			public void mousePressed(MouseEvent e) {

			}

			public void mouseReleased(MouseEvent e) {

			}

			public void mouseEntered(MouseEvent e) {

			}

			public void mouseExited(MouseEvent e) {

			}

		});

	}

	
	/**
	 * Shows which blocks could swap with the clicked one without cutting anything: each day column
	 * gets a CellRendererForTableChange and kiemTraViecChuyenDoiMotKhoiTrongMotCot adds the
	 * swappable blocks to the static swap lists. The database is not touched, and with no click
	 * only listRecordsChange is reset.
	 */
	public void change(){
		
		List<RecordHienTrang> dsClickTable = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> dsClickTableNhom2 = new ArrayList<RecordHienTrang>();
		listRecordsChange = new ArrayList<RecordHienTrang>();
		
		// khoi bat dau trong table
		if(!CellRendererForTableClick.dsClick.isEmpty()){
			// Records equal to the first click record by RecordHienTrang.equals form the group
			// used below; the rest are collected but not used here.
			RecordHienTrang recordBegin = CellRendererForTableClick.dsClick.get(0);
			for(RecordHienTrang recordInClick : CellRendererForTableClick.dsClick){
				if(recordInClick.equals(recordBegin)){
					dsClickTable.add(recordInClick);
				}else{
					dsClickTableNhom2.add(recordInClick);
				}
			}
			
			listRecordsChange = dsClickTable;
			
			for(int j = 2; j < table.getColumnCount(); j++){
				
				List<List<RecordHienTrang>> dsTietCoTheChuyenDoiTrongMotCot = new ArrayList<List<RecordHienTrang>>();
				
				// check render lai
				tcol = table.getColumnModel().getColumn(j);
				tcol.setCellRenderer(new CellRendererForTableChange(listRecordsChange));
				model.fireTableDataChanged();
			}		
				for(int j = 2; j < table.getColumnCount(); j++){
					// Only blocks whose subject has as many periods per session as the clicked
					// block has cells are tested as swap partners.
					List<RecordHienTrang> list = layRaDSCacRecordDauKhoiCoSoTietThucHanhBangKhoiClickTrenMotCot(j, listRecordsChange);
					for(RecordHienTrang re : list){
						kiemTraViecChuyenDoiMotKhoiTrongMotCot(j,re,listRecordsChange);
					}
				
				}
		}
	}
		
	

	
	/**
	 * Only one level of undo exists. xuLyUndo holds just the last paste and is cleared after it is
	 * used. Kind 1 means a move into empty cells, kind 2 means a swap of two groups.
	 */
	private void undo(){
		
		// Kinds are only ever 1 or 2, as set by thucHienSave and thucHienChuyenDoi, so at most one
		// branch runs.
		if(xuLyUndo != null){
			int loaiThaoTac = xuLyUndo.getLoaiThaoTac();
			if(loaiThaoTac == 1){
				undoTruongHopThucHienSave();
			}if(loaiThaoTac == 2){
				undoTruongHopChuyenDoi();
			}
		}else{
			// Nothing to undo: no paste has been made yet, or the last one was already undone.
			System.out.println("xuLyUndo == null do");
		}
		
	}
	
	/**
	 * Reverses a move. On screen, cut cells get their value back and pasted cells are cleared. The
	 * database is then rewritten back to the cut position, or, for a block from the unscheduled
	 * table, its rows are deleted.
	 */
	private void undoTruongHopThucHienSave(){
		List<List<RecordHienTrang>> listOfListCut = xuLyUndo.getListOfListCut();
		List<List<RecordHienTrang>> listOfListPaste = xuLyUndo.getListOfListPaste();
		// This local hides the field, so undo works from the grid the recorded paste came from,
		// not from the latest cut.
		int tableClick = xuLyUndo.getTableClick();
		
		System.out.println("listOfListCut="+listOfListCut);
		System.out.println("listOfListPaste="+listOfListPaste);
		// A block cut from the scheduled table (1) goes back to its cells there and to its old
		// slot in ThoiKhoaBieu. One cut from the unscheduled table (2) goes back to its cells in
		// table 2, and its rows leave ThoiKhoaBieu.
		for(int k = 0; k < listOfListCut.size(); k++){
			List<RecordHienTrang> listRecordsCut = listOfListCut.get(k); 
			List<RecordHienTrang> listRecordsPaste = listOfListPaste.get(k); 
			// Every cell of a group holds the same value, so the first cut record's value refills
			// all of its cut cells.
			for(RecordHienTrang recordCut : listRecordsCut){
				(tableClick == 1 ? table : table2).setValueAt(listRecordsCut.get(0).getRecord(),recordCut.getRow(),recordCut.getColumn());
			}
			for(RecordHienTrang recordPaste : listRecordsPaste){
				// Pasted cells are cleared in the scheduled grid whatever the source, since a
				// paste only ever writes into that grid.
				table.setValueAt(null,recordPaste.getRow(),recordPaste.getColumn());
				model.fireTableDataChanged();
			}
		}
		model2.fireTableDataChanged();
		
		
		
		// saveUndo reads the cut lists from its second argument and writes each cut group back at
		// its own first cut cell: day from its column, start period and room from its row.
		if(tableClick == 1){
			saveUndo(listOfListPaste,listOfListCut);
		}else{
			for(List<RecordHienTrang> listRecordsCut : listOfListCut){
				// Only the four id parts of the value go to deleteRecordTKB here, with no day or
				// room.
				StringTokenizer t = new StringTokenizer(listRecordsCut.get(0).getRecord(), "_");
				String idL = t.nextToken();
				String idMH = t.nextToken();
				String idGV = t.nextToken();
				int nhom = Integer.parseInt(t.nextToken());
				try {
					DataBase.singleton.deleteRecordTKB(idL, idMH, idGV, nhom);
				} catch (SQLException ex) {
					System.out.println("khong delete record trong dsTKB duoc");
				}
			}
		}
		// Runs after the database writes, as the paste and delete paths also do.
		XuLyDuLieu.getInstance().refesh();
		xuLyUndo = null;
		
		
	}
	
	/**
	 * Reverses a swap. Each group goes back to its own cells, on screen when the cut came from the
	 * scheduled table, and both are rewritten to their slots from before the paste.
	 */
	private void undoTruongHopChuyenDoi(){
		List<List<RecordHienTrang>> listOfListCut = xuLyUndo.getListOfListCut();
		List<List<RecordHienTrang>> listOfListPaste = xuLyUndo.getListOfListPaste();
		// When the cut came from the second grid the scheduled grid is not redrawn here, matching
		// thucHienChuyenDoi, which only redraws for a cut from the scheduled grid.
		if(xuLyUndo.getTableClick() == 1){
			for(RecordHienTrang record : listOfListCut.get(0)){
				// Each record still holds the value its cell had when the block was picked, so
				// writing the records back puts both groups in their old cells.
				table.setValueAt(record.getRecord(),record.getRow(),record.getColumn());
			}
			for(RecordHienTrang record : listOfListPaste.get(0)){
				table.setValueAt(record.getRecord(),record.getRow(),record.getColumn());
			}
			model.fireTableDataChanged();
		}
		// The first call writes the cut group at its recorded cut cells, the second writes the
		// group that was swapped in at its recorded paste cells.
		saveUndo(listOfListPaste,listOfListCut);
		saveUndo(listOfListCut,listOfListPaste);
		XuLyDuLieu.getInstance().refesh();
		xuLyUndo = null;
	}
	
	
	/**
	 * Turns the current click into the cut block and works out where it may go; nothing moves
	 * until paste(). Each day column gets a renderer built from the periods kiemTraTrenMotCot
	 * rules out; the cells that renderer paints LIGHT_GRAY are read back, split into runs of
	 * consecutive periods, and runs long enough for the block go to
	 * mapCacTietCoThePasteTrongCacCot. With nothing clicked tableClick stays 0 and only the lists
	 * are reset.
	 */
	public void cut() {
		mapCacTietCoThePasteTrongCacCot = new HashMap<Integer, List<List<RecordHienTrang>>>();
		// khoi phuc han sach cua ds dsXuLyCacTietDaLoaiBo
		CellRendererForTable.dsXuLyCacTietDaLoaiBo.clear();
		
		// The static renderer lists outlive each cut, so they are emptied first; otherwise they
		// would still hold the previous cut's cells.
		CellRendererForTable.dsRecordKhoiCoTheChuyenDoi.clear();
		
		CellRendererForTable2Help.dsXuLyCacTietDaLoaiBo.clear();
		CellRendererForTable2Help.dsXuLy2Nhom.clear();
		
		
		// New lists instead of clear(), because the undo record of the last paste may still hold
		// the old list objects.
		listOfListRecordsCut = new ArrayList<List<RecordHienTrang>>();
		listOfListRecordsPaste = new ArrayList<List<RecordHienTrang>>();
		
		List<RecordHienTrang> dsClickTable = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> dsClickTableNhom2 = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> dsClickTable2 = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> dsClickTable2Nhom2 = new ArrayList<RecordHienTrang>();
		listRecordsCut1 = new ArrayList<RecordHienTrang>();
		// Stays 0 when no cell is clicked, so such a cut does nothing.
		tableClick = 0;

		// khoi bat dau trong table
		if(!CellRendererForTableClick.dsClick.isEmpty()){
			// Both click lists are checked; the click handlers empty both on each click, so
			// normally only one holds records, and if both did the second grid would win.
			tableClick =1;
			RecordHienTrang recordBegin = CellRendererForTableClick.dsClick.get(0);
			for(RecordHienTrang recordInClick : CellRendererForTableClick.dsClick){
				if(recordInClick.equals(recordBegin)){
					dsClickTable.add(recordInClick);
				}else{
					dsClickTableNhom2.add(recordInClick);
				}
			}
		}
		
		if(!CellRendererForTable2Click.dsClick.isEmpty()){
			tableClick =2;
			RecordHienTrang recordBegin = CellRendererForTable2Click.dsClick.get(0);
			for(RecordHienTrang recordInClick : CellRendererForTable2Click.dsClick){
				if(recordInClick.equals(recordBegin)){
					dsClickTable2.add(recordInClick);
				}else{
					dsClickTable2Nhom2.add(recordInClick);
				}
			}
		}
	
	
		
		// The list taken from the grid that was not clicked is empty, which is how paste(),
		// delete() and thucHienSave tell the source apart.
		listRecordsCut1 = dsClickTable;
		listRecordsCut2 = dsClickTable2;
		
		if(tableClick == 1){
			
			// The clicked group comes first; a second group is only present when multi-group mode
			// added another group's cells to the click list.
			listOfListRecordsCut.add(dsClickTable);
			if(!dsClickTableNhom2.isEmpty()){
				listOfListRecordsCut.add(dsClickTableNhom2);
			}
			
				
			for(int j = 2; j < table.getColumnCount(); j++){
				List<Integer> dsTietKhongXet = new ArrayList<Integer>();
				// Only the first record is passed: the check uses its class, subject and teacher,
				// which all cells of that group share.
				dsTietKhongXet = kiemTraTrenMotCot(j,listRecordsCut1.get(0));
				tcol = table.getColumnModel().getColumn(j);
				// Each column gets its own renderer, built from that column's ruled-out periods
				// and the cut groups.
				tcol.setCellRenderer(new CellRendererForTable(dsTietKhongXet,listOfListRecordsCut));
				model.fireTableDataChanged();
			}
	
			
			for (int j = 2; j < table.getColumnCount(); j++) {
				for (int t = 0; t < table.getRowCount(); t++) {
					// Asks the renderer for the component it would paint, without drawing it, to
					// learn each cell's colour; colours are compared by identity, so only the
					// Color.LIGHT_GRAY instance itself counts.
					Component cell = table.getCellRenderer(t, j).getTableCellRendererComponent(table,
							table.getValueAt(t, j), false, false, t, j);
					Color color = cell.getBackground();
					if (color == Color.LIGHT_GRAY){
						CellRendererForTable.ds.add(new RecordHienTrang((String) table.getValueAt(t, j), t, j));
					}
					model.fireTableDataChanged();
				}
			}
			
			for(int j = 2; j < table.getColumnCount(); j++){
				
				List<RecordHienTrang> listRecordsTietTrongMotCot = new ArrayList<RecordHienTrang>();
				
				for (int t = 0; t < table.getRowCount(); t++) {
					Component cell = table.getCellRenderer(t, j).getTableCellRendererComponent(table,
							table.getValueAt(t, j), false, false, t, j);
					Color color = cell.getBackground();
					if (color == Color.LIGHT_GRAY){
						// Period numbers from column 1 are collected in row order, not cell
						// values, so the run split below works on periods.
						String tietHere = (String) table.getValueAt(t, 1);
						RecordHienTrang recordTiet = new RecordHienTrang(tietHere,t,j);
						listRecordsTietTrongMotCot.add(recordTiet);
					}
				}
				
				List<List<RecordHienTrang>> listTietCoThePasteTrongMotCot = new ArrayList<List<RecordHienTrang>>();
				List<RecordHienTrang> listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
			
				// Splits into runs of consecutive periods: LIGHT_GRAY periods 1,2,3,5,6 give
				// [1,2,3] and then [5,6], the last run added after the loop. A lone period before
				// a gap adds an empty run instead, as 1,3,4 gives [] and [3,4]; a single
				// LIGHT_GRAY cell gives no run at all.
				for(int k=0; k < listRecordsTietTrongMotCot.size()-1; k++){
					RecordHienTrang record = listRecordsTietTrongMotCot.get(k);
					RecordHienTrang recordNext = listRecordsTietTrongMotCot.get(k+1);
					
					int value = Integer.parseInt(record.getRecord());
					int valueNext = Integer.parseInt(recordNext.getRecord());
					if(value == valueNext - 1){
						if(!listTietCoThePasteLienTiep.contains(record)){
							listTietCoThePasteLienTiep.add(record);
						}
						if(!listTietCoThePasteLienTiep.contains(recordNext)){
							listTietCoThePasteLienTiep.add(recordNext);
						}
					}else{
						listTietCoThePasteTrongMotCot.add(listTietCoThePasteLienTiep);
						listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
					}
				}
				
				if(!listTietCoThePasteLienTiep.isEmpty()){
					listTietCoThePasteTrongMotCot.add(listTietCoThePasteLienTiep);
					listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
				}
				
				// xet cac tiet co the paste trong mot cot
				
				List<List<RecordHienTrang>> dsTietCoThePasteTrongMotCotSauLoaiBo = new ArrayList<List<RecordHienTrang>>();
				
				
				
				for(List<RecordHienTrang> dsTietCoThePasteLienTuc : listTietCoThePasteTrongMotCot){
					// Runs shorter than the block cannot hold it: for a 3-period cut, [1,2,3]
					// stays and [5,6] and any empty run are dropped.
					if(dsTietCoThePasteLienTuc.size() >= listRecordsCut1.size()){
						dsTietCoThePasteTrongMotCotSauLoaiBo.add(dsTietCoThePasteLienTuc);
					}
				}
				
				// loai bo tiet 6 o dau khoi
				listTietCoThePasteTrongMotCot.clear();
				// Each pass looks at the run's first cell, so only a leading period 6 is removed:
				// [6,7,8,9] becomes [7,8,9], while [4,5,6] is left as it is.
				for(List<RecordHienTrang> dsRecordTietLienTuc : dsTietCoThePasteTrongMotCotSauLoaiBo){
					for(int g = 0; g < dsRecordTietLienTuc.size();g++){
						RecordHienTrang r = dsRecordTietLienTuc.get(0);
						int tiet = Integer.parseInt(r.getRecord());
						if(tiet == 6){
							dsRecordTietLienTuc.remove(r);
						}
					}
				}
				
				// A column with no usable run gets no map entry; thucHienSave looks up the paste
				// column in this map for a second group.
				if(!dsTietCoThePasteTrongMotCotSauLoaiBo.isEmpty()){
					mapCacTietCoThePasteTrongCacCot.put(j, dsTietCoThePasteTrongMotCotSauLoaiBo);
					for(List<RecordHienTrang> listRe : dsTietCoThePasteTrongMotCotSauLoaiBo){
						for(RecordHienTrang re : listRe){
							CellRendererForTable.dsXuLyCacTietDaLoaiBo.add(re);
						}
				
					}
				}
				model.fireTableDataChanged();
			}
			
	
			//kiem tra khoi di chuyen
			if(!listOfListRecordsCut.isEmpty()){
			
				// Marks blocks of the same length in other day columns that could trade places
				// with the first cut group; the marks go to the static swap lists, not to the
				// paste targets.
				for (int j = 2; j < table.getColumnCount(); j++) {
					List<RecordHienTrang> list = layRaDSCacRecordDauKhoiCoSoTietThucHanhBangKhoiClickTrenMotCot(j,listOfListRecordsCut.get(0));
					System.out.println("list"+j+"  "+list);
					for(RecordHienTrang re : list){
					kiemTraViecChuyenDoiMotKhoiTrongMotCot(j,re,listOfListRecordsCut.get(0));
					}
				}
			}
		
		}
		
		// A cut from the second grid gets no swap marks; only empty targets are worked out for it.
		if(tableClick == 2){
			
			listOfListRecordsCut.add(dsClickTable2);
			if(!dsClickTable2Nhom2.isEmpty()){
				listOfListRecordsCut.add(dsClickTable2Nhom2);
			}
			
			// Every column of the second grid gets a renderer built from the cut groups.
			for(int j = 0; j < table2.getColumnCount(); j++){
				tcol = table2.getColumnModel().getColumn(j);
				tcol.setCellRenderer(new CellRendererForTable2(listOfListRecordsCut));
				}
				
			for(int j = 2; j < table.getColumnCount(); j++){
					
					List<Integer> dsTietKhongXet = new ArrayList<Integer>();
					// The scheduled grid is checked with the cut group's class, subject and
					// teacher as for a cut from that grid, but through CellRendererForTable2Help.
					dsTietKhongXet = kiemTraTrenMotCot(j,listRecordsCut2.get(0));
					tcol = table.getColumnModel().getColumn(j);
					tcol.setCellRenderer(new CellRendererForTable2Help(dsTietKhongXet,listOfListRecordsCut));
					model.fireTableDataChanged();
				}
		
				
				for (int j = 2; j < table.getColumnCount(); j++) {
					for (int t = 0; t < table.getRowCount(); t++) {
						Component cell = table.getCellRenderer(t, j).getTableCellRendererComponent(table,
								table.getValueAt(t, j), false, false, t, j);
						Color color = cell.getBackground();
						if (color == Color.LIGHT_GRAY){
							// Only the position is kept here; the value is stored as null.
							CellRendererForTable2Help.ds.add(new RecordHienTrang(null, t, j));
						}
						model.fireTableDataChanged();
					}
				}
				
				for(int j = 2; j < table.getColumnCount(); j++){
					
					List<RecordHienTrang> listRecordsTietTrongMotCot = new ArrayList<RecordHienTrang>();
					
					for (int t = 0; t < table.getRowCount(); t++) {
						Component cell = table.getCellRenderer(t, j).getTableCellRendererComponent(table,
								table.getValueAt(t, j), false, false, t, j);
						Color color = cell.getBackground();
						if (color == Color.LIGHT_GRAY){
							String tietHere = (String) table.getValueAt(t, 1);
							RecordHienTrang recordTiet = new RecordHienTrang(tietHere,t,j);
							listRecordsTietTrongMotCot.add(recordTiet);
						}
					}
					
					List<List<RecordHienTrang>> listTietCoThePasteTrongMotCot = new ArrayList<List<RecordHienTrang>>();
					List<RecordHienTrang> listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
				
					for(int k=0; k < listRecordsTietTrongMotCot.size()-1; k++){
						RecordHienTrang record = listRecordsTietTrongMotCot.get(k);
						RecordHienTrang recordNext = listRecordsTietTrongMotCot.get(k+1);
						
						int value = Integer.parseInt(record.getRecord());
						int valueNext = Integer.parseInt(recordNext.getRecord());
						if(value == valueNext - 1){
							if(!listTietCoThePasteLienTiep.contains(record)){
								listTietCoThePasteLienTiep.add(record);
							}
							if(!listTietCoThePasteLienTiep.contains(recordNext)){
								listTietCoThePasteLienTiep.add(recordNext);
							}
						}else{
							listTietCoThePasteTrongMotCot.add(listTietCoThePasteLienTiep);
							listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
						}
					}
					
					if(!listTietCoThePasteLienTiep.isEmpty()){
						listTietCoThePasteTrongMotCot.add(listTietCoThePasteLienTiep);
						listTietCoThePasteLienTiep = new ArrayList<RecordHienTrang>();
					}
										
					List<List<RecordHienTrang>> dsTietCoThePasteTrongMotCotSauLoaiBo = new ArrayList<List<RecordHienTrang>>();
					
					for(List<RecordHienTrang> dsTietCoThePasteLienTuc : listTietCoThePasteTrongMotCot){
						if(dsTietCoThePasteLienTuc.size() >= listRecordsCut2.size()){
							dsTietCoThePasteTrongMotCotSauLoaiBo.add(dsTietCoThePasteLienTuc);
						}
					}
					listTietCoThePasteTrongMotCot.clear();
					// loai bo tiet 6 o dau khoi
					for(List<RecordHienTrang> dsRecordTietLienTuc : dsTietCoThePasteTrongMotCotSauLoaiBo){
						for(int g = 0; g < dsRecordTietLienTuc.size();g++){
							RecordHienTrang r = dsRecordTietLienTuc.get(0);
							int tiet = Integer.parseInt(r.getRecord());
							if(tiet == 6){
								dsRecordTietLienTuc.remove(r);
							}
						}
					}
					
					// With two cut groups of 3 periods, a column holding just one long-enough run
					// gets no entry, since thucHienSave places the second group in a different run
					// of the same column. Example: a column whose only run is periods 1 to 5 is
					// dropped, while a column with two such runs keeps both.
					if(listOfListRecordsCut.size() > 1 && listRecordsCut2.size() == 3 && dsTietCoThePasteTrongMotCotSauLoaiBo.size() == 1){
						dsTietCoThePasteTrongMotCotSauLoaiBo.clear();
					}
					if(!dsTietCoThePasteTrongMotCotSauLoaiBo.isEmpty()){
						mapCacTietCoThePasteTrongCacCot.put(j, dsTietCoThePasteTrongMotCotSauLoaiBo);
						for(List<RecordHienTrang> listR : dsTietCoThePasteTrongMotCotSauLoaiBo){
							for(RecordHienTrang r : listR){
								CellRendererForTable2Help.dsXuLyCacTietDaLoaiBo.add(r);
							}
						}
					}
	
					model.fireTableDataChanged();
				}
				
			
		}
		
	}
	

	/**
	 * Applies the pending cut to the cells dragged in the scheduled table. The selection must have
	 * exactly as many cells as the cut block. Green empty cells mean a move (luachon 1). White
	 * filled cells mean a swap with the group already there (luachon 2). A selection of both is
	 * refused.
	 */
	private void paste() {
		listOfListRecordsPaste = new ArrayList<List<RecordHienTrang>>();
		// A new list, as the undo record of the last paste still holds the old one.
		listRecordsPaste = new ArrayList<RecordHienTrang>();
		// nhom gan dung qua Color Selection
		
		List<RecordHienTrang> records = new ArrayList<RecordHienTrang>();

		// truong hop trong table
		
		if(!listRecordsCut1.isEmpty()){
			// The size to match is that of the first cut group alone; a second group's cells are
			// found later by thucHienSave.
			records = listRecordsCut1;
		}
		// truong hop tren table 2
		if(!listRecordsCut2.isEmpty()){
			records = listRecordsCut2;
		}
		
		// Bit 1 is set by a selected green empty cell and bit 2 by a selected white filled cell:
		// three green cells give 1, three white give 2, two green and one white give 3.
		int luachon = 0;
		for(int j = 2; j < table.getColumnCount(); j++){
			for(int t = 0; t < table.getRowCount(); t++){
				Object value = table.getValueAt(t, j);
				Component cell = table.getCellRenderer(t, j).getTableCellRendererComponent(table, value,
						false, false, t, j);
				Color color = cell.getBackground();
				
				// Only day columns 2 to 8 are scanned, so selected cells in the room and period
				// columns neither count nor block.
				if (table.isCellSelected(t, j)) {	
					// Colours are compared by identity with the Color constants, so a renderer
					// must return Color.GREEN or Color.WHITE itself for a cell to count; selected
					// cells of any other colour are skipped and not counted.
					if(color == Color.GREEN && value == null){
						listRecordsPaste.add(new RecordHienTrang(null,t,j) );
						luachon |= 1;
					}
					if(color == Color.WHITE && value != null){
						listRecordsPaste.add(new RecordHienTrang((String)value, t,j) );
						luachon |= 2;
					}
				}
			}
		}
		// A count mismatch, or green and white cells together (luachon 3), aborts with a message
		// and changes nothing. A matching count with no green or white cell leaves luachon 0, so
		// nothing is done.
		if(listRecordsPaste.size() == records.size() && luachon != 3){
			// neu thuc hien SAVE
			if(luachon == 1){
				listOfListRecordsPaste.add(listRecordsPaste);
				thucHienSave(listOfListRecordsCut,listOfListRecordsPaste);
			}
			// neu thuc hien chuyen cac nhom
			if(luachon == 2){
				// kiem tra xem tat ca cac o co cung nhom
			
				boolean chonCungRecord = true;
				// Example: three white cells that all hold the same group pass; if one holds
				// another group the paste is refused before anything moves.
				for(RecordHienTrang rec : listRecordsPaste){
					if(!rec.getRecord().equals(listRecordsPaste.get(0).getRecord())){
						chonCungRecord = false;
						break;
					}
				}
				if(chonCungRecord){
					listOfListRecordsPaste.add(listRecordsPaste);
				}else{
					JOptionPane.showMessageDialog(my,"Bạn đã quét khối dữ liệu không thống nhất");
					// Returns before the cut lists are reset, so the same cut can still be pasted
					// after a new drag.
					return;
				}
				
				thucHienChuyenDoi(listOfListRecordsCut,listOfListRecordsPaste);
			}
			// The cut is used up: a second paste of it would leave the group on the grid twice.
			listRecordsCut1 = new ArrayList<RecordHienTrang>();
			listRecordsCut2 = new ArrayList<RecordHienTrang>();
		}else{
			// The cut lists are left as they were here too, so a corrected drag can be pasted
			// without cutting again.
			JOptionPane.showMessageDialog(my,"Bạn cần quét(drag) số ô màu XANH hoặc TRẮNG bằng số ô vừa CUT");	
		}		

	}
	
	/**
	 * Swaps the cut group with the group in the white cells. On screen each takes the other's
	 * cells when the cut came from the scheduled grid; then save writes the cut group at the white
	 * cells' slot and the other group at the cut cells' slot.
	 */
	private void thucHienChuyenDoi(List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste){
		if (listOfListCut.size() == 1) {
			System.out.println("chi co mot nhom save luon!");
		
			// A cut from the second grid is not redrawn; its swap only reaches the database.
			if(!listRecordsCut1.isEmpty()){
				List<RecordHienTrang> listRecordsCut = listOfListRecordsCut.get(0);
				List<RecordHienTrang> listRecordsPaste = listOfListRecordsPaste.get(0);
				for(RecordHienTrang recordCut : listRecordsCut){
					// Values come from the stored records, not from the grid, so overwriting the
					// cut cells first does not change what is written into the paste cells.
					table.setValueAt(listRecordsPaste.get(0).getRecord(),recordCut.getRow(),recordCut.getColumn());
				}
				for(RecordHienTrang recordPaste : listRecordsPaste){
					table.setValueAt(listRecordsCut.get(0).getRecord(),recordPaste.getRow(),recordPaste.getColumn());
					model.fireTableDataChanged();
				}
			}
		
			// && stops after a failed first save, so the second group is not written; the undo
			// that follows rewrites both groups from their recorded cells.
			boolean daLuu = save(listOfListCut,listOfListPaste) && save(listOfListPaste,listOfListCut);
			// Made before the failure check because hoanTacKhiKhongLuuDuoc calls undo(), which
			// reads xuLyUndo; the last argument is 1 for a cut from the scheduled grid and 2 for
			// the second grid.
			xuLyUndo = new XuLyUndo(2,listOfListCut,listOfListPaste,listRecordsCut1.isEmpty() ? 2 : 1);
			if(hoanTacKhiKhongLuuDuoc(daLuu)){
				return;
			}
			
			JOptionPane.showMessageDialog(my,"Đã dán Thành Công!","Thành Công!",JOptionPane.WARNING_MESSAGE);
			XuLyDuLieu.getInstance().refesh();
		}
	}
	/**
	 * Moves the cut groups into empty cells. One group: its cut cells are emptied, the paste cells
	 * filled, then save writes it. Two groups: the second group's cells are looked for in another
	 * run of the same column at the same periods, and both move together; if none fits, the user
	 * is told to reset and the highlight state is cleared.
	 */
	private void thucHienSave(List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste){
		if (listOfListCut.size() == 1) {
			System.out.println("chi co mot nhom save luon!");
			int tabClick = 0;
			if (!listRecordsCut1.isEmpty()) {
				tabClick =1;
				List<RecordHienTrang> listRecordsCut = listOfListCut.get(0);
				List<RecordHienTrang> listRecordsPaste = listOfListPaste.get(0);
				
				// Cut cells are emptied with null, the same empty value paste() looks for when it
				// accepts green cells.
				for (RecordHienTrang recordCut : listRecordsCut) {
					table.setValueAt(null, recordCut.getRow(), recordCut.getColumn());
				}
				
				for (RecordHienTrang recordPaste : listRecordsPaste) {
					table.setValueAt(listRecordsCut.get(0).getRecord(), recordPaste.getRow(), recordPaste.getColumn());
					model.fireTableDataChanged();
				}
			}
			if (!listRecordsCut2.isEmpty()) {
				tabClick =2;
				for(int k = 0; k < listOfListCut.size();k++){
					List<RecordHienTrang> listRecordsCut = listOfListCut.get(k);
					List<RecordHienTrang> listRecordsPaste = listOfListPaste.get(k);
					for (RecordHienTrang recordCut : listRecordsCut) {
					
						// Cut cells are in the second grid, so they are emptied there while the
						// group is written into the scheduled grid.
						table2.setValueAt(null, recordCut.getRow(), recordCut.getColumn());
						model2.fireTableDataChanged();
					}
					for (RecordHienTrang recordPaste : listRecordsPaste) {
						table.setValueAt(listRecordsCut.get(0).getRecord(), recordPaste.getRow(), recordPaste.getColumn());
						model.fireTableDataChanged();
					}
				}
			}
			// The undo record gets the same lists, not copies, so later changes to them also show
			// in it.
			boolean daLuu = save(listOfListCut,listOfListPaste);
			// As in thucHienChuyenDoi, it is set before the failure check so that undo() can
			// reverse the screen and the database.
			xuLyUndo = new XuLyUndo(1,listOfListCut,listOfListPaste,tabClick);
			if(hoanTacKhiKhongLuuDuoc(daLuu)){
				return;
			}
			JOptionPane.showMessageDialog(my,"Đã dán Thành Công!","Thành Công!",JOptionPane.WARNING_MESSAGE);
			XuLyDuLieu.getInstance().refesh();
		}
		
		// Two cut groups, but the user only dragged cells for the first; the second has to go to
		// the same day and the same periods, in another run that cut() found in that column.
		if (listOfListCut.size() == 2) {
			// tach ra tung cot
			List<List<RecordHienTrang>> dsCacKhoiDLCoThePasteTrongCot = (List<List<RecordHienTrang>>) mapCacTietCoThePasteTrongCacCot
					.get(listOfListPaste.get(0).get(0).getColumn());
			List<Integer> dsTietCuaKhoiPaste = new ArrayList<Integer>();
			
			// Periods of the first group's paste cells, read from column 1: paste rows with
			// periods 1, 2 and 3 give [1,2,3].
			for(RecordHienTrang record : listOfListPaste.get(0)){
				int tiet = Integer.parseInt((String) table.getValueAt(record.getRow(), 1));
				dsTietCuaKhoiPaste.add(tiet);
			}
			
			// loai bo khoi co dong == dong paste
			List<List<RecordHienTrang>> dsCacKhoiDLCoThePasteTrongCot2 = new ArrayList<List<RecordHienTrang>>();
			// A run holding the first group's first paste row is dropped, so the two groups never
			// end up in one run.
			for(List<RecordHienTrang> motKhoi : dsCacKhoiDLCoThePasteTrongCot){
				List<Integer> dsDongTrongMotKhoi = new ArrayList<Integer>();
				for(RecordHienTrang record : motKhoi){
					int dong = record.getRow();
					dsDongTrongMotKhoi.add(dong);
				}
				if(!dsDongTrongMotKhoi.contains(listOfListPaste.get(0).get(0).getRow())){
					dsCacKhoiDLCoThePasteTrongCot2.add(motKhoi);
				}
			}
			
			// The first remaining run whose periods cover all of the first group's gives the
			// second group's cells. Example: first group at periods 1 to 3 of one room, and a run
			// of periods 1 to 5 in another room of that column: the second group takes that room's
			// rows for periods 1, 2 and 3.
			for(List<RecordHienTrang> motKhoi : dsCacKhoiDLCoThePasteTrongCot2){
				List<Integer> dsTietTrongMotKhoi = new ArrayList<Integer>();
				
				for(RecordHienTrang record : motKhoi){
					int tiet = Integer.parseInt((String) table.getValueAt(record.getRow(), 1));
					dsTietTrongMotKhoi.add(tiet);
				}
				List<RecordHienTrang> listRecordsPaste2 = new ArrayList<RecordHienTrang>();
				if(list1ContainsList2(dsTietTrongMotKhoi,dsTietCuaKhoiPaste)){
					for(RecordHienTrang recordTiet : motKhoi){
						if(dsTietCuaKhoiPaste.contains(Integer.parseInt(recordTiet.getRecord()))){
							RecordHienTrang r = new RecordHienTrang(null, recordTiet.getRow(), recordTiet.getColumn());
							listRecordsPaste2.add(r);
						}
						if(listRecordsPaste2.size() == listOfListPaste.get(0).size())
							break;
					}
				}
				if(!listRecordsPaste2.isEmpty()){
					System.out.println("vao day ma......");
					listOfListPaste.add(listRecordsPaste2);
					// Only the first fitting run is used.
					break;
				}
			}
			
			System.out.println("listOfListRecordsCut="+listOfListRecordsCut);
			System.out.println("listOfListPaste="+listOfListPaste);
			System.out.println("listOfListRecordsPaste="+listOfListRecordsPaste);
			
			int soNhomCut = listOfListCut.size();
			int soNhomPaste = listOfListPaste.size();
			// Two groups need two target lists; when the second was not found, no cell has changed
			// yet, so giving up here leaves grid and database as they were.
			if (soNhomCut == soNhomPaste) {
				
				int tabClick = 0;
				
				if (!listRecordsCut1.isEmpty()) {
					tabClick =1;
					for(int k = 0; k < listOfListCut.size();k++){
						List<RecordHienTrang> listRecordsCut = listOfListCut.get(k);
						List<RecordHienTrang> listRecordsPaste = listOfListPaste.get(k);
						
						for (RecordHienTrang recordCut : listRecordsCut) {
							table.setValueAt(null, recordCut.getRow(), recordCut.getColumn());
						}
						
						for (RecordHienTrang recordPaste : listRecordsPaste) {
							table.setValueAt(listRecordsCut.get(0).getRecord(), recordPaste.getRow(),
									recordPaste.getColumn());
							model.fireTableDataChanged();
						}
					}
				}
				
				if (!listRecordsCut2.isEmpty()) {
					tabClick =2;
					for(int k = 0; k < listOfListCut.size();k++){
						List<RecordHienTrang> listRecordsCut = listOfListCut.get(k);
						List<RecordHienTrang> listRecordsPaste = listOfListPaste.get(k);
						for (RecordHienTrang recordCut : listRecordsCut) {
							table2.setValueAt(null, recordCut.getRow(), recordCut.getColumn());
							model2.fireTableDataChanged();
						}
						for (RecordHienTrang recordPaste : listRecordsPaste) {
							table.setValueAt(listRecordsCut.get(0).getRecord(), recordPaste.getRow(),
									recordPaste.getColumn());
							model.fireTableDataChanged();
						}
					}
				}
				
				boolean daLuu = save(listOfListCut,listOfListPaste);
				xuLyUndo = new XuLyUndo(1,listOfListCut,listOfListPaste,tabClick);
				if(hoanTacKhiKhongLuuDuoc(daLuu)){
					return;
				}
				System.out.println("xulyundo === new rui ma");
				if(listOfListRecordsCut.size() > 1)
					JOptionPane.showMessageDialog(my,"Đã dán Thành Công! \n\n Nên kiểm tra các nhóm có cùng Giảng Viên phải cùng Khu giảng đường","Thành Công!",JOptionPane.WARNING_MESSAGE);
				XuLyDuLieu.getInstance().refesh();
			} else {
				
				// No place for the second group: the map, the click lists and the candidate lists
				// are emptied and reset() takes the renderers off, so the user starts again with a
				// new click.
				JOptionPane.showMessageDialog(my,"RESET hoặc CLOSE và thực hiện lại nhé");
				
				mapCacTietCoThePasteTrongCacCot = new HashMap<Integer, List<List<RecordHienTrang>>>();
				// khoi phuc han sach cua ds dsXuLyCacTietDaLoaiBo
				
				CellRendererForTable.dsXuLyCacTietDaLoaiBo.clear();
				
				CellRendererForTable2Help.dsXuLyCacTietDaLoaiBo.clear();
				CellRendererForTable2Help.dsXuLy2Nhom.clear();
				CellRendererForTable2Help.dsRecordKhoiCoTheChuyenDoi.clear();
				
				CellRendererForTableClick.dsClick.clear();
				CellRendererForTable2Click.dsClick.clear();
				
				reset();
			}
		}
		
	}

	/**
	 * Takes the clicked group, or it and a second group caught in multi-group mode, out of the
	 * timetable after two confirmations, empties its cells in the scheduled grid and adds one
	 * column per removed group to the second grid. Only a click in the scheduled grid is used; a
	 * click in the second grid has no effect here.
	 */
	private void delete() {

		// khôi phục lại bảng ban đầu
		if(!this.listRecordsCut1.isEmpty()){
			// After a cut from this grid, its colour renderers are taken off before anything is
			// deleted.
			for(int j = 2; j < table.getColumnCount(); j++){
			tcol = table.getColumnModel().getColumn(j);
			tcol.setCellRenderer(null);
			model.fireTableDataChanged();
			}
		}

		List<RecordHienTrang> dsClickTable = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> dsClickTableNhom2 = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> records = new ArrayList<RecordHienTrang>();
		List<RecordHienTrang> listRecordsNhom2 = new ArrayList<RecordHienTrang>();
		
		// khoi bat dau trong table
		if(!CellRendererForTableClick.dsClick.isEmpty()){
			// Grouped as in cut(): records equal to the first go to records, the rest to
			// listRecordsNhom2.
			RecordHienTrang recordBegin = CellRendererForTableClick.dsClick.get(0);
			for(RecordHienTrang recordInClick : CellRendererForTableClick.dsClick){
				if(recordInClick.equals(recordBegin)){
					dsClickTable.add(recordInClick);
				}else{
					dsClickTableNhom2.add(recordInClick);
				}
			}
			
			records = dsClickTable;
			listRecordsNhom2 = dsClickTableNhom2;
			
		}
		
		
		if (!records.isEmpty()) {

			Icon icon = new ImageIcon("delete2.gif");
			// hoi xoa tat ca cac nhom cung lop mon hay chi nhom nay
			int chonXoaTatCaLopMon = JOptionPane.showConfirmDialog(my,
					"Lựa chọn xóa tất cả các lớp môn liên quan hay không? \n\nNếu chọn YES các Nhóm có cùng Lớp-Môn sẽ được xóa cùng.\nNếu chọn NO  chỉ xóa Nhóm này thôi.", "Lựa Chọn",
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, icon);

			// showConfirmDialog returns YES_OPTION for YES and NO_OPTION for NO.
			if (chonXoaTatCaLopMon == JOptionPane.YES_OPTION) {

				// Closing either dialog returns CLOSED_OPTION, which matches neither YES nor NO,
				// so nothing is deleted and nothing is reset.
				int xacNhanXoaTatCa = JOptionPane.showConfirmDialog(my,
						"Bạn có muốn thực sự XÓA Lớp-Môn này ra khỏi Lịch Thực Hành không? \n\nNếu chọn YES các Nhóm có cùng Lớp-Môn sẽ được xóa cùng.\nNếu chọn NO  không xóa.", "Thông Báo", JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE, icon);

				if (xacNhanXoaTatCa == JOptionPane.YES_OPTION) {
					// xoa toan bo

					boolean daXoa = false;
					
					List<RecordHienTrang> dsCacRecordDauTienTrongMoiKhoi = new ArrayList<RecordHienTrang>();
					
					// Only the first record of each group is needed: it gives the value, the day
					// from its column and the room from its row.
					dsCacRecordDauTienTrongMoiKhoi.add(records.get(0));
					if(!listRecordsNhom2.isEmpty()){
						dsCacRecordDauTienTrongMoiKhoi.add(listRecordsNhom2.get(0));
					}
					
					for(RecordHienTrang re : dsCacRecordDauTienTrongMoiKhoi){
						
						String lmgvn = re.getRecord();
						int thu = re.getColumn();
						String idPhong = timPhong(re.getRow());
						StringTokenizer t = new StringTokenizer(lmgvn, "_");
	
						String idL = t.nextToken();
						String idMH = t.nextToken();
						String idGV = t.nextToken();
						int nhom = Integer.parseInt(t.nextToken());
						try {
							// xoa du lieu trong bang TKB
							DataBase.singleton.deleteRecordTKB(idL, idMH, idGV, thu, nhom, idPhong);
							System.out.println("Xoa .....OK");
							// daXoa turns true on any one success, which is enough for the grid
							// update below to run.
							daXoa = true;
							XuLyDuLieu.getInstance().refesh();
						} catch (SQLException ex) {
							System.out.println("khong delete record trong dsTKB duoc");
							// A group whose rows are still in the timetable stays on the grid.
							(re == dsCacRecordDauTienTrongMoiKhoi.get(0) ? records : listRecordsNhom2).clear();
						}
					}
				

					if (daXoa) {
						CellRendererForTableClick.dsClick.clear();
						// insert vao table 2
						List<List<RecordHienTrang>> listRecordsCacNhom = new ArrayList<List<RecordHienTrang>>(); 
						if(!records.isEmpty()){
							listRecordsCacNhom.add(records);
						}
						if(!listRecordsNhom2.isEmpty()){
							listRecordsCacNhom.add(listRecordsNhom2);
						}
						
						String[] values = null;
						// Must be off before insertColumn: betterAddColumn refuses to run while
						// columns are created from the model.
						table2.setAutoCreateColumnsFromModel(false);
						for(List<RecordHienTrang> motKhoi : listRecordsCacNhom){
							values = new String[motKhoi.size()];
							for (RecordHienTrang r : motKhoi) {
								table.setValueAt(null, r.getRow(), r.getColumn());
								
							}
							// Each cell of the new column gets the group value, one per cell of
							// the removed block, the layout the second grid's click handler reads.
							for (int i = 0; i < values.length; i++) {
								values[i] = motKhoi.get(0).getRecord();
							}
							// The index is taken before the column is added: with 5 columns it is
							// 3, the new sixth column is appended and then moved to index 3, ahead
							// of the last two. With fewer than two columns the index would be
							// negative.
							insertColumn(table2, "Lớp_Môn vừa xóa", values, table2.getColumnCount() - 2);
							
						}
						model2.fireTableDataChanged();
						
					
						model.fireTableDataChanged();
					}
					
				}if (xacNhanXoaTatCa == JOptionPane.NO_OPTION) {
					// khong xoa: khoi phuc lai bang
					reset();
				}

			}if (chonXoaTatCaLopMon == JOptionPane.NO_OPTION) {

				int xacNhanXoaMotNhom = JOptionPane.showConfirmDialog(my,
						"Bạn có muốn thực sự XÓA Lớp-Môn này ra khỏi Lịch Thực Hành không? \n\nNếu chọn YES chỉ Nhóm này bị xóa.\nNếu chọn NO  không xóa.", "Thông Báo", JOptionPane.YES_NO_OPTION,
						JOptionPane.WARNING_MESSAGE, icon);
				if (xacNhanXoaMotNhom == JOptionPane.YES_OPTION) {
					// xoa nhom da chon
					RecordHienTrang r = records.get(0);
					String lmgvn = r.getRecord();
					// Day is the column index and the room comes from timPhong, as in save.
					int thu = r.getColumn();

					String idPhong = this.timPhong(r.getRow());
					StringTokenizer t = new StringTokenizer(lmgvn, "_");

					String idL = t.nextToken();
					String idMH = t.nextToken();
					String idGV = t.nextToken();
					int nhom = Integer.parseInt(t.nextToken());

					boolean daXoa = false;
					try {
						// xoa du lieu trong bang TKB
						DataBase.singleton.deleteRecordTKB(idL, idMH, idGV, thu, nhom, idPhong);
						System.out.println("Xoa .....OK");
						daXoa = true;
						XuLyDuLieu.getInstance().refesh();
					} catch (SQLException ex) {
						System.out.println("khong delete record trong dsTKB duoc");
					}

					if (daXoa) {
						table2.setAutoCreateColumnsFromModel(false);
						System.out.println("record trong flag= true ====" + r);
						// One entry per cell of the group, so the new column is as tall as the
						// block was.
						String[] values = new String[records.size()];
						for (RecordHienTrang record : records) {
							System.out.println("record.getRow()====" + record.getRow());
							table.setValueAt(null, record.getRow(), record.getColumn());
						
						}
						for (int i = 0; i < values.length; i++) {

							values[i] = lmgvn;
						}

						System.out.println("values=" + values.toString());
						insertColumn(table2, "Lớp_Môn vừa xóa", values, table2.getColumnCount() - 2);

						model2.fireTableDataChanged();
						
						model.fireTableDataChanged();
						
						// The click list is only emptied after a successful delete; after a
						// failure the same click can be used again.
						CellRendererForTableClick.dsClick.clear();
					}

				}
				if (xacNhanXoaMotNhom == JOptionPane.NO_OPTION) {
					// khong xoa: khoi phuc lai bang
					reset();
				}
			}else{
				System.out.println("records is empty....!!");
			}
		}

	}

	private void help() {
		String huongDan = "CHI\u0309 D\u00c2\u0303N:\n* TH: Di chuyển khối Dữ Liệu đến vị trí trống khác trong Lịch Thực Hành Đã Xếp:\n"
				+ "  -Click chọn khối Dữ Liệu -> nhấp Cut\n"
				+ "  -Drag quét chọn các ô màu xanh(GREEN) bằng với số ô màu hồng(PINK) vừa Cut\n"
				+ "   Các khối ô màu cam(ORANGE) là nhóm có cùng Lớp_Môn sẽ được di chuyển cùng\n"
				+ "  -> nhấp Paste\n (Trường hợp này có thể chọn các khối dữ liệu ở cả hai bảng để paste vào bảng Lịch Thực Hành Đã Xếp)\n\n"
				+ "* TH: Loại bỏ Lớp Môn trong Lịch Thực Hành Đã Xếp:\n"
				+ "  -Click chọn khối Dữ Liệu -> nhấp Delete\n (Trường hợp này sử dụng khi muốn xóa vị trí này để ưu tiên xếp cho các lớp_môn chưa được xếp ở bảng trên,\n  hoặc có thể không xếp cho lơp_môn này nữa\n\n"
				+ "* TH: Export Frame hiệu chỉnh này ra file .xsl\n" + "  -Nhấp Export (xem file .xsl trong cùng thư mục với nơi đặt project này)\n\n"			
				+ "* Ghi Chú thêm:\n" + " -Ô có kí hiệu \"x\" là vào tiết đó phòng bận\n"
				+ " -Click chuột vào khối dữ liệu và đợi 1 giây để xem thông tin về:\n"
				+ "  Tên Giảng Viên, Tên Môn Học, Số Nhóm cho Lớp_Môn này, Ràng buộc Môn-Phòng, RB Giảng Viên\n"
				+ " -Nhấp Reset trước khi muốn thực hiện một thao tác chỉnh sửa khác\n"
				+ " -Cuối cùng nếu có vấn đề sai phạm trong quá trình xếp lịch, nên thoát khỏi chương trình và khởi đông lại để chắc chắn rằng các dữ liệu đã được flush.";
		JOptionPane.showMessageDialog(my, huongDan);
	}

	/***************************************************************************/

	public void removeColumnAndData(JTable table, int vColIndex) {
		// JTable.removeColumn only takes the column out of the view; the model keeps its data for
		// that column.
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		TableColumn col = table.getColumnModel().getColumn(vColIndex);
		table.removeColumn(col);
		model.fireTableStructureChanged();
	}

	/**
	 * vColIndex is a view index: the column is first appended at the end of the view and then
	 * moved there.
	 */
	public void insertColumn(JTable table, Object headerLabel, Object[] values, int vColIndex) {
		// add column to end of table,
		betterAddColumn(table, headerLabel, values);
		// move column to desired location
		table.moveColumn(table.getColumnCount() - 1, vColIndex);
	}

	public void betterAddColumn(JTable table, Object headerLabel, Object[] values) {

		DefaultTableModel model = (DefaultTableModel) table.getModel();
		// The model index is the model's column count before addColumn, which is the index the new
		// model column gets, so the view column points at its data.
		TableColumn col = new TableColumn(model.getColumnCount());
		// Columns added by hand need auto-creation off; with it on, the structure change from
		// addColumn makes JTable rebuild its columns from the model, replacing the one added here.
		if (table.getAutoCreateColumnsFromModel()) {
			throw new IllegalStateException();
		}
		col.setHeaderValue(headerLabel);
		table.addColumn(col);
		model.addColumn(headerLabel.toString(), values);

	}

	private void copy() {

		// Neu paste size khac 0 --> luu lai moi chon

		if (this.listRecordsPaste.size() != 0) {
			JOptionPane.showMessageDialog(my, "Ba\u0323n ch\u01b0a Save!");
			khoiPhucDuLieuCu();
		}

		// khoi tao lai
		this.listRecordsCut1 = new ArrayList<RecordHienTrang>();
		this.listRecordsCopy = new ArrayList<RecordHienTrang>();
		this.listRecordsPaste = new ArrayList<RecordHienTrang>();

		for (int i = 0; i < this.table.getRowCount(); i++)
			for (int j = 1; j < this.table.getColumnCount(); j++) {

				// chi xet cac o dang chon
				if (this.table.isCellSelected(i, j)) {
					String value = (String) this.table.getValueAt(i, j);
					if (value == null)
						value = "";
					if (value.equals("                         x"))
						value = "";
					RecordHienTrang record = new RecordHienTrang(value, i, j);
					this.listRecordsCopy.add(record); // add doi tuong record vao list
					System.out.println("+ add record: " + record); // kiem tra khi debug
				}

			}

		// kiem tra cac record da chon co giong nhau khong
		System.out.println("listSize=" + this.listRecordsCut1.size());
		boolean kiemtra = this.kiemTraCoChonNhungRecordGiongNhauKhong(this.listRecordsCut1);
		if (kiemtra == true) {
			// for Debug:
			for (RecordHienTrang s : this.listRecordsCopy)
				System.out.println("TRUE_" + s);
		} else {
			this.listRecordsCopy = new ArrayList<RecordHienTrang>();
			System.out.println("- remove All records ");
			this.table.clearSelection();

			Toolkit.getDefaultToolkit().beep();
			JOptionPane.showMessageDialog(my, "Cho\u0323n kh\u00f4\u0301i d\u01b0\u0303 li\u00ea\u0323u ch\u01b0a \u0111u\u0301ng!",
					"Th\u00f4ng Ba\u0301o", JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 *	setPreferredWidth() 
	 *
	 */
	private void initColumnSizes(JTable table) {
		 
		TableColumn column = null;
		// cot phong va tiet hep, cac cot thu rong hon
		for (int i = 0; i < 9; i++) {
			// These are preferred widths, so the table's resize mode can still stretch or shrink
			// them with the window.
			column = table.getColumnModel().getColumn(i);
			
			if(i == 0){
				column.setPreferredWidth(40);
			}
			if(i == 1){
				column.setPreferredWidth(20);
			}
						
			if (i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 8) {
				// kich thuoc cot bang 160px
				column.setPreferredWidth(160);
			}

		}
	}

	// kiem tra xem cac record cung noi dung hay khong.
	// neu cac record cung element song song : true
	// neu khong thoa man do la phai khac noi dung : false
	private boolean kiemTraCoChonNhungRecordGiongNhauKhong(List<RecordHienTrang> listRecords) {
		// An empty or one-record list gives true; otherwise each record must equal the one before
		// it by RecordHienTrang.equals.
		boolean re = true;
		for (int k = 1; k < listRecords.size(); k++) {
			if (!listRecords.get(k).equals(listRecords.get(k - 1))) {
				re = false;
			}
		}
		return re;
	}

	// tim so ban dau cua nhom tuc lop_mon cho vao Paste de duyet va luu

	public List<String> timLopMGVNhom_soTietTHTB(int column, int row) {

		// Walks up from row to the first cell that is not "X" and returns two strings: that cell's
		// class_subject_teacher_group id and its subject's periods per session. Only the first
		// four '_' parts are kept; a row below 0 gives an empty list.
		List<String> re = new ArrayList<String>();

		for (int i = row; i >= 0; i--) {
			String value = (String) table.getValueAt(i, column);
			if (value.equals("X")) {
				continue;
			}

			StringTokenizer token = new StringTokenizer(value, "_");
			String idLop = token.nextToken();
			String idMonHoc = token.nextToken();
			String idGiangVien = token.nextToken();
			String nhom = token.nextToken();

			String lopMGVNhom = idLop + "_" + idMonHoc + "_" + idGiangVien + "_" + nhom;
			MonHoc mHoc = XuLyDuLieu.Singleton.layMonHoc(lopMGVNhom);
			int soTietThucHanhTrongBuoi = mHoc.getSoTietTHTrongBuoi();
			re.add(lopMGVNhom);
			re.add(soTietThucHanhTrongBuoi+"");
			
			break;
		}

		return re;
	}

	public String timPhong(int dong) {
		// Example: with a room name in row 0 and the next name in row 10, rows 0 to 9 all give the
		// first name. A row with no name at or above it gives an empty string.
		String re = "";
		for (int i = dong; i >= 0; i--) {
			if (this.data[i][0] != null) {
				re = this.data[i][0];
				break;
			}
		}
		return re;
	}

	public void jButtonThoat_actionPerformed(ActionEvent e) {

		// dispose() does not send windowClosing, so root is re-enabled here as well as in the
		// window listener.
		this.dispose();
		this.root.setEnabled(true);

	}

	/**
	 * After a save that returned false, puts the grid and any block already written back to where
	 * they were and says the schedule was not saved. True when it did so.
	 */
	private boolean hoanTacKhiKhongLuuDuoc(boolean daLuu){
		if(daLuu){
			return false;
		}
		undo();
		JOptionPane.showMessageDialog(my,"Không lưu được lịch vào CSDL!","Lỗi!",JOptionPane.WARNING_MESSAGE);
		return true;
	}

	/**
	 * Writes one timetable row for each cut/paste block pair, using the first record of each
	 * block. All earlier rows with the same class, subject, teacher and group are deleted first,
	 * so each group keeps only its new slot. False when a block could not be written; that block's
	 * rows are rolled back.
	 */
	private boolean save(List<List<RecordHienTrang>> listOfListRecordsCut,List<List<RecordHienTrang>> listOfListRecordsPaste) {
		// Loaded once, before the loop: a row inserted for one pair is not in this list when the
		// next pair's old rows are looked up.
		List<ThoiKhoaBieu> dsTKB = DataBase.singleton.loadThoiKhoaBieu();
		boolean daLuu = true;

		for (int k = 0; k < listOfListRecordsCut.size(); k++) {

			List<RecordHienTrang> listRecordsCut = listOfListRecordsCut.get(k);
			List<RecordHienTrang> listRecordsPaste = listOfListRecordsPaste.get(k);

			RecordHienTrang recordCut = listRecordsCut.get(0);
			RecordHienTrang recordPaste = listRecordsPaste.get(0);

			String lop_Mon_GV_Nhom = recordCut.getRecord();

			// Class, subject and teacher come from XuLyDuLieu lookups on the value string, and the
			// group number from layNhomThucHanh.
			Lop lop = XuLyDuLieu.Singleton.layLop(lop_Mon_GV_Nhom);
			String idLop = lop.getIdLop();

			MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lop_Mon_GV_Nhom);
			String idMonHoc = monHoc.getIdMonHoc();
			String tenMonHoc = monHoc.getTenMonHoc();

			int soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();

			GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(lop_Mon_GV_Nhom);
			String idGiangVien = gv.getIdGiangVien();

			String tenGiangVien = gv.getTenGiangVien();

			int nhomThucHanh = XuLyDuLieu.layNhomThucHanh(lop_Mon_GV_Nhom);

			// Day is the paste cell's column index; the start period is read from column 1 of its
			// row. Example: a 3-period subject pasted in column 5 at a row whose period is 4 is
			// written as day 5, periods 4 to 6.
			int thu = recordPaste.getColumn();
			int tietBD = Integer.parseInt((String) this.table.getValueAt(recordPaste.getRow(), 1));
			int tietKT = tietBD + soTietThucHanhTrongBuoi - 1;

			// Room from the first paste cell's row, so the whole group is written in that cell's
			// room.
			String idPhong = this.timPhong(recordPaste.getRow());
			
			/******************** Save to DB ***************************/
		
			Connection conn = DataBase.singleton.connect;
			try {
				// setting transaction
				conn.setAutoCommit(false);

				for (ThoiKhoaBieu tkb : dsTKB) {
					String lopTKB = tkb.getIdLop();
					String monTKB = tkb.getIdMonHoc();
					String giangvienTKB = tkb.getMaGiangVien();
					int nhomTKB = tkb.getNhomThucHanh();

					if (lopTKB.equals(idLop) && monTKB.equals(idMonHoc) && giangvienTKB.equals(idGiangVien)
							&& nhomTKB == nhomThucHanh) {
						DataBase.singleton.deleteRecordTKB(lopTKB, monTKB, giangvienTKB, nhomTKB);
					}
				}

				DataBase.singleton.insertThoiKhoaBieu(idLop, thu, idMonHoc, tenMonHoc, "TH", idGiangVien, tenGiangVien,
						nhomThucHanh, tietBD, tietKT, idPhong);
				conn.commit();
				conn.setAutoCommit(true);
			} catch (SQLException ex1) {
				// A failed pair does not stop the loop; later pairs are still written, and only
				// the returned false shows that something failed.
				daLuu = false;
				try {
					conn.rollback();
					conn.setAutoCommit(true);

				} catch (SQLException ex) {

				}
			}
		}	
		return daLuu;
	}
	
	
	/**
	 * Writes each group of the second argument back at that group's own first cell, after deleting
	 * its timetable rows: day from its column, start period and room from its row. The first
	 * argument only supplies the partner list in the loop; its records are not read. A failed pair
	 * is rolled back and the caller gets no result.
	 */
	private void saveUndo(List<List<RecordHienTrang>> listOfListRecordsPaste,List<List<RecordHienTrang>> listOfListRecordsCut) {
		List<ThoiKhoaBieu> dsTKB = DataBase.singleton.loadThoiKhoaBieu();

		for (int k = 0; k < listOfListRecordsCut.size(); k++) {

			List<RecordHienTrang> listRecordsCut = listOfListRecordsCut.get(k);
			List<RecordHienTrang> listRecordsPaste = listOfListRecordsPaste.get(k);

			RecordHienTrang recordCut = listRecordsCut.get(0);
			RecordHienTrang recordPaste = listRecordsPaste.get(0);

			String lop_Mon_GV_Nhom = recordCut.getRecord();

			Lop lop = XuLyDuLieu.Singleton.layLop(lop_Mon_GV_Nhom);
			String idLop = lop.getIdLop();

			MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lop_Mon_GV_Nhom);
			String idMonHoc = monHoc.getIdMonHoc();
			String tenMonHoc = monHoc.getTenMonHoc();

			int soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();

			GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(lop_Mon_GV_Nhom);
			String idGiangVien = gv.getIdGiangVien();

			String tenGiangVien = gv.getTenGiangVien();

			int nhomThucHanh = XuLyDuLieu.layNhomThucHanh(lop_Mon_GV_Nhom);

			int thu = recordCut.getColumn();
			
			int tietBD = Integer.parseInt((String) this.table.getValueAt(recordCut.getRow(), 1));
			
			int tietKT = tietBD + soTietThucHanhTrongBuoi - 1;

			String idPhong = this.timPhong(recordCut.getRow());
			
			/******************** Save to DB ***************************/
		
			Connection conn = DataBase.singleton.connect;
			try {
				// setting transaction
				conn.setAutoCommit(false);

				for (ThoiKhoaBieu tkb : dsTKB) {
					String lopTKB = tkb.getIdLop();
					String monTKB = tkb.getIdMonHoc();
					String giangvienTKB = tkb.getMaGiangVien();
					int nhomTKB = tkb.getNhomThucHanh();

					if (lopTKB.equals(idLop) && monTKB.equals(idMonHoc) && giangvienTKB.equals(idGiangVien)
							&& nhomTKB == nhomThucHanh) {
						DataBase.singleton.deleteRecordTKB(lopTKB, monTKB, giangvienTKB, nhomTKB);
					}
				}

				DataBase.singleton.insertThoiKhoaBieu(idLop, thu, idMonHoc, tenMonHoc, "TH", idGiangVien, tenGiangVien,
						nhomThucHanh, tietBD, tietKT, idPhong);
				conn.commit();
				conn.setAutoCommit(true);
			} catch (SQLException ex1) {
				try {
					conn.rollback();
					conn.setAutoCommit(true);

				} catch (SQLException ex) {

				}
			}
		}	
	}
	

	private void khoiPhucDuLieuCu() {

		for (RecordHienTrang old : this.listRecordsCut1)
			table.setValueAt(old.getRecord(), old.getRow(), old.getColumn());

		for (RecordHienTrang recordPaste : this.listRecordsPaste)
			table.setValueAt("OK", recordPaste.getRow(), recordPaste.getColumn());
		reset();
	}

	// kiem tra su dong nhat ve phong cua cac record
	public boolean kiemTraPhong() {
		// True when every paste cell maps to the same room through timPhong; an empty or one-cell
		// list gives true.
		boolean re = true;
		for (int k = 1; k < this.listRecordsPaste.size(); k++) {
			RecordHienTrang rec1 = this.listRecordsPaste.get(k);
			RecordHienTrang rec2 = this.listRecordsPaste.get(k - 1);
			String idPhong1 = this.timPhong(rec1.getRow());
			String idPhong2 = this.timPhong(rec2.getRow());

			if (!idPhong1.equals(idPhong2))
				re = false;
		}
		return re;
	}

	/**
	 * Puts the frame back to the plain view. A paste is saved as soon as it is made, so the grid
	 * keeps it. All column renderers on both tables are cleared and the cut and paste lists are
	 * replaced by new ones, leaving the undo record's lists as they were.
	 */
	private void reset() {
		// bo cac renderer tren table
		for(int j = 2; j < table.getColumnCount(); j++){
		tcol = table.getColumnModel().getColumn(j);
		tcol.setCellRenderer(null);
		model.fireTableDataChanged();
		}
		// bo cac renderer tren table2
		for(int j = 0; j < table2.getColumnCount(); j++){
		tcol = table2.getColumnModel().getColumn(j);
		tcol.setCellRenderer(null);
		model2.fireTableDataChanged();
		}
		
		// khởi tạo lại các danh sách ds
		
		this.listOfListRecordsCut = new ArrayList<List<RecordHienTrang>>();
		this.listOfListRecordsPaste = new ArrayList<List<RecordHienTrang>>();

	}

	/**
	 * Clears each cell holding the text OK, in every column including room and period.
	 */
	public void resetOK() {

		// xoa cac o danh dau "OK" tren table
		for (int i = 0; i < table.getRowCount(); i++)
			for (int j = 0; j < table.getColumnCount(); j++) {
				String value = (String) table.getValueAt(i, j);
				if (value != null)
					if (value.equals("OK"))
						table.setValueAt(null, i, j);
			}
	}

	/**
	 * Turns a click on the scheduled grid into the click list that cut, change and delete read,
	 * and sets a tooltip for the group. Empty cells and busy markers are ignored, and a click
	 * outside the rows makes getValueAt fail inside the try, which only prints a line.
	 */
	public void table_mouseClicked(MouseEvent e) {
		Point mousePoint = e.getPoint();

		// tim ve cot va dong o dang chon
		columnClick1 = table.columnAtPoint(mousePoint);
		rowClick1 = table.rowAtPoint(mousePoint);

		// lay noi dung cua o
		try {

			String valueClick1 = (String) table.getValueAt(rowClick1, columnClick1);
			String idPhongClick = timPhong(rowClick1);

			String tip = "";

			if (valueClick1 != null && !valueClick1.equals("                         x")) {

				// phuc hoi lai table ve tinh nguyen ban
				
				CellRendererForTable2Click.dsClick.clear();
				
				// Both click lists are emptied, so after this click only this grid's list can hold
				// records.
				CellRendererForTableClick.dsClick.clear();
				model.fireTableDataChanged();
				
				// Taking the day-column renderers off also drops the colours cut() set up, which
				// paste() reads, so a new cut is needed after a click before pasting.
				for(int j = 2; j < table.getColumnCount(); j++){
				tcol = table.getColumnModel().getColumn(j);
				tcol.setCellRenderer(null);
				}
				model.fireTableDataChanged();
				
				// set nguyen han Color cho 1 dong click
				tcol = table.getColumnModel().getColumn(columnClick1);
				// Only the clicked column gets the click renderer, so a block is always read from
				// a single day.
				tcol.setCellRenderer(new CellRendererForTableClick());
				for(int i = 0; i < table.getRowCount();i++){
					String value = (String)table.getValueAt(i, columnClick1);
					if(value != null){
						// A cell with the same value belongs to the clicked group; in multi-group
						// mode a cell of the same class, subject and teacher with another group
						// number also joins, which is how cut() gets a second group.
						if(value.equals(valueClick1)){
							CellRendererForTableClick.dsClick.add(new RecordHienTrang(value, i, columnClick1));
						}
						else if(chonmotkhoi == 2 && haiLopMonNayCungGiangVienKhacNhom(value,valueClick1)){
							CellRendererForTableClick.dsClick.add(new RecordHienTrang(value, i, columnClick1));
						}
					}
				  model.fireTableDataChanged();
				}
				
				// hien thi tooltiptext
				Lop l = XuLyDuLieu.Singleton.layLop(valueClick1);
				// lay lop nue
				String malop = l.getIdLop();
				// so nhom mac dinh
				int soNhom = l.soPhongThucHanh();

				GiangVien g = XuLyDuLieu.Singleton.layGiangVien(valueClick1);
				String nameGV = g.getTenGiangVien().toUpperCase();

				MonHoc m = XuLyDuLieu.Singleton.layMonHoc(valueClick1);
				@SuppressWarnings("unused")
				int soTiet = m.getSoTietTHTrongBuoi();
				String idMonClick = m.getIdMonHoc();
				String tenMon = m.getTenMonHoc();

				// The class's default group count is replaced by the last PhanPhongThucHanh entry
				// for this class and subject, if there is one.
				List<PhanPhongThucHanh> listPPTH = XuLyDuLieu.Singleton.danhSachPhanPhongThucHanh;
				for (PhanPhongThucHanh ppth : listPPTH) {
					if (ppth.getIdLop().equals(malop) && ppth.getIdMon().equals(idMonClick)) {
						soNhom = ppth.getSoPhongTH();
					}
				}

				tip = "" + nameGV + "-" + tenMon + "-" + soNhom + "NHOM" + "\n";

				// tooltip Text cua o dang chon
				RangBuocMon_Phong r = new RangBuocMon_Phong(idMonClick, idPhongClick);
				// The contains check below relies on RangBuocMon_Phong.equals to match the pair
				// built from the clicked subject and the clicked row's room.
				List<RangBuocMon_Phong> dsRBM_P = XuLyDuLieu.Singleton.danhSachRangBuocMon_Phong;
				// Clicking a cell that breaks a subject-room rule shows a warning and drops the cut
				// view. A paste is saved as soon as it is made, so there is no unsaved paste to put
				// back.
				if (dsRBM_P.contains(r)) {
					tip += "Vi pha\u0323m RB: " + tenMon + "-" + idPhongClick;
					JOptionPane.showMessageDialog(my, tip);
					Toolkit.getDefaultToolkit().beep();
					reset();

				}

				// The tooltip then lists each room paired with this subject in the rule list, one
				// per line.
				for (RangBuocMon_Phong rbmp : dsRBM_P) {
					if (rbmp.getIdMonHoc().equals(idMonClick))
						tip += "-" + rbmp.getIdPhong() + "\n";
				}
				
				table.setToolTipText(tip);
			}

		} catch (Exception ex) {
			System.out.println("+ Da chon o khong chua du lieu.");
		}

	}

	/**
	 * Picks a whole group in the second grid: every non-null cell of the clicked column, and in
	 * multi-group mode every column whose top value has the same class, subject and teacher with
	 * another group number. Row and column are locals here, so the frame's click fields stay as
	 * they were.
	 */
	public void table2_mouseClicked(MouseEvent e) {
		Point mousePoint = e.getPoint();
		
		int columnClick2 = table2.columnAtPoint(mousePoint);
		int rowClick2 = table2.rowAtPoint(mousePoint);
		
		// lay noi dung cua o
		try {

			String valueClick2 = (String) table2.getValueAt(rowClick2, columnClick2);
			

			String tip = "";

			if (valueClick2 != null) {

				// phuc hoi lai table ve tinh nguyen ban
				CellRendererForTable2Click.dsClick.clear();
				CellRendererForTableClick.dsClick.clear();
				
				for(int j = 0; j < table2.getColumnCount(); j++){
				tcol = table2.getColumnModel().getColumn(j);
				tcol.setCellRenderer(null);
				}
				model2.fireTableDataChanged();
				
				// set nguyen han Color cho 1 dong click
				tcol = table2.getColumnModel().getColumn(columnClick2);
				tcol.setCellRenderer(new CellRendererForTable2Click());
				for(int i = 0; i < table2.getRowCount();i++){
					String val = (String)table2.getValueAt(i, columnClick2);
					if(val != null){
						CellRendererForTable2Click.dsClick.add(new RecordHienTrang(val, i, columnClick2));
					}
				}
				
				if(chonmotkhoi == 2){
					// chon them cac nhom cung lop mon giang vien
						for(int j = 0; j < table2.getColumnCount(); j++){
							// Only row 0 is compared: each column holds one group, so its top cell
							// names it.
							String value = (String)table2.getValueAt(0, j);
							if(value != null){
								if(haiLopMonNayCungGiangVienKhacNhom(value,valueClick2)){
									for(int i = 0; i < table2.getRowCount();i++){
									String val = (String)table2.getValueAt(i, j);
									if(val != null){
										tcol = table2.getColumnModel().getColumn(j);
										tcol.setCellRenderer(new CellRendererForTable2Click());
										CellRendererForTable2Click.dsClick.add(new RecordHienTrang(val, i, j));
										
									}
									
									 model2.fireTableDataChanged();
									}
								}
							}
						
						}
				}
				
				// hien thi tooltiptext
				Lop l = XuLyDuLieu.Singleton.layLop(valueClick2);
				// lay lop nue
				String malop = l.getIdLop();
				// so nhom mac dinh
				int soNhom = l.soPhongThucHanh();
				// lay ten Giang Vien
				GiangVien g = XuLyDuLieu.Singleton.layGiangVien(valueClick2);
				String nameGV = g.getTenGiangVien().toUpperCase();

				MonHoc m = XuLyDuLieu.Singleton.layMonHoc(valueClick2);
				String idMonClick = m.getIdMonHoc();
				String tenMon = m.getTenMonHoc();

				List<PhanPhongThucHanh> listPPTH = XuLyDuLieu.Singleton.danhSachPhanPhongThucHanh;
				for (PhanPhongThucHanh ppth : listPPTH) {
					if (ppth.getIdLop().equals(malop) && ppth.getIdMon().equals(idMonClick)) {
						soNhom = ppth.getSoPhongTH();
					}
				}

				// Unlike the scheduled grid's tooltip, this one has no rule check and no room
				// list.
				tip = "" + nameGV + "-" + tenMon + "-" + soNhom + "NHOM" + "";

				// tooltip Text cua o dang chon
				table2.setToolTipText(tip);

			}

		} catch (Exception ex) {
			System.out.println("+ Da chon o khong chua du lieu.");
		}
	}
	
	/**
	 * Example: a_b_c_1 against a_b_c_2 gives true; against a_b_c_1 or a_x_c_2 it gives false. A
	 * value with fewer than four '_' parts makes nextToken throw NoSuchElementException.
	 */
	private boolean haiLopMonNayCungGiangVienKhacNhom(String lmgvn1, String lmgvn2){
		boolean re = false;
		StringTokenizer token = new StringTokenizer(lmgvn1, "_");
		
		String idLop = token.nextToken();
		String idMonHoc = token.nextToken();
		String idGiangVien = token.nextToken();
		String nhom = token.nextToken();
		
		StringTokenizer tokenC = new StringTokenizer(lmgvn2, "_");
		String idLopC = tokenC.nextToken();
		String idMonHocC = tokenC.nextToken();
		String idGiangVienC = tokenC.nextToken();
		String nhomC = tokenC.nextToken();
		
		if (idLop.equals(idLopC) && idMonHoc.equals(idMonHocC) && idGiangVien.equals(idGiangVienC) && !nhom.equals(nhomC)){
			re = true;
		}
		
		return re;
	}

	/**
	 * True unless the first paste cell's subject and the room of its row form a pair in the rule
	 * list; later cells of the block are not checked.
	 */
	private boolean kiemTraRBMonHoc_Phong(List<RecordHienTrang> listRecordsPaste) {
		boolean re = true;
		List<RangBuocMon_Phong> dsRBM_P = XuLyDuLieu.Singleton.danhSachRangBuocMon_Phong;
		
		// lay ban ghi dau tien cua khoi paste
		RecordHienTrang r = listRecordsPaste.get(0);
		String idPhong = this.timPhong(r.getRow());
		// tim mon cua record va kiem tra rang buoc mon - phong
		String record = r.getRecord();
		MonHoc mon = XuLyDuLieu.Singleton.layMonHoc(record);
		String idMonHoc = mon.getIdMonHoc();
		
		
		RangBuocMon_Phong rbmp = new RangBuocMon_Phong(idMonHoc, idPhong);

		if (dsRBM_P.contains(rbmp))
			re = false;

		return re;
	}

	/**
	 * Day is the record's column index, compared with the rule's day and with the lesson's
	 * getThu().getIdThu(). Example: a rule for this teacher on day 4, periods 1 to 5, makes a
	 * record in column 4 at a row with period 3 return true.
	 */
	private boolean viPhamRBNgayNghiVaNgayDayLTGiangVien(RecordHienTrang record, String idGV) {
		boolean re = false;
		int thu = record.getColumn();
		int tietRecord = Integer.parseInt((String)table.getValueAt(record.getRow(), 1));

		List<RangBuocGiangVien> dsRBGV = XuLyDuLieu.Singleton.danhSachRBGiangVien;
		for (RangBuocGiangVien rbgv : dsRBGV) {
			List dsTietNghi = new ArrayList();
			for (int j = rbgv.getTietBD(); j <= rbgv.getTietKT(); j++)
				dsTietNghi.add(j);

			if (thu == rbgv.getThu() && idGV.equals(rbgv.getIdGiangVien()) && dsTietNghi.contains(tietRecord)) {
				re = true;
				return re;
			}
		}

		// xet tiep ngay day LT
		List<Lich> dsLich = XuLyDuLieu.Singleton.danhSachLich;
		for (Lich lich : dsLich) {
			List dsTietDayLT = new ArrayList();
			for (int k = lich.getTietBatDau(); k <= lich.getTietKetThuc(); k++)
				dsTietDayLT.add(k);

			if (idGV.equals(lich.getIdGiangVien()) && thu == lich.getThu().getIdThu()
					&& dsTietDayLT.contains(tietRecord)) {
				return true;
			}
		}

		return re;
	}

	private List<Integer> kiemTraTrenMotCot(int j, RecordHienTrang recordHienTrang) {
		List<Integer> dsTietKhongXet = new ArrayList<Integer>();
		String record = recordHienTrang.getRecord();
		StringTokenizer token = new StringTokenizer(record, "_");
		String idLopRecord = token.nextToken();
		String idMonRecord = token.nextToken();
		String idGvRecord = token.nextToken();
		@SuppressWarnings("unused")
		String nhomRecord = token.nextToken();
		
		
		
		for (int i = 0; i < table.getRowCount(); i++) {

			String lmgvn = (String) table.getValueAt(i, j);

			if (lmgvn != null && !lmgvn.equals("                         x")) {
				
				StringTokenizer token2 = new StringTokenizer(lmgvn, "_");
				
				String idLop = token2.nextToken();
				String idMonHoc = token2.nextToken();
				String idGV = token2.nextToken();
				int tiet = Integer.parseInt((String)table.getValueAt(i, 1));
				RecordHienTrang recordKT = new RecordHienTrang(lmgvn, i, j);
				// Only rows that already hold a group are looked at, so the teacher rule can only
				// rule out periods where some group sits in this column.
				if (viPhamRBNgayNghiVaNgayDayLTGiangVien(recordKT, idGvRecord)) {
					if (!dsTietKhongXet.contains(tiet)) {
						dsTietKhongXet.add(tiet);
					}
				}

				// Example, cut group of class L, subject M, teacher G: a cell of class L, subject
				// N rules its period out (same class); class K, subject M, teacher G rules it out
				// (same teacher); class L, subject M with any teacher is kept; class K, subject N,
				// teacher H is kept.
				if (!idLopRecord.equals(idLop) || !idMonRecord.equals(idMonHoc)) {
					if (idLopRecord.equals(idLop) || idGvRecord.equals(idGV)) {
						if (!dsTietKhongXet.contains(tiet)) {
							dsTietKhongXet.add(tiet);
						}
					}
				}
			}

		}

		return dsTietKhongXet;
	}
	
	/**
	 * Same rules as kiemTraTrenMotCot, but rows in listDongKhongDuyetKhiChay are skipped, so the
	 * block that would leave during a swap does not count against the one coming in.
	 */
	private List<Integer> kiemTraTrenMotCotTrongChuyenDoi(int j, RecordHienTrang recordKhoi, List<Integer> listDongKhongDuyetKhiChay) {
		List<Integer> dsTietKhongXet = new ArrayList<Integer>();
		String record = recordKhoi.getRecord();
		StringTokenizer token = new StringTokenizer(record, "_");
		String idLopRecord = token.nextToken();
		String idMonRecord = token.nextToken();
		String idGvRecord = token.nextToken();
		@SuppressWarnings("unused")
		String nhomRecord = token.nextToken();
		
		
		
		for (int i = 0; i < table.getRowCount(); i++) {
			
			// bo qua cac dong cua khoi dang xet
			
			if(!listDongKhongDuyetKhiChay.contains(i)){
			
			String lmgvn = (String) table.getValueAt(i, j);

			if (lmgvn != null && !lmgvn.equals("                         x")) {
				
				StringTokenizer token2 = new StringTokenizer(lmgvn, "_");
				
				String idLop = token2.nextToken();
				String idMonHoc = token2.nextToken();
				String idGV = token2.nextToken();
				int tiet = Integer.parseInt((String)table.getValueAt(i, 1));
				RecordHienTrang recordKT = new RecordHienTrang(lmgvn, i, j);
				if (viPhamRBNgayNghiVaNgayDayLTGiangVien(recordKT, idGvRecord)) {
					if (!dsTietKhongXet.contains(tiet)) {
						dsTietKhongXet.add(tiet);
					}
				}

				if (!idLopRecord.equals(idLop) || !idMonRecord.equals(idMonHoc)) {
					if (idLopRecord.equals(idLop) || idGvRecord.equals(idGV)) {
						if (!dsTietKhongXet.contains(tiet)) {
							dsTietKhongXet.add(tiet);
						}
					}
				}
			
				
				}

			
			}

		}

		return dsTietKhongXet;
	}
	
	/**
	 * Decides whether the block starting at recordDauKhoi in column j can trade places with
	 * khoiClick: the clicked group must fit at that block's periods in column j, and that block's
	 * group at the clicked periods in the clicked column, each check ignoring the rows of the
	 * block being replaced. When both fit, the block's rows go to the static swap lists of
	 * CellRendererForTable and CellRendererForTableChange.
	 */
	private void kiemTraViecChuyenDoiMotKhoiTrongMotCot(int j, RecordHienTrang recordDauKhoi,
			List<RecordHienTrang> khoiClick) {
		
		
		RecordHienTrang recordKhoiClick = khoiClick.get(0);
		
		
		int row = recordDauKhoi.getRow();
		String lmgvn = recordDauKhoi.getRecord();
		MonHoc monHoc = XuLyDuLieu.getInstance().layMonHoc(lmgvn);
		int soTietTH = monHoc.getSoTietTHTrongBuoi();
		int tietBD = Integer.parseInt((String)table.getValueAt(row, 1));
		int tietKT = tietBD + soTietTH - 1;
		// The block is taken to run down consecutive rows from row, one row per period.
		int rowEnd = row + soTietTH - 1 ;
		List<Integer> dsTiet = new ArrayList<Integer>();
		// For a block starting at period 1 with 3 periods, dsTiet is [1,2,3] and dsDong covers row
		// to row+2.
		for(int t = tietBD; t <= tietKT; t++){
			dsTiet.add(t);
		}
		List<Integer> dsDong = new ArrayList<Integer>();
		for(int r = row; r <= rowEnd; r++){
			dsDong.add(r);
		}
		
		List<Integer> dsTietKhoiClick = new ArrayList<Integer>();
		List<Integer> dsDongKhoiClick = new ArrayList<Integer>();
		for(RecordHienTrang r : khoiClick){
			int t = Integer.parseInt((String)table.getValueAt(r.getRow(), 1));
			dsTietKhoiClick.add(t);
			dsDongKhoiClick.add(r.getRow());
		}
		
		
	    // Blocks in the clicked group's own column are never marked.
	    if(j != recordKhoiClick.getColumn()){
	    	
	    	List<Integer> dsTietKhongXet =  kiemTraTrenMotCotTrongChuyenDoi(j, recordKhoiClick, dsDong);
	    	// A clash in any period of the target block rules the swap out, since the ruled-out
	    	// periods must share nothing with the block's periods.
	    	boolean khoiClickVuaCho = dsMotKhacHoanToanDsHai(dsTietKhongXet,dsTiet);
	    	
	    	List<Integer> dsTietKhongXet2 =  kiemTraTrenMotCotTrongChuyenDoi(recordKhoiClick.getColumn(), recordDauKhoi, dsDongKhoiClick);
	    	boolean khoiKiaVuaCho = dsMotKhacHoanToanDsHai(dsTietKhongXet2,dsTietKhoiClick);
	    	if(khoiClickVuaCho && khoiKiaVuaCho ){
	    			for(int i = row; i < row+soTietTH; i++){
	    				CellRendererForTable.dsRecordKhoiCoTheChuyenDoi.add(new RecordHienTrang(null, i, j));
		    			// viet lai tren changeCell
	    				CellRendererForTableChange.dsRecordKhoiCoTheChuyenDoi.add(new RecordHienTrang(null, i, j));
	    				model.fireTableDataChanged();
	    			}
	    		
	    	      }
	    	
	    	}
		
	}
	
	/**
	 * True when no element of ds1 is in ds2; an empty ds1 gives true. Example: [2,7] against
	 * [3,4,5] gives true, [4] against [3,4,5] gives false.
	 */
	private boolean dsMotKhacHoanToanDsHai(List<Integer> ds1, List<Integer> ds2){
		boolean re = true;
		for(Integer i : ds1){
			if(ds2.contains(i)){
				return false;
			}
		}
		return re;
	}
	
	/**
	 * Gathers swap candidates in column cotj: the first occupied cell, then each occupied cell
	 * whose value differs from that first one and is not already in the list by
	 * RecordHienTrang.equals. Those whose subject has as many periods per session as khoiClick has
	 * cells are kept. Busy markers and empty cells are skipped, and a column with no group gives
	 * an empty list.
	 */
	private  List<RecordHienTrang> layRaDSCacRecordDauKhoiCoSoTietThucHanhBangKhoiClickTrenMotCot(int cotj, List<RecordHienTrang> khoiClick){
		
		List<RecordHienTrang> list = new ArrayList<RecordHienTrang>();
		
		int soTietThucHanhKhoiClick = khoiClick.size();
		
		// doi xu dong trong mot cot
		
		List<RecordHienTrang> dsRecordDauKhoi = new ArrayList<RecordHienTrang>();
		
		for (int i = 0; i < table.getRowCount(); i++) {
			
			String value= (String) table.getValueAt(i, cotj);
			if(value != null && !value.equals("                         x")){
				dsRecordDauKhoi.add(new RecordHienTrang(value, i, cotj));
				break;
			}
		}
		if(!dsRecordDauKhoi.isEmpty()){
			for(int dong = 0; dong < table.getRowCount(); dong++){
				String value= (String) table.getValueAt(dong, cotj);
				if(value != null && !value.equals("                         x")){
					if(!dsRecordDauKhoi.get(0).getRecord().equals(value)){
						RecordHienTrang record = new RecordHienTrang(value, dong, cotj);
						if(!dsRecordDauKhoi.contains(record)){
							dsRecordDauKhoi.add(record);
						}
						
					}
						
				}
			}
			
			for(RecordHienTrang record : dsRecordDauKhoi){
				String lmgvn = record.getRecord();
				MonHoc monHoc = XuLyDuLieu.getInstance().layMonHoc(lmgvn);
				int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
				if(soTietThucHanh == soTietThucHanhKhoiClick){
					list.add(record);
				}
				
					
			}
		}

		return list;
	}
	
	/**
	 * True when every value of son is in mother; an empty son gives true. Example: mother
	 * [1,2,3,4,5] with son [1,2,3] gives true, with son [5,6] false.
	 */
	private boolean list1ContainsList2(List<Integer> mother, List<Integer> son){
		boolean re = true;
		for(Integer i : son){
			if(!mother.contains(i)){
				re = false;
				break;
			}
		}
		return re;
	}
	
	/**
	 * Exports the grid as the table model holds it now, with the edits and the busy markers.
	 */
	public void jButtonIN_actionPerformed(ActionEvent e) {
		Write write = new Write();
		// Reads the model, not the view, so columns come out in model order even if they were
		// moved on screen; each cell is cast to String, so the model must hold only strings or
		// null.
		String[][] luoi = new String[model.getRowCount()][model.getColumnCount()];
		for (int i = 0; i < luoi.length; i++)
			for (int j = 0; j < luoi[i].length; j++)
				luoi[i][j] = (String) model.getValueAt(i, j);
		File file = write.writeHieuChinhFile(luoi);
		// A message is shown only when the returned file exists; otherwise the method ends without
		// one.
		if(file.exists()){
			JOptionPane.showMessageDialog(this,"In thành công !");
		}
	}
	

}
