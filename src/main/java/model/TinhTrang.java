/*
 * Wraps a room-state string; equals and toString use only that string.
 */
package model;

public class TinhTrang {

    private String tinhtrang;

    public TinhTrang() {

    }

    public TinhTrang(String tinhTrang) {
        this.tinhtrang = tinhTrang;
    }

    public String getTinhtrang() {
        return tinhtrang;
    }

    @Override
    public String toString() {
        return tinhtrang;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof TinhTrang)) {
            return false;
        }

        TinhTrang that = (TinhTrang) other;
        // tinhtrang must be non-null on this side; the no-argument constructor leaves it null.
        return this.tinhtrang.equals(that.tinhtrang);
    }
    
}
