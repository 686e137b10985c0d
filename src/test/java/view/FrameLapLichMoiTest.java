package view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import controller.xuly.SapThoiKhoaBieuTheoThuTu;
import dao.DataBase;
import dao.TestDb;
import model.generic.ThamSo;
import modeladapter.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Lập Lịch TH Mới on the real window; the dialogs are closed by HopThoai as they open. */
public class FrameLapLichMoiTest {
    private DataBase db;
    private Model model;
    private RootFrame root;

    @Before
    public void setUp() throws Exception {
        db = TestDb.reset();
        model = new Model();
        HopThoai.thongBao.clear();
    }

    @After
    public void tearDown() {
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /** Runs the window with the given heuristic item and returns the status it ends with. */
    private String lapLich(int heuristic) throws Exception {
        root = new RootFrame("admin");
        FrameLapLichMoi f = new FrameLapLichMoi(root);
        f.setVisible(true);
        f.jComboBoxHeuristic.setSelectedIndex(heuristic);
        f.jButtonLapLich.doClick();
        while (!f.jButtonLapLich.isEnabled()) {
            Thread.sleep(50);
        }
        return f.jLabelTrangThai.getText();
    }

    @Test(timeout = 60000)
    public void lapLichMoiXepDuTatCaLopMonVaLuuKetQua() throws Exception {
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapPhong("P2", 1, 1, 40, "A");
        model.nhapPhong("LT1", 2, 1, 100, "A");
        model.nhapGiangVien("GV1", "An");
        model.nhapGiangVien("GV2", "Binh");
        model.nhapGiangVien("GV3", "Cuong");
        model.nhapLop("L1", "Lop 1", 40);
        model.nhapLop("L2", "Lop 2", 60);
        model.themMonHoc("M1", "Mon 1", 3, 1);
        model.themMonHoc("M2", "Mon 2", 2, 2);
        model.themMonHoc("M3", "Mon 3", 3, 0);
        // As "Nhập Lịch LT" enters them: the theory row, then the practical-room count and the
        // practical assistants (the main lecturer through coCanhThucHanh).
        model.nhapLichHoc("L1", "M1", "GV1", "LT1", 2, 1, 3, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        model.nhapLichHoc("L1", "M2", "GV2", "LT1", 3, 1, 3, 0);
        model.nhapPhanPhongTH("L1", "M2", 1);
        model.nhapPhanCong("L1", "M2", "GV3", 1);
        model.nhapLichHoc("L2", "M1", "GV1", "LT1", 2, 7, 9, 0);
        model.nhapPhanPhongTH("L2", "M1", 2);
        model.nhapPhanCong("L2", "M1", "GV2", 1);
        model.nhapPhanCong("L2", "M1", "GV3", 1);
        model.nhapLichHoc("L2", "M3", "GV3", "LT1", 4, 1, 3, 0);
        // One gene per practical class-subject, known without a reload.
        assertEquals(3, ThamSo.soLuongGen);
        // "Tham Số GA" saves what it shows.
        model.insertThamSo(3, 4, model.layChieuDaiChuoiGen(), 0.8, 0.1, 0.1, 0.5);

        assertTrue(lapLich(0).contains(" 3 / 3 "));

        // Practical rows, checked together with the theory rows for clashes; the groups of one
        // class-subject may share a time.
        ResultSet rs = db.stmt.executeQuery("select idLop, idMonHoc, idGiangVien, idPhong, thu,"
                + " tietBatDau, tietKetThuc, hinhThucHoc from ThoiKhoaBieu union all select *,"
                + " 'LT' from Lich");
        Set<String> lopMon = new HashSet<>(), phong = new HashSet<>(), gv = new HashSet<>();
        Map<String, String> lop = new HashMap<>();
        int soDong = 0;
        while (rs.next()) {
            if (rs.getString(8).equals("TH")) {
                soDong++;
                lopMon.add(rs.getString(1) + "_" + rs.getString(2));
            }
            for (int tiet = rs.getInt(6); tiet <= rs.getInt(7); tiet++) {
                String luc = "@" + rs.getInt(5) + "_" + tiet;
                assertTrue(phong.add(rs.getString(4) + luc));
                String mon = lop.put(rs.getString(1) + luc, rs.getString(2) + rs.getString(8));
                assertTrue(mon == null || mon.equals(rs.getString(2) + rs.getString(8)));
                assertTrue(gv.add(rs.getString(3) + luc));
            }
        }
        // L1_M1 and L1_M2 one group each, L2_M1 two groups.
        assertEquals(4, soDong);
        assertEquals(3, lopMon.size());
        assertArrayEquals(root.getViewAdapter().getModel().getKetqua().getMaTranKetQua(), db.loadMaTranKQ());
    }

    @Test(timeout = 60000)
    public void lapLichMoiKetThucKhiKhongXepDuocLopMonNao() throws Exception {
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapGiangVien("GV1", "An");
        // 3 practical credits give 8 periods: no block fits a day without spanning periods 6-7.
        model.themMonHoc("M1", "Mon 1", 3, 3);
        model.themMonHoc("M2", "Mon 2", 3, 3);
        for (String lop : new String[] {"L1", "L2"}) {
            model.nhapLop(lop, lop, 40);
            model.nhapLichHoc(lop, "M1", "GV1", "P1", 2, 1, 3, 1);
            model.nhapPhanPhongTH(lop, "M1", 1);
            model.nhapLichHoc(lop, "M2", "GV1", "P1", 3, 1, 3, 1);
            model.nhapPhanPhongTH(lop, "M2", 1);
        }
        model.insertThamSo(2, 3, model.layChieuDaiChuoiGen(), 0.8, 0.1, 0.1, 0.5);

        assertTrue(lapLich(0).contains(" 0 / 4 "));
    }

    @Test(timeout = 60000)
    public void lapLichMoiGiuNguyenCaTheChaMeDuocGiuLai() throws Exception {
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapPhong("LT1", 2, 1, 100, "A");
        model.nhapGiangVien("GV1", "An");
        model.nhapGiangVien("GV2", "Binh");
        model.nhapLop("L1", "Lop 1", 40);
        model.nhapLop("L2", "Lop 2", 40);
        model.themMonHoc("M1", "Mon 1", 3, 1);
        model.nhapLichHoc("L1", "M1", "GV1", "LT1", 2, 1, 3, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        model.nhapLichHoc("L2", "M1", "GV2", "LT1", 3, 1, 3, 1);
        model.nhapPhanPhongTH("L2", "M1", 1);
        // Two individuals, one kept, no crossover or mutation, every child reversed. Both orders
        // place both class-subjects, so the kept first order is the one returned.
        model.insertThamSo(1, 2, model.layChieuDaiChuoiGen(), 0, 0, 1, 0.5);

        assertTrue(lapLich(0).contains(" 2 / 2 "));
        assertArrayEquals(SapThoiKhoaBieuTheoThuTu.getInstance().sequenceFix(),
                root.getViewAdapter().getModel().getKetqua().getThuTu());
    }
}
