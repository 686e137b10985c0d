/*
 * Edits a weekly grid of blocked periods for one room and saves the marks as period ranges. The
 * combo box lists room ids from the ViewAdapter. Choosing one stores the id in maPhong and calls
 * reformat, which fetches that room's grid and rebuilds the table and its scroll pane. Clicking a
 * cell toggles an X marker. Saving deletes the room's stored rows and then inserts one row for
 * each unbroken run of marks in each day column.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import viewAdapter.ViewAdapter;

public class FrameRBPhongBan extends JFrame {

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelTitle = new JLabel("RA\u0300NG BU\u00d4\u0323C PHO\u0300NG B\u00c2\u0323N");
	JLabel jLabelMaPhong = new JLabel("M\u00e3 Pho\u0300ng:");
	JComboBox jComboBoxChonMaPhong = new JComboBox();
	JScrollPane jsp;
	JButton jButtonLuu = new JButton();
	JButton jButtonThoat = new JButton();
	JTable jTable1 = new JTable();
	String columnNames[];
	/**
	 * Grid returned by getDataPhong. Column 0 holds the period number as text, and luu uses its
	 * row and column counts to scan the table.
	 */
	String data[][];
	String maPhong;
	MouseEvent e;
	RootFrame root;
	ViewAdapter viewAdapter;
	/**
	 * Points back to this frame so the anonymous listeners can pass it as the parent of message
	 * dialogs.
	 */
	FrameRBPhongBan my;

	/**
	 * The adapter is taken from the root frame before jbInit, because jbInit fills the combo box
	 * and builds the first table through it. Any exception during setup is only printed.
	 */
	public FrameRBPhongBan(RootFrame root) {
		try {
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setResizable(false);
			setUndecorated(false);
			setSize(new Dimension(450, 400));
			setTitle("giao di\u00ea\u0323n ra\u0300ng bu\u00f4\u0323c Pho\u0300ng");
			setLocationRelativeTo(null);
			jPanel1 = new JPanel();
			getContentPane().add(jPanel1);
			this.root = root;
			viewAdapter = root.getViewAdapter();
			my = this;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Component initialization
	private void jbInit() throws Exception {
		this.addWindowListener(new WindowListener() {
			public void windowActivated(WindowEvent e) {

			}

			// Closing from the title bar re-enables the root frame, just as the close button does.
			public void windowClosing(WindowEvent e) {
				root.setEnabled(true);
			}

			public void windowClosed(WindowEvent e) {
			}

			public void windowDeactivated(WindowEvent e) {
			}

			public void windowDeiconified(WindowEvent e) {
			}

			public void windowIconified(WindowEvent e) {
			}

			public void windowOpened(WindowEvent e) {
			}
		});
		jPanel1.setLayout(xYLayout1);
		jComboBoxChonMaPhong.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				maPhong = (String) jComboBoxChonMaPhong.getSelectedItem();
				reformat();
			}
		});
		jComboBoxChonMaPhong.addItem("-select-");
		for (String idPhong : viewAdapter.layIdPhongThuHanh()) {
			jComboBoxChonMaPhong.addItem(idPhong);
		}
		// This call must come before jsp is used at the end of this method, because reformat is
		// what creates jsp. On this first call maPhong is still null.
		reformat();
		xYLayout1.setWidth(457);
		xYLayout1.setHeight(356);
		jButtonLuu.setText("L\u01b0u");
		jButtonLuu.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				luu();
			}
		});
		jButtonLuu.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Enter pressed while the save button has focus starts a save.
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
					luu();
			}

			@Override
			public void keyReleased(KeyEvent e) {

			}
		});
		jButtonThoat.setText("\u0110o\u0301ng");
		jButtonThoat.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dispose();
				root.setEnabled(true);
			}
		});

		jLabelTitle.setFont(new Font("Arial", Font.BOLD, 20));
		jLabelTitle.setForeground(Color.BLUE);
		jPanel1.add(jLabelTitle, new XYConstraints(34, 15, 300, 39));
		jPanel1.add(jLabelMaPhong, new XYConstraints(34, 49, 88, 39));
		jPanel1.add(jComboBoxChonMaPhong, new XYConstraints(128, 60, 152, 25));
		jPanel1.add(jButtonLuu, new XYConstraints(144, 319, 72, 24));
		jPanel1.add(jButtonThoat, new XYConstraints(241, 319, 72, 24));
		jsp.getViewport().add(jTable1);
	}

	/**
	 * Each call builds a new table from the adapter's data for maPhong and removes the old scroll
	 * pane first, so only one grid occupies that spot. The click listener is attached to each new
	 * table.
	 */
	private void reformat() {
		columnNames = new String[] { "Ti\u00ea\u0301t", "Th\u01b0\u0301 2", "Th\u01b0\u0301 3", "Th\u01b0\u0301 4",
				"Th\u01b0\u0301 5", "Th\u01b0\u0301 6", "Th\u01b0\u0301 7", "CN" };

		System.out.println("chon maPhong=" + maPhong + "");
		data = viewAdapter.getDataPhong(maPhong);
		jTable1 = new JTable(data, columnNames);
		if (jsp != null)
			jPanel1.remove(jsp);
		jsp = new JScrollPane(jTable1);
		jTable1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				e.setSource(jTable1);
				Point mousePoint = e.getPoint();
				int columnClick = jTable1.columnAtPoint(mousePoint);
				int rowClick = jTable1.rowAtPoint(mousePoint);
				String value = (String) jTable1.getValueAt(rowClick, columnClick);

				jTable1.setEnabled(false);
				// An empty cell gets the X marker and a marked cell is cleared. Any other text is
				// written back unchanged.
				if (value == null) {
					String x = "      X";
					jTable1.setValueAt(x, rowClick, columnClick);
				} else {
					if (value == "      X") {
						jTable1.setValueAt(null, rowClick, columnClick);
					} else {
						jTable1.setValueAt(value, rowClick, columnClick);
					}
				}
			}
		});
		jPanel1.add(jsp, new XYConstraints(29, 95, 403, 211));
		setVisible(true);
	}

	private void luu() {
		String maP = (String) jComboBoxChonMaPhong.getSelectedItem();
		// When the placeholder is selected, nothing is deleted and a prompt is shown instead.
		if (maP != "-select-") {
			// All stored rows for the room are removed first, so the inserts below replace the old
			// set rather than add to it.
			viewAdapter.deleteRangBuocPhong(maP);
			{
				int re = 0;
				// Column 0 is the period column, so the scan starts at 1. Column i maps to weekday
				// thu = i + 1.
				for (int i = 1; i < data[0].length; i++) {
					List<Integer> dsTiet = new ArrayList<Integer>();
					int thu = i + 1;// 1=>thứ 2
					for (int j = 0; j < data.length; j++) {
						String value = (String) jTable1.getValueAt(j, i);
						if (value == "      X") {
							int tiet = Integer.parseInt((String) jTable1.getValueAt(j, 0));
							dsTiet.add(tiet);
							// lên j+1 dòng có null, hoặc j=J-1 tức tiết cuối
							// cùng có X
							if (j + 1 < data.length && jTable1.getValueAt(j + 1, i) == null || j == data.length - 1) {
								// A run is flushed when the next row is empty or when this is the
								// last row. Example: X at periods 3, 4 and 5 of column 1, with
								// period 6 empty, gives dsTiet [3, 4, 5], tietBD 3 and tietKT 3 +
								// 3 - 1 = 5, so one row (room, 2, 3, 5) is inserted.
								int tietBD = dsTiet.get(0);
								// The end is worked out from the run length, not from the last
								// value, so this assumes period numbers rise by one per row.
								int tietKT = tietBD + dsTiet.size() - 1;
								re = viewAdapter.insertBangRangBuocPhong(maP, thu, tietBD, tietKT);
								// sau khi insert bắt đầu lại dank sách tiết
								dsTiet = new ArrayList<Integer>();
							}
						}
					}
				}
				JOptionPane.showMessageDialog(my, "L\u01b0u th\u00e0nh c\u00f4ng !");
			}
		} else {
			JOptionPane.showMessageDialog(my, "Ha\u0303y l\u01b0\u0323a cho\u0323n Pho\u0300ng b\u00e2\u0323n!");
		}
	}

}
