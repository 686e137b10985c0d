/*
 * Records one teaching assignment: a class, a subject, a lecturer and an int coCanhThucHanh passed
 * through unchanged. The setters let the class, subject and lecturer be replaced after
 * construction, while coCanhThucHanh stays fixed.
 */
package model;

public class PhanCong {

    private Lop lop;
    private MonHoc monHoc;
    private GiangVien giangVien;
    private int coCanhThucHanh;

    public PhanCong(Lop lop, MonHoc monHoc, GiangVien giangVien, int coCanhThucHanh) {
        this.lop = lop;
        this.monHoc = monHoc;
        this.giangVien = giangVien;
        this.coCanhThucHanh = coCanhThucHanh;
    }

    /**
     * Trả về lớp, môn học, giảng viên được phân công và coCanhThucHanh.
     *
     * @return chuỗi lớp-môn-giảng viên.
     */
    @Override
    public String toString() {
        // Lop.toString includes the class's whole subject list, so this text can be long.
        return this.lop + "  " + this.monHoc + "  " + this.giangVien + " " + coCanhThucHanh;
    }

    public MonHoc getMonHoc() {
        return monHoc;
    }

    public Lop getLop() {
        return lop;
    }

    public int getCoCanhThucHanh() {
        return coCanhThucHanh;
    }

    public GiangVien getGiangVien() {
        return giangVien;
    }

    public void setGiangVien(GiangVien giangVien) {
        this.giangVien = giangVien;
    }

    public void setLop(Lop lop) {
        this.lop = lop;
    }
    
    public void setMonHoc(MonHoc monHoc){
        this.monHoc = monHoc;
    }

}
