/*
 * Checks, applies and saves manual edits to a timetable result matrix loaded from the database.
 * Rows and columns are found through the shared HienTrang maps, and room, period and subject data
 * come from XuLyDuLieu. kiemtraRangBuoc combines the room, free-cell, period and current-state
 * checks for placing a session. capNhatLaiDongVaCot then records the placement, and
 * thaoDongVaCotDaCapNhat takes it back by changing the same counters in the opposite direction.
 * luuMaTranKetQua replaces the stored matrix with the edited one.
 */
package controller.xuly;

import dao.DataBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Lop;
import model.MonHoc;
import model.Phong;

/**
 * Edits a saved timetable result matrix: rows are indexed through HienTrang.anhXaDong by
 * thuPhongTiet key, columns through HienTrang.anhXaCot by lopMonGVNhom key. A cell equal to 1
 * marks the slot as assigned, and 0 marks it as free to take.
 */
public class HieuChinhKetQuaSap {
    /**
     * Cells hold 1 for an assigned slot and 0 for a free one, and each placement that blocks a
     * cell subtracts 1 from it. Any nonzero value therefore makes kiemTraSoKhac0 refuse the slot.
     */
    private int[][] maTranKetQua;
    /**
     * Chooses the period rule in kiemtraRangBuoc by exact match against "Ca Ngay" or "Buoi Chieu";
     * any other value selects the 6_1 rule.
     */
    private String thoiGianThucHanh;
    /**
     * Created when the class is first loaded, so the constructor's database reads run at that
     * moment.
     */
    public static final HieuChinhKetQuaSap singleton = new HieuChinhKetQuaSap();

    public HieuChinhKetQuaSap() {
        thoiGianThucHanh = "";
        loadData();
    }

    /**
     * Overwrites the in-memory matrix and setting with the stored ones, discarding any edits not
     * yet written by luuMaTranKetQua.
     */
    public void loadData() {
        maTranKetQua = DataBase.singleton.loadMaTranKQ();
        thoiGianThucHanh = DataBase.singleton.loadThoiGianThucHanh();
    }

