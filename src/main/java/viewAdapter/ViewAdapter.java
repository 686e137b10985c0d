/*
 * Passes each call from the view to one Model instance and hands back the model's result, so the
 * view never touches the model or the database directly. The model is either created by the
 * no-argument constructor or supplied by the caller, and every forwarding method reads the shared
 * model field at call time. Most methods forward their arguments unchanged. Some wrap the call and
 * turn a caught exception into 0, false or null, so the view gets a plain value instead of an
 * exception. Beyond the IViewAdapter contract, the class offers extra table-level delete, lookup
 * and update methods that are reachable only through a ViewAdapter reference.
 */
package viewAdapter;

import java.sql.SQLException;
import java.util.List;
import java.util.Set;

import modeladapter.Model;

public class ViewAdapter implements IViewAdapter {
    /**
     * Public and non-final, so other code can replace it, and every later forwarded call then goes
     * to the new model; a null here makes the next forwarded call throw NullPointerException.
     */
    public Model model;

    /**
     * khởi tạo giá trị khi không cung cấp tham số
     *
     */
    public ViewAdapter() {
        model = new Model();
    }

    /**
     * Returns the same instance this adapter forwards to, so changes made through it are seen by
     * this adapter's own calls.
     */
    public Model getModel() {
        return model;
    }

    /**
     * khởi tạo giá trị khi cung cấp tham số
     *
     * @param model đối tượng model
     */
    public ViewAdapter(Model model) {
        // The argument is stored without a null check, so a null model only fails on the first
        // forwarded call.
        this.model = model;
    }

    public void reFeshData() {
        // The interface spells this method reFeshData, while the model method is refeshData.
        model.refeshData();
    }

    public int thayDoiMatKhau(String ten, String matKhauCu, String matKhauMoi) {
        // Both catch branches return 0, so the view cannot tell a database error from any other
        // failure, or from a model result that is itself 0.
        try {
            return model.thayDoiMatKhau(ten, matKhauCu, matKhauMoi);
        } catch (SQLException ex) {
            return 0;
        } catch (Exception ex) {
            return 0;
        }
    }

    public boolean nhapLichHoc(String maLop, String maMHoc, String maGV, String maPhong, int thu, int tietBD, int tietKT, int coCanhTH) {
        return model.nhapLichHoc(maLop, maMHoc, maGV, maPhong, thu, tietBD, tietKT, coCanhTH);
    }

    public boolean nhapPhanCong(String maLop, String maMHoc, String maGV, int coCanhTH) {
        return model.nhapPhanCong(maLop, maMHoc, maGV, coCanhTH);
    }

    /**
     * xoaPhanCong, xoaPhanPhongThucHanh and capNhatPhanCong are not declared in IViewAdapter and
     * return the model's int result unchanged.
     */
    public int xoaPhanCong(String maLop, String maMonHoc) {
        return model.xoaPhanCong(maLop, maMonHoc);
    }

    public int xoaPhanPhongThucHanh(String maLop, String maMonHoc) {
        return model.xoaPhanPhongThucHanh(maLop, maMonHoc);
    }

    public int nhapPhanPhongThucHanh(String maLop, String maMonHoc, int soPhongTH) {
        // Implements the interface's nhapPhanPhongThucHanh by calling the model's nhapPhanPhongTH.
        return model.nhapPhanPhongTH(maLop, maMonHoc, soPhongTH);
    }

    public int capNhatPhanCong(String maLop, String maMonHoc, String maGV, int coCanhThucHanh) {
        return model.capNhatPhanCong(maLop, maMonHoc, maGV, coCanhThucHanh);
    }

    public boolean xoaDongLich(String maLop, String maMonHoc) {
        return model.xoaDongLich(maLop, maMonHoc);
    }

    public Object[][] layDsGVCanhThucHanh(String maLop, String maMonHoc) {
        return model.layDsGVCanhThucHanh(maLop, maMonHoc);
    }

    public int nhapRangBuoc(String maMonHoc, String maPhong) {
        return model.nhapRangBuoc(maMonHoc, maPhong);
    }

    public int nhapGiangVien(String maGiangVien, String tenGiangVien) {
        // Any exception from the model becomes 0, the same value the view may receive for an
        // ordinary failed insert.
        try {
            return model.nhapGiangVien(maGiangVien, tenGiangVien);
        } catch (Exception ex) {
            return 0;
        }
    }

    public boolean xoaGiangVien(String maGiangVien) {
        return model.xoaGiangVien(maGiangVien);
    }

