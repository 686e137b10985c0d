/*
 * Holds one lecturer constraint: a lecturer id with a day and a start and end period, read and
 * changed through plain getters and setters.
 */
package controller.xuly;

public class RangBuocGiangVien {
    private String maGiangVien;
    private int thu;
    private int tietBD;
    private int tietKT;

    public RangBuocGiangVien(String maGiangVien, int thu, int tietBD, int tietKT) {
        this.maGiangVien = maGiangVien;
        this.thu = thu;
        this.tietBD = tietBD;
        this.tietKT = tietKT;
    }

    public String getIdGiangVien() {
        return maGiangVien;
    }

    public int getThu() {
        return thu;
    }

    public int getTietBD() {
        return tietBD;
    }

    public int getTietKT() {
        return tietKT;
    }

    /**
     * Sets the same field that getIdGiangVien returns.
     */
    public void setIdGiangVien(String maGiangVien) {
        this.maGiangVien = maGiangVien;
    }

    public void setThu(int thu) {
        this.thu = thu;
    }

    public void setTietBD(int tietBD) {
        this.tietBD = tietBD;
    }

    public void setTietKT(int tietKT) {
        this.tietKT = tietKT;
    }
}
