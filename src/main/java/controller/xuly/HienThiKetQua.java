/*
 * Turns the schedule data held by XuLyDuLieu.Singleton into display tables. Theory sessions come
 * from its Lich list, with subject and lecturer names looked up as each row is built, and
 * practical sessions come from its ThoiKhoaBieu list. Each query joins the fields of every
 * matching session with tabs, orders those strings by their first field through sapXepThuTangDan,
 * and splits them back into a fixed-width String[][] with StringTokenizer. A second path lays the
 * practical sessions onto an editable grid of rooms by 12 periods by day columns (khoiTaoData,
 * layDuLieuTKB, thietLapData, using timDSDong and timPhong to locate cells), and capNhatHieuChinh
 * reads such a grid back and rewrites the practical table through DataBase.singleton.
 * hienThiKetQuaSapThoiKhoaBieu and its two totals summarise practical subjects per class.
 */
package controller.xuly;

import dao.DataBase;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import model.GiangVien;
import model.Lich;
import model.Lop;
import model.MonHoc;
import model.ThoiKhoaBieu;
import model.Thu;

public class HienThiKetQua {

    /**
     * Both fields hold references to the singleton's own list objects, so each query reads the
     * lists as they stand when it runs; no method here adds to or removes from them.
     */
    private List<Lich> danhSachLich;
    private List<ThoiKhoaBieu> danhSachThoiKhoaBieu;

    public HienThiKetQua() {
        danhSachThoiKhoaBieu = XuLyDuLieu.Singleton.danhSachThoiKhoaBieu;
        // Xử lí danh sách lịch
        danhSachLich = XuLyDuLieu.Singleton.danhSachLich;

    }

    /**
     * Returns every theory session, unsorted and unsplit, as ten tab-joined fields starting with
     * the class id; the form is always "LT" because only the Lich list is read, and each row costs
     * two singleton lookups for the names.
     */
    public List<String> layThoiKhoaBieuLyThuyet() throws SQLException {
        List<String> list = new ArrayList<String>();
        String hinhThucHoc = "LT";
        for (int i = 0; i < danhSachLich.size(); i++) {
            String s = "";
            String idLop = danhSachLich.get(i).getIdLop();
            String thu = danhSachLich.get(i).getThu().getName();
            String idMonHoc = danhSachLich.get(i).getIdMonHoc();
            String tenMH = XuLyDuLieu.Singleton.layTenMonHoc(idMonHoc);
            String idGiangVien = danhSachLich.get(i).getIdGiangVien();
            String tenGiangVien = XuLyDuLieu.Singleton.layTenGiangVien(idGiangVien);
            int tietBD = danhSachLich.get(i).getTietBatDau();
            int tietKT = danhSachLich.get(i).getTietKetThuc();
            String idPhong = danhSachLich.get(i).getIdPhong();
            s = idLop + "\t" + thu + "\t" + idMonHoc + "\t" + tenMH + "\t"
                    + hinhThucHoc + "\t" + idGiangVien + "\t" + tenGiangVien + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
            list.add(s);
        }
        return list;
    }