    public int nhapLop(String maLop, String tenLop, int siSo) {
        return model.nhapLop(maLop, tenLop, siSo);
    }

    public boolean xoaLop(String maLop) {
        return model.xoaLop(maLop);
    }

    public int nhapMonHoc(String maMHoc, String tenMHoc, int tinChiLT, int tinChiTH) {
        // Exceptions are mapped to 0 here, unlike themMonHoc, which lets them reach the caller.
        try {
            return model.nhapMonHoc(maMHoc, tenMHoc, tinChiLT, tinChiTH);
        } catch (Exception ex) {
            return 0;
        }
    }

    public boolean xoaMonHoc(String maMonHoc) {
        return model.xoaMonHoc(maMonHoc);
    }

    public int nhapPhong(String maPhong, int loaiPhong, int tinhTrang, int soLuongSinhVien, String idKhu) {
        return model.nhapPhong(maPhong, loaiPhong, tinhTrang, soLuongSinhVien, idKhu);
    }

    public int xoaPhong(String maPhong) {
        return model.xoaPhong(maPhong);
    }

    public boolean xoaRangBuoc(String maPhong, String maMonHoc) {
        return model.xoaRangBuoc(maPhong, maMonHoc);
    }

    /**
     * layBangGiangVien and layBangLop are extra table lookups outside the interface, returning the
     * model's row arrays as they are.
     */
    public Object[][] layBangGiangVien() {
        return model.layBangGiangVien();
    }

    public Object[][] layBangLop() {
        return model.layBangLop();
    }

    public Object[][] layBangMonHoc() {
        return model.layBangMonHoc();
    }

    public Object[][] layBangPhong() {
        return model.layBangPhong();
    }

    public Object[][] layBangLich() {
        return model.layBangLich();
    }
    
    public boolean kiemTraDangNhap(String ten, String matKhau) {
        // A failed check and any exception both yield false, so the login screen sees a rejected
        // login either way.
        try {
            return model.kiemTraDangNhap(ten, matKhau);
        } catch (SQLException ex) {
            return false;

        } catch (Exception ex) {
            return false;
        }
    }

    public String layTenLop(String maLop) {
        return model.layTenLop(maLop);
    }

    public String layTenGV(String maGV) {
        return model.layTenGV(maGV);
    }

    public String layTenMHoc(String maMHoc) {
        return model.layTenMHoc(maMHoc);
    }

    public String laySiSo(String maLop) {
        return model.laySiSo(maLop);
    }

    /**
     * The argument is a class id, forwarded unchanged; the model derives the room count from
     * that class's size.
     */
    public int laySoPhongThucHanh(String maLop) {
        return model.laySoPhongThucHanh(maLop);
    }

    public int laySoPhongThucHanhTuCSDL(String maLop, String maMonHoc) {
        return model.laySoPhongThucHanhTuCSDL(maLop, maMonHoc);
    }

    /**
     * Forwards to the model's insertSoPhongThucHanh, a different model method from
     * nhapPhanPhongTH, which nhapPhanPhongThucHanh uses.
     */
    public int insertSoPhongThucHanh(String maLop, String maMonHoc, int soPhongTH) {
        return model.insertSoPhongThucHanh(maLop, maMonHoc, soPhongTH);
    }

    public String[][] layLichTheoLop(String maLop) {
        return model.layLichTheoLop(maLop);
    }

    public String[][] layLichTheoGV(String maGV) {
        return model.layLichTheoGV(maGV);
    }

    public String[][] layLichTheoPhong(String maPhong) {
        return model.layLichTheoPhong(maPhong);
    }

    /**
     * Returns the class name, not the class record, through the same model call that layTenLop
     * uses.
     */
    public String layLop(String idLop) {
        return model.layTenLop(idLop);
    }

    public List layIdGiangVien() {
        return model.layIdGiangVien();
    }

    public List layIdLop() {
        return model.layIdLop();
    }

    public List layIdMonHoc() {
        return model.layIdMonHoc();
    }

    /**
     * Room ids come back as a Set, while class, lecturer and subject ids come back as Lists, so
     * callers cannot index into this result.
     */
    public Set layIdPhong() {
        return model.layIdPhong();
    }
    
    /**
     * layIdPhongThuHanh and layIdPhongThucHanh call two distinct model methods; each returns
     * whatever its own model method produces.
     */
    public List<String> layIdPhongThuHanh(){
        return model.layIdPhongThuHanh();
    }

