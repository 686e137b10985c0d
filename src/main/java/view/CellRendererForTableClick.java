package view;

import controller.xuly.RecordHienTrang;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the group clicked in the schedule grid: its cells pink, the other groups of the same
 * class, subject and lecturer orange, and the selection pink. Other cells keep the table's own
 * background, never Color.WHITE or Color.GREEN, which paste reads as targets.
 */
public class CellRendererForTableClick extends DefaultTableCellRenderer {

	/**
	 * Static, filled by the frame with the cells of the clicked group(s). Its first record is the
	 * clicked group's key.
	 */
	public static List<RecordHienTrang> dsClick = new ArrayList<RecordHienTrang>();

	public CellRendererForTableClick() {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		cell.setBackground(table.getBackground());
		List<RecordHienTrang> ds = dsClick();
		for (RecordHienTrang re : ds) {
			if (row == re.getRow() && column == re.getColumn()) {
				// nhom duoc click mau hong, cac nhom cung Lop_Mon_GiangVien mau cam
				if (re.equals(ds.get(0))) {
					cell.setBackground(Color.PINK);
				} else {
					cell.setBackground(Color.ORANGE);
				}
			}
		}

		if (isSelected) {
			cell.setBackground(Color.PINK);
		}
		return cell;
	}

	/** The list this renderer shows. */
	List<RecordHienTrang> dsClick() {
		return dsClick;
	}
}
