/*
 * Builds a 0/1 matrix whose rows are day_room_period keys for the rooms in danhSachPhongThucHanh
 * and whose columns are class_subject_lecturer_group keys, then marks the cells where a group
 * cannot be placed. load takes the day list, time-of-day setting, room, class and lecturer lists
 * from XuLyDuLieu and calls xayDungMaTranHienTrang. That method numbers rows and columns into
 * anhXaDong and anhXaCot, then runs three marking passes: class timetables, lecturer timetables
 * plus lecturer constraints, and room constraints. The number of groups per class-subject-lecturer
 * comes from laySoPhongCanhThucHanhCuaGiangVien, which splits the class-subject's room count
 * across its lecturers ordered by weekly teaching load. Keys are joined and split on "_", so ids
 * must not contain it, and lecturer ids must not contain whitespace.
 */
package controller.xuly;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import model.GiangVien;
import model.LichNgay;
import model.Lop;
import model.LopMon;
import model.MonHoc;
import model.Phong;
import model.Thu;

/**
 * Holds the busy matrix. Rows are Thu_Phong_Tiet slots and columns are Lop_Mon_GiangVien_Nhom
 * groups. A cell set to 1 means that group cannot use that slot.
 */
public class HienTrang {//lưu trạng thái ngày bận của các đối tượng
	public List<Phong> danhSachPhongThucHanh;//danh sách phòng thực hành
	/**
	 * Row keys in row-index order, so get(r) is the key of matrix row r; xacDinhAnhXaDong rebuilds
	 * this list.
	 */
	public List<String> danhSachThuPhongTiet;//danh sách Thứ_Phòng_Tiết của
											// phòng Thực hành
	public List<String> danhSachLopMonGiangVienNhom;//danh sách Lớp_Môn_Giảng Viên_Nhóm
	public List<Lop> danhSachLop; // danh sách các lớp học
	public List<GiangVien> danhSachGiangVien;//danh sách giảng viên

	public Map<String, Integer> anhXaDong;// ánh xạ chuỗi Thứ_Phòng_Tiết sang
											// một số nguyên
	public Map<String, Integer> anhXaCot;// ánh xạ chuỗi Lớp_Môn_Giảng Viên_Nhóm
											// sang một số nguyên
	public int[][] maTranHienTrang;//ma trận hiện trạng

	public List<Thu> dsThuDuocSap;//danh sách thứ được xếp
	/**
	 * Read with equals in xacDinhSoDong and xacDinhAnhXaDong, so it must be non-null; "Ca Ngay"
	 * maps periods 1 to 12, "Buoi Sang" 1 to 6 and any other value 7 to 12.
	 */
	public String thoiGianThucHanh;

	/**
	 * Built when the class initialises, so XuLyDuLieu must already hold non-null lists at that
	 * point, because the constructor reads them and calls size on them.
	 */
	public  static final HienTrang Singleton = new HienTrang();

	public HienTrang() {

		load();
	}

	/**
	 * Re-reads every list from XuLyDuLieu and rebuilds both key maps and the matrix from zero, so
	 * earlier marks are not kept.
	 */
	public void refesh() {

		load();
	}

	/**
	 * Takes the list references held by XuLyDuLieu instead of building new lists, then builds the
	 * matrix; every one of these must be non-null.
	 */
	public void load() {
		dsThuDuocSap = XuLyDuLieu.getInstance().danhSachThuDuocSap;
		thoiGianThucHanh = XuLyDuLieu.getInstance().thoiGianTH;
		danhSachPhongThucHanh = XuLyDuLieu.Singleton.danhSachPhongThucHanh;
		danhSachLop = XuLyDuLieu.Singleton.danhSachLop;
		danhSachGiangVien = XuLyDuLieu.Singleton.danhSachGiangVien;
		
		maTranHienTrang=xayDungMaTranHienTrang();
	}

