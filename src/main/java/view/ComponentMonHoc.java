/*
 * Builds the subject form: a fixed-position panel with id and name fields, two credit pickers
 * limited to 0 through 6, a six-column table of subjects loaded through the view adapter, and add,
 * delete and close buttons. createComponent must run first, because it creates the table model
 * that both actions use. Adding checks the text fields, derives a practical count from a MonHoc
 * built from the input, stores the subject through the adapter and, on a result of 1, appends a
 * row. Deleting sends each ticked row's id to the adapter, then has the table model drop rows.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import model.MonHoc;

import viewAdapter.ViewAdapter;

public class ComponentMonHoc {
	private RootFrame root;
	private ViewAdapter viewAdapter;

	public ComponentMonHoc(RootFrame root) {
		this.root = root;
		this.viewAdapter = root.getViewAdapter();
	}

	JPanel rootPanel = new JPanel();

	JPanel panel = new JPanel();

	JLabel title = new JLabel();

	TitledBorder titledBorder1 = new TitledBorder("");

	JLabel maMHL = new JLabel();

	JTextField textFieldMaMH = new JTextField();

	JLabel tenMHL = new JLabel();

	JTextField textFieldTenMH = new JTextField();

	JLabel tcLTL = new JLabel();

	JLabel tcTHL = new JLabel();

	/**
	 * Only the strings 0 to 6 can be picked, so the parse in themMonHoc always gets a valid
	 * number.
	 */
	JComboBox comboBoxTCLT = new JComboBox(
			new String[] { "0", "1", "2", "3", "4", "5", "6" });

	JComboBox comboBoxTCTH = new JComboBox(
			new String[] { "0", "1", "2", "3", "4", "5", "6" });

	JScrollPane jScrollPane = new JScrollPane();

	JTable table = new JTable();

	JButton them = new JButton();

	JButton xoa = new JButton();

	JButton dong = new JButton();

	Object[][] dataTable;

	String[] columnsTable;

	MyTableModel myTableModel;
	/**
	 * These hold the inputs of the latest add attempt. The last one is derived, never typed.
	 */
	private String maMonHoc;
	private String tenMonHoc;
	private int soTinChiLyThuyet;
	private int soTinChiThucHanh;
	private int soTietThucHanhTrongBuoi;

	public Component createComponent() {
		// There are six headers, ending with a column for the derived practical count and an
		// unnamed tick column at index 5. The tick column is the only editable one and the last
		// column the delete loop reads.
		columnsTable = new String[] { "Mã MH", "Tên MH", "TCLT", "TCTH",
				"Tiết TH", "" };
		dataTable = viewAdapter.layBangMonHoc();
		myTableModel = new MyTableModel(columnsTable, dataTable);

		myTableModel.fireTableDataChanged();
		myTableModel.setColumnsEditable(new int[] { 5 });
		// This replaces the table and scroll pane built by the field initializers, so all setup
		// below must work on these new instances.
		table = new JTable(myTableModel);
		jScrollPane = new JScrollPane(table);
		initColumnSizes(table, dataTable);

		table.setFocusable(false);
		rootPanel.setBorder(null);
		rootPanel.setBounds(new Rectangle(2, 2, 400, 450));
		rootPanel.setLayout(null);

		panel.setBorder(BorderFactory.createEtchedBorder());
		panel.setBounds(new Rectangle(10, 10, 380, 430));
		// A null layout sizes nothing on its own, so each component added below is given explicit
		// bounds.
		panel.setLayout(null);

		// The heading and labels join ASCII text with chars cast from int code points.
		title.setText("    TH" + (char) 212 + "NG TIN M" + (char) 212 + "N HO"
				+ (char) 803 + "C");
		title.setBounds(new Rectangle(23, 11, 334, 26));

		maMHL.setText("Ma" + (char) 771 + " M" + (char) 244 + "n Ho" + (char)803 + "c");
		maMHL.setBounds(new Rectangle(10, 55, 82, 21));

		textFieldMaMH.setText("");
		textFieldMaMH.setBounds(new Rectangle(81, 55, 70, 19));

		tenMHL.setText("T" + (char) 234 + "n M" + (char) 244 + "n Ho" + (char)803 + "c");
		tenMHL.setBounds(new Rectangle(178, 53, 81, 21));

		textFieldTenMH.setText("");
		textFieldTenMH.setBounds(new Rectangle(261, 54, 113, 19));

		tcLTL.setText("TC Ly" + (char) 769 + " Thuy" + (char) 234 + (char) 769
				+ "t");
		tcLTL.setBounds(new Rectangle(18, 86, 84, 21));

		tcTHL.setText("TC Th" + (char) 432 + (char) 803 + "c Ha" + (char) 768
				+ "nh");
		tcTHL.setBounds(new Rectangle(228, 87, 118, 21));

		comboBoxTCLT.setBounds(new Rectangle(107, 86, 44, 21));

		comboBoxTCTH.setBounds(new Rectangle(330, 85, 44, 22));

		jScrollPane.setBounds(new Rectangle(4, 129, 370, 256));
		jScrollPane.setFocusable(false);
		table.setGridColor(Color.cyan);

		them.setBounds(new Rectangle(35, 395, 75, 27));
		them.setText("Thêm");

		xoa.setBounds(new Rectangle(153, 395, 75, 27));
		xoa.setText("Xo" + (char) 769 + "a");

		dong.setBounds(new Rectangle(267, 395, 75, 27));
		dong.setText("Đo" + (char) 769 + "ng");
		// Pressing Enter while this button has focus runs the same add as a click.
		them.setFocusable(true);
		them.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				themMonHoc();
			}
		});
		them.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					themMonHoc();
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		xoa.setFocusable(false);
		xoa.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				xoaMonHoc();
			}
		});
		xoa.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					xoaMonHoc();
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});
		// Closing is handed to the root frame.
		dong.setFocusable(true);
		dong.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				root.closeIframeIsSelecting();
			}
		});
		dong.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					root.closeIframeIsSelecting();
				}
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		// Add Component
		rootPanel.add(panel);

		panel.add(title);
		panel.add(textFieldMaMH);
		panel.add(comboBoxTCLT);
		panel.add(jScrollPane);
		panel.add(them);
		panel.add(dong);
		panel.add(xoa);
		panel.add(maMHL);
		panel.add(textFieldTenMH);
		panel.add(comboBoxTCTH);
		panel.add(tcTHL);
		panel.add(tcLTL);
		panel.add(tenMHL);

		title.setFont(new Font("Arial", Font.BOLD, 14));
		title.setForeground(Color.BLUE);
		title.setBorder(BorderFactory.createRaisedBevelBorder());
		return rootPanel;
	}

	public void themMonHoc() {
		// The credits are read before the text fields are checked. reset never touches the
		// pickers, so the chosen credits carry over to the next entry.
		soTinChiLyThuyet = Integer.parseInt((String) comboBoxTCLT
				.getSelectedItem());
		soTinChiThucHanh = Integer.parseInt((String) comboBoxTCTH
				.getSelectedItem());
		maMonHoc = textFieldMaMH.getText().trim();
		tenMonHoc = textFieldTenMH.getText().trim();

		// The fields were trimmed, so an id or name of only spaces also gets the fill-in warning,
		// and nothing is stored.
		if (maMonHoc.equals("") || tenMonHoc.equals("")) {
			JOptionPane
					.showMessageDialog(
							rootPanel,
							"Ha\u0303y điê\u0300n đâ\u0300y đu\u0309 thông tin vê\u0300 môn ho\u0323c mơ\u0301i!",
							"Thông báo !", JOptionPane.WARNING_MESSAGE);
		} else {
			// This MonHoc is built only to compute the practical count for the new row. The store
			// itself goes through the adapter with the four raw values, not through this object.
			MonHoc monHoc = new MonHoc(maMonHoc, tenMonHoc, soTinChiLyThuyet,
					soTinChiThucHanh, null);
			soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();

			try {
				// Only a result of 1 updates the table; the model turns a refused insert (an
				// existing id) into 0, which is reported, like an exception, as an existing subject.
				int re = viewAdapter.themMonHoc(maMonHoc, tenMonHoc,
						soTinChiLyThuyet, soTinChiThucHanh);
				if (re == 1) {
					// The row follows the six headers and ends with an unticked Boolean, so the
					// delete loop's cast of the last column also works on rows added here.
					Object[] dongMoi = { maMonHoc, tenMonHoc, soTinChiLyThuyet,
							soTinChiThucHanh, soTietThucHanhTrongBuoi,
							Boolean.FALSE };
					myTableModel.chenDong(dongMoi);
					// The text fields are cleared before the refresh and the confirmation, while
					// the credit pickers keep their values.
					reset();
					myTableModel.fireTableDataChanged();
					JOptionPane.showMessageDialog(rootPanel, "Thêm tha\u0300nh công!");
				} else {
					JOptionPane.showMessageDialog(rootPanel, "Đa\u0303 tô\u0300n ta\u0323i môn ho\u0323c na\u0300y",
							"Thông báo !", JOptionPane.WARNING_MESSAGE);
				}
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(rootPanel,
						"Đa\u0303 tô\u0300n ta\u0323i môn ho\u0323c na\u0300y", "Thông báo !",
						JOptionPane.WARNING_MESSAGE);
			}
		}
	}

	private void reset() {
		textFieldMaMH.setText("");
		textFieldTenMH.setText("");
		// This only lets the id field take focus when asked; it does not move focus there.
		textFieldMaMH.setRequestFocusEnabled(true);
	}

	private void xoaMonHoc() {
		// Xóa ở dataBase các hàng được chọn rồi xóa khỏi table
		for (int d = 0; d < myTableModel.data.length; d++) {
			// The tick is found in the last column, taken from the first row's length, which is
			// index 5 here. Example: with row X ticked and row Y not, only X's id is sent to
			// xoaMonHoc.
			Boolean daChon = (Boolean) myTableModel.getValueAt(d,
					myTableModel.data[0].length - 1);
			if (daChon.equals(Boolean.TRUE)) {
				String maMonHoc = (String) myTableModel.getValueAt(d, 0);
				viewAdapter.xoaMonHoc(maMonHoc);
			}
		}
		// This runs after the loop, so every ticked id has reached the adapter before the table
		// model changes its rows.
		myTableModel.xoaDong();
		myTableModel.fireTableDataChanged();
		reset();
	}

	private void initColumnSizes(JTable table, Object[][] data) {
		TableColumn column = null;
		// The bound 6 and the widths follow the six headers. Changing the header count means
		// changing this loop too, since getColumn throws for an index that has no column.
		for (int i = 0; i < 6; i++) {
			column = table.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setPreferredWidth(125);
			}
			if (i == 1) {
				column.setPreferredWidth(300);
			}
			if (i == 2) {
				column.setPreferredWidth(80);
			}
			if (i == 3) {
				column.setPreferredWidth(80);
			}
			if (i == 4) {
				column.setPreferredWidth(80);
			}
			if (i == 5) {
				column.setPreferredWidth(55);
			}

		}
	}
}
