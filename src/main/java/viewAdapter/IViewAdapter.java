package viewAdapter;

import java.util.List;
import java.util.Set;

/**
 * Interface này sẽ đảm nhận vai trò đứng giữa View và Model giúp cho chương trình dễ bảo trì hơn. 
 * Interface này có nhiệm vụ như sau:
 *  - giao tiếp giữa model và view, 
 *  - đưa dữ liệu cho view hiển thị và bức dữ liệu từ view về model xử lí
 *  - trong các class view không được sử dụng bất kì câu lệnh nào làm giảm khả năng bảo trì và tính độc lập của View
 * 
 */
public interface IViewAdapter{
    /**
     * Every method here is the only path the view uses to reach the model; screens should call
     * these rather than touching the model, so the view stays independent and easier to maintain.
     */
    public void reFeshData();
    /**
     * Returns a plain boolean success flag; coCanhThucHanh is passed through unchanged, so its
     * meaning is set by the model, not by this adapter.
     */
    public boolean nhapLichHoc(String maLop, String maMHoc, String maGV, String maPhong, int thu, int tietBD, int tietKT, int coCanhThucHanh);
    public boolean nhapPhanCong(String maLop, String maMHoc, String maGV, int coCanhTH);
    public boolean xoaDongLich(String maLop, String maMonHoc);
    public boolean xoaLop(String maLop);
    public Object[][] layBangMonHoc();
    public boolean xoaMonHoc(String maMonHoc);
    public boolean xoaRangBuoc(String maPhong, String maMonHoc);
    public Object[][] layDsGVCanhThucHanh(String maLop, String maMonHoc);
    /**
     * Methods returning int report the model's result code; in the implementing class, several of
     * them turn any exception into 0, so 0 must be read as failure.
     */
    public int nhapGiangVien(String maGiangVien, String tenGiangVien);
    public boolean xoaGiangVien(String maGiangVien);
    public int nhapRangBuoc(String maMonHoc, String maPhong);
    public int nhapLop(String maLop, String tenLop, int siSo);
    public int nhapMonHoc(String maMHoc, String tenMHoc, int tinChiLT, int tinChiTH);
    public int nhapPhong(String maPhong, int loaiPhong, int tinhTrang, int soLuongSinhVien, String idKhu);
    public Object[][] layBangPhong();
    public int xoaPhong(String maPhong);
    public Object[][] layBangLich();
    public boolean kiemTraDangNhap(String ten, String matkhau);
    public int deleteBangLich();
    public int deleteBangPhanCong();
    public int deleteBangPhanPhongThucHanh();
    /**
     * The three schedule lookups are keyed, in order, by class, by lecturer and by room; each
     * parameter holds the id of that kind.
     */
    public String[][] layLichTheoLop(String maLop);
    public String[][] layLichTheoGV(String maGV);
    public String[][] layLichTheoPhong(String maPhong);
    public String layTenLop(String maLop);
    public String layTenGV(String maGV);
    public String layTenMHoc(String maMhoc);
    public String laySiSo(String maLop);
    /**
     * The parameter is a class id: the number of practical rooms follows from the class size,
     * not from the subject.
     */
    public int laySoPhongThucHanh(String maLop);
    public int laySoPhongThucHanhTuCSDL(String maLop, String maMonHoc);
    public int nhapPhanPhongThucHanh(String maLop, String maMonHoc, int soPTH);
    public List layIdLop();
    public List layIdGiangVien();
    public Set layIdPhong();
    public int capNhatHieuChinhTKB(String[][] mangLich);
    public int luuMaTranKetQua();
    public int layTongSoLopMonSapDuoc();
    public int layTongSoLopMonThucHanh();
    public String[][] hienThiKetQuaSapThoiKhoaBieu();
    public String[][] hienThiThoiKhoaBieuLyThuyetTheoGiangVien(String maGiangVien);
    public String[][] hienThiThoiKhoaBieuThucHanhTheoGiangVien(String maGiangVien);
    public String[][] hienThiThoiKhoaBieuLyThuyetTheoLop(String maLop);
    public String[][] hienThiThoiKhoaBieuThucHanhTheoLop(String maLop);
    public String[][] hienThiThoiKhoaBieuTheoPhong(String maPhong);
    /**
     * The seven tuning values are stored together in one call; the getters below read them back
     * one at a time.
     */
    public int insertThamSo(int soLanLap, int soLuongCaThe, int soLuongGen, double xacSuatLai, double xacSuatDotBien, double xacSuatDaoGen, double tiLeCaTheLayTuTheHeChaMe);
    public int laySoLanLap();
    public int laySoLuongCaThe();
    public int laySoLuongGen();
    public double layXacSuatLai();
    public double layXacSuatDotBien();
    public double layXacSuatDaoGen();
    public double layTiLeCaTheTuTheHeChaMe();
    public int thayDoiMatKhau(String ten, String matKhauCu,String matKhauMoi);    
    public String[][] getData(String maGV);
    public int deleteRangBuocGiangVien(String maGV);
    public int insertBangRangBuocGV(String maGV,int thu, int tietBD, int tietKT);
    public String[][] getDataPhong(String maPhong);
    public int deleteRangBuocPhong(String maP);
    public int insertBangRangBuocPhong(String maP, int thu, int tietBD, int tietKT);
    
}