	/**
	 * Returns a new list of the rooms in XuLyDuLieu ordered by idPhong in String order, where
	 * "P10" sorts before "P2"; each sorted id is matched back to the first room with that id.
	 */
	public List<Phong> sapXepDSPhongThucHanh() {
		List<Phong> dsPTH = XuLyDuLieu.Singleton.danhSachPhongThucHanh;
		List<String> dsIdPhong = new ArrayList<>();
		List<Phong> dsPTHDaDuocXep = new ArrayList<>();
		for (int k = 0; k < dsPTH.size(); k++) {
			dsIdPhong.add(dsPTH.get(k).getIdPhong());
		}
		Collections.sort(dsIdPhong);
		for (int i = 0; i < dsIdPhong.size(); i++) {
			for (int j = 0; j < dsPTH.size(); j++) {
				if (dsIdPhong.get(i).equals(dsPTH.get(j).getIdPhong())) {
					dsPTHDaDuocXep.add(dsPTH.get(j));
					break;
				}
			}
		}
		return dsPTHDaDuocXep;
	}

	/**
	 * The row count must equal the number of keys put in anhXaDong. "Ca Ngay" covers periods 1 to
	 * 12. Every other value covers 6 periods. Example: 3 rooms, 5 days and "Ca Ngay" give 180
	 * rows.
	 */
	public int xacDinhSoDong() {
		int soTietThucHanh = 0;
		if (this.thoiGianThucHanh.equals("Ca Ngay")) {
			soTietThucHanh = 12;
		} else
			soTietThucHanh = 6;
		return danhSachPhongThucHanh.size() * dsThuDuocSap.size() * soTietThucHanh;
	}

	/**
	 * The column count comes from anhXaCot, so xacDinhAnhXaCot must run first.
	 */
	public int xacDinhSoCot() {
		return anhXaCot.size();
	}

	/**
	 * Numbers rows day first, then room, then period. With periods 7 to 12 the row index is
	 * (dayIndex*roomCount+roomIndex)*6+(period-7); with 2 rooms, day index 1, room index 0 and
	 * period 9, that gives (2+0)*6+2 = 14.
	 */
	public void xacDinhAnhXaDong() {
		this.danhSachThuPhongTiet = new ArrayList<>();
		this.anhXaDong = new HashMap<>();
		int index = 0;
		int thoiGianBD = 0, thoiGianKT = 0;
		if (thoiGianThucHanh.equals("Ca Ngay")) {
			thoiGianBD = 1;
			thoiGianKT = 12;
		} else if (thoiGianThucHanh.equals("Buoi Sang")) {
			thoiGianBD = 1;
			thoiGianKT = 6;
		} else {
			thoiGianBD = 7;
			thoiGianKT = 12;
		}
		for (int j = 0; j < dsThuDuocSap.size(); j++) {
			for (int i = 0; i < danhSachPhongThucHanh.size(); i++) {
				for (int k = thoiGianBD; k <= thoiGianKT; k++) {
					String idPhong=danhSachPhongThucHanh.get(i).getIdPhong();
					Thu thu=dsThuDuocSap.get(j);
					int tiet=k;
					// Every lookup must rebuild day, room and period joined by "_" in exactly this
					// form, or the row is not found.
					String t_p_t=thu.getIdThu()+"_"+idPhong+"_"+tiet;
					anhXaDong.put(t_p_t, new Integer(index));
					danhSachThuPhongTiet.add(t_p_t);
					index++;
				}
			}
		}
	}

