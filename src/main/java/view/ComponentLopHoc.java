/*
 * Builds the class form: a fixed-position panel with id, name and size fields, a four-column table
 * of classes loaded through the view adapter, and add, delete and close buttons. createComponent
 * must run before either action, because it creates the table model that both actions use. Adding
 * reads the fields, asks the model to store the class and, on success, appends the same values as
 * a new row. Deleting passes each ticked row's id to the adapter, then has the table model drop
 * rows. Close hands control back to the root frame.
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
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import viewAdapter.ViewAdapter;

public class ComponentLopHoc {
	private RootFrame root;
	ViewAdapter viewAdapter;

	public ComponentLopHoc(RootFrame root) {
		this.root = root;
		this.viewAdapter = root.getViewAdapter();
		System.out.println("NEW ----------- LopHoc");
	}

	JPanel rootPanel = new JPanel();
	JPanel panel = new JPanel();
	JLabel title = new JLabel();
	TitledBorder titledBorder1 = new TitledBorder("");
	JLabel maLopL = new JLabel();
	JTextField textFieldMaLop = new JTextField();
	JLabel tenLopL = new JLabel();
	JLabel sisoL = new JLabel();
	JScrollPane jScrollPane = new JScrollPane();
	JTable table = new JTable();
	JButton them = new JButton();
	JButton xoa = new JButton();
	JButton dong = new JButton();
	JTextField textFieldSiSo = new JTextField();
	JTextField textFieldTenLop = new JTextField();

	Object[][] dataTable;
	String[] columnsTable;
	MyTableModel myTableModel;
	/**
	 * These are static, so every instance of this form shares the last values entered. They are
	 * written in order on each add attempt, so a size that fails to parse still leaves the new id
	 * and name here.
	 */
	public static String maLop;
	public static String tenLop;
	public static int siSo;
	public Component createComponent() {
		// The last header is the tick column. Its index 3 is the column made editable below and
		// the last column the delete loop reads.
		columnsTable = new String[] { "Mã Lớp", "Tên Lớp", "Sỉ Số", "Check" };
		dataTable = root.getViewAdapter().layBangLop();
		myTableModel = new MyTableModel(columnsTable, dataTable);

		myTableModel.fireTableDataChanged();
		myTableModel.setColumnsEditable(new int[] { 3 });
		// This replaces the table and scroll pane built by the field initializers, so all later
		// setup must work on these new instances.
		table = new JTable(myTableModel);
		jScrollPane = new JScrollPane(table);
		initColumnSizes(table, dataTable);

		table.setFocusable(false);
		rootPanel.setBorder(null);
		rootPanel.setBounds(new Rectangle(2, 2, 400, 450));
		// A null layout sizes nothing on its own, so every added component gets explicit bounds
		// below; a component left without bounds keeps a zero size and does not show.
		rootPanel.setLayout(null);

		panel.setBorder(BorderFactory.createEtchedBorder());
		panel.setBounds(new Rectangle(7, 7, 383, 433));
		panel.setLayout(null);
		// The heading and labels join ASCII text with chars cast from int code points.
		title.setText("     TH"+(char)212+"NG TIN L"+(char)416+(char)769+"P HO"+(char)803+"C");
		title.setBounds(new Rectangle(23, 11, 336, 26));
		maLopL.setText("Ma"+(char)771+" L"+(char)417+(char)769+"p");
		maLopL.setBounds(new Rectangle(14, 55, 69, 21));
		textFieldMaLop.setBounds(new Rectangle(64, 55, 92, 19));
		tenLopL.setText("T"+(char)234+"n L"+(char)417+(char)769+"p");
		tenLopL.setBounds(new Rectangle(181, 53, 81, 21));
		sisoL.setText("Si"+(char)771+" S"+(char)244+(char)769);
		sisoL.setBounds(new Rectangle(181, 87, 69, 21));
		jScrollPane.setBounds(new Rectangle(4, 129, 370, 256));
		table.setGridColor(Color.cyan);

		them.setBounds(new Rectangle(35, 395, 75, 27));
		them.setText("Thêm");
		xoa.setBounds(new Rectangle(153, 395, 75, 27));
		xoa.setText("Xo"+(char)769+"a");
		dong.setBounds(new Rectangle(267, 395, 75, 27));
		dong.setText("Đo"+(char)769+"ng");
		textFieldSiSo.setBounds(new Rectangle(311, 87, 57, 19));
		textFieldTenLop.setBounds(new Rectangle(240, 54, 128, 20));
		jScrollPane.getViewport().add(table);
		title.setFont(new Font("Arial", Font.BOLD, 14));
		title.setForeground(Color.BLUE);
		title.setBorder(BorderFactory.createRaisedBevelBorder());
		them.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				themLopHoc();
			}
		});
		// Pressing Enter while this button has focus runs the same add as a click.
		them.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					themLopHoc();
				}
			}
			public void keyReleased(KeyEvent e) {
			}
		});
		xoa.setFocusable(false);
		xoa.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				xoaLopHoc();
			}
		});
		xoa.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					xoaLopHoc();
				}
			}
			public void keyReleased(KeyEvent e) {
			}
		});
		dong.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Closing is handed to the root frame.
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
		panel.add(jScrollPane);
		panel.add(them);
		panel.add(dong);
		panel.add(xoa);
		panel.add(tenLopL);
		panel.add(maLopL);
		panel.add(textFieldTenLop);
		panel.add(textFieldSiSo);
		panel.add(sisoL);
		panel.add(textFieldMaLop);

		return rootPanel;
	}

	public void themLopHoc() {

		try {
			// Example: an id typed as " ab12 " is stored and shown as "AB12", while the name keeps
			// its case.
			ComponentLopHoc.maLop = textFieldMaLop.getText().trim().toUpperCase();
			ComponentLopHoc.tenLop = textFieldTenLop.getText().trim();
			// The size is trimmed like the other fields; any exception in the block, not just a bad
			// number, ends in the size warning.
			ComponentLopHoc.siSo = Integer.parseInt(textFieldSiSo.getText().trim());
			// Only a result of 1 counts as stored. Any other value shows the duplicate-id warning
			// and leaves the table and fields untouched.
			int re = viewAdapter.getModel().nhapLop(maLop, tenLop, siSo);
			if (re == 1) {
				// The new row follows the layout of the loaded rows and ends with an unticked
				// Boolean, so the delete loop's cast of the last column also works on it.
				Object[] dongMoi = { maLop, tenLop, siSo, Boolean.FALSE };
				myTableModel.chenDong(dongMoi);
				myTableModel.fireTableDataChanged();
				reset();
				JOptionPane.showMessageDialog(rootPanel, "Bạn đã nhập thành công!");
			} else {
				JOptionPane.showMessageDialog(rootPanel, "Mã lớp không được trùng nhau", "Thông báo !",
						JOptionPane.WARNING_MESSAGE);
			}
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(rootPanel, "Sỉ số bạn phải nhập vào 1 con số", "Thông báo !",
					JOptionPane.WARNING_MESSAGE);
		}

	}

	private void xoaLopHoc() {
		// Xóa ở dataBase các hàng được chọn rồi xóa khỏi table
		for (int d = 0; d < myTableModel.data.length; d++) {
			// The tick is found in the last column, taken from the first row's length, which is
			// index 3 here. Example: with row A ticked and row B not, only A's id reaches xoaLop.
			Boolean daChon = (Boolean) myTableModel.getValueAt(d, myTableModel.data[0].length - 1);
			if (daChon.equals(Boolean.TRUE)) {
				String maLop = (String) myTableModel.getValueAt(d, 0);
				viewAdapter.xoaLop(maLop);
			}
		}
		// This runs after the loop, so the loop has read every row's tick and id before the table
		// model changes its rows.
		myTableModel.xoaDong();
		myTableModel.fireTableDataChanged();
		reset();
	}

	private void reset() {
		textFieldMaLop.setText("");
		textFieldTenLop.setText("");
		textFieldSiSo.setText("");
		// This only lets the id field take focus when asked; it does not move focus there.
		textFieldMaLop.setRequestFocusEnabled(true);
	}

	private void initColumnSizes(JTable table, Object[][] data) {
		TableColumn column = null;
		// The bound 4 and the widths follow the four headers. A different header count needs this
		// loop changed as well, since getColumn throws for an index that has no column.
		for (int i = 0; i < 4; i++) {
			column = table.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setPreferredWidth(80);
			}
			if (i == 1) {
				column.setPreferredWidth(200);
			}
			if (i == 2) {
				column.setPreferredWidth(80);
			}
			if (i == 3) {
				column.setPreferredWidth(50);
			}

		}
	}
}
