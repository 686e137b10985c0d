/*
 * Models a subject with theory and practice credit counts and the class-lecturer pairings that
 * teach it. The constructor derives soTietTHTrongBuoi from the practice credits once, and later
 * reads never recompute it. Equality covers the id, the name and all three numbers, but not the
 * pairing list.
 */
package model;

import java.util.List;

public class MonHoc {

    private String idMonHoc;
    private String tenMonHoc;
    private int soTinChiLT;
    private int soTinChiTH;
    private int soTietTHTrongBuoi;
    private List<LopGiangVien> danhSachLopGiangVien;

    /**
     * * Khởi tạo một đối tượng môn học.
     *
     * @param idMonHoc
     * @param tenMonHoc
     * @param soTinChiLT
     * @param soTinChiTH
     * @param danhSachLopGiangVien
     */
    public MonHoc(String idMonHoc, String tenMonHoc, int soTinChiLT, int soTinChiTH, List<LopGiangVien> danhSachLopGiangVien) {
        this.idMonHoc = idMonHoc;
        this.tenMonHoc = tenMonHoc;
        this.soTinChiLT = soTinChiLT;
        this.soTinChiTH = soTinChiTH;
        // Must run after soTinChiTH is assigned; if called earlier, it would read 0 and store 0.
        this.soTietTHTrongBuoi = tinhSoTietTHTrongBuoi();
        this.danhSachLopGiangVien = danhSachLopGiangVien;
    }

    public String getIdMonHoc() {
        return idMonHoc;
    }

    /**
     * Tính số tiết học trong một buổi học.
     *
     * @return số tiết học trong một buổi học.
     */
    public int tinhSoTietTHTrongBuoi() {
        // Computes the ceiling of soTinChiTH * 30 / 12 using int division plus a remainder check.
        // For example, 1 credit gives 30, and 30 / 12 is 2 remainder 6, so 3. 2 credits give 60,
        // exactly 5. Zero practice credits give 0.
        int tongSoTiet = this.getSoTinChiTH() * 30;
        int soTiet = (int) Math.floor(tongSoTiet / 12);
        if (tongSoTiet % 12 != 0) {
            soTiet++;
        }
        return soTiet;
    }

    public int getSoTietTHTrongBuoi() {
        return soTietTHTrongBuoi;
    }

    public int getSoTinChiLT() {
        return soTinChiLT;
    }

    public int getSoTinChiTH() {
        return soTinChiTH;
    }

    public String getTenMonHoc() {
        return tenMonHoc;
    }

    public List<LopGiangVien> getDanhSachLopGiangVien() {
        return danhSachLopGiangVien;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MonHoc)) {
            return false;
        }

        MonHoc that = (MonHoc) other;
        // Trimmed id and name, so surrounding spaces do not matter. soTietTHTrongBuoi follows from
        // soTinChiTH, so once the credits match its check always passes.
        return this.idMonHoc.trim().equals(that.idMonHoc.trim()) && this.tenMonHoc.trim().equals(that.tenMonHoc.trim())
                && this.soTinChiLT == that.soTinChiLT
                && this.soTinChiTH == that.soTinChiTH
                && this.soTietTHTrongBuoi == that.soTietTHTrongBuoi;
    }

    /**
     * In-order, element-by-element comparison; lists of different sizes are unequal at once.
     */
    public boolean soSanhHaiDanhSach(List that, List other) {
        boolean re = true;
        if (that.size() == other.size()) {
            for (int i = 0; i < that.size(); i++) {
                if (!that.get(i).equals(other.get(i))) {
                    re = false;
                    break;
                }
            }
            return re;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return idMonHoc + " " + tenMonHoc + " " + soTinChiLT + " " + soTinChiTH + " " + getSoTietTHTrongBuoi();
    }

    public void setDanhSachLopGiangVien(List danhSachLopGiangVien) {
        this.danhSachLopGiangVien = danhSachLopGiangVien;
    }

}
