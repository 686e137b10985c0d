package controller.xuly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import controller.Write;
import dao.DataBase;
import dao.TestDb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class LichTuanTest {

    @Test
    public void weekGridsHoldTheoryAndPracticalSessionsAndClassExportWritesTheGrid() throws Exception {
        DataBase db = TestDb.reset();
        db.insertLop("L1", "Lop 1", 40);
        db.insertMonHoc("MH1", "Mon 1", 3, 1);
        db.insertGiangVien("GV1", "Nguyen Van A");
        db.insertPhong("P1", 1, 1, 30, "A");
        db.insertPhong("P2", 2, 1, 60, "A");
        db.insertPhong("P3", 1, 1, 30, "A");
        db.insertLich("L1", "MH1", "GV1", "P2", 2, 1, 3);
        // two practical groups of the class in the same periods, in two rooms
        db.insertThoiKhoaBieu("L1", 4, "MH1", "Mon 1", "TH", "GV1", "Nguyen Van A", 1, 7, 9, "P1");
        db.insertThoiKhoaBieu("L1", 4, "MH1", "Mon 1", "TH", "GV1", "Nguyen Van A", 2, 7, 9, "P3");
        XuLyDuLieu.getInstance().refesh();

        String[][] lop = XuLyDuLieu.getInstance().layLichLyThuyetVaTHTheoLop("L1");
        assertEquals(12, lop.length);
        assertEquals("12", lop[11][0]);
        for (int tiet = 1; tiet <= 3; tiet++) {
            assertEquals("L1 MH1 LT P2", lop[tiet - 1][1]); // Thu 2
        }
        for (int tiet = 7; tiet <= 9; tiet++) {
            assertEquals("L1 MH1 TH P1, L1 MH1 TH P3", lop[tiet - 1][3]); // Thu 4
        }
        assertNull(lop[3][1]);
        assertNull(lop[9][3]);
        assertArrayEquals(lop, XuLyDuLieu.getInstance().layLichLyThuyetVaTHTheoGV("GV1"));
        String[][] phong = XuLyDuLieu.getInstance().layLichTHTheoPhong("P1");
        assertEquals("L1 MH1 TH P1", phong[6][3]);
        assertNull(phong[0][1]);

        File file = new Write().writeLopFile(lop, "L1", XuLyDuLieu.getInstance().laySiSo("L1"));
        try {
            List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
            assertEquals("Lop: L1 (Si So: 40)", lines.get(0));
            assertEquals("1\tL1 MH1 LT P2\t\t\t\t\t\t\t", lines.get(3));
            assertEquals("7\t\t\tL1 MH1 TH P1, L1 MH1 TH P3\t\t\t\t\t", lines.get(9));
            assertEquals(15, lines.size());
        } finally {
            file.delete();
        }
    }
}
