/*
 * Reads and writes the timetable scheduling tables in a PostgreSQL database over JDBC for the rest
 * of the program. The load methods read one table each, turn every row into a model or constraint
 * object and usually sort the result by id. The insert, update and delete methods change those
 * tables, and the deletes cascade by hand through the dependent tables. Most calls run through the
 * one shared Statement, so a caller must build the object with a live Connection first. Every
 * change to PhanPhongThucHanh that goes through the counting helpers also moves the gene count,
 * which is kept both in the thamso table and in the static ThamSo.soLuongGen.
 */
package dao;

import controller.xuly.HienTrang;
import controller.xuly.RangBuocGiangVien;
import controller.xuly.RangBuocMon_Phong;
import controller.xuly.RangBuocPhong;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.GiangVien;
import model.Khu;
import model.Lich;
import model.LoaiPhong;
import model.Lop;
import model.MonHoc;
import model.PhanCong;
import model.PhanPhongThucHanh;
import model.Phong;
import model.ThoiKhoaBieu;
import model.Thu;
import model.TinhTrang;
import model.generic.ThamSo;

public class DataBase {

    /**
     * Shared Statement behind selectTable, the direct queries and every PreparedStatement made by
     * prepare. A new query on it closes the ResultSet it returned before, so a caller must finish
     * reading one result before starting another load.
     */
    public Statement stmt;
    protected ResultSet re;
    private String url = "jdbc:postgresql:hocki2_0506";
    private String driver = "org.postgresql.Driver";
    private String user = "postgres";
    private String pass = "your_db_password";
    /**
     * Set only by connect(); insertThoiKhoaBieu and closeConnect use it, so connect() must run on
     * this same instance before either of them.
     */
    public Connection connect;
    /**
     * Built eagerly with the no-arg constructor, so its stmt is null until something in this class
     * assigns it; the methods that use stmt need it set first.
     */
    public static final DataBase singleton = new DataBase();
    /**
     * Per-table load counters; each load method below adds one to its own counter on entry.
     * loadPhong also bumps loaiphong, tinhtrang and dskhu because it calls those three loaders.
     */
    public static int giangvien = 0;
    public static int lop = 0;
    public static int monhoc = 0;
    public static int phong = 0;
    public static int makhu = 0;
    public static int dskhu = 0;
    public static int loaiphong = 0;
    public static int tinhtrang = 0;
    public static int phanphongthuchanh = 0;
    public static int lich = 0;
    public static int phancong = 0;
    public static int dscacthuduocsap = 0;
    public static int thoigianthuchanh = 0;
    public static int matranketqua = 0;
    public static int thoikhoabieu = 0;
    public static int thamso = 0;
    public static int rangbuocgiangvien = 0;
    public static int rangbuocmon_phong = 0;
    public static int rangbuocphongban = 0;

    /**
     * Leaves stmt null; prepare, update and the loaders then fail until a Statement is present.
     */
    public DataBase() {
    }

    /**
     * Builds the shared Statement from the given connection. On SQLException the error is dropped
     * and stmt stays null.
     */
    public DataBase(Connection con) {
        try {
            stmt = con.createStatement();
        } catch (SQLException ex) {
        }
    }

    public static DataBase getInstance() {
        return singleton;
    }

    /**
     * Opens a PreparedStatement on the connection behind stmt and binds params in order to the
     * 1-based placeholders through setObject, so the JDBC type follows each argument's Java type
     * (Integer, String, and so on).
     */
    private PreparedStatement prepare(String sql, Object... params) throws SQLException {
        PreparedStatement ps = stmt.getConnection().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            ps.setObject(i + 1, params[i]);
        }
        return ps;
    }

    /**
     * Runs one parameterized INSERT, UPDATE or DELETE and returns the affected row count;
     * try-with-resources closes the PreparedStatement even when the call throws.
     */
    private int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = prepare(sql, params)) {
            return ps.executeUpdate();
        }
    }

    /**
     * Loads the driver class and opens the connection. Any failure is printed and swallowed, so
     * the result is null if no connection was ever made, or the earlier one if this call failed
     * after a success.
     */
    public Connection connect() {
        try {
            Class.forName(driver);
            connect = DriverManager.getConnection(url, user, pass);
            System.out.println("CONNECTING ............... OK");
        } catch (Exception ex) {
            System.out.println("connecting error!");
        }
        return connect;
    }
