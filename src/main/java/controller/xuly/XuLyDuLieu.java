/*
 * Loads scheduling data through DataBase into public lists, then links the raw records together.
 * Classes get their theory subjects and day schedules from the Lich rows, lecturers get their
 * class-subject pairs, and each PhanCong is pointed at the shared class, subject and lecturer
 * objects. The rest answers queries over those lists: id lists and name lookups, Object[][] table
 * rows ending in a Boolean column set to FALSE, week grids of 12 periods by 8 columns, and parsing
 * of underscore-joined keys such as class_subject_lecturer_group and day_room_period. All state
 * lives in the eagerly built Singleton, and loadData must keep its steps in order because later
 * derived lists read the ones filled earlier.
 */
package controller.xuly;

import dao.DataBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import model.GiangVien;
import model.Lich;
import model.LichNgay;
import model.Lop;
import model.LopMon;
import model.MonHoc;
import model.PhanCong;
import model.PhanPhongThucHanh;
import model.Phong;
import model.ThoiKhoaBieu;
import model.Thu;
import model.generic.ThamSo;

public class XuLyDuLieu {

    public List<GiangVien> danhSachGiangVien;
    public List<Lop> danhSachLop;
    /**
     * Class records as loaded. layDanhSachLop enriches these same Lop objects and collects them
     * into danhSachLop, so both lists hold the same instances.
     */
    public List<Lop> layLopTuDataBase;
    public List<MonHoc> danhSachMonHoc;
    public List<Phong> danhSachPhong;
    public List<Lich> danhSachLich;
    /**
     * Subset of danhSachPhong whose room-type label matches the fixed string in
     * layDSPhongThucHanh; it is recomputed only by loadData.
     */
    public List<Phong> danhSachPhongThucHanh;
    public List<RangBuocMon_Phong> danhSachRangBuocMon_Phong;
    public List<ThoiKhoaBieu> danhSachThoiKhoaBieu;
    public List<PhanCong> danhSachPhanCong;
    public ThamSo thamSo;
    /**
     * Created when the class is initialised. Its constructor calls loadData, so the first use of
     * the class reads the whole database.
     */
    public static final XuLyDuLieu Singleton = new XuLyDuLieu();
    public List<PhanPhongThucHanh> danhSachPhanPhongThucHanh;
    public List<RangBuocGiangVien> danhSachRBGiangVien;
    public List<RangBuocPhong> danhSachRBPhong;

    public List<Thu> danhSachThuDuocSap;
    public String thoiGianTH;
    /**
     * Distinct class_subject keys of assignments flagged for practical support, cached at load
     * time and read by tinhSoMonThucHanhChoLop.
     */
    public List<String> danhsachLop_MonThucHanh;
    public List<String> danhsachLopMonThucHanhSort;
    /**
     * Maps each subject id to the room ids in the subject-room constraints; loadData builds it
     * last, from danhSachRangBuocMon_Phong.
     */
    Map<String, List<String>> mapPhongTrongRBMon_Phong;

    /**
     * Reruns the whole load in the same order, replacing every list and the map.
     */
    public void refesh() {
        loadData();
    }

    /**
     * Returns the instance created at class initialisation; nothing is created lazily.
     */
    public static XuLyDuLieu getInstance() {
        return Singleton;
    }

    
    /**
     * Order matters. The practical-room list needs danhSachPhong, and lecturers and classes are
     * built from danhSachLich, danhSachMonHoc and layLopTuDataBase. Assignments are resolved
     * against the finished class, subject and lecturer lists, and the practical class_subject keys
     * need those assignments. The sorted keys need danhSachLop, and the room map needs the
     * subject-room constraints. Moving a step ahead of the list it reads makes it iterate a null
     * field.
     */
    public void loadData(){
        layLopTuDataBase = DataBase.singleton.loadLop();
        danhSachMonHoc = DataBase.getInstance().loadMonHoc();
        danhSachPhong = DataBase.singleton.loadPhong();
        danhSachLich = DataBase.singleton.loadLich();
        danhSachPhongThucHanh = layDSPhongThucHanh();
        danhSachGiangVien = layDanhSachGiangVien();
        danhSachLop = layDanhSachLop();
        danhSachRangBuocMon_Phong = DataBase.singleton.loadRangBuocMon_Phong();
        danhSachThoiKhoaBieu = DataBase.singleton.loadThoiKhoaBieu();
        danhSachPhanCong = layDanhSachPhanCong();
        thamSo = DataBase.singleton.loadThamSo();
        danhSachPhanPhongThucHanh = DataBase.getInstance().loadDSPhanPhongThucHanh();
        danhSachRBGiangVien = DataBase.getInstance().loadRangBuocGiangVien();
        danhSachRBPhong = DataBase.getInstance().loadRangBuocPhongBan();
        danhSachThuDuocSap = DataBase.getInstance().loadDSCacThuDuocSap();
        thoiGianTH = DataBase.getInstance().loadThoiGianThucHanh();
        danhsachLop_MonThucHanh = layDSLop_MonThucHanh();
        danhsachLopMonThucHanhSort = dsLopMonThucHanhSort();
        mapPhongTrongRBMon_Phong = getDanhSachPhongTrongRBMon_Phong();
    }
    
    /**
     * Runs the full load, so building another instance also reads the whole database.
     */
    public XuLyDuLieu() {
        loadData();
    }
    
