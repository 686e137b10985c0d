/*
 * Paints a grid gray, marks the positions in listRecordsChange pink, then turns positions listed
 * in the static dsRecordKhoiCoTheChuyenDoi white and any selected cell pink. The static list is
 * shared by every instance, so filling it from elsewhere affects the next repaint of each table
 * drawn with this renderer.
 */
package view;

import controller.xuly.RecordHienTrang;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class CellRendererForTableChange extends DefaultTableCellRenderer{

	List<RecordHienTrang> listRecordsChange;
	public static List<RecordHienTrang> dsRecordKhoiCoTheChuyenDoi = new ArrayList<>();
	
	public CellRendererForTableChange(List<RecordHienTrang> listRecordsChange) {  
        super();  
        this.listRecordsChange = listRecordsChange;  
    }  
	
	@Override  
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column) {  
        Component cell = super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);   
        // Every cell is reset to gray first, because the renderer component is reused and would
        // otherwise keep the previous cell's colour.
        cell.setBackground(Color.GRAY);
        for (RecordHienTrang re : listRecordsChange) {
			if(row == re.getRow() && column == re.getColumn()){
				cell.setBackground(Color.PINK);
			}
		}
		if(!dsRecordKhoiCoTheChuyenDoi.isEmpty()){
			for (RecordHienTrang re : dsRecordKhoiCoTheChuyenDoi) {
				if(row == re.getRow() && column == re.getColumn()){
					cell.setBackground(Color.WHITE);
				}
			}
		}

		if (isSelected) {
			cell.setBackground(Color.PINK);
		}
     return cell;  
    } 
	
	/**
	 * Returns the nearest non-null column 0 value at or above dong, or "" when there is none.
	 */
	public String timPhong(int dong,JTable table){
		String re = "";
		for (int i = dong; i >= 0; i--) {
			if(table.getValueAt(i,0) != null){
				re = (String) table.getValueAt(i,0);
				break;
			}
		}
		return re;
	}

}