    //<editor-fold defaultstate="collapsed" desc="Kiem tra rang buoc">
    public boolean kiemTraSoKhac0(String thuPhongTiet,String lopMonGVNhom){
        // Passes only when every row the session would cover holds 0 in this class column. A key
        // missing from anhXaDong fails, while a session that runs past the last row passes without
        // any check.
        boolean re = true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        int cot = HienTrang.Singleton.anhXaCot.get(lopMonGVNhom);
        if(HienTrang.Singleton.anhXaDong.keySet().contains(thuPhongTiet)){
            if((soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
                for (int i =HienTrang.Singleton.anhXaDong.get(thuPhongTiet);i<(HienTrang.Singleton.anhXaDong.get(thuPhongTiet)+soTietThucHanh);i++) {
                    if(maTranKetQua[i][cot] !=0){
                        re = false;
                        break;
                    }
                }
            }
        }
        else{
            re =false;
        }
        return re;
    }
    /**
     * Used for the morning setting: rejects a session whose periods include both 6 and 1. The
     * session also fails when it runs past the end of the matrix. An unknown key makes
     * anhXaDong.get return null, and unboxing it throws.
     */
    public boolean kiemTraRangBuoc6_1(String thuPhongTiet, String lopMonGVNhom){
        boolean re =false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if((soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
            int viTriBD =HienTrang.Singleton.anhXaDong.get(thuPhongTiet);
            for(int j=viTriBD;j<(viTriBD+soTietThucHanh);j++){
                String thu_Phong_Tiet = HienTrang.Singleton.danhSachThuPhongTiet.get(j);
                int tiet = XuLyDuLieu.Singleton.layTietHoc(thu_Phong_Tiet);
                dsTiet.add(tiet);
            }
            // The periods are read from each covered row rather than counted up from the start.
            // Rows giving periods 5, 6, 1 hold both values and fail, while 4, 5, 6 passes.
            if(!(dsTiet.contains(6) && dsTiet.contains(1))){
                re =true;
            }
        }
        return re;
    }
    /**
     * Does the same scan as kiemTraRangBuoc6_1 and is used for "Buoi Chieu", but the forbidden
     * pair is 12 and 7, so rows giving 11, 12, 7 fail. An unknown key throws when anhXaDong.get is
     * unboxed, and a run past the last row returns false.
     */
    public boolean kiemTraRangBuoc12_7(String thuPhongTiet, String lopMonGVNhom){
        boolean re =false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if((soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
            int viTriBD =HienTrang.Singleton.anhXaDong.get(thuPhongTiet);
            for(int j=viTriBD;j<(viTriBD+soTietThucHanh);j++){
                String thu_Phong_Tiet = HienTrang.Singleton.danhSachThuPhongTiet.get(j);
                int tiet = XuLyDuLieu.Singleton.layTietHoc(thu_Phong_Tiet);
                dsTiet.add(tiet);
            }
            if(!(dsTiet.contains(12) && dsTiet.contains(7))){
                re =true;
            }
        }
        return re;
    }
    /**
     * Used for the whole-day setting, and counts periods up from the start period instead of
     * reading each covered row. Start 10 with 4 periods ends at 13 and fails the limit of 12.
     * Start 5 with 3 periods gives 5, 6, 7 and fails for holding both 6 and 7. Start 2 with 4
     * periods passes. An unknown key or a run past the last row fails.
     */
    public boolean kiemtraRangBuocTiet(String thuPhongTiet, String lopMonGVNhom){
        boolean re =false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if(HienTrang.Singleton.anhXaDong.keySet().contains(thuPhongTiet)){
            if((soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
                if(XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet)+soTietThucHanh-1>12)
                    re =false;
                else{
                    for(int j=XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet);j<(XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet)+soTietThucHanh);j++){
                        int tiet = j;
                        dsTiet.add(tiet);
                    }
                    if(dsTiet.contains(6) && dsTiet.contains(7))
                        re =false;
                    else
                        re =true;
                }
            }
        }
        else{
            re =false;
        }
        return re;
    }
    
    /**
     * Fails when any room under the covered rows is in the subject's list of rooms it may not use.
     * Unlike the other checks, an unknown key or a run past the last row returns true without
     * checking.
     */
    public boolean kiemTraRangBuocPhongDuocXep(String thuPhongTiet,String lopMonGVNhom){
        boolean re =true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if(HienTrang.Singleton.anhXaDong.keySet().contains(thuPhongTiet)&&(soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
            for(int i=HienTrang.Singleton.anhXaDong.get(thuPhongTiet);i<soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet);i++){
                Phong phong = XuLyDuLieu.Singleton.layPhong(HienTrang.Singleton.danhSachThuPhongTiet.get(i));
                if(XuLyDuLieu.Singleton.layDanhSachPhongKhongDuocXep(monHoc.getIdMonHoc()).contains(phong.getIdPhong())){
                    re = false;
                    break;
                }
            }
        }
        return re;
    }
    /**
     * Fails when the current-state matrix already holds 1 in this column for any covered row. An
     * unknown key fails, while a run past the last row passes.
     */
    public boolean kiemtraTrenBangHienTrang(String thuPhongTiet,String lopMonGVNhom){
        boolean re =true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if(HienTrang.Singleton.anhXaDong.keySet().contains(thuPhongTiet)){
            if((soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet)) <= HienTrang.Singleton.maTranHienTrang.length){
                for(int i=HienTrang.Singleton.anhXaDong.get(thuPhongTiet);i<soTietThucHanh + HienTrang.Singleton.anhXaDong.get(thuPhongTiet);i++){
                    if(HienTrang.Singleton.maTranHienTrang[i][HienTrang.Singleton.anhXaCot.get(lopMonGVNhom)] ==1){
                        re = false;
                        break;
                    }
                }
            }
        }
        else{
            re = false;
        }
        return re;
    }
    
