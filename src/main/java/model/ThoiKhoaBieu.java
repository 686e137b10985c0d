/*
 * Flattened timetable row combining the class, a weekday number, the subject id and name, the
 * study form, the lecturer code and name, a practice group, the periods and the room. Unlike Lich,
 * it stores names directly and keeps thu as an int, so no lookup is needed to show it. All fields
 * are fixed at construction.
 */
package model;

public class ThoiKhoaBieu {

    private String idLop;
    private int thu;
    private String idMonHoc;
    private String tenMonHoc;
    private String hinhThucHoc;
    private String maGiangVien;
    private String tenGiangVien;
    private int nhomThucHanh;
    private int tietBatDau;
    private int tietKetThuc;
    private String idPhong;

    /**
     * Eleven positional arguments, several of the same type: idMonHoc, tenMonHoc, hinhThucHoc,
     * maGiangVien and tenGiangVien are all String, so swapping two of them still compiles.
     */
    public ThoiKhoaBieu(String idLop, int thu, String idMonHoc, String tenMonHoc, String hinhThucHoc, String maGiangVien, String tenGiangVien, int nhomThucHanh, int tietBatDau, int tietKetThuc, String idPhong) {
        this.idLop = idLop;
        this.thu = thu;
        this.idMonHoc = idMonHoc;
        this.tenMonHoc = tenMonHoc;
        this.hinhThucHoc = hinhThucHoc;
        this.maGiangVien = maGiangVien;
        this.tenGiangVien = tenGiangVien;
        this.nhomThucHanh = nhomThucHanh;
        this.tietBatDau = tietBatDau;
        this.tietKetThuc = tietKetThuc;
        this.idPhong = idPhong;
    }

    public int getTietKetThuc() {
        return tietKetThuc;
    }

    public int getTietBatDau() {
        return tietBatDau;
    }

    public int getThu() {
        return thu;
    }

    public String getTenMonHoc() {
        return tenMonHoc;
    }

    public String getTenGiangVien() {
        return tenGiangVien;
    }

    public String getMaGiangVien() {
        return maGiangVien;
    }

    public String getIdPhong() {
        return idPhong;
    }

    public String getIdMonHoc() {
        return idMonHoc;
    }

    public String getIdLop() {
        return idLop;
    }

    public String getHinhThucHoc() {
        return hinhThucHoc;
    }

    public int getNhomThucHanh() {
        return nhomThucHanh;
    }

    @Override
    public String toString() {
        // Leaves out tenGiangVien and nhomThucHanh, so two rows that differ only in practice group
        // print the same text.
        return idLop + " " + thu + " " + idMonHoc + " " + tenMonHoc + " " + hinhThucHoc
                + " " + maGiangVien + " " + tietBatDau + " " + tietKetThuc + " " + idPhong;
    }

}
