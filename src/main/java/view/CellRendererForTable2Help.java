/*
 * Colours timetable cells with the same base rule and cellIsOK check as the main grid renderer,
 * then overrides them in order: gray for periods 6 and 12 under the size rule, green for
 * dsXuLyCacTietDaLoaiBo positions, white for dsRecordKhoiCoTheChuyenDoi positions, and pink when
 * selected. Unlike that renderer, it does not paint the cut records pink. listOfListRecordsCut
 * only supplies the record for the free-slot check and the size test. The static lists are shared
 * by every instance and read on each repaint.
 */
package view;

import controller.xuly.RangBuocMon_Phong;
import controller.xuly.RecordHienTrang;
import controller.xuly.XuLyDuLieu;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import model.GiangVien;
import model.Lich;
import model.MonHoc;

public class CellRendererForTable2Help extends DefaultTableCellRenderer {
	/**
	 * Periods listed here are painted gray; this field is null until the constructor sets it, so a
	 * null argument makes rendering fail.
	 */
	List<Integer> dsTietKhongXet;
	List<List<RecordHienTrang>> listOfListRecordsCut;
	public static List<RecordHienTrang> ds = new ArrayList<RecordHienTrang>();
	public static List<RecordHienTrang> dsXuLy2Nhom = new ArrayList<RecordHienTrang>();
	public static List<RecordHienTrang> dsXuLyCacTietDaLoaiBo = new ArrayList<RecordHienTrang>();
	public static List<RecordHienTrang> dsRecordKhoiCoTheChuyenDoi = new ArrayList<>();

	public CellRendererForTable2Help(List<Integer> dsTietKhongXet,
			List<List<RecordHienTrang>> listOfListRecordsCut) {
		super();
		this.dsTietKhongXet = dsTietKhongXet;
		this.listOfListRecordsCut = listOfListRecordsCut;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object obj,
			boolean isSelected, boolean hasFocus, int row, int column) {
		Component cell = super.getTableCellRendererComponent(table, obj,
				isSelected, hasFocus, row, column);
		// Column 1 must hold the period number as a numeric String, or parsing throws.
		int tiet = Integer.parseInt((String) table.getValueAt(row, 1));

		if (!dsTietKhongXet.contains(tiet)) {
			if (obj == null) {
				// set xem chien loai khoi do bang mau LightGray (nhu cac tiet trong
				// ngay cho phep)
				if (cellIsOK(listOfListRecordsCut.get(0).get(0), row, column,
						table)) {
					cell.setBackground(Color.LIGHT_GRAY);
				} else {
					cell.setBackground(Color.GRAY);
				}
			} else {
				// set xem chien loai khoi do bang mau Gray
				cell.setBackground(Color.GRAY);
			}
		} else {
			// set xem chien loai khoi do bang mau Gray
			cell.setBackground(Color.GRAY);
		}

		// Period 6 and 12 cells turn gray only when ds is non-empty and the first cut group holds
		// more than 3 records.
		if (!ds.isEmpty() && listOfListRecordsCut.get(0).size() > 3) {
			if (tiet == 6 || tiet == 12) {
				cell.setBackground(Color.GRAY);
			}
		}

		if (!dsXuLyCacTietDaLoaiBo.isEmpty()) {
			for (RecordHienTrang re : dsXuLyCacTietDaLoaiBo) {
				if (row == re.getRow() && column == re.getColumn()) {
					cell.setBackground(Color.GREEN);
				}
			}
		}
		// White is set after green, so a position in both static lists ends up white.
		if (!dsRecordKhoiCoTheChuyenDoi.isEmpty()) {
			for (RecordHienTrang re : dsRecordKhoiCoTheChuyenDoi) {
				if (row == re.getRow() && column == re.getColumn()) {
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
	 * Returns true only when the subject/room pair is absent from danhSachRangBuocMon_Phong and no
	 * Lich with the same teacher or class matches day j (compared with getIdThu) and a period
	 * inside its inclusive start-to-end range.
	 */
	public boolean cellIsOK(RecordHienTrang recordHienTrang, int i, int j,
			JTable table) {
		boolean thoaRBM_P = false;
		String record = recordHienTrang.getRecord();
		List<RangBuocMon_Phong> dsRBM_P = XuLyDuLieu.Singleton.danhSachRangBuocMon_Phong;
		String idPhong = timPhong(i, table);
		MonHoc mon = XuLyDuLieu.Singleton.layMonHoc(record);
		GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(record);
		String idMonHoc = mon.getIdMonHoc();
		RangBuocMon_Phong rbm_p = new RangBuocMon_Phong(idMonHoc, idPhong);
		if (!dsRBM_P.contains(rbm_p)) {
			thoaRBM_P = true;
		}

		List<Lich> dsLich;
		List dsTietDayLT;
		boolean cungGvHoacLop = false;

		boolean thoaRBNgayNghiGV = true;
		String idLopHoc = XuLyDuLieu.Singleton.layLop(record).getIdLop();
		int thu = j;
		int tiet = Integer.parseInt((String) table.getValueAt(i, 1));
		dsLich = XuLyDuLieu.Singleton.danhSachLich;
		for (Lich lich : dsLich) {
			dsTietDayLT = new ArrayList();
			for (int k = lich.getTietBatDau(); k <= lich.getTietKetThuc(); k++) {
				dsTietDayLT.add(k);
			}
			cungGvHoacLop = gv.getIdGiangVien().equals(lich.getIdGiangVien())
					|| lich.getIdLop().equals(idLopHoc);

			if (cungGvHoacLop && thu == lich.getThu().getIdThu()
					&& dsTietDayLT.contains(tiet)) {
				thoaRBNgayNghiGV = false;
			}
		}
		return thoaRBM_P && thoaRBNgayNghiGV;
	}

	/**
	 * Walks upward from dong to the first row whose column 0 is non-null and returns it as the
	 * room id, or "" if rows 0..dong are all null there.
	 */
	public String timPhong(int dong, JTable table) {
		String re = "";
		for (int i = dong; i >= 0; i--) {
			if (table.getValueAt(i, 0) != null) {
				re = (String) table.getValueAt(i, 0);
				break;
			}
		}
		return re;
	}

}