	/**
	 * Creates one column per group for each class, for each of its subjects with getSoTinChiTH()
	 * above zero, and for each lecturer XuLyDuLieu returns for that pair. Groups are numbered from
	 * 1 up to the lecturer's room share, so a share of 0 adds no column. The returned map is the
	 * anhXaCot field itself.
	 */
	private Map<String, Integer> xacDinhAnhXaCot() {
		this.danhSachLopMonGiangVienNhom = new ArrayList<>();
		this.anhXaCot = new HashMap<>();
		int index = 0;
		for (int i = 0; i < this.danhSachLop.size(); i++) // danhsachlop
		{
			for (int j = 0; j < danhSachLop.get(i).getDanhSachMonHoc().size(); j++) {//duyet lop
				if (danhSachLop.get(i).getDanhSachMonHoc().get(j).getSoTinChiTH()>0){
					Lop lop = danhSachLop.get(i);
					MonHoc monHoc = lop.getDanhSachMonHoc().get(j);
					List<GiangVien> dsGV=XuLyDuLieu.Singleton.layDSGiangVienCanhThucHanhTuLopMonHoc(lop.getIdLop(), monHoc.getIdMonHoc());
					//giang vien canh thuc hanh cua lop mon
					for(GiangVien gv:dsGV){
						String lopMonGV = lop.getIdLop() + "_" + monHoc.getIdMonHoc() + "_"
								+ gv.getIdGiangVien();
						//thuc hien lay duoc so Nhom theo lopMonGV
						int soPhong=laySoPhongCanhThucHanhCuaGiangVien(lopMonGV);
						for(int k=1;k<=soPhong;k++){
							String lopMonGVNhom=lopMonGV+"_"+k;//nhom duoc danh so tu 1
							anhXaCot.put(lopMonGVNhom, new Integer(index));
							// Keeps danhSachLopMonGiangVienNhom free of repeats even if the same
							// key is produced twice.
							if(!this.danhSachLopMonGiangVienNhom.contains(lopMonGVNhom))
								this.danhSachLopMonGiangVienNhom.add(lopMonGVNhom);
							index++;
						}
					}
				}
			}
		}
		return anhXaCot;
	}

	/**
	 * Scans every column key and asks XuLyDuLieu which class the key belongs to; keys of the given
	 * class that are in anhXaCot give their column numbers.
	 */
	public List<Integer> xacDinhCacCotLienQuanDenLop(Lop lop) {
		List<Integer> dsCot=new ArrayList<>();
		for(int i=0;i<this.danhSachLopMonGiangVienNhom.size();i++){
			String lMGVN=this.danhSachLopMonGiangVienNhom.get(i);
			Lop lopCuaNhom=XuLyDuLieu.Singleton.layLop(lMGVN);
			if(lop.getIdLop().equals(lopCuaNhom.getIdLop())){
				if(this.anhXaCot.keySet().contains(lMGVN))
					dsCot.add(this.anhXaCot.get(lMGVN));
			}
		}
		return dsCot;
	}
	/**
	 * For each room and each timetable entry of the class, maps every period from getTietBatDau to
	 * getTietKetThuc to a row. Periods or days outside the mapped range are skipped, such as
	 * morning periods when only 7 to 12 are mapped. A class busy in one period therefore blocks
	 * that period in every room.
	 */
	public List<Integer> xacDinhCacDongLienQuanDenLop(Lop lop) {
		List<Integer> dsDong=new ArrayList<>();
		List<LichNgay> thoiKhoaBieu= lop.getThoiKhoaBieu();
		for(int k=0;k<this.danhSachPhongThucHanh.size();k++){
			String idPhong=this.danhSachPhongThucHanh.get(k).getIdPhong();
			for (int j=0;j<thoiKhoaBieu.size();j++){
				LichNgay lichNgay=thoiKhoaBieu.get(j);
				for(int l=lichNgay.getTietBatDau();l<=lichNgay.getTietKetThuc();l++){
					String tpt=lichNgay.getThu().getIdThu()+"_"+idPhong+"_"+l;
					if (this.anhXaDong.keySet().contains(tpt))
						dsDong.add(this.anhXaDong.get(tpt));
				}
			}
		}
		return dsDong;
	}
	/**
	 * Marks every timetable row of a class against every column of that class, so none of its
	 * groups can be placed while the class is already in session.
	 */
	public void xetNgayBanCuaCacLop() {
		for(int i=0;i<this.danhSachLop.size();i++){
			Lop lop=this.danhSachLop.get(i);
			List<Integer> dsCot=this.xacDinhCacCotLienQuanDenLop(lop);
			List<Integer> dsDong=this.xacDinhCacDongLienQuanDenLop(lop);
			for(int j=0;j<dsDong.size();j++){
				for(int k=0;k<dsCot.size();k++){
					this.maTranHienTrang[dsDong.get(j)][dsCot.get(k)]=1;
				}
			}
					
		}
	}

