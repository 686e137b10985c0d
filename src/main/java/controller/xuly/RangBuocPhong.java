package controller.xuly;

/**
 * A room's busy time: a day together with a period range from tietBD to tietKT.
 */
public class RangBuocPhong {
    private String maPhong;
    private int thu;
    private int tietBD;
    private int tietKT;

    public RangBuocPhong(String maPhong, int thu, int tietBD, int tietKT) {
        this.maPhong = maPhong;
        this.thu = thu;
        this.tietBD = tietBD;
        this.tietKT = tietKT;
    }

    public String getMaPhong() {
        return maPhong;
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
}