    public List<String> layIdPhongLyThuyet(){
        return model.layIdPhongLyThuyet();
    }
    
    public List<String> layIdPhongThucHanh(){
        return model.layIdPhongThucHanh();
    }
    
    
    
    public String[][] hienThiThoiKhoaBieuLyThuyetTheoGiangVien(String idGV) {
        // Only SQLException is caught, so other exceptions still reach the view, and a database
        // error yields null, which callers must check before rendering the grid.
        try {
            return model.layThoiKhoaBieuLyThuyetTheoGiangVien(idGV);

        } catch (SQLException ex) {
            return null;
        }
    }
    
    /**
     * Same contract as the theory timetable lookup: null on a database error, and other exceptions
     * pass through.
     */
    public String[][] hienThiThoiKhoaBieuThucHanhTheoGiangVien(String idGV){
        try{
            return model.layThoiKhoaBieuThucHanhTheoGiangVien(idGV);
        } catch(SQLException ex){
            return null;
        }
    }

    public String[][] hienThiThoiKhoaBieuLyThuyetTheoLop(String idLop) {
        try {
            return model.layThoiKhoaBieuLyThuyetTheoLop(idLop);
        } catch (SQLException ex) {
            return null;
        }
    }

    /**
     * Returns null on SQLException; the practical and theory timetables per class come from
     * separate model queries.
     */
    public String[][] hienThiThoiKhoaBieuThucHanhTheoLop(String idLop) {
        try {
            return model.layThoiKhoaBieuThucHanhTheoLop(idLop);
        } catch (SQLException ex) {
            return null;
        }
    }

    public String[][] hienThiThoiKhoaBieuTheoPhong(String idPhong) {
        try {
            return model.layThoiKhoaBieuTheoPhong(idPhong);
        } catch (SQLException ex) {
            return null;
        }
    }

    public int layTongSoLopMonSapDuoc() {
        return model.layTongSoLopMonSapDuoc();
    }

    public String[][] hienThiKetQuaSapThoiKhoaBieu() {
        // Null signals that the scheduling result could not be read; other exceptions are not
        // caught.
        try {
            return model.layKetQuaSapThoiKhoaBieu();
        } catch (SQLException ex) {
            return null;
        }
    }

    public int insertThamSo(int soLanLap, int soLuongCaThe, int soLuongGen, double xacSuatLai, double xacSuatDotBien, double xacSuatDaoGen, double tiLeCaTheLayTuTheHeChaMe) {
        // All seven GA parameters are written in one call; they are read back one at a time
        // through the lay getters that follow.
        return model.insertThamSo(soLanLap, soLuongCaThe, soLuongGen, xacSuatLai, xacSuatDotBien, xacSuatDaoGen, tiLeCaTheLayTuTheHeChaMe);
    }

    public int laySoLanLap() {
        return model.getSoLanLapTuCSDL();
    }

    public int laySoLuongCaThe() {
        return model.getSoLuongCaTheTuCSDL();

    }

    public int laySoLuongGen() {
        // Unlike its neighbours, which use getters ending in TuCSDL, the gene count is read
        // through layChieuDaiChuoiGen; capNhatSoLuongGen writes through the matching
        // capNhatChuoiGen.
        return model.layChieuDaiChuoiGen();
    }

    public double layXacSuatLai() {
        return model.getXacSuatlaiTuCSDL();
    }

    public double layXacSuatDotBien() {
        return model.getXacSuatDotBienTuCSDL();
    }

    public double layXacSuatDaoGen() {
        return model.getXacSuatDaoGenTuCSDL();
    }

    public double layTiLeCaTheTuTheHeChaMe() {
        return model.getTiLeCaTheLayTuTheHeChaMeTuCSDL();
    }

    public int layTongSoLopMonThucHanh() {
        return model.layTongSoLopMonThucHanh();
    }

    public int capNhatHieuChinhTKB(String[][] mangLich) {
        // A database error while saving the edited timetable yields 0, so the view cannot tell it
        // apart from a result of zero.
        try {
            return model.capNhatHieuChinhTKB(mangLich);

        } catch (SQLException ex) {
            return 0;
        }
    }

    public int luuMaTranKetQua() {
        // The return value is the model's int result, passed on unchanged without exception
        // handling.
        return model.luuMaTranKetQua();
    }

    public int deleteBangLich() {
        // The three table deletes in this group each turn an SQLException into 0 and return the
        // model's count otherwise.
        try {
            return model.deleteLich();
        } catch (SQLException ex) {
            return 0;
        }
    }

