/*
 * Wraps a room-type string; equality and toString both use only that string.
 */
package model;

public class LoaiPhong {

    private String loaiphong;

    public LoaiPhong() {

    }

    public LoaiPhong(String loaiphong) {
        this.loaiphong = loaiphong;
    }

    public String getLoaiphong() {
        return loaiphong;
    }

    @Override
    public String toString() {
        return loaiphong;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof LoaiPhong)) {
            return false;
        }

        LoaiPhong that = (LoaiPhong) other;
        // loaiphong must be non-null on this side; an instance built with the no-argument
        // constructor would throw here.
        return this.loaiphong.equals(that.loaiphong);
    }

}