////------------------------load CSDL ---------------------------

    //load DS GiangVien
    public List<GiangVien> loadGiangVien() {
        // Returns every lecturer with id and name only (the third argument is null). A read
        // failure is printed and the rows read so far are kept; a null ResultSet from selectTable
        // gives a NullPointerException that lands in the same catch, leaving an empty list.
        giangvien++;
        System.out.println("- load ds GiangVien----------------------------------- 1");
        List<GiangVien> result = new ArrayList<>();
        try {
            ResultSet re = selectTable("GiangVien");
            while (re.next()) {
                String id = re.getString("idGiangVien");
                String ten = re.getString("tenGiangVien");
                GiangVien gv = new GiangVien(id, ten, null);
                result.add(gv);
            }

        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        // Orders by idGiangVien with String.compareTo, which is character by character: "GV10"
        // sorts before "GV2".
        Collections.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                GiangVien gv1 = (GiangVien) o1;
                GiangVien gv2 = (GiangVien) o2;
                String maGV1 = gv1.getIdGiangVien();
                String maGV2 = gv2.getIdGiangVien();
                return maGV1.compareTo(maGV2);
            }

            public boolean equals(Object obj) {
                return false;
            }
        });
        return result;
    }
 //load DS Lop

    public List<Lop> loadLop() {
        // Returns every class with id, name and headcount; the last two constructor slots stay
        // null. Errors are printed and the partial list is still sorted and returned.
        DataBase.lop++;
        System.out.println("- load DS Lop------------------------------------------2");
        List<Lop> resultlop = new ArrayList<>();
        try {
            ResultSet re = selectTable("Lop");
            while (re.next()) {
                String id = re.getString("idLop");
                String ten = re.getString("tenLop");
                // getInt gives 0 for a SQL NULL headcount.
                int siso = re.getInt("siSo");
                Lop lop = new Lop(id, ten, siso, null, null);
                resultlop.add(lop);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        // Sorted by idLop in plain string order, as with lecturers.
        Collections.sort(resultlop, new Comparator() {
            public int compare(Object o1, Object o2) {
                Lop l1 = (Lop) o1;
                Lop l2 = (Lop) o2;
                String maLop1 = l1.getIdLop();
                String maLop2 = l2.getIdLop();
                return maLop1.compareTo(maLop2);
            }

            public boolean equals(Object obj) {
                return false;
            }
        });

        return resultlop;
    }
    //load DS MonHoc

    public List<MonHoc> loadMonHoc() {
        // Returns every subject with its theory and practical credit counts, sorted by idMonHoc;
        // failures are printed and the rows read so far are kept.
        monhoc++;
        System.out.println("- load DS MonHoc-------------------------------------3");
        List<MonHoc> result = new ArrayList<>();
        try {
            ResultSet rs = selectTable("MonHoc");
            while (rs.next()) {
                String idMH = rs.getString("idMonHoc");
                String tenMH = rs.getString("tenMonHoc");
                int tinchiLT = rs.getInt("tinchiLyThuyet");
                int tinchiTH = rs.getInt("tinchiThucHanh");
                MonHoc mh = new MonHoc(idMH, tenMH, tinchiLT, tinchiTH, null);
                result.add(mh);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        Collections.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                MonHoc m1 = (MonHoc) o1;
                MonHoc m2 = (MonHoc) o2;
                return m1.getIdMonHoc().compareTo(m2.getIdMonHoc());
            }

            public boolean equals(Object obj) {
                boolean daCo = false;
                for (MonHoc mh : result) {
                    if (mh.getIdMonHoc().equals(((MonHoc) obj).getIdMonHoc())) {
                        daCo = true;
                    }
                }
                return daCo;
            }
        });
        return result;
    }
    /**
     * Builds each room from its row plus the type, state and area lookups, then sorts by area.
     */
    public List<Phong> loadPhong() {
        DataBase.phong++;
        System.out.println("- load DS Phong--------------------------------------4");
        List<Phong> result = new ArrayList<>();
        // The three lookup maps are filled before the Phong query because every loader runs on the
        // shared stmt; calling them while walking the Phong rows would close that ResultSet.
        Map<Integer, LoaiPhong> mapLoaiPhong = loadLoaiPhong();
        Map<Integer, TinhTrang> mapTinhTrang = loadTinhTrang();
        Map<String, Khu> mapKhu = loadDSKhu();
        try {
            ResultSet rs = selectTable("Phong");
            while (rs.next()) {
                String idPhong = rs.getString("idPhong");
                int idLoaiPhong = rs.getInt("idLoaiPhong");
                int idTrangThai = rs.getInt("idTinhTrang");
                int soLuongSinhVien = rs.getInt("soLuongSinhVien");
                String idKhu = rs.getString("idKhu");
                // An id missing from its lookup map gives null for that part of the room: an
                // idLoaiPhong of 7 with no LoaiPhong row 7 leaves the room type null.
                Phong phong = new Phong(
                        idPhong,
                        soLuongSinhVien,
                        mapLoaiPhong.get(idLoaiPhong),
                        mapTinhTrang.get(idTrangThai),
                        mapKhu.get(idKhu),
                        null);
                result.add(phong);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        // Order is decided by the Khu objects' own compareTo, so rooms in the same area keep no
        // fixed order by id.
        Collections.sort(result, new Comparator() {
            public int compare(Object o1, Object o2) {
                Phong p1 = (Phong) o1;
                Phong p2 = (Phong) o2;
                return p1.getKhu().compareTo(p2.getKhu());
            }

            public boolean equals(Object obj) {
                return false;
            }
        });
        return result;
    }

    /**
     * Returns just the maKhu column of every area row, sorted in natural String order; SQL errors
     * are dropped.
     */
    public List<String> loadDSMaKhu() {
        makhu++;
        System.out.println("load ds MaKhu.....");
        List<String> list = new ArrayList<>();
        try {
            ResultSet rs = selectTable("Khu");
            while (rs.next()) {
                String maKhu = rs.getString("maKhu");
                list.add(maKhu);
            }
        } catch (SQLException ex) {
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Maps idLoaiPhong to a LoaiPhong built from the trimmed yNghia text. A repeated id keeps the
     * last row; a null yNghia throws on trim, and the map then holds only the rows before it.
     */
    public Map<Integer, LoaiPhong> loadLoaiPhong() {
        DataBase.loaiphong++;
        System.out.println("- load Map LoaiPhong-----------------------------------5");
        Map<Integer, LoaiPhong> result = new HashMap<>();
        // Only a starting value; every row builds its own LoaiPhong, and this instance is never
        // put in the map.
        LoaiPhong loaiphong = new LoaiPhong();
        try {
            ResultSet rs = selectTable("LoaiPhong");
            while (rs.next()) {
                int id = rs.getInt("idLoaiPhong");
                String yNghia = rs.getString("yNghia").trim();
                loaiphong = new LoaiPhong(yNghia);
                result.put(id, loaiphong);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return result;
    }

    /**
     * Same shape as loadLoaiPhong: idTinhTrang maps to a TinhTrang from the trimmed yNghia, later
     * rows overwrite earlier ones with the same id, and a null yNghia ends the read with the rows
     * so far.
     */
    public Map<Integer, TinhTrang> loadTinhTrang() {
        DataBase.tinhtrang++;
        System.out.println("- load Map Tinh TRAng----------------------------------6");
        Map<Integer, TinhTrang> result = new HashMap<>();
        TinhTrang tinhtrang = new TinhTrang();
        try {
            ResultSet rs = selectTable("TinhTrang");
            while (rs.next()) {
                int id = rs.getInt("idTinhTrang");
                String yNghia = rs.getString("yNghia").trim();
                tinhtrang = new TinhTrang(yNghia);
                result.put(id, tinhtrang);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return result;
    }

    /**
     * Maps each maKhu to its Khu with code and name; for a repeated code the last row wins. SQL
     * errors are dropped and the map is returned as filled so far.
     */
    public Map<String, Khu> loadDSKhu() {
        dskhu++;
        System.out.println("load DS Khu bo vao Map");
        Map<String, Khu> dsKhu = new HashMap<>();
        try {
            ResultSet rs = selectTable("Khu");
            while (rs.next()) {
                String maKhu = rs.getString("maKhu");
                String tenKhu = rs.getString("tenKhu");
                Khu khu = new Khu(maKhu, tenKhu);
                dsKhu.put(maKhu, khu);
            }
        } catch (SQLException ex) {
        }
        return dsKhu;
    }

    /**
     * Returns one entry per row giving the number of practical rooms assigned to a class and
     * subject pair, unsorted and in database order.
     */
    public List<PhanPhongThucHanh> loadDSPhanPhongThucHanh() {
        phanphongthuchanh++;
        System.out.println("- load DS Phan Phong Thuc Hanh-------------------------7");
        List<PhanPhongThucHanh> list = new ArrayList<PhanPhongThucHanh>();
        try {
            ResultSet rs = selectTable("PhanPhongThucHanh");
            while (rs.next()) {
                String idLop = rs.getString("idlop");
                String idMon = rs.getString("idmonhoc");
                int soPhongTH = rs.getInt("sophongthuchanh");
                PhanPhongThucHanh phanPhong = new PhanPhongThucHanh(idLop, idMon, soPhongTH);
                list.add(phanPhong);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return list;
    }

    /**
     * Returns every schedule slot with its ids trimmed. A null id column throws on trim, and the
     * slots before that row are still returned.
     */
    public List<Lich> loadLich() {
        DataBase.lich++;
        System.out.println("- load DS Lich-----------------------------------------8");
        List<Lich> listLich = new ArrayList();
        try {
            ResultSet rs = selectTable("Lich");
            while (rs.next()) {
                String idLop = rs.getString("idLop").trim();
                String idMonHoc = rs.getString("idMonHoc").trim();
                String idGiangVien = rs.getString("idGiangVien").trim();
                String idPhong = rs.getString("idPhong").trim();
                int thu = rs.getInt("thu");
                int tietBatDau = rs.getInt("tietBatDau");
                int tietKetThuc = rs.getInt("tietKetThuc");
                // The day number is wrapped in a Thu as it is stored, with no range check here.
                Thu t = new Thu(thu);
                Lich lich = new Lich(idLop, idMonHoc, idGiangVien,
                        idPhong, t, tietBatDau, tietKetThuc);
                listLich.add(lich);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return listLich;
    }

    /**
     * Returns each teaching assignment as class, subject and lecturer objects that carry only the
     * trimmed ids, plus the practical flag column.
     */
    public List<PhanCong> loadPhanCong() {
        DataBase.phancong++;
        System.out.println("- load DS PhanCong-------------------------------------9");
        List<PhanCong> listPhanCong = new ArrayList();
        try {
            ResultSet rs = selectTable("PhanCong");
            while (rs.next()) {
                String idLop = rs.getString("idLop").trim();
                String idMonHoc = rs.getString("idMonHoc").trim();
                String idGiangVien = rs.getString("idGiangVien").trim();
                int thucHanh = rs.getInt("coCanhThucHanh");
                // Names and numbers are left null or 0; a caller needing them must match these ids
                // against loadLop, loadMonHoc and loadGiangVien.
                Lop lop = new Lop(idLop, null, 0, null, null);
                MonHoc monHoc = new MonHoc(idMonHoc, null, 0, 0, null);
                GiangVien giangVien = new GiangVien(idGiangVien, null, null);
                PhanCong phancong = new PhanCong(lop, monHoc, giangVien, thucHanh);
                listPhanCong.add(phancong);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return listPhanCong;
    }

    /**
     * Returns one Thu per row of the chosen days table, in database order. An SQLException leaves
     * the days read so far.
     */
    public List<Thu> loadDSCacThuDuocSap() {
        DataBase.dscacthuduocsap++;
        System.out.println("- load DS Thu duoc sap---------------------------------10");
        List<Thu> dsThu = new ArrayList<>();
        String sql = "select * from BangDSCacThuDuocSap";
        try {
            ResultSet re = stmt.executeQuery(sql);
            while (re.next()) {
                int thu = re.getInt("DanhSachThuDuocSap");
                dsThu.add(new Thu(thu));
            }
        } catch (SQLException ex) {
        }
        return dsThu;
    }

    /**
     * Returns the ThoiGianThucHanh text of the last row read: "" when the table is empty or the
     * query fails.
     */
    public String loadThoiGianThucHanh() {
        DataBase.thoigianthuchanh++;
        System.out.println("- load Thoi gian thuc hanh------------------------------11");
        String thoiGianThucHanh = "";
        String sql = "select * from BangThoiGianThucHanh";
        try {
            ResultSet re = stmt.executeQuery(sql);
            while (re.next()) {
                thoiGianThucHanh = re.getString("ThoiGianThucHanh");
            }
        } catch (SQLException ex) {
        }
        return thoiGianThucHanh;
    }

    /**
     * Rebuilds the saved result matrix. Its size comes from the in-memory HienTrang lists, not
     * from the table, so those lists must be filled before this call.
     */
    public int[][] loadMaTranKQ() {
        DataBase.matranketqua++;
        System.out.println("- load Ma Tran Ket Qua----------------------------------12");
        // Columns match the class-subject-lecturer-group entries and rows match the
        // day-room-period slots: 5 entries and 40 slots give a 40 by 5 matrix.
        int soCot = HienTrang.Singleton.danhSachLopMonGiangVienNhom.size();
        int soDong = HienTrang.Singleton.danhSachThuPhongTiet.size();
        int[][] maTranKetQua = new int[soDong][soCot];
        String sql = "select * from maTranKetQua ";
        try {
            ResultSet re = stmt.executeQuery(sql);
            int dong = 0;
            while (re.next()) {

                // Columns are read by position, so table column 1 fills index 0. The table must
                // have at least soCot columns and at most soDong rows; cells with no stored row
                // stay 0.
                for (int j = 1; j <= soCot; j++) {
                    int gt = re.getInt(j);
                    maTranKetQua[dong][j - 1] = gt;
                }
                dong++;
            }
        } catch (SQLException ex) {
        }
        return maTranKetQua;
    }

    /**
     * Returns every saved timetable row with all eleven fields copied as stored; getInt yields 0
     * for a NULL practical group or period.
     */
    public List<ThoiKhoaBieu> loadThoiKhoaBieu() {
        DataBase.thoikhoabieu++;
        System.out.println("- load DS Thoi Khoa Bieu--------------------------------13");
        List<ThoiKhoaBieu> listTKB = new ArrayList<>();
        String sql = "select * from ThoiKhoaBieu";
        try {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                String idLop = rs.getString("idLop");
                int thu = rs.getInt("thu");
                String idMH = rs.getString("idMonHoc");
                String tenMH = rs.getString("tenMonHoc");
                String hinhThucHoc = rs.getString("hinhThucHoc");
                String idGiangVien = rs.getString("idGiangVien");
                String tenGiangVien = rs.getString("tenGiangVien");
                int nhomThucHanh = rs.getInt("nhomThucHanh");
                int tietBatDau = rs.getInt("tietBatDau");
                int tietKetThuc = rs.getInt("tietKetThuc");
                String idPhong = rs.getString("idPhong");
                ThoiKhoaBieu tkb = new ThoiKhoaBieu(idLop, thu, idMH, tenMH,
                        hinhThucHoc, idGiangVien, tenGiangVien,
                        nhomThucHanh, tietBatDau, tietKetThuc, idPhong);
                listTKB.add(tkb);
            }
        } catch (SQLException ex) {
        }
        return listTKB;
    }

    /**
     * Returns the genetic-algorithm settings from the last Thamso row read, or null when the table
     * is empty or any error occurs.
     */
    public ThamSo loadThamSo() {
        DataBase.thamso++;
        System.out.println("- load ThamSo-------------------------------------------14");
        ThamSo ts = null;
        try {
            ResultSet rs = selectTable("Thamso");
            while (rs.next()) {

                int soLanLap = rs.getInt("soLanLap");
                int soLuongCaThe = rs.getInt("soLuongCaThe");
                int soLuongGen = rs.getInt("soLuongGen");
                double xacSuatLai = rs.getDouble("xacSuatLai");
                double xacSuatDotBien = rs.getDouble("xacSuatDotBien");
                double xacSuatDaoGen = rs.getDouble("xacSuatDaoGen");
                double tiLeCaTheLayTuTheHeChaMe = rs.getDouble("tiLeCaTheLayTuTheHeChaMe");
                ts = new ThamSo(soLanLap, soLuongCaThe, soLuongGen,
                        xacSuatLai, xacSuatDotBien, xacSuatDaoGen, tiLeCaTheLayTuTheHeChaMe);
            }
        } catch (Exception ex) {
        }
        return ts;
    }

    /**
     * Returns every lecturer time constraint (lecturer code, day, first and last period) from
     * BangRangBuocGiangVien, in database order.
     */
    public List<RangBuocGiangVien> loadRangBuocGiangVien() {
        DataBase.rangbuocgiangvien++;
        System.out.println("- load DS RB Giang Vien---------------------------------15");
        List<RangBuocGiangVien> re = new ArrayList<>();
        SQLSelect sl = new SQLSelect("BangRangBuocGiangVien");
        String sql = sl.getSql();
        try {
            ResultSet result = stmt.executeQuery(sql);
            while (result.next()) {
                String maGiangVien = result.getString("maGiangVien");
                int thu = result.getInt("thu");
                int tietBD = result.getInt("tietBatDau");
                int tietKT = result.getInt("tietKetThuc");
                RangBuocGiangVien rbgv = new RangBuocGiangVien(maGiangVien, thu, tietBD, tietKT);
                re.add(rbgv);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Returns every subject-to-room constraint with trimmed ids, sorted by idPhong so the
     * constraints for one room sit together.
     */
    public List<RangBuocMon_Phong> loadRangBuocMon_Phong() {
        DataBase.rangbuocmon_phong++;
        System.out.println("- load DS RangBuocMon_Phong");
        List<RangBuocMon_Phong> list = new ArrayList<>();
        String sql = new SQLSelect("BangRangBuoc").getSql();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                String idMonHoc = rs.getString("idMonHoc").trim();
                String idPhong = rs.getString("idPhong").trim();
                RangBuocMon_Phong rbmp = new RangBuocMon_Phong(idMonHoc, idPhong);
                list.add(rbmp);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                RangBuocMon_Phong rbmp1 = (RangBuocMon_Phong) o1;
                RangBuocMon_Phong rbmp2 = (RangBuocMon_Phong) o2;
                String idPhong1 = rbmp1.getIdPhong();
                String idPhong2 = rbmp2.getIdPhong();
                return idPhong1.compareTo(idPhong2);
            }

            public boolean equals(Object obj) {
                return false;
            }
        });
        return list;
    }

    /**
     * Returns every room time constraint (room code, day, period range) from BangRangBuocPhong,
     * sorted by maPhong.
     */
    public List<RangBuocPhong> loadRangBuocPhongBan() {
        DataBase.rangbuocphongban++;
        System.out.println("- load DS RangBuocPhong---------------------------------16");
        List<RangBuocPhong> list = new ArrayList<>();
        String sql = new SQLSelect("BangRangBuocPhong").getSql();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            while (rs.next()) {
                String maPhong = rs.getString("maPhong").trim();
                int thu = rs.getInt("thu");
                int tietKT = rs.getInt("tietKetThuc");
                int tietBD = rs.getInt("tietBatDau");
                RangBuocPhong rbp = new RangBuocPhong(maPhong, thu, tietBD, tietKT);
                list.add(rbp);
            }
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {
                RangBuocPhong rbp1 = (RangBuocPhong) o1;
                RangBuocPhong rbp2 = (RangBuocPhong) o2;
                String maPhong1 = rbp1.getMaPhong();
                String maPhong2 = rbp2.getMaPhong();
                return maPhong1.compareTo(maPhong2);
            }

            public boolean equals(Object obj) {
                return false;
            }
        });
        return list;
    }

    /**
     * Replaces the password only when both the name and the old password match a row, so 0 means
     * the check failed and nothing changed.
     */
    public int capNhatMatKhau(String username, String matKhauCu, String matKhauMoi) throws Exception {
        String sql = "update dangnhap set  matKhau = ? where ten = ? and matKhau = ?";
        try (PreparedStatement ps = stmt.getConnection().prepareStatement(sql)) {
            ps.setString(1, matKhauMoi);
            ps.setString(2, username);
            ps.setString(3, matKhauCu);
            return ps.executeUpdate();
        }
    }

    /**
     * Returns true when at least one dangnhap row has both this name and password. Any error
     * propagates to the caller.
     */
    public boolean dangNhap(String ten, String matkhau) throws SQLException, Exception {
        boolean re = false;
        // The shared SELECT prefix from SQLSelect is followed by the table name and filter, and
        // both values are bound as parameters.
        String sql = SQLSelect.sqlSelect + "dangnhap where matKhau = ? and ten = ?";
        try (PreparedStatement ps = stmt.getConnection().prepareStatement(sql)) {
            ps.setString(1, matkhau);
            ps.setString(2, ten);
            ResultSet result = ps.executeQuery();
            while (result.next()) {
                re = true;
            }
        }
        return re;
    }

    /**
     * Inserts one class row through the three-value insertTable form (id, name, headcount) and
     * returns the row count.
     */
    public int insertLop(String idLop, String tenLop, int siSo) throws Exception {
        System.out.println("- chen DL vao bang LOP");
        return insertTable("Lop", idLop, tenLop, siSo);
    }

    /**
     * Adds a practical-room row and then raises the stored gene count by the rows inserted.
     */
    public int insertBangPhanPhongTH(
            String idLop,
            String idMonHoc,
            int soPhongThucHanh) throws Exception {
        int re = insertTable("PhanPhongThucHanh", idLop, idMonHoc, soPhongThucHanh);
        loadThamSo();
        // With soLuongGen 40 and one row inserted, capNhatSoLuongGen(41) writes 41 to the table
        // and to ThamSo.soLuongGen.
        int soLuongGen = ThamSo.soLuongGen;
        capNhatSoLuongGen(soLuongGen + re);
        return re;
    }

    //chen bang phan phong thuc hanh
    public int insertSoPhongThucHanh(String maLop, String maMonHoc, int soPhongThucHanh) {
        // Saves the practical-room count for a class and subject, replacing any earlier value.
        // Returns 1 when the new row went in and 0 otherwise, including any error.
        int re = 0;
        String sql = "delete from PhanPhongThucHanh where idLop = ? and idMonHoc = ?";
        try {
            // Removing the old row first keeps at most one row per pair, so calling again with 3
            // after 2 leaves only the row with 3.
            int delete = update(sql, maLop, maMonHoc);
            // A pair that had no row is new: insertBangPhanPhongTH also counts its gene.
            int insert = delete == 0 ? insertBangPhanPhongTH(maLop, maMonHoc, soPhongThucHanh)
                    : insertTable("PhanPhongThucHanh", maLop, maMonHoc, soPhongThucHanh);
            if (insert > 0) {
                re = 1;
            }
        } catch (Exception ex) {
        }
        return re;
    }

    /**
     * Sets the practical flag on one assignment row matched by class, subject and lecturer;
     * returns the rows changed, or 0 on any SQLException.
     */
    public int capNhatBangPhanCong(String idLop, String idMHoc, String idGVien, int coCanhThucHanh) {
        int result = 0;
        try {
            String sql = " update  PhanCong set coCanhThucHanh = ?"
                    + " where idLop = ? and idMonHoc = ? and idGiangVien = ?";
            result = update(sql, coCanhThucHanh, idLop, idMHoc, idGVien);
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Adds one assignment row with values in table column order; returns 1 on success and 0 if the
     * insert throws, for example on a duplicate key.
     */
    public int insertBangPhanCong(String idLop, String idMHoc, String idGVien, int coCanhThucHanh) {
        int result = 0;
        try {
            String sql = " insert into PhanCong values(?, ?, ?, ?)";
            result = update(sql, idLop, idMHoc, idGVien, coCanhThucHanh);
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Removes only the practical assignment rows (flag 1) for a class and subject, and leaves
     * theory rows in place.
     */
    public int deletePhanCongThucHanh(String maLop, String maMonHoc) {
        int re = 0;
        String sql1 = "delete from PhanCong where idLop = ?"
                + " and idMonHoc = ? and coCanhThucHanh = 1";
        Statement sta = null;
        try {
            re = update(sql1, maLop, maMonHoc);
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Removes the practical-room rows of one class and subject and lowers the gene count by the
     * rows removed.
     */
    public int deletePhanPhongTH(String maLop, String maMonHoc) {
        int re = 0;
        String sql = "delete from PhanPhongThucHanh where idLop = ?"
                + " and idMonHoc = ?";
        try {
            re = update(sql, maLop, maMonHoc);
            singleton.loadThamSo();
            int soLuongGen = ThamSo.soLuongGen;
            // Two rows deleted from a count of 41 gives 39; with none deleted the same count is
            // written back.
            capNhatSoLuongGen(soLuongGen - re);
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Inserts a lecturer through the two-value insertTable form; failures propagate.
     */
    public int insertGiangVien(String idGiangVien, String tenGiangVien) throws Exception {
        System.out.println("- chen DL mot Giang Vien");
        return insertTable("GiangVien", idGiangVien, tenGiangVien);
    }

    /**
     * Values must follow the MonHoc column order: id, name, theory credits, practical credits.
     */
    public int insertMonHoc(String idMonHoc,
            String tenMonHoc,
            int tinchiLT,
            int tinchiTH) throws Exception {
        System.out.println("- chen vao DL bang Mon Hoc");
        String sql = "insert into MonHoc values(?, ?, ?, ?)";
        return update(sql, idMonHoc, tenMonHoc, tinchiLT, tinchiTH);
    }

    /**
     * Arguments go in as subject then room, the column order of BangRangBuoc.
     */
    public int insertRangBuoc(String idMonHoc, String idPhong) throws Exception {
        System.out.println("- chen vao RB Mon-Phong");
        String sql = "insert into BangRangBuoc values(?, ?)";
        return update(sql, idMonHoc, idPhong);
    }

    /**
     * Adds one schedule slot with values in Lich column order; errors propagate rather than giving
     * 0.
     */
    public int insertLich(
            String idLop,
            String idMHoc,
            String idGVien,
            String idPhong,
            int thu,
            int tietBDau,
            int tietKetThuc) throws SQLException {
        return update("insert into Lich values(?, ?, ?, ?, ?, ?, ?)",
                idLop, idMHoc, idGVien, idPhong, thu, tietBDau, tietKetThuc);
    }

    /**
     * The room is the first argument but is bound to the second placeholder, matching the WHERE
     * clause order. Returns true only when a row was actually removed.
     */
    public boolean deleteRangBuoc(String maPhong, String maMonHoc) {
        System.out.println("- xoa RB Mon-Phong(maPhong, maMon)");
        boolean result = false;
        String sql = "delete from BangRangBuoc where idMonHoc = ?"
                + " and idPhong = ?";
        try {
            int re = update(sql, maMonHoc, maPhong);
            if (re > 0) {
                result = true;
            }
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Inserts a room only when no loaded room has the same id, the id is not "" and the capacity
     * is not 0; otherwise returns 0 without touching the table.
     */
    public int insertPhong(String idPhong,
            int loaiPhong,
            int tinhTrang,
            int soLuongSinhVien,
            String idKhu) throws Exception {
        boolean daTonTai = false;
        // Existence is checked by loading the whole room list, which also re-reads the three
        // lookup tables.
        List<Phong> dsPhong = loadPhong();
        for (Phong p : dsPhong) {
            if (p.getIdPhong().equals(idPhong)) {
                daTonTai = true;
                break;
            }
        }
        int result = 0;
        if (daTonTai == false && !idPhong.equals("") && soLuongSinhVien != 0) {
            String sql = "insert into Phong values(?, ?, ?, ?, ?)";
            result = update(sql, idPhong, loaiPhong, tinhTrang, soLuongSinhVien, idKhu);
        }
        return result;
    }

    /**
     * Writes one timetable row on the connect field rather than on stmt's connection, so connect()
     * must have been called on this instance first.
     */
    public int insertThoiKhoaBieu(String idLop, int thu, String idMonHoc,
            String tenMHoc, String hinhThucHoc, String idGiangVien, String tenGVien,
            int nhomThucHanh, int tietBDau, int tietKetThuc,
            String idPhong) throws SQLException {
        try (PreparedStatement sta = connect.prepareStatement(
                "insert into ThoiKhoaBieu values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            sta.setString(1, idLop);
            sta.setInt(2, thu);
            sta.setString(3, idMonHoc);
            sta.setString(4, tenMHoc);
            sta.setString(5, hinhThucHoc);
            sta.setString(6, idGiangVien);
            sta.setString(7, tenGVien);
            sta.setInt(8, nhomThucHanh);
            sta.setInt(9, tietBDau);
            sta.setInt(10, tietKetThuc);
            sta.setString(11, idPhong);
            return sta.executeUpdate();
        }
    }

    /**
     * Clears every schedule slot and returns how many were removed.
     */
    public int deleteBangLich() throws SQLException {
        String sql = "delete from Lich";
        return stmt.executeUpdate(sql);
    }

    /**
     * Clears every teaching assignment.
     */
    public int deleteBangPhanCong() throws SQLException {
        String sql = "delete from PhanCong";
        return stmt.executeUpdate(sql);
    }

    /**
     * Clears every practical-room row directly; unlike deletePhanPhongTH it does not change the
     * gene count.
     */
    public int deletePhanPhongThucHanh() throws SQLException {
        String sql = "delete from PhanPhongThucHanh";
        return stmt.executeUpdate(sql);
    }

    /**
     * The UPDATE has no WHERE clause, so every thamso row gets the new gene count.
     */
    public int capNhatSoLuongGen(int soLuongGen) throws SQLException {
        String sql = "update thamso set soLuongGen = " + soLuongGen;
        int re = stmt.executeUpdate(sql);
        // The GA and "Tham Số GA" read the static value, so it follows the table.
        ThamSo.soLuongGen = soLuongGen;
        return re;
    }

    /**
     * Removes one class and subject pair everywhere it is scheduled: its assignments, its
     * practical rooms (with the gene count lowered), then its slots. Returns false only if the
     * final Lich delete throws, because the first two helpers catch their own errors.
     */
    public boolean deleteDongLich(String maLop, String maMonHoc) {
        boolean result = false;
        String sql = "delete from Lich where idLop = ?"
                + " and idMonHoc = ?";
        try {
            deletePhanCong(maLop, maMonHoc);
            deletePhanPhongTH(maLop, maMonHoc);
            update(sql, maLop, maMonHoc);
            result = true;
        } catch (SQLException ex) {

        }
        return result;
    }

    /**
     * Removes every assignment for the pair whatever the practical flag; true when at least one
     * row went.
     */
    public boolean deletePhanCong(String maLop, String maMonHoc) {
        boolean result = false;
        String sql1 = "delete from PhanCong where idLop = ? and idMonHoc = ?";
        try {
            int i = update(sql1, maLop, maMonHoc);
            if (i > 0) {
                result = true;
            }
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Removes a class together with its slots, assignments, timetable rows and practical rooms,
     * with the Lop row last. Any SQLException stops the remaining steps and gives false.
     */
    public boolean deleteLop(String maLop) {
        System.out.println("- xoa mot Lop(maLop)");
        boolean result = false;
        String xoaLich = "delete from Lich where idLop = ?";
        String xoaPC = "delete from PhanCong where idLop = ?";
        String xoaTKB = "delete from ThoikhoaBieu where idLop = ?";
        String xoaLop = "delete from Lop where idLop = ?";
        try {
            update(xoaLich, maLop);
            update(xoaPC, maLop);
            update(xoaTKB, maLop);
            // Practical rooms go through the counting helper so the gene count drops by the number
            // removed.
            xoaLopCoPhanPhongTHRoi(maLop);
            update(xoaLop, maLop);
            result = true;
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Removes every practical-room row of a class and lowers the gene count by that number; the
     * count is rewritten only when something was deleted.
     */
    public int xoaLopCoPhanPhongTHRoi(String maLop) {
        System.out.println("- xoa lop co phan phong thuc hanh roi(maLop)");
        int re = 0;
        String sql = "delete from PhanPhongThucHanh where idLop = ?";
        try {
            re = update(sql, maLop);
            if (re > 0) {
                loadThamSo();
                int soLuongGen = ThamSo.soLuongGen;
                capNhatSoLuongGen(soLuongGen - re);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Removes a subject along with its slots, assignments, timetable rows, room constraints and
     * practical rooms, and the MonHoc row last. False if any step throws.
     */
    public boolean deleteMonHoc(String maMonHoc) {
        System.out.println("- xoa mon hoc(maMonHoc)");
        boolean result = false;
        String sql1 = "delete from Lich where idMonHoc = ?";
        String sql2 = "delete from PhanCong where idMonHoc = ?";
        String sql3 = "delete from ThoiKhoaBieu where idMonHoc = ?";
        String sql4 = "delete from MonHoc where idMonHoc = ?";
        String sql5 = "delete from BangRangBuoc where idMonHoc = ?";

        try {
            update(sql1, maMonHoc);
            update(sql2, maMonHoc);
            update(sql3, maMonHoc);
            update(sql5, maMonHoc);
            xoaMonHocCoPhanPhongTHRoi(maMonHoc);
            update(sql4, maMonHoc);
            result = true;
        } catch (SQLException ex) {
        }
        return result;
    }

    /**
     * Same as xoaLopCoPhanPhongTHRoi but keyed by subject: three deleted rows take a gene count of
     * 40 down to 37.
     */
    public int xoaMonHocCoPhanPhongTHRoi(String maMonHoc) {
        int re = 0;
        String sql = "delete from PhanPhongThucHanh where idMonHoc = ?";
        try {
            re = update(sql, maMonHoc);
            if (re > 0) {
                loadThamSo();
                int soLuongGen = ThamSo.soLuongGen;
                capNhatSoLuongGen(soLuongGen - re);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Returns the number of Phong rows removed: 1 when the room existed and every step ran, 0 when
     * it was absent or a step threw.
     */
    public int deletePhong(String idPhong) {
        System.out.println("- xoa mot Phong(idPhong)");
        int r = 0;
        String sql = "select * from Lich where idPhong = ?";
        String xoaRangBuoc = "delete from BangRangBuoc where idPhong = ?";
        String xoaPhong = "delete from Phong where idPhong = ?";
        String xoaTKB = "delete from ThoiKhoaBieu where idPhong = ?";
        // The Lich rows are read through their own PreparedStatement, so the updates and the
        // loadThamSo queries on stmt inside the loop do not close this ResultSet.
        try (PreparedStatement ps = prepare(sql, idPhong)) {
            ResultSet re = ps.executeQuery();
            while (re.next()) {
                String idLop = re.getString("idLop");
                String idMonHoc = re.getString("idMonHoc");
                // Each slot in this room removes its whole class and subject pair, including its
                // slots in other rooms.
                deleteDongLich(idLop, idMonHoc);
            }
            update(xoaTKB, idPhong);
            update(xoaRangBuoc, idPhong);
            r = update(xoaPhong, idPhong);
        } catch (SQLException ex) {
        }
        return r;
    }

    /**
     * Same cascade as deletePhong, keyed by lecturer; returns true once every statement ran, even
     * if no GiangVien row matched.
     */
    public boolean deleteGiangVien(String idGiangVien) {
        System.out.println("- xoa DL mot Giang Vien va constrain");
        boolean r = false;
        String sql = "select * from Lich where idGiangVien = ?";
        String xoaRangBuocGV = "delete from BangRangBuocGiangVien where maGiangVien = ?";
        String xoaGV = "delete from GiangVien where idGiangVien = ?";
        String xoaTKB = "delete from ThoiKhoaBieu where idGiangVien = ?";
        try (PreparedStatement ps = prepare(sql, idGiangVien)) {
            ResultSet re = ps.executeQuery();
            while (re.next()) {
                String idLop = re.getString("idLop");
                String idMonHoc = re.getString("idMonHoc");
                deleteDongLich(idLop, idMonHoc);
            }
            update(xoaTKB, idGiangVien);
            update(xoaRangBuocGV, idGiangVien);
            update(xoaGV, idGiangVien);
            r = true;
        } catch (SQLException ex) {
        }
        return r;
    }

    /**
     * For each practical assignment of this lecturer, removes that class and subject's practical
     * rooms and lowers the gene count through deletePhanPhongTH.
     */
    public void xoaPhanPhongTHTheoGV(String maGV) {
        String sql = "select * from PhanCong where idGiangVien = ?"
                + " and coCanhThucHanh = 1";
        try (PreparedStatement ps = prepare(sql, maGV)) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                String idLop = rs.getString("idLop");
                String idMonHoc = rs.getString("idMonHoc");
                deletePhanPhongTH(idLop, idMonHoc);
            }
        } catch (SQLException ex) {
        }
    }

    //INSERT BANG THAM SO
    public int insertThamSo(int soLanLap,
            int soLuongCaThe,
            int soLuongGen,
            double xacSuatLai,
            double xacSuatDotBien,
            double xacSuatDaoGen,
            double tiLeCaTheLayTuTheHeChaMe) {
        // Numbers are written straight into the SQL text; doubles use Java's toString form, for
        // example 0.85.
        String sql = "insert into ThamSo values("
                + soLanLap + ","
                + soLuongCaThe + ","
                + soLuongGen + ","
                + xacSuatLai + ","
                + xacSuatDotBien + ","
                + xacSuatDaoGen + ","
                + tiLeCaTheLayTuTheHeChaMe + ")";
        // All old rows are removed first so the table holds only the new settings, the single row
        // loadThamSo reads back. Returns the insert's row count, or 0 on error.
        String sqlDelete = "delete from ThamSo";
        try {
            stmt.executeUpdate(sqlDelete);
            return stmt.executeUpdate(sql);
        } catch (SQLException ex) {
            return 0;
        }
    }

    /**
     * Creates a new maTranKetQua table with one varchar column per class-subject-lecturer-group
     * entry, then inserts the matrix one row at a time. The table must not already exist, so
     * dropBangMaTranKetQua has to run first; otherwise the CREATE throws and 0 is returned with
     * nothing written.
     */
    public int insertMaTranKetQua(int[][] maTranKetQua) {
        int re = 0;
        String sql = "create table maTranKetQua (";
        // With 3 entries the text becomes "create table maTranKetQua (cot0 varchar(50) ,cot1
        // varchar(50) ,cot2 varchar(50) )".
        for (int i = 0; i < HienTrang.Singleton.danhSachLopMonGiangVienNhom.size(); i++) {
            if (i == HienTrang.Singleton.danhSachLopMonGiangVienNhom.size() - 1) {
                sql = sql + "cot" + i + " " + "varchar(50) )";
            } else {
                sql = sql + "cot" + i + " " + "varchar(50) ,";
            }
        }
        try {
            stmt.execute(sql);
            for (int i = 0; i < maTranKetQua.length; i++) {
                String sql1 = "insert into maTranKetQua values (";
                // Each cell is written as a quoted string, so the row {1, 0} gives "values ('1'
                // ,'0' )"; loadMaTranKQ reads them back with getInt.
                for (int j = 0; j < maTranKetQua[0].length; j++) {
                    if (j == maTranKetQua[0].length - 1) {
                        sql1 = sql1 + "'" + maTranKetQua[i][j] + "'" + " " + ")";
                    } else {
                        sql1 = sql1 + "'" + maTranKetQua[i][j] + "'" + " ,";
                    }
                }
                // re keeps only the last insert's count, so success gives 1 whatever the number of
                // rows.
                re = stmt.executeUpdate(sql1);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Inserts each day's id as its own row and returns the running total; on an SQLException it
     * stops and returns the rows added so far, for example 2 of 3.
     */
    public int insertDSCacThuDuocSap(List<Thu> dsCacThuDuocSap) {
        int re = 0;
        try {

            for (int i = 0; i < dsCacThuDuocSap.size(); i++) {
                String sql1 = "insert into BangDSCacThuDuocSap values ("
                        + dsCacThuDuocSap.get(i).getIdThu() + " )";

                re += stmt.executeUpdate(sql1);
            }
        } catch (SQLException ex) {
        }
        return re;
    }

    /**
     * Adds one row holding the practical-time text and returns 1, or 0 if the insert throws.
     */
    public int insertThoiGianThucHanh(String thoiGianThucHanh) {
        int re = 0;
        try {
            String sql1 = "insert into BangThoiGianThucHanh values ( ? )";
            re += update(sql1, thoiGianThucHanh);
            System.out.println("OK insert");
        } catch (SQLException ex) {
        }
        return re;
    }

    //Xoa bang
    public int deleteBangDSCacThuDuocSap() throws SQLException {
        // Clears the chosen-days table with SQL built by SQLDelete and prints the statement and
        // the count.
        SQLDelete d = new SQLDelete("BangDSCacThuDuocSap");
        String sql = d.getSql();
        System.out.println("sql=" + sql);
        int re = stmt.executeUpdate(sql);
        System.out.println("re=" + re);
        return re;
    }

    /**
     * Clears the practical-time table; errors propagate.
     */
    public int deleteBangThoiGianThucHanh() throws SQLException {
        String sql = "delete from BangThoiGianThucHanh";
        System.out.println("delete BangThoigianthuchanh");
        return stmt.executeUpdate(sql);
    }

    /**
     * Clears every timetable row and discards the count.
     */
    public void deleteThoiKhoaBieu() throws SQLException {
        String sql = "delete from ThoiKhoaBieu";
        System.out.println("- delete bang ThoiKhoaBieu");
        stmt.executeUpdate(sql);
    }

    /**
     * Drops the whole matrix table so insertMaTranKetQua can create it again with the current
     * column count.
     */
    public int dropBangMaTranKetQua() throws SQLException {
        System.out.println("- drop bang MaTranKetQua");
        String sql = "drop table maTranKetQua";
        return stmt.executeUpdate(sql);
    }

    /**
     * Adds one lecturer time constraint; any SQLException gives 0 instead of propagating.
     */
    public int insertBangRangBuocGV(String maGV, int thu, int tietBatDau, int tietKetThuc) {
        System.out.println("- chen DL RB Giang Vien");
        int re = 0;
        String sql = "insert into BangRangBuocGiangVien values ( ?, ?, ?, ? )";
        try {
            re = update(sql, maGV, thu, tietBatDau, tietKetThuc);
            
        } catch (SQLException ex) {
            re = 0;
        }
        return re;
    }

    /**
     * Removes every time constraint of one lecturer; returns the count, or 0 on error.
     */
    public int deleteRangBuocGiangVien(String maGV) {
        System.out.println("- xoa RBGiangVien(maGV)");
        String sql = "delete from BangRangBuocGiangVien where maGiangVien = ?";
        try {
            return update(sql, maGV);
        } catch (SQLException ex) {
            return 0;
        }
    }

    /**
     * Adds one room time constraint; 0 on failure.
     */
    public int insertBangRangBuocPhong(String maP, int thu, int tietBatDau, int tietKetThuc) {
        int re = 0;
        String sql = "insert into BangRangBuocPhong values ( ?, ?, ?, ? )";
        try {
            re = update(sql, maP, thu, tietBatDau, tietKetThuc);
            System.out.println("insert bangrangbuocphong duoi CSDL OK");
        } catch (SQLException ex) {
            re = 0;
        }
        return re;
    }

    /**
     * Removes every time constraint of one room; 0 on error.
     */
    public int deleteRangBuocPhong(String maP) {
        String sql = "delete from BangRangBuocPhong where maPhong = ?";
        int re = 0;
        try {
            re = update(sql, maP);
            System.out.println("delete bangrangbuocphong duoi CSDL OK");
        } catch (SQLException ex) {
        }
        return re;
    }

    ////////////////in ma tran
    public static String toString(String[][] re) {
        // Joins cells row by row with a leading space and no row break: {{"a","b"},{"c","d"}}
        // gives " a b c d". Every row is read to the width of row 0.
        String kq = "";
        for (int i = 0; i < re.length; i++) {
            for (int j = 0; j < re[0].length; j++) {
                kq += " " + re[i][j];
            }
        }

        return kq;

    }

    /**
     * Runs a select over every column of the named table on stmt; returns null for "" or when the
     * query throws.
     */
    public ResultSet getSelectResult(String tableName) {
        ResultSet result = null;
        if (!"".equals(tableName)) {
            String sql = "select * from " + tableName;
            try {
                result = stmt.executeQuery(sql);
            } catch (SQLException ex) {
            }
        }
        return result;
    }

    /**
     * Runs the SELECT that SQLSelect builds for the table on stmt and returns null on
     * SQLException, so callers must handle null.
     */
    public ResultSet selectTable(String name) {
        String sql = new SQLSelect(name).getSql();
        try {
            return stmt.executeQuery(sql);
        } catch (SQLException ex) {
            return null;
        }
    }

    /**
     * Runs the DELETE that SQLDelete builds for the table and returns the rows removed; errors
     * propagate.
     */
    public int deleteBang(String name) throws SQLException {
        SQLDelete d = new SQLDelete(name);
        return stmt.executeUpdate(d.getSql());
    }

    /**
     * Both overloads hand the values to SQLInsert to build the statement text and run it on stmt,
     * returning the row count.
     */
    public int insertTable(String tableName,
            String value1,
            String value2,
            int value3) throws Exception {
        String sql = new SQLInsert(tableName).getSql(value1, value2, value3);
        return stmt.executeUpdate(sql);
    }

    public int insertTable(String tableName,
            String value1,
            String value2) throws Exception {
        String sql = new SQLInsert(tableName).getSql(value1, value2);
        return stmt.executeUpdate(sql);
    }

    /**
     * Closes the connection opened by connect(); a close failure is only printed.
     */
    public void closeConnect() {
        try {
            connect.close();
            System.out.println("Dong ket noi");
        } catch (SQLException ex) {
            System.out.println("khong dong ket noi duoc");
        }
    }

    /**
     * Clears every room time constraint and prints a message when it fails.
     */
    public void deleteBangRangBuocPhong() {
        try {
            deleteBang("bangrangbuocphong");
        } catch (SQLException ex) {
            System.out.println("Khogn delete duoc bangrangbuocphong");
        }
    }

    /**
     * Clears every subject-to-room constraint, dropping any error.
     */
    public void deleteBangRBMonHoc_Phong() {
        try {
            deleteBang("bangrangbuoc");
        } catch (SQLException ex) {
        }
    }

    /**
     * Removes every timetable row of one practical group for a class, subject and lecturer on any
     * day and in any room; true when at least one went.
     */
    public boolean deleteRecordTKB(String idLop, String idMH, String idGV, int nhom) throws SQLException {
        boolean daXoa = false;
        String sql = "delete from thoikhoabieu where "
                + "idLop = ?"
                + " and idMonHoc = ?"
                + " and idGiangVien = ?"
                + " and nhomThucHanh = ?";
        int row = update(sql, idLop, idMH, idGV, nhom);
        if (row > 0) {
            daXoa = true;
        }
        return daXoa;
    }

    /**
     * Narrower form that also matches room and day, so only that group's sessions in one room on
     * one day are removed.
     */
    public boolean deleteRecordTKB(String idLop,
            String idMH,
            String idGV,
            int thu,
            int nhom,
            String idPhong) throws SQLException {
        boolean daXoa = false;
        String sql = "delete from thoikhoabieu "
                + "where idLop = ?"
                + " and idMonHoc = ?"
                + " and idGiangVien = ?"
                + " and idPhong = ?"
                + " and thu = ?"
                + " and nhomThucHanh = ?";
        int row = update(sql, idLop, idMH, idGV, idPhong, thu, nhom);
        if (row > 0) {
            daXoa = true;
        }
        return daXoa;
    }
}
