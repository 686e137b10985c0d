/*
 * Acts as one entry point over storage and the controller.xuly helpers: most methods forward to
 * the DataBase singleton, to the XuLyDuLieu singleton for cached lookups, or to a new
 * HienThiKetQua for schedule views and counts. Many single-row writes, such as nhapGiangVien,
 * xoaLop and nhapRangBuoc, call XuLyDuLieu's refesh afterwards so later lookups see the change.
 * Most nhap methods turn an exception into 0 or false, while the xoa methods have no handler of
 * their own. lapLichMoi is the one multi-step flow: it resets state, runs SapThoiKhoaBieu,
 * replaces the stored results and keeps the KetQua for getKetqua.
 */
package modeladapter;

import controller.xuly.HienThiKetQua;
import controller.xuly.HienTrang;
import controller.xuly.HieuChinhKetQuaSap;
import controller.xuly.KetQua;
import controller.xuly.SapThoiKhoaBieu;
import controller.xuly.SapThoiKhoaBieuTheoThuTu;
import controller.xuly.XacDinhThamSo;
import controller.xuly.XuLyDuLieu;

import dao.DataBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import model.Lop;
import model.generic.ThamSo;

public class Model {
	SapThoiKhoaBieu sapTKB;
	KetQua ketqua;
	/**
	 * Both singletons are fetched once when a Model is built and shared by every method below.
	 */
	DataBase database = DataBase.getInstance();
	XuLyDuLieu xulydulieu = XuLyDuLieu.getInstance();

	public void refeshData() {
		xulydulieu.refesh();
	}

	//dang nhap
	public boolean kiemTraDangNhap(String ten, String matKhau) throws SQLException, Exception {
		return database.dangNhap(ten, matKhau);
	}
	/**
	 * Returns whatever count capNhatMatKhau reports; exceptions reach the caller.
	 */
	public int thayDoiMatKhau(String ten,String matKhauCu,String matKhauMoi) throws SQLException,Exception{
		return database.capNhatMatKhau(ten, matKhauCu, matKhauMoi);
	}

	/**
	 * Stays null until lapLichMoi has completed on this Model.
	 */
	public KetQua getKetqua() {
		return this.ketqua;
	}

	/**
	 * Lập lịch thực hành mới bằng giải thuật di truyền trên dữ liệu đã nhập, rồi lưu kết quả thay
	 * cho kết quả cũ: ma trận kết quả (cho Hiệu Chỉnh) và các dòng TH của ThoiKhoaBieu.
	 */
	public KetQua lapLichMoi(String heuristic) throws SQLException {
		// The caches and the SapThoiKhoaBieuTheoThuTu state are reset before a new SapThoiKhoaBieu
		// is built, so the run starts from the current stored data.
		refeshData();
		HienTrang.Singleton.refesh();
		SapThoiKhoaBieuTheoThuTu.getInstance().khoiTao();
		sapTKB = new SapThoiKhoaBieu();
		ketqua = sapTKB.run(heuristic);
		// Old results are cleared before the new matrix and rows are written; both helpers catch
		// SQLException and only print, so the inserts still run if clearing failed.
		deleteBangThoiKhoaBieu();
		dropBangMaTranKetQua();
		database.insertMaTranKetQua(ketqua.getMaTranKetQua());
		ketqua.insertBangThoiKhoaBieu();
		// Refreshing again lets later lookups include the rows just inserted.
		refeshData();
		return ketqua;
	}

	/**
	 * Each call builds a fresh HienThiKetQua to compute the count.
	 */
	public int layTongSoLopMonSapDuoc() {
		return new HienThiKetQua().tongSoLopMonSapDuoc();
	}

	public int layTongSoLopMonThucHanh() {
		return new HienThiKetQua().tongSoLopMonThucHanh();
	}

	/**
	 * Builds a text dump from the first third of each row's columns, counted from the width of row
	 * 0, pairing re with load. For a 2 x 6 re, each row prints columns 0 and 1, such as " 3*1
	 * 4*0", then "\nso dong 0". load must be at least as large in those cells.
	 */
	public static String toString(int[][] re, int[][] load) {
		String kq = "";
		for (int i = 0; i < re.length; i++) {

			for (int j = 0; j < (re[0].length) / 3; j++) {
				kq += " " + re[i][j] + "*" + load[i][j];
			}
			kq += "\nso dong " + i;
		}
		return kq;
	}

