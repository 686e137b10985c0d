/*
 * Models a room with a capacity, a type, a state, an area and its own LichNgay schedule. Fields
 * are set only by the constructor. getLichPhong returns the stored list itself, so callers share
 * it and can change it.
 */
package model;

import java.util.List;

public class Phong {

    private String idPhong;
    private int soLuongSinhVien;
    private LoaiPhong loaiPhong;
    private TinhTrang tinhTrang;
    private List<LichNgay> lichPhong;
    private Khu khu;

    public Phong(String idPhong, int soLuongSinhVien,
            LoaiPhong loaiPhong, TinhTrang tinhTrang,
            Khu khu, List<LichNgay> lichPhong) {
        this.idPhong = idPhong;
        this.soLuongSinhVien = soLuongSinhVien;
        this.loaiPhong = loaiPhong;
        this.tinhTrang = tinhTrang;
        this.khu = khu;
        this.lichPhong = lichPhong;
    }

    public String getIdPhong() {
        return idPhong;
    }

    public List getLichPhong() {
        return lichPhong;
    }

    public LoaiPhong getLoaiPhong() {
        return loaiPhong;
    }

    public int getSoLuongSinhVien() {
        return soLuongSinhVien;
    }

    public TinhTrang getTinhTrang() {
        return tinhTrang;
    }

    public Khu getKhu() {
        return khu;
    }

    @Override
    public String toString() {
        // loaiPhong and tinhTrang must be non-null, since toString is called on each.
        return this.idPhong + " " + this.loaiPhong.toString() + " " + this.tinhTrang.toString();
    }

}