	/**
	 * Uses the same row search as for a class, but counts only timetable entries whose MonHoc
	 * equals the given subject; the if without braces governs the whole period loop.
	 */
	public List<Integer> xacDinhDongLienQuanDenGiangVien(LopMon lopMon) {
		List<Integer> dsDong = new ArrayList<>();
		List<LichNgay> thoiKhoaBieu=lopMon.getLop().getThoiKhoaBieu();
		for(int k=0;k<this.danhSachPhongThucHanh.size();k++){
			String idPhong=this.danhSachPhongThucHanh.get(k).getIdPhong();
			for (int j=0;j<thoiKhoaBieu.size();j++){
				LichNgay lichNgay=thoiKhoaBieu.get(j);
				MonHoc mHoc=lichNgay.getMonHoc();
				if (mHoc.equals(lopMon.getMonHoc()))
					for(int l=lichNgay.getTietBatDau();l<=lichNgay.getTietKetThuc();l++){
					String tpt=lichNgay.getThu().getIdThu()+"_"+idPhong+"_"+l;
				if (this.anhXaDong.keySet().contains(tpt))
					dsDong.add(this.anhXaDong.get(tpt));
					}
			}
		}
		return dsDong;
	}

	/**
	 * Columns are the groups of every class-subject XuLyDuLieu lists for the lecturer. Rows are
	 * the timetable rows of each LopMon in the lecturer's own list, plus rows from the lecturer's
	 * constraints. Timetable rows may repeat, which does no harm because each cell is only ever
	 * set to 1.
	 */
	public void xetNgayBanCuaCacGiangVien() {
		for (GiangVien giangVien : this.danhSachGiangVien) {
			List<Integer> dsCotCuaGV = new ArrayList<>();
			List<Integer> dsDongCuaGV = new ArrayList<>();
			List<LopMon> dsLopMon = giangVien.getDanhSachLopMon();
			List<LopMon> dsLopMonThucHanhVaLyThuyetCuaGiangVien=XuLyDuLieu.Singleton.layDSLopMonThucHanhVaLyThuyetCuaGiangVien(giangVien.getIdGiangVien());
			//bo sung dsCotCuaGV
			for(LopMon lopMon:dsLopMonThucHanhVaLyThuyetCuaGiangVien){
				MonHoc monHoc=lopMon.getMonHoc();
				Lop lop=lopMon.getLop();
				String lopMonGV=lop.getIdLop()+"_"+monHoc.getIdMonHoc()+"_"+giangVien.getIdGiangVien();
				//lay so nhom lopMonGV
				int soPhong=laySoPhongCanhThucHanhCuaGiangVien(lopMonGV);
				for(int k=1;k<=soPhong;k++){
					String lopMonGVNhom=lopMonGV+"_"+k;//nhom
					if(this.anhXaCot.keySet().contains(lopMonGVNhom))//kt ton tai
						dsCotCuaGV.add(anhXaCot.get(lopMonGVNhom));
				}
			}
			for (LopMon lm : dsLopMon) {
				dsDongCuaGV.addAll(xacDinhDongLienQuanDenGiangVien(lm));
			}
			// Constraint rows are added only when not already present.
			List<Integer> dsCacDongRT=this.xacDinhCacDongBanRiengTuCuaGV(giangVien.getIdGiangVien());
			for(int i=0;i<dsCacDongRT.size();i++){
				if(!dsDongCuaGV.contains(dsCacDongRT.get(i)))
					dsDongCuaGV.add(dsCacDongRT.get(i));
			}
			for (Integer dong : dsDongCuaGV) {
				for (Integer cot : dsCotCuaGV) {
						this.maTranHienTrang[dong][cot] = 1;
				}
			}
		}
	}
	/**
	 * Turns each constraint's day and period range into rows in every room. The int from getThu
	 * becomes part of the key, so a row matches only when a Thu id is that number's decimal text.
	 * Rows outside the mapped range are dropped.
	 */
	public List<Integer> xacDinhCacDongBanRiengTuCuaGV(String maGV){
		List<Integer> dsDong=new ArrayList<>();
		List<RangBuocGiangVien> dsRangBuoc=XuLyDuLieu.Singleton.layRangBuocGiangVien(maGV);
		for(RangBuocGiangVien rangBuoc:dsRangBuoc){
			int thu=rangBuoc.getThu();
			int tietBD=rangBuoc.getTietBD();
			int tietKT=rangBuoc.getTietKT();
			for(int k=0;k<this.danhSachPhongThucHanh.size();k++){
				String idPhong=this.danhSachPhongThucHanh.get(k).getIdPhong();
				for (int i=tietBD;i<=tietKT;i++){
					String tpt=thu+"_"+idPhong+"_"+i;
					if (this.anhXaDong.keySet().contains(tpt))
						dsDong.add(this.anhXaDong.get(tpt));
				}
			}
		}
		return dsDong;
	}
	/**
	 * Compares ids after trimming. If several lecturers match, the last one's list wins; with no
	 * match an empty list is returned.
	 */
	public List<LopMon> layDanhSachLopMon(String idGiangVien) {
		List<LopMon> listLopMon = new ArrayList<>();
		for (int i = 0; i < this.danhSachGiangVien.size(); i++) {
			GiangVien gv = this.danhSachGiangVien.get(i);
			if (gv.getIdGiangVien().trim().equals(idGiangVien.trim()))
				listLopMon = gv.getDanhSachLopMon();
		}
		return listLopMon;
	}

