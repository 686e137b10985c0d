/*
 * Places practical sessions into a result matrix whose rows are day_room_period slot keys and
 * whose columns are class_subject_lecturer_group keys. It uses row and column maps, slot lists and
 * a status matrix that it takes from HienTrang and XuLyDuLieu when the instance is built. run
 * walks the class-subject pairs in the order given by sequence. For each pair,
 * timViTriCacDongThoaRangBuocChoCacCotLienQuanLopMon picks a block of consecutive rows for every
 * column, using the heuristic named by the static heuristic field and testing each start with
 * kiemtraTatCaRangBuoc. A placed cell holds 1 and a free cell holds 0; blocked cells go below
 * zero, and a pair with any unplaceable column is set to -1 throughout. setSequence must be called
 * before run, and the result comes back in a KetQua with the count of distinct pairs that hold a
 * 1.
 */
package controller.xuly;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import model.GiangVien;
import model.Lop;
import model.MonHoc;
import model.Phong;

public class SapThoiKhoaBieuTheoThuTu {

    /**
     * Result matrix with rows as in anhXaDong and columns as in anhXaCot. A 1 marks a placed
     * period and 0 a free cell; each blocking step subtracts 1, so a cell blocked twice reads -2.
     */
    public int[][] maTranKetQua;
    /**
     * Indices into danhSachLopMon; each entry picks one class_subject pair to place.
     */
    private int[] sequence;
    /**
     * Selects the period check in kiemtraTatCaRangBuoc: "Ca Ngay", "Buoi Chieu", or any other
     * value, which falls through to the 6_1 check.
     */
    private String thoiGianThucHanh = "";
    private List<Phong> danhSachPhongThucHanh;
    private List<String> danhSachThuPhongTiet;
    private List<String> danhSachLopMonGiangVienNhom;
    /**
     * anhXaDong maps a day_room_period key to its row, and anhXaCot maps a
     * class_subject_lecturer_group key to its column.
     */
    private Map<String, Integer> anhXaDong, anhXaCot;
    /**
     * A 1 in a block row for a column rejects that start in kiemtraTrenBangHienTrang, and
     * heuristic 2 counts these 1s as its score.
     */
    private int[][] maTranHienTrang;
    /**
     * Built when the class loads, so its constructor reads HienTrang.Singleton and
     * XuLyDuLieu.Singleton at that moment.
     */
    public static final SapThoiKhoaBieuTheoThuTu Singleton = new SapThoiKhoaBieuTheoThuTu();

    List<String> danhSachLopMon;
    List<String> dsLopMonSort;
    Map<String, List<String>> mapPhongTrongRBMon_Phong;
    /**
     * Maps a lecturer id to the first row of that lecturer's first placed group within the current
     * pair.
     */
    Map<String, Integer> listIdGVTrongMotLop_Mon;
    /**
     * Static, so the chosen heuristic is shared by every instance.
     */
    public static String heuristic = "0";
    /**
     * Column keys visited during the current toi call, whether they were placed or failed.
     */
    List<String> cacCotDaSap;
    /**
     * Column keys not yet in cacCotDaSap. The list is rebuilt before each heuristic run and is
     * read only by heuristic 3.
     */
    List<String> cacCotConLai = new ArrayList<>();

    
    public static SapThoiKhoaBieuTheoThuTu getInstance() {
        return Singleton;
    }

    /**
     * Assigns references to the shared lists, maps and matrix, so changes made inside those
     * objects are seen here. A field that HienTrang or XuLyDuLieu later reassigns needs another
     * call to khoiTao.
     */
    public void khoiTao() {
        anhXaDong = HienTrang.Singleton.anhXaDong;
        thoiGianThucHanh = HienTrang.Singleton.thoiGianThucHanh;
        anhXaCot = HienTrang.Singleton.anhXaCot;
        danhSachThuPhongTiet = HienTrang.Singleton.danhSachThuPhongTiet;
        danhSachLopMonGiangVienNhom = HienTrang.Singleton.danhSachLopMonGiangVienNhom;
        maTranHienTrang = HienTrang.Singleton.maTranHienTrang;
        danhSachPhongThucHanh = HienTrang.Singleton.danhSachPhongThucHanh;
        danhSachLopMon = XuLyDuLieu.Singleton.danhsachLop_MonThucHanh;
        dsLopMonSort = XuLyDuLieu.Singleton.danhsachLopMonThucHanhSort;
    }

    /**
     * Each new instance reads the shared state through khoiTao, but maTranKetQua stays null until
     * setSequence is called.
     */
    public SapThoiKhoaBieuTheoThuTu() {
        khoiTao();
    }

    public void setSequence(int[] sequence) {
        // Sized from maTranHienTrang and zero-filled by Java, so every cell starts free. The
        // status matrix must have at least one row.
        maTranKetQua = new int[HienTrang.Singleton.maTranHienTrang.length][HienTrang.Singleton.maTranHienTrang[0].length];
        this.sequence = sequence;
    }