    public int deleteBangPhanCong() {
        try {
            return model.deleteBangPhanCong();
        } catch (SQLException ex) {
            return 0;
        }
    }

    public int deleteBangPhanPhongThucHanh() {
        try {
            return model.deleteBangPhanPhongThucHanh();
        } catch (SQLException ex) {
            return 0;
        }
    }

    
    public void capNhatSoLuongGen(int soLuongGen){
        // Declared void, so the view gets no indication whether the model accepted the new gene
        // count.
        model.capNhatChuoiGen(soLuongGen);
    }
    
    /**
     * The value is a lecturer id; model.getData returns the period grid of that lecturer's
     * constraints.
     */
    public String[][] getData(String maGV) {
        return model.getData(maGV);
    }

    /**
     * xóa rang buoc giang vien
     * @param maGV mã giảng viên
     */
    public int deleteRangBuocGiangVien(String maGV){
        // The model's int result is returned as is; no exception handling is added.
        return model.deleteRangBuocGiangVien(maGV);
    }
    
    /**
     * thêm ràng buộc giảng viên
     * @param maGV : mã giảng viên
     * @param thu : thu
     * @param tietBD : tiết bắt đầu
     * @param tietKT : tiết kết thúc
     */
    
    public int insertBangRangBuocGV(String maGV, int thu,int tietBD,int tietKT){
        // Period range and weekday are passed to the model without range checks here.
        return model.insertBangRangBuocGV(maGV, thu, tietBD, tietKT);        
    }

    /**
     * get data ràng buộc phòng
     * @param maPhong mã phòng
     * @return lấy thông tin ràng buộc phòng
     */
    public String[][] getDataPhong(String maPhong) {
        return model.getDataPhong(maPhong);
    }

    /**
     * xóa ràng buộc phòng
     * @param maP mã phòng
     */
    public int deleteRangBuocPhong(String maP) {
        // As with the lecturer constraint delete, the model's result is returned without catching
        // exceptions.
        return model.deleteRangBuocPhong(maP);
    }
    
    /**
     * thêm rằng buộc phòng
     * @param maP : mã phòng
     * @param thu : thứ
     * @param tietBD : tiết bắt đầu
     * @param tietKT  : tiết kết thúc
     */

    public int insertBangRangBuocPhong(String maP, int thu, int tietBD, int tietKT) {
        // No validation of thu, tietBD or tietKT is done in the adapter; the model decides what is
        // accepted.
        return model.insertBangRangBuocPhong(maP, thu, tietBD, tietKT);
    }

    /**
     * xóa toàn bộ các dữ liệu đang có trong bảng thời khóa biểu
     */
    public void deleteBangThoiKhoaBieu() {
        // This and the other void table deletes below drop any result from the model, so callers
        // only learn of a failure through a thrown exception.
        model.deleteBangThoiKhoaBieu();
    }
    
    public int dropBangMaTranKetQua(){
        // Unlike the void deletes around it, this returns the model's int result.
        return model.dropBangMaTranKetQua();
    }

    public void deleteBangRangBuocPhong() {
        model.deleteBangRangBuocPhong();
    }

    public void deleteBangRBMonHoc_Phong() {
        model.deleteBangRBMonHoc_Phong();
    }

    public void deleteBangUTGiangVien() {
        model.deleteBangUTGiangVien();
    }

    public void deleteBangThoiGianThucHanh() {
        model.deleteBangThoiGianThucHanh();
    }

    public void deleteBangDSCacThuDuocSap() {
        model.deleteBangDSCacThuDuocSap();
    }

    public void deleteBangThamSoGA() {
        model.deleteBangThamSoGA();
    }

    public void deleteBangLop() {
        model.deleteBangLop();
    }

    public void deleteBangPhong() {
        model.deleteBangPhong();
    }

    public void deleteBangMonHoc() {
        model.deleteBangMonHoc();
    }
    
    public void deleteBangGiangVien() {
        model.deleteBangGiangVien();
    }
    
    public int themMonHoc(String maMonHoc,String tenMonHoc, int soTinChiLyThuyet, int soTinChiThucHanh) {
        // No try/catch here, so exceptions from the model reach the caller, whereas nhapMonHoc
        // maps them to 0.
        return model.themMonHoc(maMonHoc, tenMonHoc, soTinChiLyThuyet, soTinChiThucHanh);
    }
}