     /**
      * Adds one subject per matching Lich row, so a subject timetabled twice for the class appears
      * twice. The class id is compared exactly, while subject ids are trimmed on both sides. A
      * Lich row whose subject is unknown adds nothing.
      */
     public List<MonHoc> layDSMonHocLyThuyetTuLop(String idLop) {
        List<MonHoc> dsMonHoc = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            if (lich.getIdLop().equals(idLop)) {
                String monHoc = lich.getIdMonHoc().trim();
                for (MonHoc mHoc : danhSachMonHoc) {
                    if (mHoc.getIdMonHoc().trim().equals(monHoc)) {
                        dsMonHoc.add(mHoc);
                    }
                }
            }
        }
        return dsMonHoc;
    }

    /**
     * Builds one LichNgay per Lich row of the class, resolving the room and subject by trimmed id.
     * If several match, the last one wins; if none match, the value stays null.
     */
    public List<LichNgay> layLichNgayTuLop(Lop lop) {
        List<LichNgay> danhSachLichNgay = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            if (lich.getIdLop().equals(lop.getIdLop()) ) {
                Thu thu = lich.getThu();
                int tietBatDau = lich.getTietBatDau();
                int tietKetThuc = lich.getTietKetThuc();
                Phong phong = null;
                for(Phong p : danhSachPhong){
                    if(lich.getIdPhong().trim().equals(p.getIdPhong().trim()))
                        phong = p;
                }
                MonHoc mhoc = null;
                for(MonHoc monHoc : danhSachMonHoc){
                    if(monHoc.getIdMonHoc().trim().equals(lich.getIdMonHoc().trim()))
                        mhoc = monHoc;
                }
                LichNgay lichNgay = new LichNgay(thu, tietBatDau, tietKetThuc, mhoc,phong);
                danhSachLichNgay.add(lichNgay);
            } 
        }
        return danhSachLichNgay;
    }

    /**
     * Returns one LopMon per Lich row the lecturer teaches, so repeated sessions give repeated
     * pairs. Classes are looked up in layLopTuDataBase because danhSachLop is not yet built when
     * layDanhSachGiangVien calls this. The first match wins, and an unknown id leaves the class or
     * subject null.
     */
    public List<LopMon> layLopMonTuGV(String idGiangVien) {
        List<LopMon> dsLopMon = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            Lop lop = null;
            if (lich.getIdGiangVien().trim().equals(idGiangVien)) {
                for(Lop l : layLopTuDataBase){
                    if(l.getIdLop().trim().equals(lich.getIdLop().trim())){
                        lop = l;
                        break;
                    }
                }
                MonHoc monHoc = null;
                for (MonHoc mHoc : danhSachMonHoc) {
                    if (mHoc.getIdMonHoc().trim().equals(lich.getIdMonHoc().trim())) {
                        monHoc = mHoc;
                        break;
                    }
                }
                LopMon lopMon = new LopMon(lop, monHoc);
                dsLopMon.add(lopMon);
            }
        }
        return dsLopMon;
    }

    /**
     * Loads assignments afresh from DataBase and swaps each one's class, subject and lecturer for
     * the matching shared object, comparing trimmed ids. With duplicate ids the last match wins,
     * and an unmatched reference keeps what the database returned. Needs danhSachLop,
     * danhSachMonHoc and danhSachGiangVien already filled.
     */
    public List<PhanCong> layDanhSachPhanCong() {
        List<PhanCong> dsPhanCong = DataBase.singleton.loadPhanCong();
        for(PhanCong phanCong : dsPhanCong){
            for(Lop lop : danhSachLop){
                if(lop.getIdLop().trim().equals(phanCong.getLop().getIdLop().trim())){
                    phanCong.setLop(lop);
                }
            }
            for(MonHoc monHoc : danhSachMonHoc){
                if(monHoc.getIdMonHoc().trim().equals(phanCong.getMonHoc().getIdMonHoc().trim())){
                    phanCong.setMonHoc(monHoc);
                }
            }
            for(GiangVien giangVien : danhSachGiangVien){
                if(giangVien.getIdGiangVien().trim().equals(phanCong.getGiangVien().getIdGiangVien().trim())){
                    phanCong.setGiangVien(giangVien);
                }
            }
        }
        return dsPhanCong;     
    }

    /**
     * Returns the room ids recorded for the subject in the subject-room constraints, or a new
     * empty list when there are none; the key is matched exactly. A non-empty result is the map's
     * own list, so adding to it changes later answers.
     */
    public List<String> layDanhSachPhongKhongDuocXep(String idMonHoc){
        List<String> dsPhongKhongDuocXep = new ArrayList<>();
        if( mapPhongTrongRBMon_Phong.containsKey(idMonHoc)){
            dsPhongKhongDuocXep = mapPhongTrongRBMon_Phong.get(idMonHoc);
        }
        return dsPhongKhongDuocXep;
    }

    
    /**
     * Groups constraint rows by subject: for each row it rescans all rows and collects the room
     * ids of the same subject, keeping row order and duplicates. Example: rows (M1,P1), (M2,P3),
     * (M1,P2) give M1 to [P1,P2] and M2 to [P3]; the second M1 row rebuilds an equal list and
     * overwrites the first.
     */
    private Map<String,List<String>> getDanhSachPhongTrongRBMon_Phong(){

        Map<String, List<String>> map = new HashMap<>();
        for (int i = 0; i < danhSachRangBuocMon_Phong.size(); i++) {
            List<String> dsPhong = new ArrayList<>();
            RangBuocMon_Phong rangBuoc = danhSachRangBuocMon_Phong.get(i);
            String idMHoc = rangBuoc.getIdMonHoc();
            for (int k = 0; k < danhSachRangBuocMon_Phong.size(); k++) {
                RangBuocMon_Phong rangBuoc2 = danhSachRangBuocMon_Phong.get(k);
                String idMHoc2 = rangBuoc2.getIdMonHoc();
                String idPhong2 = rangBuoc2.getIdPhong();
                if (idMHoc.equals(idMHoc2)) {
                    dsPhong.add(idPhong2);
                }
            }
            map.put(idMHoc, dsPhong);
        }
        return map;
    }
    
    /**
     * Subject ids in natural String order; duplicate ids are kept.
     */
    public List layDanhSachIdMonHoc() {
        List list = new ArrayList();
        for (MonHoc monHoc : danhSachMonHoc) {
            list.add(monHoc.getIdMonHoc());
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Lecturer ids in natural String order; duplicates are kept.
     */
    public List layDanhSachIdGiangVien() {
        List list = new ArrayList();
        for (GiangVien giangVien : danhSachGiangVien) {
            list.add(giangVien.getIdGiangVien());
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Reads layLopTuDataBase rather than danhSachLop; because both hold the same objects, the ids
     * match.
     */
    public List layDanhSachIdLop() {
        List list = new ArrayList();
        for (Lop lop : layLopTuDataBase) {
            list.add(lop.getIdLop());
        }
        Collections.sort(list);
        return list;
    }

    /**
     * Returns a HashSet, so the order is unspecified and duplicate room ids collapse into one.
     */
    public Set layDanhSachIdPhong() {
        Set tapIdPhong = new HashSet();
        for (Phong p : danhSachPhong) {
            tapIdPhong.add(p.getIdPhong());
        }
        return tapIdPhong;
    }

    public List<String> layDSIdPhongThucHanh() {
        List<String> list = new ArrayList<>();
        for (Phong p : danhSachPhongThucHanh) {
            list.add(p.getIdPhong());
        }

        return list;
    }
     
        /**
         * Gives the same ids as layDSIdPhongThucHanh, as an array in list order.
         */
        public String[] layDanhSachPhongThucHanh() {
        String[] re = new String[danhSachPhongThucHanh.size()];
        for(int i=0; i<danhSachPhongThucHanh.size(); i++){
            String idPhong = danhSachPhongThucHanh.get(i).getIdPhong();
            re[i] = idPhong;
        }
        return re;
    }
    // ---------------------------------------------------------------------------------------------------
    //******* PHAN LICH BIEU
    public String[][] layLichTheoLop(String idLop) {
        // Splits the class's tab-joined schedule strings back into eight columns: subject id,
        // subject name, lecturer id, lecturer name, room, day name, start period, end period.
        // StringTokenizer merges adjacent tabs, so every field must be non-empty; a blank name
        // leaves fewer than eight tokens and nextToken throws NoSuchElementException.
        String[][] result = new String[layLichCuaLop(idLop).size()][8];
        for (int i = 0; i < layLichCuaLop(idLop).size(); i++) {
            String s = layLichCuaLop(idLop).get(i);
            StringTokenizer token = new StringTokenizer(s, "\t");
            for (int j = 0; j < 8; j++) {
                result[i][j] = token.nextToken();
            }
        }
        return result;
    }
    public String[][] layLichTheoGV(String idGiangVien) {
        // Performs the same split for lecturer rows: class id, class name, subject id, subject
        // name, room, day name, start period and end period.
        String[][] result = new String[layLichCuaGiangVien(idGiangVien).size()][8];
        for (int i = 0; i < layLichCuaGiangVien(idGiangVien).size(); i++) {
            String s = layLichCuaGiangVien(idGiangVien).get(i);
            StringTokenizer token = new StringTokenizer(s, "\t");
            for (int j = 0; j < 8; j++) {
                result[i][j] = token.nextToken();
            }
        }
        return result;
    }
    public String[][] layLichTheoPhong(String idPhong) {
        // Room rows have nine columns: class id and name, subject id and name, lecturer id and
        // name, day name, start period and end period. The cast is needed because layLichCuaPhong
        // returns List<Object>.
        String[][] result = new String[layLichCuaPhong(idPhong).size()][9];
        for (int i = 0; i < layLichCuaPhong(idPhong).size(); i++) {
            String s = (String) layLichCuaPhong(idPhong).get(i);
            StringTokenizer token = new StringTokenizer(s, "\t");
            for (int j = 0; j < 9; j++) {
                result[i][j] = token.nextToken();
            }
        }
        return result;
    }
    
    // ---------------------------------------------------------------------------------------------------
    
    public String layTenLop(String idLop) {
        // Scans danhSachLop, comparing the trimmed stored id with the argument as given. The last
        // match wins, and an unknown id yields an empty string. laySiSo, layTenMonHoc and
        // layTenGiangVien follow the same pattern.
        String tenLop = "";
        for (int i = 0; i < danhSachLop.size(); i++) {
            if (danhSachLop.get(i).getIdLop().trim().equals(idLop)) {
                tenLop = danhSachLop.get(i).getTenLop();
            }
        }
        return tenLop;
    }

    public String laySiSo(String idLop) {
        String siSo = "";
        for (Lop lop : danhSachLop) {
            if (lop.getIdLop().trim().equals(idLop)) {
                // The int size becomes text by concatenation, e.g. 45 becomes "45".
                siSo = lop.getSiso()+ "";
            }
        }
        return siSo;
    }

    public String layTenMonHoc(String idMonHoc) {
        String tenMonHoc = "";
        for (MonHoc monHoc : danhSachMonHoc) {
            if (monHoc.getIdMonHoc().trim().equals(idMonHoc)) {
                tenMonHoc = monHoc.getTenMonHoc();
            }
        }
        return tenMonHoc;
    }

    public String layTenGiangVien(String idGiangVien) {
        String tenGiangVien = "";
        for (GiangVien giangVien : danhSachGiangVien) {
            if (giangVien.getIdGiangVien().trim().equals(idGiangVien)) {
                tenGiangVien = giangVien.getTenGiangVien();
            }
        }
        return tenGiangVien;
    }
    
    /**
     * Returns lecturers assigned to the class and subject whose practical-support flag equals 1,
     * with ids trimmed on both sides. A lecturer with several such assignments appears once per
     * assignment.
     */
    public List<GiangVien> layDSGiangVienCanhThucHanhTuLopMonHoc(String idLop, String idMonHoc){
        List<GiangVien> dsGiangVien = new ArrayList<>();
        for(PhanCong phanCong : danhSachPhanCong){
            if(phanCong.getLop().getIdLop().trim().equals(idLop.trim()) && phanCong.getMonHoc().getIdMonHoc().trim().equals(idMonHoc.trim()) && phanCong.getCoCanhThucHanh() == 1)
                dsGiangVien.add(phanCong.getGiangVien());
        }
        return dsGiangVien;

    }
    
    /**
     * Returns every assignment of the lecturer, theory or practical, each as a new LopMon. The
     * argument is compared untrimmed against the trimmed stored id.
     */
    public List<LopMon> layDSLopMonThucHanhVaLyThuyetCuaGiangVien(String idGiangVien){
        List<LopMon> dsLopMon  = new ArrayList<>();
        for(PhanCong phanCong : danhSachPhanCong){
            if(phanCong.getGiangVien().getIdGiangVien().trim().equals(idGiangVien))
                dsLopMon.add(new LopMon(phanCong.getLop(), phanCong.getMonHoc()));

        }
        return dsLopMon;
    }

    // ---------------------------------------------------------------------------------------------------
    
    private List<Lop> layDanhSachLop() {
        // Attaches to each loaded class its theory subjects and day schedule from danhSachLich,
        // then collects it. It assigns danhSachLop itself before returning it, and runs after
        // layDanhSachGiangVien in loadData.
        danhSachLop = new ArrayList<>();
        Iterator iter = layLopTuDataBase.iterator();
        while (iter.hasNext()) {
            Lop lop = (Lop) iter.next();
            List<MonHoc> dsMonHoc = layDSMonHocLyThuyetTuLop(lop.getIdLop());
            List<LichNgay> dsLichNgay = layLichNgayTuLop(lop);
            lop.setThoiKhoaBieu(dsLichNgay);
            lop.setDanhSachMonHoc(dsMonHoc);
            danhSachLop.add(lop);
        }
        return danhSachLop;
    }
    
    private List<GiangVien> layDanhSachGiangVien() {
        // Loads lecturers afresh from DataBase and gives each its class-subject pairs from the
        // timetable before adding it. Like layDanhSachLop, it assigns danhSachGiangVien as well as
        // returning it.
        danhSachGiangVien = new ArrayList<>();
        Iterator iter = DataBase.singleton.loadGiangVien().iterator();
        while (iter.hasNext()) {
            GiangVien giangVien = (GiangVien) iter.next();
            List<LopMon> dsLopMon = layLopMonTuGV(giangVien.getIdGiangVien() );
            giangVien.setDanhSachLopMon(dsLopMon);
            danhSachGiangVien.add(giangVien);
        }
        return danhSachGiangVien;
    }

    // ---------------------------------------------------------------------------------------------------
    //*******Output phần lich bieu

    private List<String> layLichCuaLop(String idLop) {
        // Builds one tab-joined string per Lich row of the class. Subject and lecturer fields stay
        // empty when not found, and the last match wins for duplicated ids. The day comes from
        // Thu.getName and periods are written as decimal text, which layLichTheoLop splits back
        // apart.
        List<String> dsLich = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            String s = "";
            if (lich.getIdLop().trim().equals(idLop)) {
                String tenMonHoc = "";
                String idMonHoc = "";
                String idGiangVien = "";
                String tenGiangVien = "";
                for (MonHoc monHoc : danhSachMonHoc) {
                    if (monHoc.getIdMonHoc().trim().equals(lich.getIdMonHoc().trim())) {
                        tenMonHoc =  monHoc.getTenMonHoc();
                        idMonHoc = monHoc.getIdMonHoc();
                    }
                }
                for (GiangVien giangVien : danhSachGiangVien) {
                    if (lich.getIdGiangVien().trim().equals(giangVien.getIdGiangVien().trim())) {
                        tenGiangVien = giangVien.getTenGiangVien();
                        idGiangVien = giangVien.getIdGiangVien();
                    }
                }
                String phong = lich.getIdPhong();
                String thu = lich.getThu().getName();
                int tietBatDau = lich.getTietBatDau();
                int tietKetThuc = lich.getTietKetThuc();
                s = idMonHoc + "\t" + tenMonHoc + "\t" + idGiangVien + "\t" + tenGiangVien + "\t" + phong + "\t" + thu + "\t" + tietBatDau + "\t" + tietKetThuc;
                dsLich.add(s);
            }
        }
        return dsLich;
    }

    private List<String> layLichCuaGiangVien(String idGiangVien) {
        // Works like layLichCuaLop for one lecturer, resolving the class id and name from
        // danhSachLop instead of the lecturer.
        List<String> dsLich = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            String s = "";
            String tenMonHoc = "";
            String idMonHoc = "";
            String tenLop = "";
            String idLop = "";
            if (lich.getIdGiangVien().trim().equals(idGiangVien)) {
                for (MonHoc monHoc : danhSachMonHoc) {
                    if (monHoc.getIdMonHoc().trim().equals(lich.getIdMonHoc().trim())) {
                        tenMonHoc =  monHoc.getTenMonHoc();
                        idMonHoc = monHoc.getIdMonHoc();
                    }
                }
                for (Lop lop : danhSachLop) {
                    if (lop.getIdLop().trim().equals(lich.getIdLop().trim())) {
                        tenLop = lop.getTenLop();
                        idLop = lop.getIdLop();
                    }
                }
                String phong = lich.getIdPhong();
                String thu = lich.getThu().getName();
                int tietBatDau = lich.getTietBatDau();
                int tietKetThuc = lich.getTietKetThuc();

                s = idLop + "\t" + tenLop + "\t" + idMonHoc + "\t" + tenMonHoc + "\t" + phong + "\t" + thu + "\t" + tietBatDau + "\t" + tietKetThuc;
                dsLich.add(s);
            }
        }
        return dsLich;
    }

    private List<Object> layLichCuaPhong(String idPhong) {
        // Room version with nine fields. The room argument is trimmed here, unlike the class and
        // lecturer versions.
        List<Object> listLich = new ArrayList<>();
        for (Lich lich : danhSachLich) {
            String tenGiangVien = "";
            String idGiangVien = "";
            String tenLop = "";
            String idLop = "";
            String idMonHoc = "";
            String tenMonHoc = "";
            if (lich.getIdPhong().trim().equals(idPhong.trim())) {
                for (MonHoc monHoc : danhSachMonHoc) {
                    if (monHoc.getIdMonHoc().trim().equals(lich.getIdMonHoc().trim())) {
                        idMonHoc = monHoc.getIdMonHoc();
                        tenMonHoc = monHoc.getTenMonHoc();
                    }
                }
                for (Lop lop : danhSachLop) {
                    if (lop.getIdLop().trim().equals(lich.getIdLop().trim())) {
                        tenLop = lop.getTenLop();
                        idLop = lop.getIdLop();
                    }
                }
                for (GiangVien giangVien : danhSachGiangVien) {
                    if (lich.getIdGiangVien().trim().equals(giangVien.getIdGiangVien().trim())) {
                        idGiangVien = giangVien.getIdGiangVien();
                        tenGiangVien = giangVien.getTenGiangVien();
                    }
                }
                String thu = lich.getThu().getName();
                int tietBD = lich.getTietBatDau();
                int tietKT = lich.getTietKetThuc();
                listLich.add(idLop + "\t" + tenLop + "\t" + idMonHoc + "\t" + tenMonHoc + "\t" + idGiangVien + "\t" + tenGiangVien + "\t" + thu + "\t" + tietBD + "\t" + tietKT);
            }
        }
        return listLich;
    }


   
    /**
     * Counts distinct elements by equals, keeping the first occurrence of each: [A, B, A] gives 2
     * and an empty list gives 0. Each contains call is a linear scan, so the work grows with the
     * square of the size.
     */
    public int demCacPhanTuKTrungNhau(List danhSach) {
        List dsKhacNhau = new ArrayList<>();
        for (int i = 0; i < danhSach.size(); i++) {
            if (dsKhacNhau.contains(danhSach.get(i))) {
                //ko lam j ca
            } else {
                dsKhacNhau.add(danhSach.get(i));
            }
        }
        return dsKhacNhau.size();
    }

    /**
     * Reloads assignments from DataBase through layDanhSachPhanCong on each call, then keeps
     * lecturers flagged 1 for this class and subject. Stored ids are compared untrimmed against
     * the trimmed arguments. Each row is "id name" followed by a FALSE column; a lecturer G1 named
     * X becomes {"G1 X", FALSE}.
     */
    public Object[][] layDsGVCanhThucHanh(String maLop, String maMonHoc) {
        List<PhanCong> dsPhanCong = layDanhSachPhanCong();
        List<String> dsGVCanhThucHanh = new ArrayList<>();
        for (PhanCong pc : dsPhanCong) {
            MonHoc mhoc = pc.getMonHoc();
            GiangVien gv = pc.getGiangVien();
            Lop lop = pc.getLop();
            if (lop.getIdLop().equals(maLop.trim()) && mhoc.getIdMonHoc().equals(maMonHoc.trim())) {
                if (pc.getCoCanhThucHanh() == 1) {
                    dsGVCanhThucHanh.add(gv.getIdGiangVien() + " " + gv.getTenGiangVien());
                }
            }
        }
        Object[][] data = new Object[dsGVCanhThucHanh.size()][2];
        for (int i = 0; i < dsGVCanhThucHanh.size(); i++) {
            data[i][0] = dsGVCanhThucHanh.get(i);
            data[i][1] = Boolean.FALSE;
        }
        return data;
    }

    /**
     * One row per lecturer: id, name, then a Boolean column set to FALSE.
     */
    public Object[][] layBangGiangVien() {
        Object[][] data = new Object[danhSachGiangVien.size()][3];
        for (int i = 0; i < danhSachGiangVien.size(); i++) {
            data[i][0] = danhSachGiangVien.get(i).getIdGiangVien();
            data[i][1] = danhSachGiangVien.get(i).getTenGiangVien();
            data[i][2] = Boolean.FALSE;
        }
        return data;
    }

    /**
     * One row per class: id, name, size, then FALSE.
     */
    public Object[][] layBangLop() {
        Object[][] data = new Object[danhSachLop.size()][4];
        for (int i = 0; i < danhSachLop.size(); i++) {
            data[i][0] = danhSachLop.get(i).getIdLop();
            data[i][1] = danhSachLop.get(i).getTenLop();
            data[i][2] = danhSachLop.get(i).getSiso();
            data[i][3] = Boolean.FALSE;
        }
        return data;
    }
     /**
      * One row per subject: id, name, theory credits, practical credits, practical periods per
      * session, then FALSE.
      */
     public Object[][] layBangMonHoc() {
        Object[][] data = new Object[danhSachMonHoc.size()][6];
        for (int i = 0; i < danhSachMonHoc.size(); i++) {
            data[i][0] = danhSachMonHoc.get(i).getIdMonHoc();
            data[i][1] = danhSachMonHoc.get(i).getTenMonHoc();
            data[i][2] = danhSachMonHoc.get(i).getSoTinChiLT();
            data[i][3] = danhSachMonHoc.get(i).getSoTinChiTH();
            data[i][4] = danhSachMonHoc.get(i).getSoTietTHTrongBuoi();
            data[i][5] = Boolean.FALSE;
        }
        return data;
    }
      /**
       * One row per room: id, room-type object, status, capacity, area code, then FALSE. getKhu
       * must return a value for every room.
       */
      public Object[][] layBangPhong() {
        Object[][] data = new Object[danhSachPhong.size()][6];
        for (int i = 0; i < danhSachPhong.size(); i++) {
            data[i][0] = danhSachPhong.get(i).getIdPhong();
            data[i][1] = danhSachPhong.get(i).getLoaiPhong();
            data[i][2] = danhSachPhong.get(i).getTinhTrang();// tinh tran--> check boi
            data[i][3] = danhSachPhong.get(i).getSoLuongSinhVien();//suc chua
            data[i][4] = danhSachPhong.get(i).getKhu().getMaKhu();//khu
            data[i][5] = Boolean.FALSE;
        }
        return data;
    }
      
      /**
       * Distinct area codes of all rooms, sorted; the contains check drops repeated codes.
       */
      public List<String> layDSMaKhuTrongBangPhong(){
          List<String> list = new ArrayList<>();
          for(Phong p: danhSachPhong){
              String maKhu = p.getKhu().getMaKhu();
              if(!list.contains(maKhu))
                  list.add(maKhu);
          }
          Collections.sort(list);
          return list;
      }
      
      /**
       * One row per Lich entry, with the Thu object itself in column 0. Names come from
       * layTenMonHoc and layTenGiangVien with the raw ids, so an id stored with surrounding spaces
       * in Lich gets an empty name.
       */
      public Object[][] layBangLich() {
        Object[][] data = new Object[danhSachLich.size()][10];
        for (int i = 0; i < danhSachLich.size(); i++) {
            data[i][0] = danhSachLich.get(i).getThu();
            data[i][1] = danhSachLich.get(i).getIdLop();
            data[i][2] = danhSachLich.get(i).getIdMonHoc(); //ma mohh
            data[i][3] = layTenMonHoc(danhSachLich.get(i).getIdMonHoc());//ten mon
            data[i][4] = danhSachLich.get(i).getIdGiangVien();//ma gv
            data[i][5] = layTenGiangVien(danhSachLich.get(i).getIdGiangVien());// ten gv
            data[i][6] = danhSachLich.get(i).getTietBatDau();//tiet bd
            data[i][7] = danhSachLich.get(i).getTietKetThuc();//ket thuc
            data[i][8] = danhSachLich.get(i).getIdPhong();// ma phong
            data[i][9] = Boolean.FALSE;
        }
        return data;
    }
    

    //----------------------------------------------------------------------------------
    public static int layNhomThucHanh(String lopMonGVNhom){
        // Parses keys shaped class_subject_lecturer_group by skipping three tokens and parsing the
        // fourth, so "L1_M2_G3_2" gives 2. An id containing an underscore shifts the tokens. Fewer
        // than four tokens throws NoSuchElementException, and a non-numeric group throws
        // NumberFormatException.
        StringTokenizer token = new StringTokenizer(lopMonGVNhom, "_");
        token.nextToken();
        token.nextToken();
        token.nextToken();
        return Integer.parseInt(token.nextToken());
    }
    
    /**
     * Reads the first two tokens of the same key and searches only the subjects attached to that
     * class in danhSachLop, comparing exactly. The last match wins, and the result is null when
     * the class lacks the subject.
     */
    public MonHoc layMonHoc(String lopMonGVNhom){
        MonHoc mHoc = null;
        StringTokenizer token = new StringTokenizer(lopMonGVNhom, "_");
        String idLop = token.nextToken();
        String idMonHoc = token.nextToken();
        for(int i=0; i<danhSachLop.size(); i++){
            Lop lop = danhSachLop.get(i);
            if(idLop.equals(lop.getIdLop())){
                for(int j=0; j<lop.getDanhSachMonHoc().size(); j++){
                    MonHoc monHoc = lop.getDanhSachMonHoc().get(j);
                    if(idMonHoc.equals(monHoc.getIdMonHoc()))
                        mHoc = monHoc;
                }
            }
        }
        return mHoc;
    } 
    
    /**
     * For keys shaped day_room_period, the third token is the period: "2_P1_3" gives 3.
     */
    public static int layTietHoc(String thuPhongTiet){
        StringTokenizer token = new StringTokenizer(thuPhongTiet, "_");
        token.nextToken();
        token.nextToken();
        return Integer.parseInt(token.nextToken());
    }
    
    /**
     * Returns the first token, the day, as text.
     */
    public static String layThu(String thuPhongTiet){
        StringTokenizer token = new StringTokenizer(thuPhongTiet, "_");
        return token.nextToken();
    }
    
    /**
     * The second token is the room id, looked up only in danhSachPhongThucHanh, so a theory room
     * or unknown id returns null.
     */
    public Phong layPhong(String thuPhongTiet){
        Phong p = null;
        StringTokenizer token = new StringTokenizer(thuPhongTiet, "_");
        token.nextToken();
        String idPhong = token.nextToken();
        for(int i=0; i<danhSachPhongThucHanh.size(); i++){
            Phong phong = danhSachPhongThucHanh.get(i);
            if(idPhong.equals(phong.getIdPhong()))
                p = phong;
        }
        return p;
    }
    
    /**
     * Uses the first token as the class id, matched exactly against danhSachLop. The last match
     * wins, and the result is null if the class is absent.
     */
    public Lop layLop(String lopMonGVNhom){
        Lop lop = null;
        StringTokenizer token = new StringTokenizer(lopMonGVNhom, "_");
        String idLop = token.nextToken();
        for(int i=0; i<danhSachLop.size(); i++){
            Lop l = danhSachLop.get(i);
            if(idLop.equals(l.getIdLop())){
                lop = l;
            }
        }
        return lop;
    }
    
    
    /**
     * Uses the third token as the lecturer id, compared trimmed on both sides; the first match
     * wins.
     */
    public GiangVien layGiangVien(String lopMonGVNhom){
        GiangVien gv = null ;
        StringTokenizer token = new StringTokenizer(lopMonGVNhom, "_");
        token.nextToken();
        token.nextToken();
        String idGiangVien = token.nextToken();
        for(int j=0; j<danhSachGiangVien.size(); j++){
            String maGV = danhSachGiangVien.get(j).getIdGiangVien();
            if(idGiangVien.trim().equals(maGV.trim())){
                gv = danhSachGiangVien.get(j);
                break;
            }
        }
        return gv;
    }
    //----------------------------------------------------------------------------------
    public List<Lop> sortLopTheoSoLuongMonThucHanh(){
        // Orders classes by how many of their subjects have practical periods
        // (getSoTietTHTrongBuoi above 0), most first; a subject listed twice counts twice. It
        // sorts the counts ascending, walks them from the top, and takes the first remaining class
        // with each count, removing its pair so it is not taken twice. Ties therefore keep
        // danhSachLop order: counts A=2, B=0, C=2 sort to [0,2,2] and give A, C, B. Only the pair
        // list shrinks.
        List<Lop> dsLop = danhSachLop;
        List<List> dsCapLopSoMon = new ArrayList<>();
        for(Lop lop : dsLop){
            List capLopSoMon = new ArrayList();
            List<MonHoc> dsMonHoc = lop.getDanhSachMonHoc();
            int soMonThucHanh = 0;
            for(MonHoc monHoc : dsMonHoc)
                if(monHoc.getSoTietTHTrongBuoi() > 0)
                    soMonThucHanh++;
            capLopSoMon.add(lop);
            capLopSoMon.add(soMonThucHanh);
            dsCapLopSoMon.add(capLopSoMon);
        }
        List dsSoMonThucHanh = new ArrayList();
        for(int i=0; i<dsCapLopSoMon.size(); i++){
            List capLopSoMon = dsCapLopSoMon.get(i);
            int soMonThucHanh = (int) capLopSoMon.get(1);
            dsSoMonThucHanh.add(soMonThucHanh);
        }
        Collections.sort(dsSoMonThucHanh);
        // take classes in descending order of practice-subject count
        List<Lop> dsLopSortTheoSoMonThucHanh = new ArrayList<>();
        for(int i=dsSoMonThucHanh.size()-1; i>=0; i--){
            int soMonThucHanh = (int) dsSoMonThucHanh.get(i);
            for(int j=0; j<dsCapLopSoMon.size(); j++){
                List capLopSoMon = dsCapLopSoMon.get(j);
                Lop lop = (Lop) capLopSoMon.get(0);
                int soMonTH = (int) capLopSoMon.get(1);
                if(soMonThucHanh == soMonTH){
                    dsLopSortTheoSoMonThucHanh.add(lop);
                    dsCapLopSoMon.remove(dsCapLopSoMon.get(j));
                    break;
                }
            }
        }
        return dsLopSortTheoSoMonThucHanh;
    }
    /**
     * Expands the sorted classes into class_subject keys for each practical subject, so the
     * classes with most practical subjects come first. Progress is printed to standard output.
     */
    public List<String> dsLopMonThucHanhSort(){
        System.out.println("+\tLap dsLopMonThucHanhSort");
        List<String> dsLopMon = new ArrayList<>();
        List<Lop> dsLopSapTheoSoLuongMonThucHanh = sortLopTheoSoLuongMonThucHanh();
        for(Lop lop : dsLopSapTheoSoLuongMonThucHanh){
            for(MonHoc monHoc : lop.getDanhSachMonHoc()){
                if(monHoc.getSoTietTHTrongBuoi() > 0){
                    String lopMon = lop.getIdLop() + "_" + monHoc.getIdMonHoc();
                    dsLopMon.add(lopMon);
                    System.out.println("lopMon="+lopMon);
                }
            }
        }
        return dsLopMon;
    }
    /**
     * Compares each room's type label with a fixed string, character for character, so the stored
     * label must match it exactly.
     */
    public List<Phong> layDSPhongThucHanh(){
        List<Phong> dsPhongTH = new ArrayList<>();
        for(Phong p : danhSachPhong){
            if(p.getLoaiPhong().getLoaiphong().equals("Pho\u0300ng Th\u01b0\u0323c Ha\u0300nh"))
                dsPhongTH.add(p);
        }
        return dsPhongTH;
    }
    /**
     * Applies the same exact comparison against the theory-room label.
     */
    public List<Phong> layDSPhongLyThuyet(){
        List<Phong> dsPhongLT = new ArrayList<>();
        for(Phong p : danhSachPhong){
            if(p.getLoaiPhong().getLoaiphong().equals("Pho\u0300ng Ly\u0301 Thuy\u00ea\u0301t"))
                dsPhongLT.add(p);
        }
        return dsPhongLT;
    }
    public List<String> layDSIDPhongLyThuyet(){
        List<String> list = new ArrayList<>();
        for(Phong p : layDSPhongLyThuyet()){
            list.add(p.getIdPhong());
        }
        return list;
    }
    
    //----------------------------------------------------------------------------------
    public int laySoPhongThucHanhTuDSPhanPhongThucHanh(String idLop, String idMon) {
        // The first matching row gives the number of practical rooms; the result is 0 when the
        // class and subject have no row. Ids are compared exactly.
        int soPhong = 0;
        for(PhanPhongThucHanh ppth : danhSachPhanPhongThucHanh){
            if(ppth.getIdLop().equals(idLop) && ppth.getIdMon().equals(idMon)){
                soPhong = ppth.getSoPhongTH();
                break;
            }
        }
        return soPhong;
    }
    
    /**
     * Collects distinct keys in first-seen order from assignments flagged 1. A class and subject
     * with several flagged lecturers yields a single key.
     */
    public List<String> layDSLop_MonThucHanh() {
        List<String> dsLopMon = new ArrayList<>();
        for (PhanCong pc : danhSachPhanCong) {
            if(pc.getCoCanhThucHanh() == 1){
                String lop_mon = pc.getLop().getIdLop() + "_" + pc.getMonHoc().getIdMonHoc();
                if(!dsLopMon.contains(lop_mon))
                    dsLopMon.add(lop_mon);
            }
        }
        return  dsLopMon;
    }
    
    /**
     * Reads the load-time cache rather than the assignments, so it reflects the last loadData.
     * Because the keys are distinct, the count is the number of practical subjects of the class.
     */
    public int tinhSoMonThucHanhChoLop(String idLop) {
        int count = 0;
        List<String> dsLopMon = danhsachLop_MonThucHanh;
        for(String lopMon : dsLopMon){
            StringTokenizer token = new StringTokenizer(lopMon, "_");
            String maLop = token.nextToken();
            if(maLop.equals(idLop))
                count++;
        }
        return count;
    }
  
    /**
     * Matches the lecturer id exactly, without trimming.
     */
    public List<RangBuocGiangVien> layRangBuocGiangVien(String maGV){
        List<RangBuocGiangVien> re = new ArrayList<>();
        for(RangBuocGiangVien rbgv : danhSachRBGiangVien){
            if(rbgv.getIdGiangVien().equals(maGV))
                re.add(rbgv);
        }
        return re;
    }
    
    /**
     * Builds a 12 by 8 grid where column 0 holds the period number, row j-1 is period j, and day
     * thu is column thu-1. Each constraint marks "      X" across its periods, and other cells
     * stay null. Example: thu 3 with periods 2 to 4 marks rows 1 to 3 of column 2. Day 1 would
     * overwrite the period column, and values outside those ranges throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[][] getData(String maGV){
        List<RangBuocGiangVien> dsRangBuoc = layRangBuocGiangVien(maGV);
        String data[][] = new String[12][8];
        for(int i=0; i<12; i++) data[i][0]=(i+1)+"";
        for(int i=0; i<dsRangBuoc.size(); i++){
            RangBuocGiangVien rangBuoc = dsRangBuoc.get(i);
            int thu = rangBuoc.getThu();
            int tietBD = rangBuoc.getTietBD();
            int tietKT = rangBuoc.getTietKT();
            for(int j=tietBD; j<=tietKT; j++){
                data[j-1][thu-1] ="      X";
            }
        }
        return data;
    }
    /**
     * Mode 0 selects rows by class id in layLichTrongTuan.
     */
    public String[][] layLichLyThuyetVaTHTheoLop(String maLop){
        return layLichTrongTuan(maLop, 0);
    }
    /**
     * Mode 1 selects rows by lecturer id.
     */
    public String[][] layLichLyThuyetVaTHTheoGV(String maGV){
        return layLichTrongTuan(maGV, 1);
    }
    /**
     * Mode 2 selects rows by room, where only ThoiKhoaBieu rows carry a room key.
     */
    public String[][] layLichTHTheoPhong(String maPhong){
        return layLichTrongTuan(maPhong, 2);
    }
    /**
     * Week grid of the theory (Lich) and practical (ThoiKhoaBieu) sessions whose class (theo 0),
     * lecturer (theo 1) or room (theo 2, practical sessions only) is ma: rows are periods 1 to 12
     * with the period in column 0, and day thu (2..8) is column thu-1. Each cell reads
     * "lop mon LT|TH phong"; sessions in the same period are joined by ", ".
     */
    private String[][] layLichTrongTuan(String ma, int theo){
        String data[][] = new String[12][8];
        for(int i=0; i<12; i++) data[i][0]=(i+1)+"";
        for(Lich l : danhSachLich){
            // Index 2 is null for theory rows, and equals(null) is false, so room mode skips every
            // Lich row. A theo outside 0..2 throws ArrayIndexOutOfBoundsException.
            String[] khoa = {l.getIdLop().trim(), l.getIdGiangVien().trim(), null};
            if(ma.trim().equals(khoa[theo]))
                ghiBuoiHoc(data, l.getThu().getIdThu(), l.getTietBatDau(), l.getTietKetThuc(), l.getIdLop() + " " + l.getIdMonHoc() + " LT " + l.getIdPhong());
        }
        for(ThoiKhoaBieu t : danhSachThoiKhoaBieu){
            // Practical rows carry all three keys, trimmed, and label their kind with
            // getHinhThucHoc instead of the fixed "LT".
            String[] khoa = {t.getIdLop().trim(), t.getMaGiangVien().trim(), t.getIdPhong().trim()};
            if(ma.trim().equals(khoa[theo]))
                ghiBuoiHoc(data, t.getThu(), t.getTietBatDau(), t.getTietKetThuc(), t.getIdLop() + " " + t.getIdMonHoc() + " " + t.getHinhThucHoc() + " " + t.getIdPhong());
        }
        return data;
    }
    /**
     * Writes the session into every period from tietBD to tietKT on day thu, appending after ", "
     * when a cell is already taken; two sessions in one period read "A, B". It has the same index
     * limits as getData.
     */
    private void ghiBuoiHoc(String[][] data, int thu, int tietBD, int tietKT, String buoi){
        for(int j=tietBD; j<=tietKT; j++)
            data[j-1][thu-1] = data[j-1][thu-1] == null ? buoi : data[j-1][thu-1] + ", " + buoi;
    }
    /**
     * Matches the room code exactly.
     */
    public List<RangBuocPhong> layRangBuocPhong(String maP) {
        List<RangBuocPhong> list = new ArrayList<>();
        for (RangBuocPhong rbp : danhSachRBPhong) {
            if (rbp.getMaPhong().equals(maP)) {
                list.add(rbp);
            }
        }
        return list;
    }

    /**
     * Builds the same grid as getData, filled from room constraints instead of lecturer
     * constraints.
     */
    public String[][] getDataPhong(String maP) {
        List<RangBuocPhong> dsRangBuoc = layRangBuocPhong(maP);
        String data[][] = new String[12][8];
        for (int i = 0; i < 12; i++) {
            data[i][0] = (i + 1) + "";
        }
        for (int i = 0; i < dsRangBuoc.size(); i++) {
            RangBuocPhong rangBuoc = dsRangBuoc.get(i);
            int thu = rangBuoc.getThu();
            int tietBD = rangBuoc.getTietBD();
            int tietKT = rangBuoc.getTietKT();
            for (int j = tietBD; j <= tietKT; j++) {
                data[j - 1][thu - 1] = "      X";
            }
        }
        return data;
    }

    //----------------------------------------------------------------------------------
    public static void main(String[] args) {
        // Touching Singleton triggers the full load; the method then prints how many practical
        // class_subject keys the assignments give, recomputed rather than read from the cache.
        int p = XuLyDuLieu.Singleton.layDSLop_MonThucHanh().size();
        System.out.println("p="+p);
    }
    
    /**
     * Returns true when two different practical rooms share an area code, and false at once for
     * the same id. Ids not found in danhSachPhongThucHanh keep their differing starting values, so
     * two unknown ids give false.
     */
    public boolean cungKhu(String idPhong1, String idPhong2){
        String maKhu1 = "";
        String maKhu2 = "0";
        if(idPhong1.equals(idPhong2))
            return false;
        for(Phong p : danhSachPhongThucHanh){
            String idP = p.getIdPhong();
            if(idPhong1.equals(idP))
                maKhu1 = p.getKhu().getMaKhu();
            if(idPhong2.equals(idP))
                maKhu2 = p.getKhu().getMaKhu();
        }
        return maKhu1.equals(maKhu2);
    }
    
    public List<String> dsLop_Mon_GV_NhomHienTrangRutGon = new ArrayList<>();
    /**
     * Finds practical class-subject pairs that appear in Lich with a flagged assignment but have
     * no ThoiKhoaBieu row. It keeps the entries of HienTrang.Singleton.danhSachLopMonGiangVienNhom
     * whose first two tokens form such a pair and lays them out one per column. The grid has 6
     * rows and two more columns than entries; column j repeats its key down as many rows as the
     * subject's practical periods per session, and other cells stay null.
     */
    public String[][] thietLapDuLieuCacLopMonChuaXepDuoc(){
        List<String> dsLop_Mon_GV_NhomHienTrangRutGon = new ArrayList<>();
        String[][] data = new String[0][0];
        List<String> dsLop_MonChuaXepDuoc = new ArrayList<>();
        List<String> dsLop_MonLich = new ArrayList<>();
        List<String> dsLop_MonThoiKhoaBieu = new ArrayList<>();
        // Checks every assignment for each Lich row; the pair is kept once if any assignment for
        // it has the practical flag 1.
        for(Lich lich : danhSachLich){
            for(PhanCong phancong : danhSachPhanCong){
                int canhTH = phancong.getCoCanhThucHanh();
                String lm = phancong.getLop().getIdLop() + "_" + phancong.getMonHoc().getIdMonHoc();
                String lop_mon_lich = lich.getIdLop() + "_" + lich.getIdMonHoc();
                if(lm.equals(lop_mon_lich) && canhTH == 1){
                    if(!dsLop_MonLich.contains(lop_mon_lich))
                        dsLop_MonLich.add(lop_mon_lich);
                }
            }
        }
        // Collects the distinct class_subject pairs already present in ThoiKhoaBieu, in first-seen
        // order.
        for(ThoiKhoaBieu thoikhoabieu : danhSachThoiKhoaBieu){
            String lop_mon_thoikhoabieu = thoikhoabieu.getIdLop() + "_" + thoikhoabieu.getIdMonHoc();
            if(!dsLop_MonThoiKhoaBieu.contains(lop_mon_thoikhoabieu))
                dsLop_MonThoiKhoaBieu.add(lop_mon_thoikhoabieu);
        }
        System.out.println("dsLich         === "+dsLop_MonLich.size());
        System.out.println("dsThoiKhoaBieu === "+dsLop_MonThoiKhoaBieu.size());
        // Takes the set difference, keeping Lich order: pairs timetabled in theory but with no
        // practical row yet.
        for(String lop_mon : dsLop_MonLich){
            if(!dsLop_MonThoiKhoaBieu.contains(lop_mon))
                dsLop_MonChuaXepDuoc.add(lop_mon);
        }
        System.out.println("dsLop_MonChuaXepDuoc === "+dsLop_MonChuaXepDuoc);
        List<String> dsLop_Mon_GV_NhomHienTrang = HienTrang.Singleton.danhSachLopMonGiangVienNhom;
        System.out.println("dsLop_Mon_GV_NhomHienTrang truoc === "+dsLop_Mon_GV_NhomHienTrang.size());
        // Each key list entry is compared against distinct pairs, so an entry is added at most
        // once.
        for(String lmgvnHT : dsLop_Mon_GV_NhomHienTrang){
            StringTokenizer tokenHT = new StringTokenizer(lmgvnHT, "_");
            String lopHT = tokenHT.nextToken();
            String monHT = tokenHT.nextToken();
            String lopHT_monHT = lopHT+"_"+monHT;
            for(String lm : dsLop_MonChuaXepDuoc){
                if(lm.equals(lopHT_monHT)){
                    dsLop_Mon_GV_NhomHienTrangRutGon.add(lmgvnHT);
                }
            }
        }
        // Empties the list held by HienTrang.Singleton after filtering, so a second call, or any
        // other reader of that list, sees nothing until it is refilled.
        dsLop_Mon_GV_NhomHienTrang.clear();
        System.out.println("dsLop_Mon_GV_NhomHienTrang sau rutgon === "+dsLop_Mon_GV_NhomHienTrangRutGon.size());
        System.out.println("dsLop_Mon_GV_NhomHienTrang sau rutgon === "+dsLop_Mon_GV_NhomHienTrangRutGon);
        int soDong = 6;
        int soCot = dsLop_Mon_GV_NhomHienTrangRutGon.size() + 2;
        data = new String[soDong][soCot];
        for(int j=0; j<dsLop_Mon_GV_NhomHienTrangRutGon.size(); j++){
            String lmgvn = dsLop_Mon_GV_NhomHienTrangRutGon.get(j);
            // layMonHoc must find the subject within the class, or getSoTietTHTrongBuoi is called
            // on null. A subject with more than 6 practical periods runs past the 6 rows.
            MonHoc monHoc = XuLyDuLieu.Singleton.layMonHoc(lmgvn);
            int soTietThucHanh = monHoc.getSoTietTHTrongBuoi();
            for(int i=0; i<soTietThucHanh; i++)
                data[i][j] = lmgvn;
        }
        return data;
    }
    
}
