/*
 * Models a class group with an id, a name, a head count, its subjects and its LichNgay timetable.
 * themMonHoc adds subjects without duplicates, as judged by MonHoc.equals. soPhongThucHanh works
 * out how many practice rooms the class needs from its size.
 */
package model;

import java.util.List;

public class Lop {

    private String idLop;
    private String tenLop;
    private int siso;
    private List<MonHoc> danhSachMonHoc;
    private List<LichNgay> thoiKhoaBieu;

    public Lop(String id, String tenLop, int siso, List<MonHoc> danhSachMonHoc, List<LichNgay> thoiKhoaBieu) {
        this.idLop = id;
        this.tenLop = tenLop;
        this.siso = siso;
        this.danhSachMonHoc = danhSachMonHoc;
        this.thoiKhoaBieu = thoiKhoaBieu;
    }

    /**
     * Thêm một môn học vào danh sách môn học nếu chưa có.
     *
     * @param monHoc là môn học cần thêm.
     */
    public void themMonHoc(MonHoc monHoc) {
        // contains relies on MonHoc.equals, so two distinct MonHoc objects with the same id, name
        // and credit values count as one. The list must be non-null and modifiable.
        if (!this.danhSachMonHoc.contains(monHoc)) {
            this.danhSachMonHoc.add(monHoc);
        }
    }

    public String getIdLop() {
        return this.idLop;
    }

    public int getSiso() {
        return this.siso;
    }

    public String getTenLop() {
        return this.tenLop;
    }

    public List<MonHoc> getDanhSachMonHoc() {
        return this.danhSachMonHoc;
    }

    public List<LichNgay> getThoiKhoaBieu() {
        return thoiKhoaBieu;
    }

    /**
     * Tính số phòng thực hành mỗi môn cần dựa trên sĩ số của lớp.
     * Mỗi phòng tính 48 sinh viên. Nếu số sinh viên lẻ còn lại
     * lớn hơn 5 thì thêm phòng cho nhóm sinh viên đó.
     *
     * @return số phòng thực hành
     */
    public int soPhongThucHanh() {
        // siso / 48 is int division, so floor changes nothing. For example, siso 100 gives 2 with
        // remainder 4, so 2 rooms. siso 54 gives 1 with remainder 6, so 2 rooms. A class of 5 or
        // fewer students gets 0 rooms.
        int soPhong = (int) Math.floor(this.siso / 48);
        if (this.siso % 48 > 5) {
            soPhong++;
        }
        return soPhong;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof Lop)) {
            return false;
        }

        Lop that = (Lop) other;

        // Compares the trimmed id and name plus the exact head count; the subject list and
        // timetable are ignored.
        return this.idLop.trim().equals(that.idLop.trim()) && this.tenLop.trim().equals(that.tenLop.trim())
                && this.siso == that.siso;

    }

    /**
     * Same in-order, element-by-element comparison as in GiangVien; the receiver's own fields play
     * no part.
     */
    public boolean soSanhHaiDanhSach(List that, List other) {
        boolean re = true;
        if (that.size() == other.size()) {
            for (int i = 0; i < that.size(); i++) {
                if (!that.get(i).equals(other.get(i))) {
                    re = false;
                    break;
                }
            }
            return re;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return idLop + " " + tenLop + " " + siso + " " + danhSachMonHoc;
    }

    public void setThoiKhoaBieu(List thoiKhoaBieu) {
        this.thoiKhoaBieu = thoiKhoaBieu;
    }

    public void setDanhSachMonHoc(List danhSachMonHoc) {
        this.danhSachMonHoc = danhSachMonHoc;
    }

}