	/**
	 * Columns must be mapped before xacDinhSoCot reads the size of anhXaCot. The new array starts
	 * at all zeros and the three passes only write 1, so their order does not change the result.
	 */
	public int[][] xayDungMaTranHienTrang() {
		this.xacDinhAnhXaDong();
		this.xacDinhAnhXaCot();
		int sodong = this.xacDinhSoDong();
		int socot = this.xacDinhSoCot();
		this.maTranHienTrang = new int[sodong][socot];
		this.xetNgayBanCuaCacLop();
		this.xetNgayBanCuaCacGiangVien();
		this.xetNgayBanCuaCacPhong();
		return this.maTranHienTrang;
	}

	/**
	 * Each room constraint blocks its rows for every column from 0 to anhXaCot.size()-1, since no
	 * group can use that room then.
	 */
	public void xetNgayBanCuaCacPhong() {
		List<Integer> dsDong = new ArrayList<>();
		List<Integer> dsCot = new ArrayList<>();
		List<Phong> danhSachPhong = danhSachPhongThucHanh;
		for(int i=0;i<danhSachPhong.size();i++){
			Phong phong=danhSachPhong.get(i);
			String idPhong=phong.getIdPhong();
			List<RangBuocPhong> dsRangBuoc=XuLyDuLieu.Singleton.layRangBuocPhong(idPhong);
			for(RangBuocPhong rangBuoc:dsRangBuoc){
				int thu=rangBuoc.getThu();
				int tietBD=rangBuoc.getTietBD();
				int tietKT=rangBuoc.getTietKT();
				for (int j=tietBD;j<=tietKT;j++){
					String tpt=thu+"_"+idPhong+"_"+j;
					if (this.anhXaDong.keySet().contains(tpt))
						dsDong.add(this.anhXaDong.get(tpt));
				}
			}
		}
		for(int k=0;k<this.anhXaCot.size();k++)
			dsCot.add(k);
		for(int f=0;f<dsDong.size();f++){
			for(int l=0;l<dsCot.size();l++){
				this.maTranHienTrang[dsDong.get(f)][dsCot.get(l)]=1;
			}
		}
	}

