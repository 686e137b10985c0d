package view;

import controller.xuly.RecordHienTrang;

import java.awt.Color;
import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer for the table of unscheduled class-subjects after a cut: every cell grey, the records
 * of every cut list pink, and the selection pink.
 */
public class CellRendererForTable2 extends DefaultTableCellRenderer {

	List<List<RecordHienTrang>> listOfListRecordsCut;

	public CellRendererForTable2(List<List<RecordHienTrang>> listOfListRecordsCut) {
		super();
		this.listOfListRecordsCut = listOfListRecordsCut;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		cell.setBackground(Color.GRAY);
		for (List<RecordHienTrang> listRecordHienTrang : listOfListRecordsCut) {
			for (RecordHienTrang re : listRecordHienTrang) {
				if (row == re.getRow() && column == re.getColumn()) {
					cell.setBackground(Color.PINK);
				}
			}
		}

		if (isSelected) {
			cell.setBackground(Color.PINK);
		}
		return cell;
	}

}
