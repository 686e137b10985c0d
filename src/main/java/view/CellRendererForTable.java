/*
 * Picks the background colour of each cell in a timetable grid by layering rules in a fixed order,
 * so each later rule overwrites the earlier ones. Column 1 of every row holds the period number as
 * a String, and column 0 holds a room id on the first row of each room block. An empty cell in a
 * period outside dsTietKhongXet is shown light gray only if cellIsOK accepts the first record of
 * the first cut group there. The static lists are shared by every instance and read on each
 * repaint, so changing them changes what the next repaint shows.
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

public class CellRendererForTable extends DefaultTableCellRenderer {

	/**
	 * Periods in this list are painted gray whatever the cell holds; the constructor replaces this
	 * initial empty list.
	 */
	List<Integer> dsTietKhongXet = new ArrayList<>();
	/**
	 * Every record in every group is drawn pink; get(0).get(0) is the record tested against empty
	 * cells, so the first group must not be empty.
	 */
	List<List<RecordHienTrang>> listOfListRecordsCut;

	/**
	 * Only its emptiness is read here: when it is non-empty and the first cut group has more than
	 * 3 records, periods 6 and 12 are forced gray.
	 */
	public static List<RecordHienTrang> ds = new ArrayList<>();

	public static List<RecordHienTrang> dsRecordKhoiCoTheChuyenDoi = new ArrayList<>();

	public static List<RecordHienTrang> dsXuLyCacTietDaLoaiBo = new ArrayList<RecordHienTrang>();

	public CellRendererForTable(List<Integer> dsTietKhongXet,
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
		// Throws ClassCastException or NumberFormatException unless column 1 holds a numeric
		// String.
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

		// This runs after the base colour, so it can turn a light-gray free slot in period 6 or 12
		// back to gray.
		if (!ds.isEmpty() && listOfListRecordsCut.get(0).size() > 3) {
			if (tiet == 6 || tiet == 12) {
				cell.setBackground(Color.GRAY);
			}
		}

		if (!dsXuLyCacTietDaLoaiBo.isEmpty()) {
			for (int k = 0; k < dsXuLyCacTietDaLoaiBo.size(); k++) {
				RecordHienTrang re = dsXuLyCacTietDaLoaiBo.get(k);
				if (row == re.getRow() && column == re.getColumn()) {
					cell.setBackground(Color.GREEN);
				}
			}
		}

		// Pink for the records being placed overrides green; white and selection pink come after
		// and win over it.
		for (List<RecordHienTrang> listRecordHienTrang : listOfListRecordsCut) {
			for (RecordHienTrang re : listRecordHienTrang) {
				if (row == re.getRow() && column == re.getColumn()) {
					cell.setBackground(Color.PINK);
				}
			}
		}

		if (!dsRecordKhoiCoTheChuyenDoi.isEmpty()) {
			for (RecordHienTrang re : dsRecordKhoiCoTheChuyenDoi) {
				if (row == re.getRow() && column == re.getColumn()) {
					cell.setBackground(Color.WHITE);
				}
			}
		}

		// Selection is applied last, so a selected cell is pink regardless of every rule above.
		if (isSelected) {
			cell.setBackground(Color.PINK);
		}
		return cell;
	}

	/**
	 * Accepts a slot when two checks both pass. First, the (subject, room) pair built from the
	 * record and the room found by timPhong must not appear in danhSachRangBuocMon_Phong. Second,
	 * no Lich entry may share the record's teacher or class on the same day and period. The column
	 * index j is compared directly with getThu().getIdThu(). For example, a Lich for the same
	 * class on day 2 covering periods 3 to 5 rejects column 2, period 4.
	 */
	public boolean cellIsOK(RecordHienTrang recordHienTrang, int i, int j,
			JTable table) {
		boolean acc = false;
		boolean thoaRBM_P = false;
		String record = recordHienTrang.getRecord();
		List<RangBuocMon_Phong> dsRBM_P = XuLyDuLieu.Singleton.danhSachRangBuocMon_Phong;
		String idPhong = timPhong(i, table);
		MonHoc mon = XuLyDuLieu.Singleton.layMonHoc(record);
		GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(record);
		String idMonHoc = mon.getIdMonHoc();
		RangBuocMon_Phong rbm_p = new RangBuocMon_Phong(idMonHoc, idPhong);
		// contains relies on RangBuocMon_Phong.equals, so a listed pair blocks the slot and
		// anything not listed passes.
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
			// Expands the inclusive range TietBatDau..TietKetThuc into single periods, e.g. 3..5
			// gives [3, 4, 5].
			for (int k = lich.getTietBatDau(); k <= lich.getTietKetThuc(); k++) {
				dsTietDayLT.add(k);
			}
			cungGvHoacLop = gv.getIdGiangVien().equals(lich.getIdGiangVien())
					|| lich.getIdLop().equals(idLopHoc);

			if (cungGvHoacLop && thu == lich.getThu().getIdThu()
					&& dsTietDayLT.contains(tiet)) {
				// One clash is enough; later entries cannot set the flag back to true.
				thoaRBNgayNghiGV = false;
			}
		}
		return thoaRBM_P && thoaRBNgayNghiGV;
	}

	/**
	 * The room id is written only on the first row of its block, so this walks upward from the
	 * given row to the nearest non-null column 0. It returns "" when every row from 0 to dong is
	 * null there.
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
