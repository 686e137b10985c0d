/*
 * Fills the static constraint fields of RangBuoc from the database. thucHien must run before any
 * code reads RangBuoc.cacNgayHoc or RangBuoc.thoiGianThucHanh.
 */
package controller.xuly;

import dao.DataBase;

import model.RangBuoc;

public class ThietLapRangBuoc {

    public static final ThietLapRangBuoc singleton = new ThietLapRangBuoc();

    public void thucHien() {
        RangBuoc.cacNgayHoc = DataBase.singleton.loadDSCacThuDuocSap();
        RangBuoc.thoiGianThucHanh = DataBase.singleton.loadThoiGianThucHanh();
    }
}
