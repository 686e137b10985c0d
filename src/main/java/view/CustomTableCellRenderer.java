package view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints the room and period columns of the schedule grid yellow, like the table header, and the
 * selection pink.
 */
public class CustomTableCellRenderer extends DefaultTableCellRenderer {

	public CustomTableCellRenderer() {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		cell.setBackground(Color.YELLOW);

		if (isSelected) {
			cell.setBackground(Color.PINK);
		}
		return cell;
	}

}
