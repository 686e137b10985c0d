/*
 * Pairs a class with a lecturer. toString joins the lecturer id and the class id with an
 * underscore, as in GV01_L01, and needs both objects to be non-null.
 */
package model;

public class LopGiangVien {

    private Lop lop;
    private GiangVien giangVien;

    public LopGiangVien(Lop lop, GiangVien giangVien) {
        this.lop = lop;
        this.giangVien = giangVien;
    }

    public GiangVien getGiangVien() {
        return giangVien;
    }

    public Lop getLop() {
        return lop;
    }

    public void setGiangVien(GiangVien giangVien) {
        this.giangVien = giangVien;
    }

    public void setLop(Lop lop) {
        this.lop = lop;
    }

    @Override
    public String toString() {
        return giangVien.getIdGiangVien() + "_" + lop.getIdLop();
    }

}
