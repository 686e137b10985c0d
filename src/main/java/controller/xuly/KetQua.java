/*
 * Holds the outcome of one scheduling run: a result matrix, the count of placed class-subjects and
 * an order array. It reads the matrix back against the HienTrang row and column lists.
 * insertBangThoiKhoaBieu turns the first assigned row of each column into one practice timetable
 * record in the database. tinhKhaNangPhanManh counts the class-subjects whose related columns
 * landed on different days.
 */
package controller.xuly;

import dao.DataBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Lop;
import model.MonHoc;

public class KetQua {
    int soLopMonSapDuoc;
    int[] thuTu;
    public int[][] maTranKetQua;

    /**
     * Keeps the given arrays by reference, so later changes the caller makes to them show here.
     */
    public KetQua(int soLopMonSapDuoc, int[] thuTu, int[][] maTranKetQua) {
        this.soLopMonSapDuoc = soLopMonSapDuoc;
        this.thuTu = thuTu;
        this.maTranKetQua = maTranKetQua;
    }

    public int[][] getMaTranKetQua() {
        return maTranKetQua;
    }
    
    public int getSoLopMonSapDuoc() {
        return soLopMonSapDuoc;
    }
    public int[] getThuTu() {
        return thuTu;
    }
    public void insertBangThoiKhoaBieu() throws SQLException{
        String hinhThucHoc = "TH";
        for(int j=0;j<HienTrang.Singleton.danhSachLopMonGiangVienNhom.size();j++){
            String lopMonGVNhom = HienTrang.Singleton.danhSachLopMonGiangVienNhom.get(j);
            MonHoc monHoc=XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
            Lop lop = XuLyDuLieu.Singleton.layLop(lopMonGVNhom);
            String idLop =lop.getIdLop();
            int soTietThucHanh =monHoc.getSoTietTHTrongBuoi();
            String tenMonHoc = monHoc.getTenMonHoc();
            String idMonHoc=monHoc.getIdMonHoc();
            String idGV =XuLyDuLieu.Singleton.layGiangVien(lopMonGVNhom).getIdGiangVien();
            String tenGV = XuLyDuLieu.Singleton.layGiangVien(lopMonGVNhom).getTenGiangVien();
            int nhomThucHanh = XuLyDuLieu.Singleton.layNhomThucHanh(lopMonGVNhom);
            for(int i=0;i<HienTrang.Singleton.danhSachThuPhongTiet.size();i++){
                String thuPhongTiet = HienTrang.Singleton.danhSachThuPhongTiet.get(i);
                // Rows are scanned in danhSachThuPhongTiet order, and the break keeps only the
                // first cell equal to 1 as the session start. A column with no 1 inserts nothing.
                if(maTranKetQua[HienTrang.Singleton.anhXaDong.get(thuPhongTiet)][HienTrang.Singleton.anhXaCot.get(lopMonGVNhom)] ==1){
                    int tietBatDau = XuLyDuLieu.Singleton.layTietHoc(thuPhongTiet);
                    // Start period 3 with 4 practice periods gives end period 6.
                    int tietKetThuc = tietBatDau+soTietThucHanh-1;
                    // The day part of the key must be numeric, or parseInt throws
                    // NumberFormatException.
                    int idThu = Integer.parseInt(XuLyDuLieu.Singleton.layThu(thuPhongTiet));
                    String idPhong = XuLyDuLieu.Singleton.layPhong(thuPhongTiet).getIdPhong();
                    DataBase.singleton.insertThoiKhoaBieu(idLop, idThu, idMonHoc, tenMonHoc, hinhThucHoc, idGV, tenGV, nhomThucHanh, tietBatDau, tietKetThuc, idPhong);
                    break;
                }
            }
        }
    }
    public int soLopMonThucHanh(){
        List<String> danhSachLopMon = XuLyDuLieu.Singleton.danhsachLop_MonThucHanh;
        return danhSachLopMon.size();
    }
    /**
     * For each class-subject, takes the day of the first assigned row in each related column and
     * counts the class-subject once when those days differ. Groups on days 2 and 4 add 1, while
     * both on day 3 add 0. A column with no assigned row contributes no day.
     */
    public int tinhKhaNangPhanManh(){
        int count=0;
        List<String> danhSachLopMon = XuLyDuLieu.Singleton.danhsachLop_MonThucHanh;
        for(String lopMon:danhSachLopMon){
            MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMon);
            Lop lop = XuLyDuLieu.Singleton.layLop(lopMon);
            SapThoiKhoaBieuTheoThuTu stkb = new SapThoiKhoaBieuTheoThuTu();
            List<Integer> dsCotLienQuanLopMon = stkb.xacDinhCacCotLienQuanLopMon(lop.getIdLop(), monHoc.getIdMonHoc());
            List<String> dsThu = new ArrayList<>();
            for(int i=0;i<dsCotLienQuanLopMon.size();i++){
                int cot = dsCotLienQuanLopMon.get(i);
                for(int j=0;j<maTranKetQua.length;j++){
                    if(maTranKetQua[j][cot]==1){
                        String tpt = HienTrang.Singleton.danhSachThuPhongTiet.get(j);
                        String thu = XuLyDuLieu.Singleton.layThu(tpt);
                        dsThu.add(thu);
                        break;
                    }
                }
            }
            if(!kiemTraCacPhanThuCoGiongNhauKhong(dsThu)){
                count++;
            }
        }
        return count;
    }
    /**
     * Returns true when every element equals the first one, and also for an empty list.
     */
    public boolean kiemTraCacPhanThuCoGiongNhauKhong(List<String> list){
        boolean re = true;
        if(!list.isEmpty()){
            String s = list.get(0);
            for (String phanTu : list) {
                if (!s.equals(phanTu)) {
                    re = false;
                    break;
                }
            }
        }
        else
            re = true;
        return re;
    }
}
