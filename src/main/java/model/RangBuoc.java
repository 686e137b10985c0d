/*
 * Global scheduling constraints held in static fields; ThietLapRangBuoc fills them.
 */
package model;

import java.util.List;

public class RangBuoc {

    public static List<Thu> cacNgayHoc; // ds các Thu dược sắp
    public static String thoiGianThucHanh;

}
