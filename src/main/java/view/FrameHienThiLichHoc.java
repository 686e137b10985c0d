/*
 * Shows a read-only timetable in three ways (by class, by lecturer and by room), each on its own
 * tab of a tabbed pane, with all data coming from the ViewAdapter of the parent RootFrame. The
 * constructor sets up the frame and then calls jbInit. jbInit fills each combo box with ids from
 * the adapter, places labels, combos and exit buttons at fixed XYLayout positions, and builds the
 * first tables. The *_actionPerformed handlers store the chosen id in idLop, idGV or idPhong and
 * call the matching reformat method. That method asks the adapter for a String[][] for the id and
 * swaps in a new table and scroll pane. The exit buttons and the window close both re-enable the
 * root frame.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;

import viewAdapter.ViewAdapter;

public class FrameHienThiLichHoc extends JFrame {
	/**
	 * Parent frame: it supplies viewAdapter and is re-enabled whenever this frame is left.
	 */
	RootFrame root;
	ViewAdapter viewAdapter;
	/**
	 * Key of the selected class, null until jComboBox1_actionPerformed sets it, and handed
	 * unchanged to the adapter.
	 */
	private String idLop;
	String idGV;
	/**
	 * Key of the selected room, null until theoPhongjComboBox_actionPerformed sets it.
	 */
	String idPhong;
	/**
	 * Any exception thrown during setup, jbInit included, is printed and swallowed, so the
	 * constructor still returns a frame that may be only partly built.
	 */
	public FrameHienThiLichHoc(RootFrame parent) {
		try {
			root = parent;
			viewAdapter = root.getViewAdapter();
			this.setTitle("giao dien hien thi Lich Hoc Ly Thuyet");
			this.setResizable(false);// Khong cho phep resize form
			this.setUndecorated(false);// Hien thi decorated frame
			this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			this.setLocationRelativeTo(null);// Dat vi tri o giua man hinh
			this.setSize(new Dimension(770, 400));// Thuoc tinh set do rong va
			// cao
			tkbTheoGV.setLayout(new BorderLayout());
			// The three panels are also added to the tabbed pane in jbInit, and a Swing component
			// has only one parent, so that later add moves them out of the content pane.
			this.getContentPane().add(tkbTheoGV);
			tkbTheoLop.setLayout(new BorderLayout());
			this.getContentPane().add(tkbTheoLop);

			tkbTheoPhong.setLayout(new BorderLayout());
			this.getContentPane().add(tkbTheoPhong);
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
/**
 * KHOI TAO *********************************************************************************************************
 * @throws Exception
 */
	private void jbInit() throws Exception {
		// Closing from the title bar bypasses the exit buttons, so the root frame is re-enabled
		// here too; DISPOSE_ON_CLOSE then disposes this frame.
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
		// Runs after the constructor's setLocationRelativeTo(null), so this fixed position is
		// where the frame ends up.
		this.setLocation(20, 100);
		tkbTheoLop.setBackground(UIManager
				.getColor("InternalFrame.borderHighlight"));
		tkbTheoLop.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		// The setLayout calls further down replace these, and the last call for each panel
		// decides: xYLayout3 for the class tab, xYLayout4 for the lecturer tab, xYLayout5 for the
		// room tab.
		tkbTheoLop.setLayout(xYLayout1);

		tkbTheoGV.setBackground(UIManager
				.getColor("InternalFrame.borderHighlight"));
		tkbTheoGV.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		tkbTheoGV.setLayout(xYLayout1);

		tkbTheoPhong.setBackground(UIManager
				.getColor("InternalFrame.borderHighlight"));
		tkbTheoPhong
				.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 13));
		tkbTheoPhong.setLayout(xYLayout1);

		// tkbTheoLopjPanel
		tkbTheoLop.setLayout(xYLayout3);

		// panel theo GV
		tkbTheoGV.setLayout(xYLayout4);

		// panel theo Phong
		tkbTheoPhong.setLayout(xYLayout5);

		tkbddjPanel.setLayout(xYLayout1);

		jPanel1.setLayout(xYLayout6);
		jComboBox1
				.addActionListener(new GiaoDienHienThiLichHoc_jComboBox1_actionAdapter(
						this));

		// **************LAY THONG TIN LICH HOC THEO PHONG*********************
		maPhongjLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD,
				14));
		maPhongjLabel.setText("M\u00e3 Ph\u00f2ng :");

		thoatTheoPhong.setFont(new java.awt.Font("Times New Roman", Font.BOLD,
				12));
		thoatTheoPhong.setText("Tho\u00e1t");
		thoatTheoPhong
				.addActionListener(new GiaoDienHienThiLichHoc_thoatTheoPhong_actionAdapter(
						this));

		// The listener is registered before the items are added. When the first item goes into an
		// empty JComboBox it becomes the selection and the combo fires an action event, so a room
		// table can already load during the fill loop.
		theoPhongjComboBox
				.addActionListener(new GiaoDienHienThiLichHoc_theoPhongjComboBox_actionAdapter(
						this));

		// set item cHo ComboBox chon idPhong
		for (int i = 0; i < viewAdapter.layIdPhong().size(); i++) {
			theoPhongjComboBox
					.addItem(viewAdapter.layIdPhong().toArray()[i]);
		}
		// **************LAY THONG TIN LICH HOC THEO LOP*********************************
		thoatLop.addActionListener(new GiaoDienHienThiLichHoc_thoatLop_actionAdapter(
						this));

		thoatTheoGV
				.addActionListener(new GiaoDienHienThiLichHoc_thoatTheoGV_actionAdapter(
						this));

		maGVjLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));

		thoatTheoGV.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));

		theoLopjLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD,
				14));
		tenLopjLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
		siSojLabel.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 14));
		thoatLop.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 12));
		tabbedPane.setFont(new java.awt.Font("Tahoma", Font.BOLD, 13));
		jLabelGiangVien
				.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		jLabelGiangVien.setText("L\u1ecaCH D\u1ea0Y C\u1ee6A GI\u1ea2NG VI\u00caN");
		jLabelLop.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		jLabelLop.setText("L\u1ecaCH H\u1eccC C\u1ee6A L\u1edaP");
		jLabelPhong.setFont(new java.awt.Font("Times New Roman", Font.BOLD, 20));
		jLabelPhong.setText("L\u1ecaCH PH\u00d2NG");
		// add vao tabbedPane
		this.getContentPane().add(tabbedPane, BorderLayout.CENTER);
		// Builds the room table for whatever idPhong holds at this point, which is null if no
		// selection event has set it. Because reformatTheoPhong calls setVisible(true), the frame
		// becomes visible while jbInit is still running.
		reformatTheoPhong();