	/**
	 * Delegates to the HieuChinhKetQuaSap.singleton instance and returns its count.
	 */
	public int luuMaTranKetQua() {
		return HieuChinhKetQuaSap.singleton.luuMaTranKetQua();
	}

	public int capNhatHieuChinhTKB(String[][] data) throws SQLException {
		return new HienThiKetQua().capNhatHieuChinh(data);
	}

	public int nhapGiangVien(String maGiangVien, String tenGiangVien) {
		int re = 0;
		// Any exception returns 0 and skips the refresh, so the cache only changes after a
		// successful insert.
		try {
			re = database.insertGiangVien(maGiangVien, tenGiangVien);
			xulydulieu.refesh();
			return re;
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * The refresh runs even when deleteGiangVien returns false.
	 */
	public boolean xoaGiangVien(String maGiangVien) {
		boolean re = database.deleteGiangVien(maGiangVien);
		xulydulieu.refesh();
		System.out.println("Reload_________OK");
		return re;
	}

	public int nhapLop(String maLop, String tenLop, int siSo) {
		int re = 0;
		try {
			re = database.insertLop(maLop, tenLop, siSo);
			xulydulieu.refesh();

		} catch (Exception ex) {
			re = 0;
		}
		return re;
	}

	public boolean xoaLop(String maLop) {
		// Runs xoaLopCoPhanPhongTHRoi for the same code before deleteLop and ignores its result;
		// the refresh happens whatever deleteLop returns.
		database.xoaLopCoPhanPhongTHRoi(maLop);
		boolean re = database.deleteLop(maLop);
		xulydulieu.refesh();
		System.out.println("Reload ___________OK");
		return re;
	}

	/**
	 * Unlike themMonHoc, this lets exceptions through and does not refresh the cache.
	 */
	public int nhapMonHoc(String maMHoc, String tenMHoc, int tinChiLT, int tinChiTH) throws Exception {
		return database.insertMonHoc(maMHoc, tenMHoc, tinChiLT, tinChiTH);
	}

	public boolean xoaMonHoc(String maMonHoc) {
		boolean re = database.deleteMonHoc(maMonHoc);
		xulydulieu.refesh();
		System.out.println("Reload___________OK");
		return re;
	}

	public int nhapPhong(String maPhong, int loaiPhong, int tinhTrang, int soLuongSinhVien, String idKhu) {
		int re = 0;
		try {
			re = database.insertPhong(maPhong, loaiPhong, tinhTrang, soLuongSinhVien, idKhu);
			xulydulieu.refesh();
			return re;
		} catch (Exception ex) {
			return 0;
		}
	}

	/**
	 * Returns DataBase's int result, unlike the boolean xoa methods, and refreshes whatever that
	 * result is.
	 */
	public int xoaPhong(String maPhong) {
		int re = database.deletePhong(maPhong);
		xulydulieu.refesh();
		System.out.println("Reload____________OK");
		return re;
	}

	public boolean xoaRangBuoc(String maPhong, String maMonHoc) {
		boolean re = database.deleteRangBuoc(maPhong, maMonHoc);
		refeshData();
		System.out.println("Reload____________OK");
		return re;
	}

	public Object[][] layBangGiangVien() {
		return (XuLyDuLieu.Singleton.layBangGiangVien());
	}

	public Object[][] layBangLop() {
		return (xulydulieu.layBangLop());
	}

	public Object[][] layBangMonHoc() {
		return (xulydulieu.layBangMonHoc());
	}

	public Object[][] layBangPhong() {
		return (xulydulieu.layBangPhong());
	}

	public Object[][] layBangLich() {
		return (xulydulieu.layBangLich());
	}

	public int nhapRangBuoc(String maMonHoc, String maPhong) {
		int re = 0;
		try {
			re = database.insertRangBuoc(maMonHoc, maPhong);
			xulydulieu.refesh();
			return re;
		} catch (Exception ex) {
			return 0;
		}

	}

	public boolean nhapLichHoc(String maLop, String maMHoc, String maGV,
							   String maPhong, int thu, int tietBD, int tietKT, int coCanhThucHanh) {
		boolean re = false;
		try {
			// The schedule row is only inserted when the assignment insert reports exactly 1; a
			// SQLException at either step yields false, while other exceptions propagate.
			if (database.insertBangPhanCong(maLop, maMHoc, maGV, coCanhThucHanh) == 1) {
				int i = database.insertLich(maLop, maMHoc, maGV, maPhong, thu, tietBD, tietKT);
				if (i > 0) {
					re = true;
				}
			}
		} catch (SQLException ex) {
		}
		return re;
	}

	/**
	 * Any exception, not just SQLException, yields false; no refresh follows.
	 */
	public boolean nhapPhanCong(String maLop, String maMonHoc, String maGiangVien, int coCanhThucHanh) {
		boolean re = false;
		try {
			if (database.insertBangPhanCong(maLop, maMonHoc, maGiangVien, coCanhThucHanh) == 1) {
				re = true;
			}
		} catch (Exception ex) {
		}
		return re;
	}

	public boolean xoaDongLich(String maLop, String maMonHoc) {
		return database.deleteDongLich(maLop, maMonHoc);
	}

	public int xoaPhanCong(String maLop, String maMonHoc) {
		return database.deletePhanCongThucHanh(maLop, maMonHoc);
	}

	public Object[][] layDsGVCanhThucHanh(String maLop, String maMonHoc) {
		return (xulydulieu.layDsGVCanhThucHanh(maLop, maMonHoc));
	}

	public String[][] layLichTheoLop(String maLop) {
		return xulydulieu.layLichTheoLop(maLop);
	}

	public String[][] layLichTheoGV(String maGV) {
		return xulydulieu.layLichTheoGV(maGV);
	}

	public String[][] layLichTheoPhong(String maPhong) {
		return xulydulieu.layLichTheoPhong(maPhong);
	}

	public String layTenLop(String maLop) {
		return xulydulieu.layTenLop(maLop);
	}

	/**
	 * Returns the same value as layTenLop.
	 */
	public String layLop(String maLop) {
		return xulydulieu.layTenLop(maLop);
	}

	public String layTenGV(String maGV) {
		return xulydulieu.layTenGiangVien(maGV);

	}

	public String layTenMHoc(String maMhoc) {
		return xulydulieu.layTenMonHoc(maMhoc);
	}

	public String laySiSo(String maLop) {
		return xulydulieu.laySiSo(maLop);
	}

	/**
	 * Computes the count from the class size instead of reading stored data: the size text is
	 * parsed, which throws NumberFormatException when it is not an integer, and a temporary Lop
	 * with null for its last two arguments answers soPhongThucHanh. laySoPhongThucHanhTuCSDL reads
	 * the stored count instead.
	 */
	public int laySoPhongThucHanh(String maLop) {
		String tenLop = xulydulieu.layTenLop(maLop);
		int siSo = Integer.parseInt(laySiSo(maLop));
		Lop lop = new Lop(maLop, tenLop, siSo, null, null);
		return lop.soPhongThucHanh();
	}

	public int laySoPhongThucHanhTuCSDL(String maLop, String maMonHoc) {
		return xulydulieu.laySoPhongThucHanhTuDSPhanPhongThucHanh(maLop, maMonHoc);
	}

	public int nhapPhanPhongTH(String maLop, String maMonHoc, int soPhongTH) {
		try {
			return database.insertBangPhanPhongTH(maLop, maMonHoc, soPhongTH);
		} catch (Exception ex) {
			return 0;
		}
	}

	public int xoaPhanPhongThucHanh(String maLop, String maMonHoc) {
		return database.deletePhanPhongTH(maLop, maMonHoc);
	}

	public int capNhatPhanCong(String maLop, String maMonHoc, String maGV, int coCanhThucHanh) {
		try {
			return database.capNhatBangPhanCong(maLop, maMonHoc, maGV, coCanhThucHanh);
		} catch (Exception ex) {
			return 0;
		}
	}

	public int insertSoPhongThucHanh(String maLop, String maMonHoc, int soPhongTH) {
		return database.insertSoPhongThucHanh(maLop, maMonHoc, soPhongTH);
	}

	public List layIdGiangVien() {
		return xulydulieu.layDanhSachIdGiangVien();
	}

	public List layIdLop() {
		return xulydulieu.layDanhSachIdLop();
	}

	/**
	 * Returns a Set, so no order is promised, and reads through XuLyDuLieu.Singleton rather than
	 * the xulydulieu field.
	 */
	public Set layIdPhong() {
		return XuLyDuLieu.Singleton.layDanhSachIdPhong();
	}

	public List<String> layIdPhongThuHanh() {
		return xulydulieu.layDSIdPhongThucHanh();
	}

	public List<String> layIdPhongLyThuyet() {
		return xulydulieu.layDSIDPhongLyThuyet();
	}

	public List layIdMonHoc() {
		return xulydulieu.layDanhSachIdMonHoc();
	}

	//Phan sap lich

	public String[][] layKetQuaSapThoiKhoaBieu() throws SQLException {
		return new HienThiKetQua().hienThiKetQuaSapThoiKhoaBieu();
	}

	public String[][] layThoiKhoaBieuLyThuyetTheoGiangVien(String maGV) throws SQLException {
		return new HienThiKetQua().layThoiKhoaBieuLyThuyetTheoGiangVien(maGV);

	}

	public String[][] layThoiKhoaBieuThucHanhTheoGiangVien(String maGV) throws SQLException {
		return new HienThiKetQua().layThoiKhoaBieuThucHanhTheoGiangVien(maGV);
	}

	public String[][] layThoiKhoaBieuLyThuyetTheoLop(String idLop) throws SQLException {
		return new HienThiKetQua().layThoiKhoaBieuLyThuyetTheoLop(idLop);
	}

	public String[][] layThoiKhoaBieuThucHanhTheoLop(String idLop) throws SQLException {
		return new HienThiKetQua().layThoiKhoaBieuThucHanhTheoLop(idLop);
	}

	public String[][] layThoiKhoaBieuTheoPhong(String idPhong) throws SQLException {
		return new HienThiKetQua().layThoiKhoaBieuTheoPhong(idPhong);
	}

	/**
	 * Writes the parameters, then runs XacDinhThamSo; the result is the insert's return value, and
	 * an exception from the insert skips thucHien.
	 */
	public int insertThamSo(int soLanLap, int soLuongCaThe, int soLuongGen, double xacSuatLai,
							double xacSuatDotBien, double xacSuatDaoGen, double tiLeCaTheLayTuTheHeChaMe) {
		int re = 0;
		re = database.insertThamSo(soLanLap, soLuongCaThe, soLuongGen, xacSuatLai, xacSuatDotBien,
				xacSuatDaoGen, tiLeCaTheLayTuTheHeChaMe);
		XacDinhThamSo.singleton.thucHien();
		System.out.println("Reload____________OK");
		return re;
	}

	/**
	 * These getters read ThamSo's static fields, not the database, so they show whatever values
	 * the last ThamSo construction stored.
	 */
	public int getSoLanLapTuCSDL() {
		return ThamSo.soLanLapToiDa;
	}

	public int getSoLuongCaTheTuCSDL() {
		return ThamSo.soLuongCaThe;
	}

	public int layChieuDaiChuoiGen() {
		return ThamSo.soLuongGen;
	}

	public double getXacSuatlaiTuCSDL() {
		return ThamSo.xacSuatLai;
	}

	public double getXacSuatDotBienTuCSDL() {
		return ThamSo.xacSuatDotBien;
	}

	public double getXacSuatDaoGenTuCSDL() {
		return ThamSo.xacSuatDaoGen;
	}

	public double getTiLeCaTheLayTuTheHeChaMeTuCSDL() {
		return ThamSo.tiLeCaTheLayTuTheHeChaMe;
	}

	/**
	 * These delete methods let SQLException reach the caller, unlike the deleteBang wrappers
	 * further down.
	 */
	public int deleteLich() throws SQLException {
		return database.deleteBangLich();
	}

	public int deleteBangPhanCong() throws SQLException {
		return database.deleteBangPhanCong();
	}

	public int deleteBangPhanPhongThucHanh() throws SQLException {
		return database.deletePhanPhongThucHanh();
	}

	/**
	 * A SQLException is ignored and the cached data is not refreshed.
	 */
	public void capNhatChuoiGen(int soLuongGen) {
		try {
			database.capNhatSoLuongGen(soLuongGen);
		} catch (SQLException ex) {
		}
	}

	/************************* des : phan chuc nang rang buoc ****************************/
	public String[][] getData(String maGV) {

		return (xulydulieu.getData(maGV));

	}

	/**
	 * Uses refeshData, which calls the same xulydulieu.refesh as the methods above.
	 */
	public int deleteRangBuocGiangVien(String maGV) {
		int re = database.deleteRangBuocGiangVien(maGV);
		refeshData();
		return re;
	}

	/**
	 * The row is written first and the cache refreshed afterwards, whatever the insert returned.
	 */
	public int insertBangRangBuocGV(String maGV, int thu, int tietBD, int tietKT) {
		int re = database.insertBangRangBuocGV(maGV, thu, tietBD, tietKT);
		refeshData();
		System.out.println("Reload______________OK");
		return re;
	}

	public String[][] getDataPhong(String maPhong) {

		return (xulydulieu.getDataPhong(maPhong));

	}

	public int deleteRangBuocPhong(String maP) {
		int re = database.deleteRangBuocPhong(maP);
		xulydulieu.refesh();
		return re;
	}

	public int insertBangRangBuocPhong(String maP, int thu, int tietBD,
									   int tietKT) {
		int re = database.insertBangRangBuocPhong(maP, thu, tietBD, tietKT);
		xulydulieu.refesh();
		System.out.println("reload__________OK");
		return re;
	}

	/**
	 * Copies IDs straight from XuLyDuLieu's danhSachPhongThucHanh field, in list order and with
	 * any duplicates kept.
	 */
	public List<String> layIdPhongThucHanh() {
		List<String> dsIdPhong = new ArrayList<String>();
		for (int i = 0; i < xulydulieu.danhSachPhongThucHanh.size(); i++) {
			String idPhong = xulydulieu.danhSachPhongThucHanh.get(i).getIdPhong();
			dsIdPhong.add(idPhong);
		}
		return dsIdPhong;
	}

	//Xoa thoi khoa bieu
	public void deleteBangThoiKhoaBieu() {
		try {
			database.deleteThoiKhoaBieu();
		} catch (SQLException ex) {
			System.out.println("Khong delete duoc bang Thoi KHoa Bieu");
		}

	}

	//Drop bang MaTranKetQua
	public int dropBangMaTranKetQua() {
		// Returns 0 when the drop throws SQLException, after printing a message.
		try {
			return database.dropBangMaTranKetQua();
		} catch (SQLException ex) {
			System.out.println("Khong Drop duoc Bang MaTRanKetQua");
			return 0;
		}

	}

	public void deleteBangRangBuocPhong() {
		database.deleteBangRangBuocPhong();
	}

	public void deleteBangRBMonHoc_Phong() {
		database.deleteBangRBMonHoc_Phong();
	}

	/**
	 * This and the following deleteBang wrappers pass a table name to DataBase.deleteBang and
	 * ignore a SQLException without any message; none of them refreshes the cache.
	 */
	public void deleteBangUTGiangVien() {
		try {
			database.deleteBang("bangrangbuocgiangvien");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangThoiGianThucHanh() {
		try {
			database.deleteBang("bangthoigianthuchanh");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangDSCacThuDuocSap() {
		try {
			database.deleteBang("bangdscacthuduocsap");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangThamSoGA() {
		try {
			database.deleteBang("thamso");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangLop() {
		try {
			database.deleteBang("lop");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangPhong() {
		try {
			database.deleteBang("phong");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangMonHoc() {
		try {
			database.deleteBang("monhoc");
		} catch (SQLException ex) {
		}
	}

	public void deleteBangGiangVien() {
		try {
			database.deleteBang("giangvien");
		} catch (SQLException ex) {
		}
	}

	/**
	 * Any failure leaves the result re at 0.
	 */
	public int themMonHoc(String maMonHoc, String tenMonHoc, int soTinChiLyThuyet, int soTinChiThucHanh) {
		int re = 0;
		try {
			re = database.insertMonHoc(maMonHoc, tenMonHoc, soTinChiLyThuyet, soTinChiThucHanh);
			// The refresh only runs after the insert succeeded.
			xulydulieu.refesh();

		} catch (Exception ex) {
		}
		return re;
	}
}
