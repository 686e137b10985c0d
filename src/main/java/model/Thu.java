package model;

/**
 * A day of the week by its number, 2 (Monday) to 8 (Sunday); its name is the number, or "CN"
 * for Sunday, as the day boxes show it.
 */
public class Thu {
    private int idThu;

    public Thu(int idThu) {
        this.idThu = idThu;
    }

    public int getIdThu() {
        return idThu;
    }

    public String getName() {
        return idThu == 8 ? "CN" : String.valueOf(idThu);
    }

    public String toString() {
        return getName();
    }
}
