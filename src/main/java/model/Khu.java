/*
 * Models an area by code and name; equality and ordering both use only maKhu.
 */
package model;

public class Khu {

    private String maKhu;
    private String tenKhu;

    public Khu(String maKhu, String tenKhu) {
        this.maKhu = maKhu;
        this.tenKhu = tenKhu;

    }

    public String getMaKhu() {
        return maKhu;
    }

    public String getTenKhu() {
        return tenKhu;
    }

    @Override
    public boolean equals(Object khu) {
        // A null argument fails the instanceof test, so the method returns false.
        if (!(khu instanceof Khu)) {
            return false;
        }
        Khu k = (Khu) khu;
        return maKhu.equals(k.getMaKhu());
    }

    /**
     * Orders areas lexicographically by code; k2 must be non-null.
     */
    public int compareTo(Khu k2) {
        return maKhu.compareTo(k2.getMaKhu());
    }

}
