package view;

import controller.xuly.RecordHienTrang;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as CellRendererForTableClick, for the table of unscheduled class-subjects: the clicked
 * group pink, the other groups of the same class, subject and lecturer orange, the selection pink,
 * and other cells the table's own background. Its static list is separate from that class's list.
 */
public class CellRendererForTable2Click extends CellRendererForTableClick {

	/**
	 * Static, filled by the frame with the cells of the group(s) clicked in the second table.
	 */
	public static List<RecordHienTrang> dsClick = new ArrayList<RecordHienTrang>();

	@Override
	List<RecordHienTrang> dsClick() {
		return dsClick;
	}
}
