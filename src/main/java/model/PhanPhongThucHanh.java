/*
 * Holds how many practice rooms, soPhongTH, a class-subject pair given by ids is allotted; it has
 * no setters, so the values are fixed at construction.
 */
package model;

public class PhanPhongThucHanh {

    private String idLop;
    private String idMon;
    private int soPhongTH;

    public PhanPhongThucHanh(String idLop, String idMon, int soPhongTH) {
        this.idLop = idLop;
        this.idMon = idMon;
        this.soPhongTH = soPhongTH;
    }

    public int getSoPhongTH() {
        return soPhongTH;
    }

    public String getIdLop() {
        return idLop;
    }

    public String getIdMon() {
        return idMon;
    }

}