	/**
	 * Resolves the class, subject and lecturer from the key through XuLyDuLieu and splits the
	 * class-subject's room count over its lecturers. It returns the share at the lecturer's
	 * position in the load-sorted list. With 5 rooms and 2 lecturers the shares are [3,2], so the
	 * busier lecturer gets 3 groups. Returns 0 when the lecturer is not in the sorted list.
	 */
	public int laySoPhongCanhThucHanhCuaGiangVien(String lopMonGV){

		MonHoc monHoc=XuLyDuLieu.Singleton.layMonHoc(lopMonGV);
		Lop lop=XuLyDuLieu.Singleton.layLop(lopMonGV);
		GiangVien giangVien=XuLyDuLieu.Singleton.layGiangVien(lopMonGV);
		int soPhongThucHanh=XuLyDuLieu.Singleton.laySoPhongThucHanhTuDSPhanPhongThucHanh(lop.getIdLop(), monHoc.getIdMonHoc());
		int soPhongGVCanhThucHanh=0;
		//danh sach giang vien canh thuc hanh cua lop mon
		List<GiangVien> dsGiangVien=XuLyDuLieu.Singleton.layDSGiangVienCanhThucHanhTuLopMonHoc(lop.getIdLop(), monHoc.getIdMonHoc());
		//sapXepDSgiangVien
		List<GiangVien> dsGVDaSapXepTheoSoTietDay=sapXepDsGiangVienTheoSoTietDayTrongTuan(dsGiangVien);
		List<Integer> dsPhanPhong=layDsPhanPhongChoGiangVien(soPhongThucHanh,dsGiangVien.size());
		for(int i=0;i<dsGVDaSapXepTheoSoTietDay.size();i++){
			GiangVien gv=dsGVDaSapXepTheoSoTietDay.get(i);
			if(gv.getIdGiangVien().equals(giangVien.getIdGiangVien()))
				soPhongGVCanhThucHanh=dsPhanPhong.get(i);
		}
		return soPhongGVCanhThucHanh;
	}


