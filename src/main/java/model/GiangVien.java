/*
 * Models a lecturer with an id, a name and the LopMon items assigned to them. equals and hashCode
 * use only the trimmed id and name and ignore the list.
 */
package model;

import java.util.List;
import java.util.Objects;

public class GiangVien {

    private String idGiangVien;
    private String tenGiangVien;
    private List<LopMon> danhSachLopMon;

    public GiangVien(String id, String tenGV, List<LopMon> danhSachLopMon) {
        this.idGiangVien = id;
        this.tenGiangVien = tenGV;
        this.danhSachLopMon = danhSachLopMon;
    }

    public String getIdGiangVien() {
        return idGiangVien;
    }

    public String getTenGiangVien() {
        return tenGiangVien;
    }

    public List getDanhSachLopMon() {
        return danhSachLopMon;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof GiangVien)) {
            return false;
        }

        GiangVien that = (GiangVien) other;

        // Because of trimming, two ids that differ only by surrounding spaces count as equal. Both
        // fields must be non-null on both sides.
        return this.idGiangVien.trim().equals(that.idGiangVien.trim())
                && this.tenGiangVien.trim().equals(that.tenGiangVien.trim());
    }

    @Override
    public int hashCode() {
        return Objects.hash(idGiangVien.trim(), tenGiangVien.trim());
    }

    /**
     * Compares the two lists element by element, in order, using equals; this object's own fields
     * play no part. [a,b] against [b,a] gives false, and two empty lists give true.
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
        return idGiangVien + " " + tenGiangVien;
    }

    public void setDanhSachLopMon(List danhSachLopMon) {
        this.danhSachLopMon = danhSachLopMon;
    }
}