//end Phong ************************************************************************************************
//Bat dau GV**************************************************************************************************
		
		tkbTheoGV.setLayout(xYLayout4);
		tkbTheoPhong.setLayout(xYLayout5);

		tkbddjPanel.setLayout(xYLayout1);

		jPanel1.setLayout(xYLayout6);
		thoatTheoGV.setText("Tho\u00e1t");

		// them item vao ComboBox chon idGV
		maGVComboBox
				.addActionListener(new GiaoDienHienThiLichHoc_jComboBox2_actionAdapter(
						this));

		// Same ordering as the room combo: the listener is already attached, so adding the first
		// entry can select it and load that lecturer's table.
		for (int i = 0; i < viewAdapter.layIdGiangVien().size(); i++) {
			// This local variable hides the field idGV; the field is only set in
			// maGVComboBox_actionPerformed.
			String idGV = (String) viewAdapter.layIdGiangVien().toArray()[i];
			String tenGV = viewAdapter.layTenGV(idGV);
			// Each entry is "id name", for example "GV01 Nguyen". maGVComboBox_actionPerformed takes
			// the text before the first space as the id, so an id must not contain spaces.
			maGVComboBox.addItem(idGV + " " + tenGV);
		}
		
		tkbTheoGV.add(jPanel2, new XYConstraints(0, 0, 0, 0));

		this.getContentPane().add(tabbedPane, BorderLayout.CENTER);

		tkbTheoGV.add(jLabelGiangVien, new XYConstraints(210, 8, -1, -1));

		reformatTheoGV();

		tkbTheoLop.setLayout(xYLayout3);
		tkbTheoGV.setLayout(xYLayout4);
		tkbTheoPhong.setLayout(xYLayout5);

		tkbddjPanel.setLayout(xYLayout1);

		jPanel1.setLayout(xYLayout6);
		theoLopjLabel.setText("M\u00e3 L\u1edbp :");
		tenLopjLabel.setText("T\u00ean L\u1edbp :");
		siSojLabel.setText("S\u0129 S\u1ed1 :");
		thoatLop.setText("Tho\u00e1t");

		this.getContentPane().add(tabbedPane, BorderLayout.CENTER);

		jComboBox1
				.addActionListener(new GiaoDienHienThiLichHoc_jComboBox1_actionAdapter(
						this));

		
		// add jcombobox
		for (int i = 0; i < viewAdapter.layIdLop().toArray().length; i++) {
			jComboBox1.addItem(viewAdapter.layIdLop().toArray()[i]);
		}
		tkbTheoLop.add(jPanel1, new XYConstraints(0, 0, -1, -1));


		tkbTheoLop.add(jLabelLop, new XYConstraints(254, 13, -1, -1));
		// The tabs appear in the order of these add calls: class, lecturer, room.
		tabbedPane.add(tkbTheoLop, "L\u1ecbch h\u1ecdc c\u1ee7a l\u1edbp");
		// Reads idLop as the fill loop above left it.
		reformatTheoLop();

		tabbedPane.add(tkbTheoGV, "L\u1ecbch d\u1ea1y c\u1ee7a gi\u1ea3ng vi\u00ean");
		tkbTheoPhong.add(jLabelPhong, new XYConstraints(298, 12, 138, -1));

		tkbTheoPhong.add(maPhongjLabel, new XYConstraints(33, 49, 110, 24));
		tkbTheoPhong.add(theoPhongjComboBox, new XYConstraints(170, 49, 129, 24));
		tkbTheoPhong.add(thoatTheoPhong, new XYConstraints(350, 277, -1, -1));

		tkbTheoGV.add(maGVjLabel, new XYConstraints(36, 57, 151, -1));
		tkbTheoGV.add(maGVComboBox, new XYConstraints(212, 51, 176, 23));
		tkbTheoGV.add(thoatTheoGV, new XYConstraints(350, 277, -1, -1));

		tkbTheoLop.add(theoLopjLabel, new XYConstraints(32, 51, 80, -1));
		tkbTheoLop.add(jComboBox1, new XYConstraints(107, 44, 137, 23));
		tkbTheoLop.add(tenLopjLabel, new XYConstraints(32, 73, 207, -1));
		tkbTheoLop.add(siSojLabel, new XYConstraints(32, 94, 89, -1));

		tkbTheoLop.add(thoatLop, new XYConstraints(350, 277, -1, -1));
		// jsp was already added by reformatTheoLop. Adding it again to the same panel removes it
		// and re-adds it with the same bounds instead of making a duplicate.
		tkbTheoLop.add(jsp, new XYConstraints(32, 121, 713, 151));
		tkbTheoPhong.add(jspTheoPhong, new
				XYConstraints(33, 95, 713, 161));
		tkbTheoGV.add(jspTheoGV, new
				XYConstraints(32, 99, 713, 155));
		tabbedPane.add(tkbTheoPhong, "L\u1ecbch Ph\u00f2ng");

	}


	/**
	 * Rebuilds the room tab for idPhong: it fetches rows from the adapter, wraps them in a new
	 * JTable with nine headers, sizes the columns, and replaces the old scroll pane. The table
	 * reads cells by column index, so each row needs nine entries.
	 */
	public void reformatTheoPhong() {
		jLabel3.setText("Ph\ufffdng :" + idPhong);
		String[] columnNames = { "M\u00e3 L\u1edbp ", "L\u1edbp ", "M\u00e3 M\u00f4n H\u1ecdc ", "M\u00f4n H\u1ecdc ",
				"M\u00e3 Gi\u1ea3ng Vi\u00ean ", "Gi\u1ea3ng Vi\u00ean ", "Th\u1ee9 ",
				"Ti\u1ebft B\u1eaft \u0110\u1ea7u ", "Ti\u1ebft K\u1ebft Th\u00fac " };

		String[][] data = viewAdapter.layLichTheoPhong(idPhong);
		theoPhongTable = new JTable(data, columnNames);
		initColumnSizesTheoPhong(theoPhongTable, data);
		// The old scroll pane must be removed first, or every selection would stack another one at
		// the same bounds; it is null only before the first call.
		if (null != jspTheoPhong)
			tkbTheoPhong.remove(jspTheoPhong);

		jspTheoPhong = new JScrollPane(theoPhongTable);
		tkbTheoPhong.add(jspTheoPhong, new XYConstraints(33, 95, 713, 161));

		// Because jbInit calls this method, this is also what first shows the frame.
		this.setVisible(true);
	}
	/**
	 * Preferred widths are 135 for the id columns 0, 2 and 4, 300 for the name columns 1, 3 and 5,
	 * and 140 for column 6. Columns 7 and 8 keep the TableColumn default of 75. The total is 1595,
	 * wider than the 713-pixel scroll pane, so under JTable's default auto-resize these work as
	 * proportions. The loop bound 9 must equal the column count, because getColumn throws for a
	 * missing index.
	 */
	private void initColumnSizesTheoPhong(JTable table, String[][] data) {

		TableColumn column = null;
		for (int i = 0; i < 9; i++) {
			column = table.getColumnModel().getColumn(i);

			if (i == 0 || i == 2 || i == 4)
				column.setPreferredWidth(135);
			if (i == 6) {
				column.setPreferredWidth(140);
			}
			if (i == 1 || i == 3 || i == 5) {
				column.setPreferredWidth(300);
			}
		}
	}
	/**
	 * For the eight class columns, 135 goes to 0, 2 and 4 (course id, lecturer id, room), 300 to
	 * the names in 1 and 3, and 140 to the weekday in 5. Columns 6 and 7 keep 75, for a total of
	 * 1295.
	 */
	private void initColumnSizesTheoLop(JTable table, String[][] data) {

		TableColumn column = null;
		for (int i = 0; i < 8; i++) {
			column = table.getColumnModel().getColumn(i);

			if (i == 1 || i == 3 )
				column.setPreferredWidth(300);
					
			if (i == 5) {
				column.setPreferredWidth(140);
			}
			if (i == 0 || i == 2 || i == 4) {
				column.setPreferredWidth(135);
			}
		}
	}

	/**
	 * Sets the name label, the class-size label and the table from three separate adapter calls
	 * that all use idLop. The eight headers must match the loop bound in initColumnSizesTheoLop.
	 */
	private void reformatTheoLop() {
		String siSo = viewAdapter.laySiSo(idLop);
		tenLopjLabel.setText("T\u00ean L\u1edbp :  " + viewAdapter.layTenLop(idLop));
		siSojLabel.setText("S\u1ec9 s\u1ed1 :" + siSo);
		String[] columnNames = { "M\u00e3 MH ", "M\u00f4n H\u1ecdc ", "M\u00e3 GV ", "Gi\u1ea3ng Vi\u00ean ",
				"Ph\u00f2ng ", "Th\u1ee9 ", "Ti\u1ebft B\u0110 ", "Ti\u1ebft K.Th\u00fac " };

		String[][] data = viewAdapter.layLichTheoLop(idLop);
		theoLopTable = new JTable(data, columnNames);
		initColumnSizesTheoLop(theoLopTable, data);
		if (null != jsp)
			tkbTheoLop.remove(jsp);
		jsp = new JScrollPane(theoLopTable);
		tkbTheoLop.add(jsp, new XYConstraints(32, 121, 713, 151));
		this.setVisible(true);

	}
	/**
	 * Uses the same widths as the class table, applied to the eight lecturer columns: 135 for 0, 2
	 * and 4, 300 for 1 and 3, 140 for 5, and the default for 6 and 7.
	 */
	private void initColumnSizesTheoGV(JTable table, String[][] data) {

		TableColumn column = null;
		for (int i = 0; i < 8; i++) {
			column = table.getColumnModel().getColumn(i);

			if (i == 0 || i == 2  || i == 4)
				column.setPreferredWidth(135);

			if (i == 5) {
				column.setPreferredWidth(140);
			}
			if (i == 1 || i == 3 ) {
				column.setPreferredWidth(300);
			}
		}
	}
	/**
	 * Rebuilds the lecturer tab for idGV; this is also the only place where maGVjLabel gets its
	 * text.
	 */
	public void reformatTheoGV() {

		maGVjLabel.setText("M\u00e3 Gi\u1ea3ng Vi\u00ean :");
		String[] columnNames = { "M\u00e3 L\u1edbp ", "T\u00ean L\u1edbp ", "M\u00e3 M\u00f4n H\u1ecdc ",
				"T\u00ean M\u00f4n H\u1ecdc ", "Ph\u00f2ng ", "Th\u1ee9 ", "Ti\u1ebft B\u1eaft \u0110\u1ea7u ",
				"Ti\u1ebft K\u1ebft Th\u00fac " };

		String[][] data = viewAdapter.layLichTheoGV(idGV);
		theoGVTable = new JTable(data, columnNames);
		initColumnSizesTheoGV(theoGVTable, data);
		if (null != jspTheoGV)
			tkbTheoGV.remove(jspTheoGV);
		jspTheoGV = new JScrollPane(theoGVTable);
		tkbTheoGV.add(jspTheoGV, new XYConstraints(32, 99, 713, 155));
		this.setVisible(true);
	}


	/**
	 * KHAI BAO BIEN
	 */
	JTabbedPane tabbedPane = new JTabbedPane();
	/**
	 * The three tab pages; each ends up with its own XYLayout and fixed-position children.
	 */
	JPanel tkbTheoLop = new JPanel();
	JPanel tkbTheoGV = new JPanel();
	JPanel tkbTheoPhong = new JPanel();

	XYLayout xYLayout2 = new XYLayout();
	XYLayout xYLayout3 = new XYLayout();
	XYLayout xYLayout4 = new XYLayout();
	XYLayout xYLayout5 = new XYLayout();

	JPanel tkbddjPanel = new JPanel();
	XYLayout xYLayout1 = new XYLayout();

	JTable jTable1 = new JTable();

	JLabel tongSoMonTHjLabel = new JLabel();
	JTextField jTextField1 = new JTextField();
	JLabel tongSoLopDcSapjLabel = new JLabel();
	JTextField jTextField2 = new JTextField();
	JButton jButton1 = new JButton();

	JLabel jLabel3 = new JLabel();

	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout6 = new XYLayout();
	JTable theoLopTable = new JTable();
	JLabel theoLopjLabel = new JLabel();
	JComboBox jComboBox1 = new JComboBox();
	JLabel tenLopjLabel = new JLabel();
	JLabel siSojLabel = new JLabel();
	JButton thoatLop = new JButton();
	/**
	 * jsp, jspTheoGV and jspTheoPhong start out null and are replaced on every reformat; the null
	 * checks in the reformat methods depend on that.
	 */
	JScrollPane jsp;

	JScrollPane jspTheoGV;
	JScrollPane jspTheoPhong;

	JPanel jPanel2 = new JPanel();
	JLabel maGVjLabel = new JLabel();
	JComboBox maGVComboBox = new JComboBox();
	JTable theoGVTable = new JTable();
	JButton thoatTheoGV = new JButton();

	JLabel maPhongjLabel = new JLabel();

	JComboBox theoPhongjComboBox = new JComboBox();
	JTable theoPhongTable = new JTable();
	JButton thoatTheoPhong = new JButton();
	
	JLabel jLabelGiangVien = new JLabel();
	JLabel jLabelLop = new JLabel();
	JLabel jLabelPhong = new JLabel();
	/**
	 * XU LY SU KIEN
	 */

	/***********************
	 * THEO LOP
	 ***********************/

	public void jComboBox1_actionPerformed(ActionEvent e) {
		// The combo holds the bare class ids added in jbInit, so the selection becomes idLop
		// without any parsing.
		String newId = (String) jComboBox1.getSelectedItem();
		this.idLop = newId;
		reformatTheoLop();
	}

	/*************************
	 * THEO GIANG VIEN
	 **********************************/

	public void maGVComboBox_actionPerformed(ActionEvent e) {
		String giangVien = (String) maGVComboBox.getSelectedItem();
		// Splits on spaces and keeps only the first token: "GV07 Tran Thi B" gives idGV "GV07",
		// and the name words are dropped.
		StringTokenizer token = new StringTokenizer(giangVien, " ");
		idGV = token.nextToken();
		reformatTheoGV();
	}

	/*************************
	 * THEO PHONG
	 ************************************/

	public void theoPhongjComboBox_actionPerformed(ActionEvent e) {
		// Room ids go into the combo unchanged, so the selection is the id itself.
		this.idPhong = (String) theoPhongjComboBox.getSelectedItem();
		reformatTheoPhong();

	}

	public void thoatTheoPhong_actionPerformed(ActionEvent e) {
		thoatVeRootFrame();
	}

	
	/**************************
	 * THOAT VE ROOTFRAME
	 * @param e
	 *************************/
	public void thoatLop_actionPerformed(ActionEvent e) {
		thoatVeRootFrame();

	}
	/**
	 * All three exit buttons route here, while the title-bar close takes the window listener path
	 * instead.
	 */
	private void thoatVeRootFrame() {
		this.dispose();
		root.setEnabled(true);
	}

	public void thoatTheoGV_actionPerformed(ActionEvent e) {
		thoatVeRootFrame();
	}

}
