/*
 * Runs SapThoiKhoaBieuTheoThuTu on small data sets entered through Model, one test per heuristic.
 * Each test resets the test database and enters rooms, lecturers, classes, subjects, theory
 * lessons and practical room assignments. It then calls refeshData and HienTrang.Singleton.refesh,
 * and only after them khoiTao on the instance from getInstance. The heuristic is static and is set
 * before each run, and the sequence holds positions in
 * XuLyDuLieu.Singleton.danhsachLop_MonThucHanh.
 */
package controller.xuly;

import static org.junit.Assert.assertEquals;

import dao.TestDb;
import java.util.List;
import modeladapter.Model;

import org.junit.Test;

public class SapThoiKhoaBieuTheoThuTuTest {

    @Test
    public void heuristic2XepCaKhiKhongODongNaoTrungLap() throws Exception {
        TestDb.reset();
        Model model = new Model();
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapGiangVien("GV1", "An");
        model.nhapLop("L1", "Lop 1", 40);
        model.themMonHoc("M1", "Mon 1", 3, 1);
        model.nhapLichHoc("L1", "M1", "GV1", "P1", 2, 1, 3, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        model.refeshData();
        HienTrang.Singleton.refesh();
        SapThoiKhoaBieuTheoThuTu sap = SapThoiKhoaBieuTheoThuTu.getInstance();
        sap.khoiTao();
        // The only busy rows are the class's own theory periods, where it cannot go.
        SapThoiKhoaBieuTheoThuTu.setHeuristic("2");
        // The only practical class-subject entered is L1_M1, so the sequence has a single entry.
        sap.setSequence(new int[] {0});
        assertEquals(1, sap.run().getSoLopMonSapDuoc());
    }

    @Test
    public void heuristic3XepNhuCuSauMotLopMonKhongXepDuoc() throws Exception {
        TestDb.reset();
        Model model = new Model();
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapGiangVien("GV1", "An");
        model.nhapGiangVien("GV2", "Binh");
        model.nhapLop("L1", "Lop 1", 40);
        model.nhapLop("L2", "Lop 2", 40);
        model.themMonHoc("M1", "Mon 1", 3, 1);
        // 3 practical credits give 8 periods, which fit in no day: L2_M2 is never placed.
        model.themMonHoc("M2", "Mon 2", 3, 3);
        model.nhapLichHoc("L1", "M1", "GV1", "P1", 2, 4, 12, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        model.nhapLichHoc("L2", "M2", "GV2", "P1", 3, 1, 3, 1);
        model.nhapPhanPhongTH("L2", "M2", 1);
        model.refeshData();
        HienTrang.Singleton.refesh();
        SapThoiKhoaBieuTheoThuTu sap = SapThoiKhoaBieuTheoThuTu.getInstance();
        sap.khoiTao();
        SapThoiKhoaBieuTheoThuTu.setHeuristic("3");
        List<String> lopMon = XuLyDuLieu.Singleton.danhsachLop_MonThucHanh;
        // Positions are looked up by their class_subject key, so the test does not depend on the
        // order of the list.
        sap.setSequence(new int[] {lopMon.indexOf("L1_M1")});
        int[][] mot = sap.run().getMaTranKetQua();
        // L2_M2 failing first leaves L1_M1 where it goes alone.
        sap.setSequence(new int[] {lopMon.indexOf("L2_M2"), lopMon.indexOf("L1_M1")});
        int[][] hai = sap.run().getMaTranKetQua();
        // The column of L1_M1 in the result matrix is keyed as L1_M1_GV1_1, and every row of that
        // column must match between the two runs.
        int cot = HienTrang.Singleton.anhXaCot.get("L1_M1_GV1_1");
        for (int i = 0; i < mot.length; i++) {
            assertEquals(mot[i][cot], hai[i][cot]);
        }
    }
}
