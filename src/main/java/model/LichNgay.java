/*
 * One timetable slot on a given weekday, holding start and end periods plus the MonHoc and the
 * Phong involved. Lop and Phong both keep lists of these slots as their schedules.
 */
package model;

public class LichNgay {

    private Thu thu;
    private int tietBatDau;
    private int tietKetThuc;
    private MonHoc monHoc;
    private Phong phong;

    public LichNgay(Thu thu, int tietBatDau, int tietKetThuc, MonHoc monHoc, Phong phong) {
        this.thu = thu;
        this.tietBatDau = tietBatDau;
        this.tietKetThuc = tietKetThuc;
        this.monHoc = monHoc;
        this.phong = phong;
    }

    public MonHoc getMonHoc() {
        return monHoc;
    }

    public Phong getPhong() {
        return phong;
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

}