	/**
	 * Counts each lecturer's timetable rows over all their LopMon, which is periods times rooms,
	 * and builds "count id" strings. It sorts them ascending with sortList and walks the result
	 * backwards, so the busiest lecturer comes first. Each id is mapped back to its lecturer
	 * object in danhSachGiangVien.
	 */
	public List<GiangVien> sapXepDsGiangVienTheoSoTietDayTrongTuan(List<GiangVien> dsGiangVien) {
		List<GiangVien> dsGV=new ArrayList<>();
		List<String> dsSoTietDayTrongTuanCuaCacGV=new ArrayList<>();
		for(GiangVien gv:dsGiangVien){//b1
			List<Integer> dsDongDay=new ArrayList<>();
			List<LopMon> danhSachLopMon=gv.getDanhSachLopMon();
			for(int j=0;j<danhSachLopMon.size();j++){
				dsDongDay.addAll(xacDinhDongLienQuanDenGiangVien(danhSachLopMon.get(j)));
			}
			int soTietDayTrongTuan=dsDongDay.size();
			dsSoTietDayTrongTuanCuaCacGV.add(soTietDayTrongTuan+" "+gv.getIdGiangVien());
		}
		List<String> dsSoTietDayTrongTuanCuaCacGVDaSort=sortList(dsSoTietDayTrongTuanCuaCacGV);//b2
		//b3
		for(int i=dsSoTietDayTrongTuanCuaCacGVDaSort.size()-1;i>=0;i--){
			StringTokenizer token=new StringTokenizer(dsSoTietDayTrongTuanCuaCacGVDaSort.get(i)," ");
			token.nextToken();
			String idGV=token.nextToken();
			for(GiangVien giangVien:this.danhSachGiangVien){
				if(idGV.equals(giangVien.getIdGiangVien()))
					dsGV.add(giangVien);
			}
		}
		return dsGV;
	}
	//chia so phong cho cac giang vien, phan du duoc cong vao nhung giang vien dau
	public static List<Integer> layDsPhanPhongChoGiangVien(int soPhong,int soGiangVien){
		List<Integer> ds=new ArrayList<>();
		int soPhongConLai=soPhong;
		for(int i=soGiangVien;i>0;i--){
			int soPhongDuocChia=Math.round(soPhongConLai/i);
			if((soPhongConLai%i)!=0){
				soPhongDuocChia++;
				soPhongConLai=soPhongConLai-soPhongDuocChia;
				ds.add(soPhongDuocChia);
			}
			else{
				soPhongConLai=soPhongConLai-soPhongDuocChia;
				ds.add(soPhongDuocChia);
			}
		}
		return ds;
	}
	/**
	 * Sorts the counts, then for each count moves the matching strings from the argument into the
	 * result. Matched entries are removed from the passed list, so the caller's list is changed.
	 */
	public static List<String> sortList(List<String> soTietDayTrongTuan_maGV){
		List<String> dsSoTietDayTrongTuan_maGVDaSort=new ArrayList<>();
		List<Integer> dsTietDayTrongTuan=new ArrayList<>();
		for(String str:soTietDayTrongTuan_maGV){
			StringTokenizer token=new StringTokenizer(str);
			dsTietDayTrongTuan.add(Integer.parseInt(token.nextToken()));
		}
		Collections.sort(dsTietDayTrongTuan);
		for(int i=0;i<dsTietDayTrongTuan.size();i++){
			int soTiet=dsTietDayTrongTuan.get(i);
			for(int j=0;j<soTietDayTrongTuan_maGV.size();j++){
				String st=soTietDayTrongTuan_maGV.get(j);
				StringTokenizer token=new StringTokenizer(st);
				int sTiet=Integer.parseInt(token.nextToken());
				if(soTiet==sTiet){
					dsSoTietDayTrongTuan_maGVDaSort.add(st);
					soTietDayTrongTuan_maGV.remove(j);
				}
			}
		}
		return dsSoTietDayTrongTuan_maGVDaSort;
	}
	/**
	 * Compares the class, subject and group tokens of the key with each column key and ignores the
	 * lecturer token. Both keys need at least four "_"-separated parts, or nextToken throws.
	 */
	private boolean dsLopMonGiangVienNhomCoChuaLopMonNhom(String lopMonGVNhom) {
		boolean coChua=false;
		StringTokenizer token=new StringTokenizer(lopMonGVNhom,"_");
		String idLop=token.nextToken();
		String idMonHoc=token.nextToken();
		token.nextToken();
		String nhom=token.nextToken();
		for(String lmgvn:this.danhSachLopMonGiangVienNhom){
			StringTokenizer token2=new StringTokenizer(lmgvn,"_");
			String idLop2=token2.nextToken();
			String idMonHoc2=token2.nextToken();
			token2.nextToken();
			String nhom2=token2.nextToken();
			if(idLop.equals(idLop2)&&(idMonHoc.equals(idMonHoc2))&&(nhom.equals(nhom2))){
				coChua=true;
				break;
			}
				
		}
		return coChua;
	}
	/**
	 * Returns the highest group number among columns with the same class and subject, for any
	 * lecturer, and prints the list and the result to standard output. If no column matches, the
	 * list is empty and get(-1) throws IndexOutOfBoundsException; a non-numeric fourth token makes
	 * parseInt throw.
	 */
	private int soNhomLonNhatDangCo(String lopMonGV){
		List<Integer> listSoNhomDangCo=new ArrayList<>();
		StringTokenizer token=new StringTokenizer(lopMonGV,"_");
		String idLop=token.nextToken();
		String idMonHoc=token.nextToken();
		for(String lmgvn:this.danhSachLopMonGiangVienNhom){
			StringTokenizer token2=new StringTokenizer(lmgvn,"_");
			String idLop2=token2.nextToken();
			String idMonHoc2=token2.nextToken();
			token2.nextToken();
			String stringNhom=token2.nextToken();
			int nhom2=Integer.parseInt(stringNhom);
			if(idLop.equals(idLop2)&&(idMonHoc.equals(idMonHoc2))){
				listSoNhomDangCo.add(nhom2);
			}
		}
		Collections.sort(listSoNhomDangCo);
		System.out.println("listSoNhomDangCo="+listSoNhomDangCo.toString());
		int soNhomLonNhat=listSoNhomDangCo.get(listSoNhomDangCo.size()-1);
		System.out.println("acc="+soNhomLonNhat);
		return soNhomLonNhat;
	}
}