    public static void setHeuristic(String heuristicOther) {
        heuristic = heuristicOther;
    }

    /**
     * Fills maTranKetQua pair by pair and returns that same array.
     */
    public int[][] toi(int[] sequence) {
        // The list of placed columns is reset on each call. cacCotConLai is cleared after each
        // column is tried, placed or not.
        cacCotDaSap = new ArrayList<>();
        // Pairs are processed strictly in sequence order, so earlier pairs choose first and the
        // cells they block narrow the choices of later pairs.
        for (int i = 0; i < sequence.length; i++) {
            // Each danhSachLopMon entry is split on '_' into the class id and then the subject id.
            String lopMon = danhSachLopMon.get(sequence[i]);
            StringTokenizer token = new StringTokenizer(lopMon, "_");
            String idLop = token.nextToken();
            String idMonHoc = token.nextToken();

            // Reset for each pair, so the same-area rule in kiemTraRBPhongCungKhu compares only
            // groups of the current pair.
            listIdGVTrongMotLop_Mon = new HashMap<>();

            //xac dinh cac cotLienQuanLopMon
            List<Integer> dsCotLienQuanLopMon = xacDinhCacCotLienQuanLopMon(idLop, idMonHoc);

            //xac dinh vi tri cua cac dong thoa rang buoc cho cac cot lien quan lop_mon
            Map<Integer, List<Integer>> map = timViTriCacDongThoaRangBuocChoCacCotLienQuanLopMon(dsCotLienQuanLopMon);

            int soPhongThucHanh = XuLyDuLieu.Singleton.laySoPhongThucHanhTuDSPhanPhongThucHanh(idLop, idMonHoc);
            
            // A failed pair returns an empty map from the search above. The blocking updates below
            // therefore run only when the number of placed columns matches the room count from
            // laySoPhongThucHanhTuDSPhanPhongThucHanh.
            if (map.size() == soPhongThucHanh) {
                for (int c = 0; c < dsCotLienQuanLopMon.size(); c++) {
                    String lopMGVN = danhSachLopMonGiangVienNhom.get(dsCotLienQuanLopMon.get(c));
                    List<Integer> indexs = map.get(dsCotLienQuanLopMon.get(c));
                    //xac dinh cac cot chua duoc xet lien quan den lop va giang vien tren hang
                    List<Integer> dsCot = xacDinhCacCotLienQuanDenLopVaGiangVien(lopMGVN, dsCotLienQuanLopMon);
                    for (int k = 0; k < indexs.size(); k++) {
                        //thuPhongTiet
                        String thuPhongTiet = danhSachThuPhongTiet.get(indexs.get(k));
                        // Blocks the same day and period in the practice rooms for the other
                        // columns of this class and lecturer, so neither gets a second room at
                        // that time.
                        capNhatTru1(thuPhongTiet, dsCot);

                        //giam 1 cac o tren dong vua xep o nhung cot khong lien quan lop_mon
                        for (int t = 0; t < anhXaCot.size(); t++) {
                            // Columns are indexed through anhXaCot (lopMonGVNhom to column), so
                            // this walks every column. Columns of the current class and subject
                            // are skipped because the call above already adjusted them.
                            if (!dsCotLienQuanLopMon.contains(t)) {
                                // A later column placed in this exact row would now fail
                                // kiemTraSoKhac0, because its cell is no longer 0.
                                maTranKetQua[indexs.get(k)][t] = maTranKetQua[indexs.get(k)][t] - 1;
                            }
                        }
                    }
                }

            }

        }
        // Leaves the lecturer map empty once the last pair is done.
        listIdGVTrongMotLop_Mon = new HashMap<>();
        return maTranKetQua;
    }

    //kiem tra so khac 0
    public boolean kiemTraSoKhac0(String thuPhongTiet, String lopMonGVNhom) {
        // Returns true only if every cell of the column in the block is exactly 0, so both placed
        // (1) and blocked (negative) cells reject the start. A block that runs past the last row
        // returns true without a check; the period checks in kiemtraTatCaRangBuoc reject that
        // case.
        boolean re = true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        int cot = anhXaCot.get(lopMonGVNhom);
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= maTranHienTrang.length) {
            // Rows are indexed through anhXaDong (thuPhongTiet to row). A block of soTietThucHanh
            // periods occupies that many consecutive rows; for example, start row 10 with 3
            // periods covers rows 10, 11 and 12.
            for (int i = anhXaDong.get(thuPhongTiet); i < (anhXaDong.get(thuPhongTiet)) + soTietThucHanh; i++) {
                if (maTranKetQua[i][cot] != 0) {
                    re = false;
                    return re;
                }
            }
        }

