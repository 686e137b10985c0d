/*
 * Seeds one theory session and two practical groups of class L1 that share a time, then opens the
 * faculty timetable screen. The test checks the class, lecturer and room grids and prints the
 * class grid to L1.xls. The file is read after the event-thread task returns and is deleted in
 * finally.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;
import dao.TestDb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class FrameXemTKBTheoKhoaCNTTTest {

    @Test
    public void classLecturerAndRoomGridsHoldTheSessionsAndInWritesTheClassGrid() throws Exception {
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
        // The second group has the same day and periods as the first, but in room P3.
        db.insertThoiKhoaBieu("L1", 4, "MH1", "Mon 1", "TH", "GV1", "Nguyen Van A", 2, 7, 9, "P3");
        XuLyDuLieu.getInstance().refesh();
        // closes the "In thành công !" message
        HopThoai.thongBao.clear();
        SwingUtilities.invokeAndWait(() -> {
            // filling the boxes selects class L1, lecturer GV1 and room P1
            FrameXemTKBTheoKhoaCNTT f = new FrameXemTKBTheoKhoaCNTT(new RootFrame("admin"));
            for (int dong = 0; dong < 3; dong++) { // tiet 1..3, Thu 2
                assertEquals("L1 MH1 LT P2", f.tkbTheoLop_Table.getValueAt(dong, 1));
                assertEquals("L1 MH1 LT P2", f.tkbTheoGV_Table.getValueAt(dong, 1));
            }
            for (int dong = 6; dong < 9; dong++) { // tiet 7..9, Thu 4
                // The class and lecturer grids join both groups of the cell with ", ", while the
                // room grid shows only P1's group because P1 is the selected room.
                assertEquals("L1 MH1 TH P1, L1 MH1 TH P3", f.tkbTheoLop_Table.getValueAt(dong, 3));
                assertEquals("L1 MH1 TH P1, L1 MH1 TH P3", f.tkbTheoGV_Table.getValueAt(dong, 3));
                assertEquals("L1 MH1 TH P1", f.tkbTheoPhong_table.getValueAt(dong, 3));
            }
            // Period 4 on day 2 and period 10 on day 4 fall just outside the two blocks, and P1
            // has no theory session, so these cells stay null.
            assertNull(f.tkbTheoLop_Table.getValueAt(3, 1));
            assertNull(f.tkbTheoLop_Table.getValueAt(9, 3));
            assertNull(f.tkbTheoPhong_table.getValueAt(0, 1));
            f.jButtonIn.doClick();
        });
        File file = new File("L1.xls");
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