    /**
     * Keeps only sessions whose lecturer id equals maGV once both are trimmed, so " GV01 " matches
     * "GV01". The day name goes first because sapXepThuTangDan orders rows by their first field.
     */
    public String[][] layThoiKhoaBieuLyThuyetTheoGiangVien(String maGV) {
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();

        String hinhThucHoc = "LT";
        for (int i = 0; i < danhSachLich.size(); i++) {
            String idGVFromLich = danhSachLich.get(i).getIdGiangVien();
            if (maGV.trim().equals(idGVFromLich.trim())) {
                String s = "";
                String idLop = danhSachLich.get(i).getIdLop();
                String thu = danhSachLich.get(i).getThu().getName();
                String idMonHoc = danhSachLich.get(i).getIdMonHoc();
                String tenMH = XuLyDuLieu.Singleton.layTenMonHoc(idMonHoc);
                int tietBD = danhSachLich.get(i).getTietBatDau();
                int tietKT = danhSachLich.get(i).getTietKetThuc();
                String idPhong = danhSachLich.get(i).getIdPhong();
                s = thu + "\t" + idLop + "\t" + idMonHoc + "\t" + tenMH + "\t"
                        + hinhThucHoc + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
                list.add(s);
            }
        }
        // sapXepThuTangDan removes entries from the list it is given, so list is empty after this
        // call and only its result is used.
        dsDaSapXep = sapXepThuTangDan(list);
        String[][] result = new String[dsDaSapXep.size()][8];
        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            // Splits each row on tab back into its eight fields. StringTokenizer drops empty
            // tokens, so every field must be non-empty and free of tabs; otherwise columns shift
            // or nextToken throws NoSuchElementException.
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 8; j++) {
                String giaTri = token.nextToken();
                result[i][j] = giaTri;
            }
        }
        return result;
    }

    /**
     * Same shape as the theory query but over practical records, which carry their own subject
     * name and form; the int day is wrapped in Thu to get its name. Columns: day, class, subject
     * id, subject name, form, start period, end period, room.
     */
    public String[][] layThoiKhoaBieuThucHanhTheoGiangVien(String maGV) {
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();

        for (int i = 0; i < danhSachThoiKhoaBieu.size(); i++) {
            String maGiangVienCSDL = danhSachThoiKhoaBieu.get(i).getMaGiangVien().trim();
            if (maGV.trim().equals(maGiangVienCSDL)) {
                String s = "";
                ThoiKhoaBieu tkb = danhSachThoiKhoaBieu.get(i);
                String idLop = tkb.getIdLop();
                Thu thu = new Thu(tkb.getThu());
                String idMH = tkb.getIdMonHoc();
                String tenMH = tkb.getTenMonHoc();
                String hinhThucHoc = tkb.getHinhThucHoc();
                int tietBD = tkb.getTietBatDau();
                int tietKT = tkb.getTietKetThuc();
                String idPhong = tkb.getIdPhong();
                s = thu.getName() + "\t" + idLop + "\t" + idMH + "\t" + tenMH + "\t"
                        + hinhThucHoc + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
                list.add(s);
            }

        }
        dsDaSapXep = sapXepThuTangDan(list);
        String[][] result = new String[dsDaSapXep.size()][8];
        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 8; j++) {
                String giaTri = token.nextToken();
                result[i][j] = giaTri;
            }
        }
        return result;
    }

    /**
     * Practical timetable of one class in nine columns with the subject id at index 1, which
     * hienThiKetQuaSapThoiKhoaBieu reads to collect the subjects of each class.
     */
    public String[][] layThoiKhoaBieuThucHanhTheoLop(String idLop) {
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();
        for (int i = 0; i < danhSachThoiKhoaBieu.size(); i++) {
            String idLopCSDL = danhSachThoiKhoaBieu.get(i).getIdLop().trim();
            if (idLop.trim().equals(idLopCSDL)) {
                String s = "";
                ThoiKhoaBieu tkb = danhSachThoiKhoaBieu.get(i);
                Thu thu = new Thu(tkb.getThu());
                String idMH = tkb.getIdMonHoc();
                String tenMH = tkb.getTenMonHoc();
                String hinhThucHoc = tkb.getHinhThucHoc();
                String maGV = tkb.getMaGiangVien();
                String tenGV = tkb.getTenGiangVien();
                int tietBD = tkb.getTietBatDau();
                int tietKT = tkb.getTietKetThuc();
                String idPhong = tkb.getIdPhong();
                s = thu.getName() + "\t" + idMH + "\t" + tenMH + "\t" + hinhThucHoc + "\t"
                        + maGV + "\t" + tenGV + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
                list.add(s);
            }

        }
        dsDaSapXep = sapXepThuTangDan(list);
        String[][] result = new String[dsDaSapXep.size()][9];
        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 9; j++) {
                String giaTri = token.nextToken();
                result[i][j] = giaTri;
            }
        }
        return result;
    }

    /**
     * Theory timetable of one class in nine columns, matching the practical layout with the form
     * fixed to "LT"; class ids are compared after trimming both sides.
     */
    public String[][] layThoiKhoaBieuLyThuyetTheoLop(String idLop) {
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();

        String hinhThucHoc = "LT";
        for (int i = 0; i < danhSachLich.size(); i++) {
            String idLopFromCSDL = danhSachLich.get(i).getIdLop();
            if (idLop.trim().equals(idLopFromCSDL.trim())) {
                String s = "";
                String thu = danhSachLich.get(i).getThu().getName();
                thu.toLowerCase();
                String idMonHoc = danhSachLich.get(i).getIdMonHoc();
                idMonHoc.toUpperCase();
                String tenMH = XuLyDuLieu.Singleton.layTenMonHoc(idMonHoc);
                tenMH.toLowerCase();
                String idGiangVien = danhSachLich.get(i).getIdGiangVien();
                idGiangVien.toLowerCase();
                String tenGiangVien = XuLyDuLieu.Singleton.layTenGiangVien(idGiangVien);
                tenGiangVien.toLowerCase();
                int tietBD = danhSachLich.get(i).getTietBatDau();
                int tietKT = danhSachLich.get(i).getTietKetThuc();
                String idPhong = danhSachLich.get(i).getIdPhong();
                s = thu + "\t" + idMonHoc + "\t" + tenMH + "\t" + hinhThucHoc + "\t"
                        + idGiangVien + "\t" + tenGiangVien + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
                list.add(s);
            }

        }
        dsDaSapXep = sapXepThuTangDan(list);
        String[][] result = new String[dsDaSapXep.size()][9];
        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 9; j++) {
                String giaTri = token.nextToken();
                result[i][j] = giaTri;
            }
        }
        return result;
    }

    /*LAY THOI KHOA BIEU THEO PHONG*/
    public String[][] layThoiKhoaBieuTheoPhong(String idPhong) {
        // Filters practical records by trimmed room id; the room column is left out, leaving nine
        // columns with the day first.
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();
        for (int i = 0; i < danhSachThoiKhoaBieu.size(); i++) {
            String idPhongCSDL = danhSachThoiKhoaBieu.get(i).getIdPhong().trim();
            if (idPhong.trim().equals(idPhongCSDL)) {
                String s = "";
                ThoiKhoaBieu tkb = danhSachThoiKhoaBieu.get(i);
                String idLop = tkb.getIdLop();
                Thu thu = new Thu(tkb.getThu());
                String idMH = tkb.getIdMonHoc();
                String tenMH = tkb.getTenMonHoc();
                String hinhThucHoc = tkb.getHinhThucHoc();
                String maGV = tkb.getMaGiangVien();
                String tenGV = tkb.getTenGiangVien();
                int tietBD = tkb.getTietBatDau();
                int tietKT = tkb.getTietKetThuc();
                s = thu.getName() + "\t" + idLop + "\t" + idMH + "\t" + tenMH + "\t"
                        + hinhThucHoc + "\t" + maGV + "\t" + tenGV + "\t" + tietBD + "\t" + tietKT;
                list.add(s);
            }

        }
        dsDaSapXep = sapXepThuTangDan(list);
        String[][] result = new String[dsDaSapXep.size()][9];
        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 9; j++) {
                String giaTri = token.nextToken();
                result[i][j] = giaTri;
            }
        }
        return result;
    }

    /*LAY BANG KET QUA SAP THOI KHOA BIEU*/
    public String[][] hienThiKetQuaSapThoiKhoaBieu() throws SQLException {
        // Builds one row per class in the singleton's class list: [0] class id, [1] the total from
        // tinhSoMonThucHanhChoLop, [2] the value demCacPhanTuKTrungNhau returns for the subject
        // ids of that class's scheduled practical rows. Every class triggers a full scan of the
        // practical list through layThoiKhoaBieuThucHanhTheoLop.
        List<String> result = new ArrayList<>();
        List<Lop> dsLop = XuLyDuLieu.Singleton.danhSachLop;
        for (int k = 0; k < dsLop.size(); k++) {
            String idLop = dsLop.get(k).getIdLop();
            String[][] tkbth = layThoiKhoaBieuThucHanhTheoLop(idLop);
            List dsIdMonHoc = new ArrayList<>();
            for (int i = 0; i < tkbth.length; i++) {
                String idMonHoc = tkbth[i][1];
                dsIdMonHoc.add(idMonHoc);
            }
            int soMonDuocSap = XuLyDuLieu.Singleton.demCacPhanTuKTrungNhau(dsIdMonHoc);
            int tongSoMonThucHanh = XuLyDuLieu.Singleton.tinhSoMonThucHanhChoLop(idLop);
            // The row is tab-joined and split into three columns below, so a class id must be
            // non-empty and tab-free to keep the counts in columns 1 and 2.
            result.add(XuLyDuLieu.Singleton.danhSachLop.get(k).getIdLop() + "\t" + tongSoMonThucHanh + "\t" + soMonDuocSap);
        }
        int soDong = result.size();
        String[][] re = new String[soDong][3];
        for (int i = 0; i < soDong; i++) {
            String s = result.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 3; j++) {
                re[i][j] = token.nextToken();
            }
        }
        return re;
    }

    /**
     * Sums column 2 of the summary table, rebuilding the whole table on each call. If that build
     * throws SQLException, ketQua is never assigned and the method returns 0.
     */
    public int tongSoLopMonSapDuoc() {
        int re = 0;
        try {
            String[][] ketQua = hienThiKetQuaSapThoiKhoaBieu();
            for (int i = 0; i < ketQua.length; i++) {
                re = re + Integer.parseInt(ketQua[i][2]);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Sums column 1 of the summary table in the same way, also returning 0 when the build throws
     * SQLException.
     */
    public int tongSoLopMonThucHanh() {
        int re = 0;
        try {
            String[][] ketQua = hienThiKetQuaSapThoiKhoaBieu();
            for (int i = 0; i < ketQua.length; i++) {
                re = re + Integer.parseInt(ketQua[i][1]);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /*LAY TOAN BO DANH SACH THOI KHOA BIEU THUC HANH*/
    public List<String> layThoiKhoaBieuThucHanh() {
        // Every practical record, unsorted, as ten tab-joined fields in the same order as
        // layThoiKhoaBieuLyThuyet, with the form taken from the record instead of a fixed "LT".
        List<String> list = new ArrayList<String>();

        for (int i = 0; i < danhSachThoiKhoaBieu.size(); i++) {
            String s = "";
            ThoiKhoaBieu tkb = danhSachThoiKhoaBieu.get(i);
            String idLop = tkb.getIdLop();
            Thu thu = new Thu(tkb.getThu());
            String idMH = tkb.getIdMonHoc();
            String tenMH = tkb.getTenMonHoc();
            String hinhThucHoc = tkb.getHinhThucHoc();
            String maGV = tkb.getMaGiangVien();
            String tenGV = tkb.getTenGiangVien();
            int tietBD = tkb.getTietBatDau();
            int tietKT = tkb.getTietKetThuc();
            String idPhong = tkb.getIdPhong();
            s = idLop + "\t" + thu.getName() + "\t" + idMH + "\t" + tenMH + "\t"
                    + hinhThucHoc + "\t" + maGV + "\t" + tenGV + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
            list.add(s);
        }

        return list;
    }

    // override toString
    @Override
    public String toString() {
        // Renders the practical timetable of one fixed lecturer id. Any exception leaves re as an
        // empty array, giving "". Each value gets a leading space and each row ends with a
        // newline.
        String[][] re = new String[0][];
        try {
            re = layThoiKhoaBieuThucHanhTheoGiangVien("Le Minh Hoa");
        } catch (Exception ex) {
        }
        String ketQua = "";
        for (String[] dong : re) {
            for (String giaTri : dong) {
                ketQua = ketQua + " " + giaTri;
            }
            ketQua = ketQua + "\n";
        }
        return ketQua;
    }

    // ham sap xep thu tang dan
    public List<String> sapXepThuTangDan(List<String> ds) {
        // Orders rows by their first field in String order, which is not necessarily weekday or
        // numeric order. The first fields are sorted, then for each sorted key the first remaining
        // row with that key is moved across, so rows sharing a key keep their input order: "B\tx",
        // "A\ty", "B\tz" becomes "A\ty", "B\tx", "B\tz". The input list is emptied in the process,
        // and the work grows with the square of its size.
        List<String> danhSachThu = new ArrayList<String>();
        List<String> danhSachSapXepTangDan = new ArrayList<String>();
        for (String str : ds) {
            StringTokenizer token = new StringTokenizer(str, "	");
            danhSachThu.add(token.nextToken());
        }
        Collections.sort(danhSachThu);  // sap xep thu
        for (int i = 0; i < danhSachThu.size(); i++) {
            for (String str : ds) {
                StringTokenizer token = new StringTokenizer(str, "	");
                String thu = token.nextToken();
                if (danhSachThu.get(i).equals(thu)) {
                    danhSachSapXepTangDan.add(str);
                    // The break right after the removal ends this for-each before its iterator is
                    // used again; continuing the loop after modifying ds would throw
                    // ConcurrentModificationException.
                    ds.remove(str);
                    break;
                }
            }
        }
        return danhSachSapXepTangDan;
    }

    /**
     * Builds the five-column input for thietLapData: day number, cell key, start period, end
     * period, room. The day is sorted as text, which matches numeric order only while every day
     * has a single digit.
     */
    public String[][] layDuLieuTKB() {
        List<String> list = new ArrayList<String>();
        List<String> dsDaSapXep = new ArrayList<String>();

        for (int i = 0; i < danhSachThoiKhoaBieu.size(); i++) {
            String record = "";
            ThoiKhoaBieu tkb = danhSachThoiKhoaBieu.get(i);
            int thu = tkb.getThu();
            String idPhong = tkb.getIdPhong();
            String idMonHoc = tkb.getIdMonHoc() + "_";
            String idGV = tkb.getMaGiangVien() + "_";
            String idLop = tkb.getIdLop() + "_";
            String nhomThucHanh = tkb.getNhomThucHanh() + "";

            int tietBD = tkb.getTietBatDau();
            int tietKT = tkb.getTietKetThuc();

            // The cell key joins class, subject, lecturer and group with underscores: class L1,
            // subject M2, lecturer G3, group 1 gives "L1_M2_G3_1". capNhatHieuChinh hands this
            // same string to layLop, layMonHoc, layGiangVien and layNhomThucHanh to recover the
            // parts.
            record = thu + "\t" + idLop + idMonHoc + idGV + nhomThucHanh + "\t" + tietBD + "\t" + tietKT + "\t" + idPhong;
            list.add(record);
        }

        dsDaSapXep = sapXepThuTangDan(list);

        String[][] tableRecord = new String[dsDaSapXep.size()][5];

        for (int i = 0; i < dsDaSapXep.size(); i++) {
            String s = dsDaSapXep.get(i);
            StringTokenizer token = new StringTokenizer(s, "	");
            for (int j = 0; j < 5; j++) {
                String giaTri = token.nextToken();
                tableRecord[i][j] = giaTri;
            }
        }
        return tableRecord;
    }

    /*------------------------- Chuc nang hieu chinh sau xep ------------------------------*/
    public String[][] khoiTaoData() {
        // Grid of 12 rows per practical room and 9 columns: column 0 holds the room id only on the
        // first row of its block, column 1 the period 1 to 12, and columns 2 to 8 stay null for
        // the days. With rooms A and B there are 24 rows, row 0 names A, row 12 names B, and
        // periods 1 to 12 repeat in each block; no rooms gives an empty array.
        int soDong = XuLyDuLieu.Singleton.danhSachPhongThucHanh.size() * 12;
        String[][] data = new String[soDong][9];
        int index = 0;
        if (index != soDong) {
            for (int i = 0; i < XuLyDuLieu.Singleton.danhSachPhongThucHanh.size(); i++) {
                data[index][0] = XuLyDuLieu.Singleton.danhSachPhongThucHanh.get(i).getIdPhong(); // id phong
                for (int j = 1; j <= 12; j++) {
                    data[index][1] = j + ""; // tiet hoc mau
                    index++;
                }
            }
        }
        return data;
    }

    public String[][] thietLapData() {
        // Places each practical session on a fresh grid. The column index is the day number
        // itself, so only days 2 to 8 land in day columns. Example: room B spans rows 12 to 23, so
        // a day-3 session over periods 4 to 6 fills cells [15..17][3] with its key. A later
        // session sharing a cell overwrites the earlier key.
        String[][] data = khoiTaoData();
        String[][] dulieu = layDuLieuTKB();
        for (int i = 0; i < dulieu.length; i++) {
            int thu = Integer.parseInt(dulieu[i][0]);
            String lopMGVNhom = dulieu[i][1];
            int tietBD = Integer.parseInt(dulieu[i][2]);
            int tietKT = Integer.parseInt(dulieu[i][3]);
            String idPhong = dulieu[i][4];
            List<Integer> dsDong = timDSDong(data, tietBD, tietKT, idPhong);
            for (int j = 0; j < dsDong.size(); j++) {
                data[dsDong.get(j)][thu] = lopMGVNhom;
            }
        }

        // return data
        return data;
    }

    /**
     * Rewrites the practical timetable from an edited grid. The table is deleted first and then
     * refilled cell by cell, in one transaction: any failure, such as a cell naming an unknown
     * class, rolls the table back to what it held and is thrown as an SQLException. The value
     * returned is the result of the last insert, or 0 if nothing was inserted.
     */
    public int capNhatHieuChinh(String[][] data) throws SQLException {

        // Walks the grid column by column from column 2 and row by row; the day is the column
        // index, the start period comes from column 1, the room from timPhong, and the end period
        // from the subject's periods per session.
        int re = 0;
        // Uses the shared connection of DataBase.singleton; with autocommit off, the delete and
        // all inserts form one transaction, and autocommit is switched back on after both commit
        // and rollback.
        Connection conn = DataBase.singleton.connect;
        try {
            conn.setAutoCommit(false);
            DataBase.singleton.deleteThoiKhoaBieu();
            System.out.println("Xoa bang thoikhoabieu...OK");
            // data[0] is read only after the delete, so an empty grid throws inside the try, the
            // delete is rolled back and an SQLException is raised.
            for (int i = 2; i < data[0].length; i++) {
                for (int j = 0; j < data.length; j++) {
                    if (data[j][i] != null && !data[j][i].equals("")) {
                        int thu = i;
                        int tietBD = Integer.parseInt(data[j][1]);
                        String lopMGVNhom = data[j][i];
                        Lop lop = XuLyDuLieu.Singleton.layLop(lopMGVNhom);
                        String idLop = lop.getIdLop();
                        MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lopMGVNhom);
                        String idMonHoc = monHoc.getIdMonHoc();
                        String tenMonHoc = monHoc.getTenMonHoc();
                        int soTietThucHanhTrongBuoi = monHoc.getSoTietTHTrongBuoi();
                        GiangVien gv = XuLyDuLieu.Singleton.layGiangVien(lopMGVNhom);
                        String idGiangVien = gv.getIdGiangVien();
                        String tenGiangVien = gv.getTenGiangVien();
                        String idPhong = timPhong(data, j);
                        int nhomThucHanh = XuLyDuLieu.layNhomThucHanh(lopMGVNhom);
                        int tietKT = tietBD + soTietThucHanhTrongBuoi - 1;
                        // insert
                        re = DataBase.singleton.insertThoiKhoaBieu(idLop, thu, idMonHoc, tenMonHoc, "TH", idGiangVien, tenGiangVien, nhomThucHanh, tietBD, tietKT, idPhong);
                        System.out.println("insert thu " + i + ",dong " + j);
                        // Skips the remaining rows of this session, which thietLapData filled with
                        // the same key; without it, each of those periods would be inserted again
                        // as a session of its own. Example: a 3-period session found at row 15
                        // sets j to 17, and the loop resumes at row 18.
                        j = j + soTietThucHanhTrongBuoi - 1;
                    }
                }
            }
            conn.commit();
            conn.setAutoCommit(true);
            return re;
        } catch (Exception ex) {
            conn.rollback();
            conn.setAutoCommit(true);
            throw new SQLException(ex);
        }

    }

    /**
     * Collects rows to fill: for each row whose period equals tietBD and whose room from timPhong
     * equals idPhong, adds that row and the next tietKT - tietBD rows. The span is not clipped to
     * the room's 12-row block, and every row's column 1 must hold a number for parseInt. Calling
     * timPhong for every row makes the scan grow with the square of the grid size.
     */
    public List<Integer> timDSDong(String[][] data, int tietBD, int tietKT, String idPhong) {
        List<Integer> dsDong = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            int tiet = Integer.parseInt(data[i][1]);
            String idP = timPhong(data, i);
            if (tiet == tietBD && idP.equals(idPhong)) {
                for (int j = i; j <= i + tietKT - tietBD; j++) {
                    dsDong.add(j);
                }
            }
        }
        return dsDong;
    }

    /**
     * Walks upward from row dong to the nearest row with a non-null column 0, because khoiTaoData
     * writes the room id only on the first row of each block. Example: from row 15 it checks 15,
     * 14, 13, 12 and returns the room of row 12. Returns "" when no row above has a room.
     */
    public String timPhong(String[][] data, int dong) {
        String re = "";
        for (int i = dong; i >= 0; i--) {
            if (data[i][0] != null) {
                re = data[i][0];
                break;
            }
        }
        return re;
    }

    // ham toString
    public static String toString(String[][] re) {
        // Static renderer: one line per row, each value preceded by a space. It uses the first
        // row's width for every row, so the array must be rectangular; an empty array gives ""
        // without touching re[0].
        String ketQua = "";
        for (int i = 0; i < re.length; i++) {
            for (int j = 0; j < re[0].length; j++) {
                ketQua = ketQua + " " + re[i][j];
            }
            ketQua = ketQua + "\n";
        }
        return ketQua;
    }

    // ham main
    public static void main(String[] args) {
        // Two instances are created; the second only serves to call toString(String[][]), which is
        // static and resolved from the argument type, not from that instance.
        String[][] re = new HienThiKetQua().layThoiKhoaBieuLyThuyetTheoLop("DH03DT");
        System.out.println(new HienThiKetQua().toString(re));
    }

}
