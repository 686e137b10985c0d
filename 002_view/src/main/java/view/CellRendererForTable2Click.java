package view;

import controller.xuly.RecordHienTrang;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Same as CellRendererForTableClick, for the table of unscheduled class-subjects: the clicked
 * group pink, the other groups of the same class, subject and lecturer orange, the selection pink,
 * and other cells the table's own background. Its static list is separate from that class's list.
 */
public class CellRendererForTable2Click extends DefaultTableCellRenderer {

	/**
	 * Static, filled by the frame with the cells of the clicked group(s). Its first record is the
	 * clicked group's key.
	 */
	public static List<RecordHienTrang> dsClick = new ArrayList<RecordHienTrang>();

	public CellRendererForTable2Click() {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		cell.setBackground(table.getBackground());
		for (RecordHienTrang re : dsClick) {
			if (row == re.getRow() && column == re.getColumn()) {
				// nhom duoc click mau hong, cac nhom cung Lop_Mon_GiangVien mau cam
				if (re.equals(dsClick.get(0))) {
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

}