        return re;
    }

    // kiem tra rang buoc tiet
    public boolean kiemtraRangBuocTiet(String thuPhongTiet, String lopMonGVNhom) {
        // Check used for "Ca Ngay". Periods are counted up from the start period rather than read
        // from the rows. For example, start 5 with 3 periods gives 5, 6, 7, which holds both 6 and
        // 7 and is rejected. Start 11 with 3 periods ends at 13, which is above 12, and is also
        // rejected. A block past the last row returns false.
        boolean re = false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= (maTranHienTrang.length)) {
            int tietHoc = XuLyDuLieu.layTietHoc(thuPhongTiet);
            if ((tietHoc + soTietThucHanh - 1) <= 12) {
                for (int j = tietHoc; j < XuLyDuLieu.layTietHoc(thuPhongTiet) + soTietThucHanh; j++) {
                    int tiet = j;
                    dsTiet.add(tiet);
                }
                if (dsTiet.contains(6) && dsTiet.contains(7)) {
                    return re;
                } else {
                    re = true;
                }
            }

        }
        return re;
    }

    //kiem tra rang buoc 6_1
    public boolean kiemTraRangBuoc6_1(String thuPhongTiet, String lopMonGVNhom) {
        // Reads the period of each block row from its own key. For example, periods 5, 6, 1
        // contain both 6 and 1 and are rejected, while 3, 4, 5 pass. A block past the last row
        // returns false.
        boolean re = false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= (maTranHienTrang.length)) {
            int viTriBD = anhXaDong.get(thuPhongTiet);
            for (int j = viTriBD; j < viTriBD + soTietThucHanh; j++) {
                String thu_Phong_Tiet = danhSachThuPhongTiet.get(j);
                int tiet = XuLyDuLieu.layTietHoc(thu_Phong_Tiet);
                dsTiet.add(tiet);
            }
            if (dsTiet.contains(6) && dsTiet.contains(1)) {
            } else {
                re = true;
            }
        }
        return re;
    }

    //kiem tra rang buoc 12_7
    public boolean kiemTraRangBuoc12_7(String thuPhongTiet, String lopMonGVNhom) {
        // Check used for "Buoi Chieu", built the same way as kiemTraRangBuoc6_1. For example,
        // periods 11, 12, 7 are rejected and 8, 9, 10 pass. A block past the last row returns
        // false.
        boolean re = false;
        List dsTiet = new ArrayList();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= (maTranHienTrang.length)) {
            int viTriBD = anhXaDong.get(thuPhongTiet);
            for (int j = viTriBD; j < viTriBD + soTietThucHanh; j++) {
                String thu_Phong_Tiet = danhSachThuPhongTiet.get(j);
                int tiet = XuLyDuLieu.layTietHoc(thu_Phong_Tiet);
                dsTiet.add(tiet);
            }
            if (dsTiet.contains(12) && dsTiet.contains(7)) {
            } else {
                re = true;
            }
        }
        return re;
    }

    //kiem tra rang buoc phong
    public boolean kiemTraRangBuocPhongDuocXep(String thuPhongTiet, String lopMonGVNhom) {
        // Takes the room id, the second token of each block row key, and rejects the start if that
        // id appears in the subject's layDanhSachPhongKhongDuocXep list. The list is fetched again
        // for each row. A block past the last row returns true.
        boolean re = true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= (maTranHienTrang.length)) {
            for (int i = HienTrang.Singleton.anhXaDong.get(thuPhongTiet); i < (soTietThucHanh + anhXaDong.get(thuPhongTiet)); i++) {
                StringTokenizer token = new StringTokenizer(danhSachThuPhongTiet.get(i), "_");
                token.nextToken();
                String idPhong = token.nextToken();
                if (XuLyDuLieu.Singleton.layDanhSachPhongKhongDuocXep(monHoc.getIdMonHoc()).contains(idPhong)) {
                    re = false;
                    return re;
                }
            }

        }
        return re;
    }

    //kiem tra rang buoc tren bang hien trang
    public boolean kiemtraTrenBangHienTrang(String thuPhongTiet, String lopMonGVNhom) {
        // Rejects the start only when maTranHienTrang holds exactly 1 for this column in some
        // block row; any other value passes.
        boolean re = true;
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        if ((soTietThucHanh + anhXaDong.get(thuPhongTiet)) <= (maTranHienTrang.length)) {
            for (int i = HienTrang.Singleton.anhXaDong.get(thuPhongTiet); i < (soTietThucHanh + anhXaDong.get(thuPhongTiet)); i++) {
                if (maTranHienTrang[i][anhXaCot.get(lopMonGVNhom)] == 1) {
                    re = false;
                    return re;
                }
            }
        }
        return re;
    }

    //kiem tra tat ca rang buoc
    public boolean kiemtraTatCaRangBuoc(String thuPhongTiet, String lopMonGVNhom) {

        // The period check is chosen from thoiGianThucHanh and always computed first. The && chain
        // then stops at its first false, testing the room list first and the status matrix last.
        boolean ktRangBuocTiet = false;
        if (thoiGianThucHanh.equals("Ca Ngay")) {
            ktRangBuocTiet = kiemtraRangBuocTiet(thuPhongTiet, lopMonGVNhom);
        } else if (thoiGianThucHanh.equals("Buoi Chieu")) {
            ktRangBuocTiet = kiemTraRangBuoc12_7(thuPhongTiet, lopMonGVNhom);
        } else {
            ktRangBuocTiet = kiemTraRangBuoc6_1(thuPhongTiet, lopMonGVNhom);
        }
        return kiemTraRangBuocPhongDuocXep(thuPhongTiet, lopMonGVNhom) && kiemTraSoKhac0(thuPhongTiet, lopMonGVNhom) && ktRangBuocTiet
                && kiemTraRBPhongCungKhu(thuPhongTiet, lopMonGVNhom) && kiemtraTrenBangHienTrang(thuPhongTiet, lopMonGVNhom);
    }

    //kiem tra rang buoc cung tiet
    private boolean kiemTraRBCungTiet(String thuPhongTiet) {
        // Compares the period of thuPhongTiet with the period of the row given by the first value
        // from the lecturer map's iterator. A HashMap has no set order, so with several lecturers
        // that row can belong to any of them. An empty map gives false.
        boolean re = false;
        StringTokenizer tokenPhongThuTiet = new StringTokenizer(thuPhongTiet, "_");
        tokenPhongThuTiet.nextToken();
        tokenPhongThuTiet.nextToken();
        String tiet = tokenPhongThuTiet.nextToken();
        if (!listIdGVTrongMotLop_Mon.isEmpty()) {
            Collection<Integer> c = listIdGVTrongMotLop_Mon.values();
            Iterator itor = c.iterator();
            String dong = "";
            if (itor.hasNext()) {
                dong = itor.next().toString();
            }
            int valueDong = Integer.parseInt(dong);
            String tiet2 = timTietTuMotDongTrongMaTranHienTrang(valueDong);

            if (tiet.equals(tiet2)) {
                System.out.println("idGV===dau tietn trong map================" + valueDong + "_<=>_" + tiet);
                return true;
            }
        }
        return re;
    }

    //kiem tra rang buoc phong cung khu
    private boolean kiemTraRBPhongCungKhu(String thuPhongTiet, String lopMonGVNhom) {
        // If this column's lecturer, the third key token, already has a row for the current pair,
        // the start must share that row's day and period and the two rooms must pass cungKhu. For
        // example, with 2_A_3 recorded, candidate 2_B_3 depends on cungKhu(B, A) and candidate
        // 4_B_3 is false. A lecturer who is not yet recorded passes.
        StringTokenizer tokenPhongThuTiet = new StringTokenizer(thuPhongTiet, "_");
        String thu = tokenPhongThuTiet.nextToken();
        String idPhong1 = tokenPhongThuTiet.nextToken();
        String tiet = tokenPhongThuTiet.nextToken();

        StringTokenizer token = new StringTokenizer(lopMonGVNhom, "_");
        token.nextToken();
        token.nextToken();
        String idGV = token.nextToken();
        if (listIdGVTrongMotLop_Mon.containsKey(idGV)) {
            int valueDong = listIdGVTrongMotLop_Mon.get(idGV);
            List<String> tptList = layThuPhongTietCuaMotDong(valueDong);
            String thu2 = tptList.get(0);
            String tiet2 = tptList.get(2);
            String idPhong2 = tptList.get(1);
            if (thu.equals(thu2) && tiet.equals(tiet2)) {
                if (XuLyDuLieu.Singleton.cungKhu(idPhong1, idPhong2)) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        } else {
            return true;
        }

    }

    /**
     * Returns the day, the first token of row valueDong, or an empty string when the row is
     * outside the matrix.
     */
    private String timThuTuMotDongTrongMaTranHienTrang(int valueDong) {
        String re = "";
        List<String> tptList = layThuPhongTietCuaMotDong(valueDong);
        if (!tptList.isEmpty()) {
            re = tptList.get(0);
        }
        return re;
    }

    /**
     * Returns the period, the third token of the row, or an empty string when the row is outside
     * the matrix.
     */
    private String timTietTuMotDongTrongMaTranHienTrang(int valueDong) {
        String re = "";
        List<String> tptList = layThuPhongTietCuaMotDong(valueDong);
        if (!tptList.isEmpty()) {
            re = tptList.get(2);
        }
        return re;
    }

    /**
     * Returns the room, the second token of the row, or an empty string when the row is outside
     * the matrix.
     */
    private String timPhongTuMotDongTrongMaTranHienTrang(int valueDong) {
        String re = "";
        List<String> tptList = layThuPhongTietCuaMotDong(valueDong);
        if (!tptList.isEmpty()) {
            re = tptList.get(1);
        }
        return re;
    }

    //ham tra ve DS gom thu, phong, tiet cua mot dong trong maTranHienTrang
    private List<String> layThuPhongTietCuaMotDong(int valueDong) {
        // Walks the rows until it reaches valueDong and splits that row's key into day, room and
        // period. An index outside the matrix leaves the list empty.
        List<String> tptList = new ArrayList<>();
        String thu = "", phong = "", tiet = "";
        for (int i = 0; i < maTranHienTrang.length; i++) {
            if (i == valueDong) {
                String thuphongtiet = danhSachThuPhongTiet.get(i);
                StringTokenizer token = new StringTokenizer(thuphongtiet, "_");
                thu = token.nextToken();
                phong = token.nextToken();
                tiet = token.nextToken();
                tptList.add(thu);
                tptList.add(phong);
                tptList.add(tiet);
                break;
            }
        }
        return tptList;
    }

    //ham xac dinh cac cot cung lop hoac cung giang vien, khong thuoc dsCotLienQuanLopMon
    public List<Integer> xacDinhCacCotLienQuanDenLopVaGiangVien(String lopMonGVNhom, List<Integer> dsCotLienQuanLopMon) {
        // Scans every column, calling layLop and layGiangVien once per column on each call.
        List<Integer> dsCotLienQuan = new ArrayList<>();
        List<Integer> dsCot = new ArrayList<>();
        Lop lop = XuLyDuLieu.Singleton.layLop(lopMonGVNhom);
        GiangVien giangVien = XuLyDuLieu.Singleton.layGiangVien(lopMonGVNhom);
        for (int i = 0; i < danhSachLopMonGiangVienNhom.size(); i++) {
            String lopMonGiangVienNhom = danhSachLopMonGiangVienNhom.get(i);
            Lop l = XuLyDuLieu.Singleton.layLop(lopMonGiangVienNhom);
            GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(lopMonGiangVienNhom);
            // A column is related if it shares either the class or the lecturer. The list
            // dsCotLienQuan removes duplicates before the current class and subject's own columns
            // are filtered out.
            if (lop.getIdLop().equals(l.getIdLop()) || giangVien.getIdGiangVien().equals(gv.getIdGiangVien())) {
                if (!dsCotLienQuan.contains(anhXaCot.get(lopMonGiangVienNhom))) {
                    dsCotLienQuan.add(anhXaCot.get(lopMonGiangVienNhom));
                }

            }
        }
        for (int i = 0; i < dsCotLienQuan.size(); i++) {
            if (!dsCotLienQuanLopMon.contains(dsCotLienQuan.get(i))) {
                dsCot.add(dsCotLienQuan.get(i));
            }
        }
        return dsCot;
    }

    //ham cap nhat -1 cac cot lien quan giang vien va lop trong ma tran ket qua
    public void capNhatTru1(String thuPhongTiet, List<Integer> dsCot) {
        // For each column in dsCot and each practice room, builds the key of that room at the same
        // day and period and decrements the cell in that key's row.
        String thu = XuLyDuLieu.layThu(thuPhongTiet);
        int tiet = XuLyDuLieu.layTietHoc(thuPhongTiet);
        for (int i = 0; i < dsCot.size(); i++) {
            for (int j = 0; j < danhSachPhongThucHanh.size(); j++) {
                Phong phong = danhSachPhongThucHanh.get(j);
                // The key is rebuilt as day_room_period. It must match the format of the entries
                // in anhXaDong.
                String thu_phong_tiet = thu + "_" + phong.getIdPhong() + "_" + tiet;
                if (anhXaDong.get(thuPhongTiet) != anhXaDong.get(thu_phong_tiet)) {
                    int dong = anhXaDong.get(thu_phong_tiet);
                    maTranKetQua[dong][dsCot.get(i)] = maTranKetQua[dong][dsCot.get(i)] - 1;
                }
            }
        }
    }

    //heuristic 1: lay vi tri dau tien thoa tat ca rang buoc
    public List<Integer> getViTriCuaCacDongDaKiemTraRangBuoc01(String lopMonGVNhom) {

        // Heuristic 1 takes the first row i, in list order, that passes every check and returns
        // rows i through i plus soTietThucHanh minus 1. It returns an empty list if no row passes.
        // For example, first valid row 20 with 2 periods gives [20, 21].
        List<Integer> index = new ArrayList<>();

        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        List<String> danhsachThuPhongTiet = HienTrang.Singleton.danhSachThuPhongTiet;
        for (int i = 0; i < danhsachThuPhongTiet.size(); i++) {
            List<Integer> dsDong = new ArrayList<>();
            String thuPhongTiet = danhsachThuPhongTiet.get(i);
            if (kiemtraTatCaRangBuoc(thuPhongTiet, lopMonGVNhom)) {
                for (int k = i; k < i + soTietThucHanh; k++) {
                    dsDong.add(k);
                }
                index = dsDong;
                break;
            }
        }
        return index;
    }

    /**
     * Heuristic 2 scores each valid start with timSoLanTrungLap and keeps the block of the best
     * score. It returns an empty list when no start passes.
     */
    public List<Integer> getViTriCuaCacDongDaKiemTraRangBuoc02(String lopMonGVNhom) {

        List<Integer> index = new ArrayList<>();

        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        int soLanTL = -1;
        List<String> danhsachThuPhongTiet = HienTrang.Singleton.danhSachThuPhongTiet;
        for (int i = 0; i < danhsachThuPhongTiet.size(); i++) {
            String thuPhongTiet = danhsachThuPhongTiet.get(i);
            if (kiemtraTatCaRangBuoc(thuPhongTiet, lopMonGVNhom)) {
                List<Integer> dsDong = new ArrayList<>();
                int soLanTrungLap = timSoLanTrungLap(thuPhongTiet, soTietThucHanh);
                // With a strict >, the first row with the highest overlap wins. soLanTL starts
                // below 0, so a valid row is chosen even when every valid row scores 0.
                if (soLanTrungLap > soLanTL) {
                    soLanTL = soLanTrungLap;
                    for (int k = i; k < i + soTietThucHanh; k++) {
                        dsDong.add(k);
                    }
                    index = dsDong;

                }
            }
        }
        return index;
    }

    /**
     * Heuristic 3 scores each valid start by looking ahead at every column not yet visited. For
     * each such column it subtracts 1 over the block, counts the rows where that column would
     * still pass every check, then adds the 1 back. The start with the highest total wins, and >=
     * lets a later start win a tie: totals of 12 at row 4 and 12 at row 9 pick row 9. Any valid
     * start beats the -1 default.
     */
    public List<Integer> getViTriCuaCacDongDaKiemTraRangBuoc03(String lopMonGVNhom) {
        List<Integer> index = new ArrayList<>();
        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGVNhom);
        int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
        List<String> danhsachThuPhongTiet = HienTrang.Singleton.danhSachThuPhongTiet;
        int khaNangSap = 0, viTriBD = -1;
        for (int i = 0; i < danhsachThuPhongTiet.size(); i++) {
            String thuPhongTiet = danhsachThuPhongTiet.get(i);
            if (kiemtraTatCaRangBuoc(thuPhongTiet, lopMonGVNhom)) {
                int vtBD = i;
                int khaNangSapCacCotConLai = 0;
                for (int k = 0; k < cacCotConLai.size(); k++) {
                    int re = 0;
                    String LMGVN = cacCotConLai.get(k);
                    // The temporary decrement makes kiemTraSoKhac0 reject starts of LMGVN that
                    // overlap this block, as if the block were already taken.
                    capNhatSoTru1(thuPhongTiet, LMGVN, soTietThucHanh);
                    for (int l = 0; l < danhsachThuPhongTiet.size(); l++) {
                        String tpt = danhsachThuPhongTiet.get(l);
                        if (kiemtraTatCaRangBuoc(tpt, LMGVN)) {
                            re++;
                        }
                    }

                    traVeMaTranKetQuaLoaiTru1(thuPhongTiet, LMGVN, soTietThucHanh);
                    khaNangSapCacCotConLai = re + khaNangSapCacCotConLai;
                }
                if (khaNangSapCacCotConLai >= khaNangSap) {
                    khaNangSap = khaNangSapCacCotConLai;
                    viTriBD = vtBD;
                }
            }
        }
        if (viTriBD != -1) {
            for (int k = viTriBD; k < viTriBD + soTietThucHanh; k++) {
                index.add(k);
            }
        }
        return index;
    }

    /**
     * Places the pair's columns one by one and returns a map from each column to its rows. Once a
     * column's block is chosen, its cells become 1 and the same rows of the pair's other columns
     * drop by 1, so two groups of one pair never share a row. It returns an empty map as soon as
     * any column fails.
     */
    public Map<Integer, List<Integer>> timViTriCacDongThoaRangBuocChoCacCotLienQuanLopMon(List<Integer> dsCotLienQuanLopMon) {
        Map<Integer, List<Integer>> map = new HashMap<>();
        for (int c = 0; c < dsCotLienQuanLopMon.size(); c++) {
            int cot = dsCotLienQuanLopMon.get(c);
            String lMGVNhom = danhSachLopMonGiangVienNhom.get(cot);
            List<Integer> indexs = new ArrayList<>();
            // Added before the heuristic runs, so the current column is already left out of
            // cacCotConLai and stays marked as visited even if it fails.
            cacCotDaSap.add(lMGVNhom);
            xacDinhCacCotConLaiChuaSap();

            // Only "1", "2" and "3" select a heuristic. Any other value, including the default
            // "0", leaves indexs empty and fails the pair.
            if (heuristic.equals("1")) {
                indexs = getViTriCuaCacDongDaKiemTraRangBuoc01(lMGVNhom);
            }
            if (heuristic.equals("2")) {
                indexs = getViTriCuaCacDongDaKiemTraRangBuoc02(lMGVNhom);
            }
            if (heuristic.equals("3")) {
                
                indexs = getViTriCuaCacDongDaKiemTraRangBuoc03(lMGVNhom);
            }

            if (indexs.isEmpty()) {
                // capNhat overwrites whole columns with -1, including cells already set to 1 for
                // earlier columns of this pair, so a failed pair leaves no placement behind.
                capNhat(dsCotLienQuanLopMon);
                map = new HashMap<>();
                cacCotConLai = new ArrayList<>();
                break;
            } else {
                for (int k = 0; k < indexs.size(); k++) {
                    maTranKetQua[indexs.get(k)][cot] = 1;
                    for (int j = 0; j < dsCotLienQuanLopMon.size(); j++) {
                        if (cot != dsCotLienQuanLopMon.get(j)) {
                            maTranKetQua[indexs.get(k)][dsCotLienQuanLopMon.get(j)] = maTranKetQua[indexs.get(k)][dsCotLienQuanLopMon.get(j)] - 1;
                        }
                    }
                }
                map.put(cot, indexs);
                StringTokenizer token = new StringTokenizer(lMGVNhom, "_");
                token.nextToken();
                token.nextToken();
                String idGV = token.nextToken();
                // Only the first row of the first group placed for each lecturer is kept.
                // kiemTraRBPhongCungKhu compares that lecturer's later groups against this row.
                if (!listIdGVTrongMotLop_Mon.containsKey(idGV)) {
                    listIdGVTrongMotLop_Mon.put(idGV, indexs.get(0));
                }

                // xacDinhCacCotConLaiChuaSap only appends, so the list is cleared here, as on a
                // failure above. Otherwise the columns would be listed twice on the next pass.
                cacCotConLai = new ArrayList<>();

            }
        }
        return map;
    }

    //tra ve ma tran ket qua loai tru -1
    public void traVeMaTranKetQuaLoaiTru1(String thuPhongTiet, String LMGVN, int soTietThucHanh) {
        // Undoes capNhatSoTru1 by adding 1 to each row of the same block in the same column.
        int cot = anhXaCot.get(LMGVN);

        for (int j = anhXaDong.get(thuPhongTiet); j < anhXaDong.get(thuPhongTiet) + soTietThucHanh; j++) {
            maTranKetQua[j][cot] = maTranKetQua[j][cot] + 1;
        }
    }

    //xac dinh cac cot con la chua sap
    public void xacDinhCacCotConLaiChuaSap() {
        // Walks the full column key list in order and appends each key that is not in cacCotDaSap.
        for (int j = 0; j < danhSachLopMonGiangVienNhom.size(); j++) {
            String lMGVN = danhSachLopMonGiangVienNhom.get(j);
            if (!cacCotDaSap.contains(lMGVN)) {
                cacCotConLai.add(lMGVN);
            }
        }
    }

    /**
     * A column counts if any of its cells is 1, and its ids are joined as idLop_idMonHoc. Two
     * placed groups of one pair therefore add the same key twice before demCacPhanTuKTrungNhau
     * turns the list into the count. The column count is taken from the length of row 0.
     */
    private int tinhTongSoLopMonDuocXep() {
        List<String> dsLopMon = new ArrayList<>();
        for (int j = 0; j < maTranKetQua[0].length; j++) {
            int giaTri = 0;
            for (int i = 0; i < maTranKetQua.length; i++) {
                giaTri = maTranKetQua[i][j];
                if (giaTri == 1) {
                    String lopMonGV = danhSachLopMonGiangVienNhom.get(j);
                    Lop l = XuLyDuLieu.Singleton.layLop(lopMonGV);
                    MonHoc mHoc = XuLyDuLieu.Singleton.layMonHoc(lopMonGV);
                    String lopMon = l.getIdLop() + "_" + mHoc.getIdMonHoc();
                    dsLopMon.add(lopMon);
                    break;

                }
            }
        }
        return XuLyDuLieu.Singleton.demCacPhanTuKTrungNhau(dsLopMon);
    }

    //ham cap nhat -1 tren cac cot thamgia vao rang buoc khong the sap
    public void capNhat(List<Integer> dsCotLienQuanLopMon) {
        // Writes -1 into every row of each given column, overwriting 1s and deeper negative values
        // alike.
        for (int c = 0; c < dsCotLienQuanLopMon.size(); c++) {
            int cot = dsCotLienQuanLopMon.get(c);
            for (int i = 0; i < anhXaDong.size(); i++) {
                // This loop covers anhXaDong.size() rows, which assumes that equals the matrix row
                // count.
                maTranKetQua[i][cot] = -1;
            }
        }
    }

    //tru 1 tren cot LMGVN tai cac dong bat dau tu thuPhongTiet
    public void capNhatSoTru1(String thuPhongTiet, String LMGVN, int soTietThucHanh) {

        // Subtracts 1 from column LMGVN over the soTietThucHanh rows that start at thuPhongTiet's
        // row. traVeMaTranKetQuaLoaiTru1 reverses it.
        int cot = anhXaCot.get(LMGVN);
        for (int i = anhXaDong.get(thuPhongTiet); i < anhXaDong.get(thuPhongTiet) + soTietThucHanh; i++) {
            maTranKetQua[i][cot] = maTranKetQua[i][cot] - 1;
        }
    }

    /**
     * Adds 1 over the block for each column key in dsCotConLai, which reverses applying
     * capNhatSoTru1 to each of those keys.
     */
    public void traVeMaTranKetQuaLoaiCapNhatTru1(String thuPhongTiet, List dsCotConLai, int soTietThucHanh) {
        for (int i = 0; i < dsCotConLai.size(); i++) {
            String LMGVN = (String) dsCotConLai.get(i);
            int cot = anhXaCot.get(LMGVN);
            for (int j = anhXaDong.get(thuPhongTiet); j < anhXaDong.get(thuPhongTiet) + soTietThucHanh; j++) {
                maTranKetQua[j][cot] = maTranKetQua[j][cot] + 1;
            }
        }
    }

    /**
     * toi writes into maTranKetQua without clearing it, so each run needs a fresh matrix from
     * setSequence; a second run on the same matrix adds to the first result.
     */
    public KetQua run() {
        toi(sequence);
        KetQua ketqua = new KetQua(tinhTongSoLopMonDuocXep(), sequence, maTranKetQua);
        return ketqua;
    }

    //ham xac dinh cac cot cua lop_mon dang xet (moi giang vien, moi nhom)
    public List<Integer> xacDinhCacCotLienQuanLopMon(String idLop, String idMonHoc) {
        // Builds keys of the form idLop_idMonHoc_idGV_k for each lecturer from
        // layDSGiangVienCanhThucHanhTuLopMonHoc. For example, two lecturers with 2 and 1 rooms
        // yield at most three columns.
        List<Integer> dsCot = new ArrayList<>();
        List<GiangVien> dsGV = XuLyDuLieu.Singleton.layDSGiangVienCanhThucHanhTuLopMonHoc(idLop, idMonHoc);
        for (GiangVien gv : dsGV) {
            String lopMonGV = idLop + "_" + idMonHoc + "_" + gv.getIdGiangVien();
            int soPhong = HienTrang.Singleton.laySoPhongCanhThucHanhCuaGiangVien(lopMonGV);
            // Group numbers start at 1 and run to soPhong. Only keys present in anhXaCot become
            // columns.
            for (int k = 1; k <= soPhong; k++) {
                String lopMonGVNhom = lopMonGV + "_" + k;
                Set<String> keyAnhXaCot = anhXaCot.keySet();
                if (keyAnhXaCot.contains(lopMonGVNhom)) {
                    dsCot.add(anhXaCot.get(lopMonGVNhom));
                }
            }
        }
        return dsCot;
    }

    /**
     * Turns the sorted pair list into a sequence. Each sorted entry maps to its first matching
     * index in danhSachLopMon, and entries with no match are dropped. For example, sorted [B, A]
     * over list [A, B] gives [1, 0].
     */
    public int[] sequenceFix() {
        System.out.println("-dsLopMonSort=" + dsLopMonSort.size());
        System.out.println("-danhSachLopMon=" + danhSachLopMon.size());
        List<Integer> dsViTri = new ArrayList<>();
        for (int i = 0; i < dsLopMonSort.size(); i++) {
            String lopMon = dsLopMonSort.get(i);

            for (int j = 0; j < danhSachLopMon.size(); j++) {
                String lMon = danhSachLopMon.get(j);
                if (lopMon.equals(lMon)) {
                    dsViTri.add(j);
                    break;
                }
            }
        }
        int[] sequenceFix = new int[dsViTri.size()];
        for (int j = 0; j < dsViTri.size(); j++) {
            sequenceFix[j] = dsViTri.get(j);
        }
        return sequenceFix;
    }

    /**
     * Counts the 1s in maTranHienTrang over the block rows in every mapped column. For example, 2
     * periods from row 10, with three 1s in row 10 and one in row 11, score 4. There is no bounds
     * check, but callers pass only starts that passed kiemtraTatCaRangBuoc, whose period checks
     * reject blocks that run past the last row.
     */
    public int timSoLanTrungLap(String thuPhongTiet, int soTietThucHanh) {
        int re = 0;
        int dong = anhXaDong.get(thuPhongTiet);
        for (int i = 0; i < anhXaCot.size(); i++) {
            for (int j = dong; j < dong + soTietThucHanh; j++) {
                if (maTranHienTrang[j][i] == 1) {
                    re++;
                }
            }
        }
        return re;
    }

}