    /**
     * The period check runs first, outside the && chain, so it is evaluated even when the room
     * check fails. The room, free-cell and current-state checks then short-circuit in that order.
     */
    public boolean kiemtraRangBuoc(String thuPhongTiet,String lopMonGVNhom){
        boolean ktRangBuocTiet=false;
        if(thoiGianThucHanh.equals("Ca Ngay"))
            ktRangBuocTiet = kiemtraRangBuocTiet(thuPhongTiet,  lopMonGVNhom);
        else if(thoiGianThucHanh.equals("Buoi Chieu"))
            ktRangBuocTiet = kiemTraRangBuoc12_7(thuPhongTiet,  lopMonGVNhom);
        else
            ktRangBuocTiet = kiemTraRangBuoc6_1(thuPhongTiet,  lopMonGVNhom);
        return kiemTraRangBuocPhongDuocXep(thuPhongTiet,lopMonGVNhom)&&kiemTraSoKhac0(thuPhongTiet, lopMonGVNhom)&&ktRangBuocTiet && kiemtraTrenBangHienTrang( thuPhongTiet, lopMonGVNhom);
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Cap Nhat Dong Cot">
    public void thaoDongVaCotDaCapNhat(String thuPhongTiet,String lopMonGiangVienNhom){
        // Undoes capNhatLaiDongVaCot for the same arguments. In each covered row it clears the
        // class's own cell to 0 and adds 1 to every other column, then thaoTru1TrenCot adds 1 back
        // in the related columns for the other rooms at that day and period. For example, a cell
        // left at -1 by this placement returns to 0 and is free again.
        Lop lop = XuLyDuLieu.Singleton.layLop(lopMonGiangVienNhom);
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGiangVienNhom);
        int soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();
        // Both column lists come from SapThoiKhoaBieuTheoThuTu, and the second one decides which
        // columns are adjusted in the other rooms' rows.
        List<Integer> dsCacCotLienQuanLopMon = new SapThoiKhoaBieuTheoThuTu().xacDinhCacCotLienQuanLopMon(lop.getIdLop(), monHoc.getIdMonHoc());
        List<Integer> dsCotLienQuanLopVaGiangVien = new SapThoiKhoaBieuTheoThuTu().xacDinhCacCotLienQuanDenLopVaGiangVien(lopMonGiangVienNhom, dsCacCotLienQuanLopMon);
        int dong =HienTrang.Singleton.anhXaDong.get(thuPhongTiet);
        for(int i=dong;i<dong + soTietThucHanhTrongBuoi;i++){
            String thu_Phong_Tiet = HienTrang.Singleton.danhSachThuPhongTiet.get(i);
            // Walks every column of the row, which needs the matrix to have at least one row.
            for(int j=0;j<maTranKetQua[0].length;j++){
                if(j==HienTrang.Singleton.anhXaCot.get(lopMonGiangVienNhom))
                    maTranKetQua[i][j] = 0;
                else
                    maTranKetQua[i][j] = maTranKetQua[i][j]+1;
            }
            thaoTru1TrenCot(thu_Phong_Tiet, dsCotLienQuanLopVaGiangVien);
        }
    }
    /**
     * For each listed column, adds 1 on the row of every practice room at the same day and period
     * as thuPhongTiet. Row keys are rebuilt as day_room_period, so every such combination must be
     * in anhXaDong, or unboxing the missing entry throws.
     */
    public void thaoTru1TrenCot(String thuPhongTiet,List<Integer> dsCot){
        String thu = XuLyDuLieu.Singleton.layThu(thuPhongTiet);
        int tiet = XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet);
        for(int i=0;i<dsCot.size();i++){
            for(int j=0;j<HienTrang.Singleton.danhSachPhongThucHanh.size();j++){
                Phong phong = HienTrang.Singleton.danhSachPhongThucHanh.get(j);
                String thu_phong_tiet = thu+"_"+phong.getIdPhong()+"_"+tiet;
                if(HienTrang.Singleton.anhXaDong.get(thuPhongTiet)!=HienTrang.Singleton.anhXaDong.get(thu_phong_tiet)){
                    int dong = HienTrang.Singleton.anhXaDong.get(thu_phong_tiet);
                    maTranKetQua[dong][dsCot.get(i)] = maTranKetQua[dong][dsCot.get(i)] +1;
                }
            }
        }
    }
    
    /**
     * Records a session placed from thuPhongTiet. Each covered row gets 1 in the class's own
     * column and has 1 subtracted from every other column, and capNhatTru1 subtracts 1 in the
     * related columns for the other rooms at that day and period. Nothing here rechecks the slot;
     * kiemtraRangBuoc is where that is decided.
     */
    public void capNhatLaiDongVaCot(String thuPhongTiet,String lopMonGiangVienNhom){
        Lop lop = XuLyDuLieu.Singleton.layLop(lopMonGiangVienNhom);
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGiangVienNhom);
        int soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();
        List<Integer> dsCacCotLienQuanLopMon = new SapThoiKhoaBieuTheoThuTu().xacDinhCacCotLienQuanLopMon(lop.getIdLop(), monHoc.getIdMonHoc());
        List<Integer> dsCotLienQuanLopVaGiangVien = new SapThoiKhoaBieuTheoThuTu().xacDinhCacCotLienQuanDenLopVaGiangVien(lopMonGiangVienNhom, dsCacCotLienQuanLopMon);
        int dong =HienTrang.Singleton.anhXaDong.get(thuPhongTiet);
        for(int i=dong;i<dong + soTietThucHanhTrongBuoi;i++){
            String thu_Phong_Tiet = HienTrang.Singleton.danhSachThuPhongTiet.get(i);
            for(int j=0;j<maTranKetQua[0].length;j++){
                if(j==HienTrang.Singleton.anhXaCot.get(lopMonGiangVienNhom))
                    maTranKetQua[i][j] = 1;
                else
                    maTranKetQua[i][j] = maTranKetQua[i][j]-1;
            }
            capNhatTru1(thu_Phong_Tiet, dsCotLienQuanLopVaGiangVien);
        }
    }
    
    /**
     * Mirrors thaoTru1TrenCot but subtracts 1, so a later thaoTru1TrenCot with the same arguments
     * restores each cell.
     */
    public void capNhatTru1(String thuPhongTiet,List<Integer> dsCot){
        String thu = XuLyDuLieu.Singleton.layThu(thuPhongTiet);
        int tiet = XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet);
        for(int i=0;i<dsCot.size();i++){
            for(int j=0;j<HienTrang.Singleton.danhSachPhongThucHanh.size();j++){
                Phong phong = HienTrang.Singleton.danhSachPhongThucHanh.get(j);
                String thu_phong_tiet = thu+"_"+phong.getIdPhong()+"_"+tiet;
                if(HienTrang.Singleton.anhXaDong.get(thuPhongTiet)!=HienTrang.Singleton.anhXaDong.get(thu_phong_tiet)){
                    int dong = HienTrang.Singleton.anhXaDong.get(thu_phong_tiet);
                    maTranKetQua[dong][dsCot.get(i)] = maTranKetQua[dong][dsCot.get(i)] -1;
                }
            }
        }
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="luu ma tran ket qua">
    public int luuMaTranKetQua(){
        // A failed drop is ignored and the insert still runs. The result is whatever
        // insertMaTranKetQua reports for the whole matrix.
        try {
            DataBase.singleton.dropBangMaTranKetQua();
        } catch (SQLException ex) {
        }
        return DataBase.singleton.insertMaTranKetQua(maTranKetQua);
    }    
    //</editor-fold>
}
