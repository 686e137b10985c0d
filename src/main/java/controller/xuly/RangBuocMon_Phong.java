/*
 * Pairs a subject id with a room id, and two pairs are equal when both ids match.
 */
package controller.xuly;

public class RangBuocMon_Phong {
    private String idMonHoc;
    private String idPhong;

    public RangBuocMon_Phong(String idMonHoc, String idPhong) {
        this.idMonHoc = idMonHoc;
        this.idPhong = idPhong;
    }

    public String getIdMonHoc() {
        return idMonHoc;
    }

    public String getIdPhong() {
        return idPhong;
    }

    public void setIdMonHoc(String idMonHoc) {
        this.idMonHoc = idMonHoc;
    }

    public void setIdPhong(String idPhong) {
        this.idPhong = idPhong;
    }
    @Override
    public boolean equals(Object o){
        RangBuocMon_Phong rbmp = (RangBuocMon_Phong) o;
        return rbmp.getIdMonHoc().equals(idMonHoc)&&rbmp.getIdPhong().equals(idPhong);
    }
    /**
     * Every instance hashes to 1, which keeps equal pairs in the same hash bucket, as equals
     * requires.
     */
    @Override
    public int hashCode() {
        return 1;
    }
}
