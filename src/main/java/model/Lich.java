/*
 * Flat schedule entry that names the class, subject, lecturer and room by id, with a weekday and
 * start and end periods. layTenGV looks up a lecturer's name in the global list held by
 * XuLyDuLieu.Singleton.
 */
package model;

import controller.xuly.XuLyDuLieu;

public class Lich {

    private String idLop;
    private String idMonHoc;
    private String idPhong;
    private String idGiangVien;
    private int tietBatDau;
    private int tietKetThuc;
    private Thu thu;

    /**
     * The argument order differs from the field order: the lecturer id comes before the room id.
     */
    public Lich(String idLop, String idMonHoc, String idGiangVien, String idPhong, Thu thu, int tietBatDau, int tietKetThuc) {
        this.idLop = idLop;
        this.idMonHoc = idMonHoc;
        this.idGiangVien = idGiangVien;
        this.idPhong = idPhong;
        this.thu = thu;
        this.tietBatDau = tietBatDau;
        this.tietKetThuc = tietKetThuc;
    }

    public String getIdGiangVien() {
        return idGiangVien;
    }

    public String getIdLop() {
        return idLop;
    }

    public String getIdMonHoc() {
        return idMonHoc;
    }

    public String getIdPhong() {
        return idPhong;
    }

    public Thu getThu() {
        return thu;
    }

    public int getTietBatDau() {
        return tietBatDau;
    }

    public int getTietKetThuc() {
        return tietKetThuc;
    }

    /**
     * Scans danhSachGiangVien linearly, compares trimmed ids and stops at the first match. If
     * nothing matches, the initial empty string is returned. The lookup uses the idGV argument,
     * not this entry's own idGiangVien, and idGV must be non-null.
     */
    public String layTenGV(String idGV) {
        String tengv = "";
        for (int i = 0; i < XuLyDuLieu.Singleton.danhSachGiangVien.size(); i++) {
            String magv = XuLyDuLieu.Singleton.danhSachGiangVien.get(i).getIdGiangVien();
            if (magv.trim().equals(idGV.trim())) {
                tengv = XuLyDuLieu.Singleton.danhSachGiangVien.get(i).getTenGiangVien();
                break;
            }
        }
        return tengv;
    }

    @Override
    public String toString() {
        // thu must be non-null, since its name is read.
        return idLop + " " + idMonHoc + " " + idGiangVien + " " + idPhong + " " + thu.getName() + " " + tietBatDau + " " + tietKetThuc;
    }

}
