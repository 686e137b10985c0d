/*
 * Pairs a class with a subject. Two pairs are equal when both the Lop and the MonHoc compare equal
 * under their own equals rules.
 */
package model;

public class LopMon {

    private Lop lop;
    private MonHoc monHoc;

    public LopMon(Lop lop, MonHoc monHoc) {
        this.lop = lop;
        this.monHoc = monHoc;
    }

    public Lop getLop() {
        return lop;
    }

    public MonHoc getMonHoc() {
        return monHoc;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof LopMon)) {
            return false;
        }

        LopMon that = (LopMon) other;
        // lop and monHoc must be non-null on this side, or the equals calls throw.
        return this.lop.equals(that.lop) && this.monHoc.equals(that.monHoc);
    }

}
