package controller.xuly;

import static org.junit.Assert.assertEquals;

import dao.TestDb;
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
        sap.setSequence(new int[] {0});
        assertEquals(1, sap.run().getSoLopMonSapDuoc());
    }
}
