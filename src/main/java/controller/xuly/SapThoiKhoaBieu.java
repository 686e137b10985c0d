/*
 * Runs timetable scheduling. run passes the chosen heuristic to sapXep. sapXep takes the fixed
 * ordering from the SapThoiKhoaBieuTheoThuTu singleton, gives it to a new GiaiThuatDiTruyen, logs
 * the outcome and returns the KetQua. The two static toString helpers render int matrices as text
 * for console inspection.
 */
package controller.xuly;

import model.RangBuoc;
import model.generic.GiaiThuatDiTruyen;

public class SapThoiKhoaBieu {

    RangBuoc rangBuoc;
    HienTrang hienTrang;

    public SapThoiKhoaBieu() {

    }

    public SapThoiKhoaBieu(RangBuoc rangBuoc, HienTrang hienTrang) {
        this.rangBuoc = rangBuoc;
        this.hienTrang = hienTrang;

    }

    /** Trả về kết quả sắp thời khóa biểu theo heuristic được chọn. */
    public KetQua run(String heuristic) {
        return sapXep(heuristic);
    }

    /** Chạy giải thuật di truyền trên thứ tự sắp đã cố định. */
    public KetQua sapXep(String heuristic) {

        int[] sequenceFix = SapThoiKhoaBieuTheoThuTu.getInstance().sequenceFix();

        // A new GiaiThuatDiTruyen is built on every call, so no state held by an algorithm
        // instance carries over from one run to the next.
        KetQua kq = new GiaiThuatDiTruyen().run(sequenceFix, heuristic);

        // Both values are read from kq, so kq must be non-null at this point.
        System.out.println("\n*** Ket Qua sau goi sapxep(): So lop_mon=" + kq.getSoLopMonSapDuoc() + " & KNPM=" + kq.tinhKhaNangPhanManh());
        return kq;

    }
    
    /**
     * Walks only the first quarter of re's rows and the first half of its columns, printing each
     * cell with the matching load cell as value*load; load must be at least that large. For
     * example, an 8x6 re prints rows 0 and 1, columns 0 to 2.
     */
    public static String toString(int[][] re, int[][] load) {
        String ketQua = "";

        for (int i = 0; i < re.length / 4; i++) {
            for (int j = 0; j < re[0].length / 2; j++) {
                ketQua += " " + re[i][j] + "*" + load[i][j];
            }
            ketQua += " --------dong --" + i + "\n";
        }
        return ketQua;
    }

    public static String toString(int[][] re) {
        String ketQua = "";

        for (int i = 0; i < re.length; i++) {
            for (int j = 0; j < re[0].length; j++) {
                ketQua += " " + re[i][j] + "*";
            }
            ketQua += " --------dong --" + i + "\n";
        }
        return ketQua;
    }
}
