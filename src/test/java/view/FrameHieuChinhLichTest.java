/*
 * Exercises the practical-timetable editing screen on the Swing event thread. Groups are cut from
 * the grid or from the unscheduled table and pasted over three cells. Each test then compares the
 * ThoiKhoaBieu rows, read through a second connection, with the grid cells and the last dialog
 * text. haiNhom seeds one practical group for each of two classes before the screen opens. The
 * tests cover moves, swaps, selections the screen refuses, a lecturer clash, a database refusal,
 * undo, reset, the export and a failing save through ViewAdapter.
 */
package view;

import static org.junit.Assert.assertEquals;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;
import dao.TestDb;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import modeladapter.Model;

import org.junit.Test;

import viewAdapter.ViewAdapter;

public class FrameHieuChinhLichTest {

    /** Grid row of period tiet in the i-th practical room (12 rows per room). */
    private static int dong(int i, int tiet) {
        // Each room takes 12 grid rows, one per period; for example, room 1 period 7 is row 1*12 +
        // 7 - 1 = 18.
        return i * 12 + tiet - 1;
    }

    private static String tkb(Statement st) throws Exception {
        // Ordering by idLop keeps the string stable between calls, and each row becomes "thu
        // start-end room;" with any padding trimmed from the room id.
        ResultSet rs = st.executeQuery("select thu, tietBatDau, tietKetThuc, idPhong from ThoiKhoaBieu order by idLop");
        String s = "";
        while (rs.next()) {
            s += rs.getInt(1) + " " + rs.getInt(2) + "-" + rs.getInt(3) + " " + rs.getString(4).trim() + ";";
        }
        return s;
    }

    /** Clicks the group at the given cell and cuts it. */
    private static void cat(FrameHieuChinhLich f, int dong, int cot) {
        // The click selects the group under the cell before cut acts on it.
        f.table_mouseClicked(bam(f.table, dong, cot));
        f.cut.doClick();
    }

    /** Drags over three cells of one column and pastes there. */
    private static void dan(FrameHieuChinhLich f, int dong, int cot) {
        // The first call anchors the selection and the second, with extend set, stretches it two
        // rows down, giving the three cells that a three-period group fills.
        f.table.changeSelection(dong, cot, false, false);
        f.table.changeSelection(dong + 2, cot, false, true);
        f.paste.doClick();
    }

    /** A click on the given cell of t. */
    private static MouseEvent bam(JTable t, int dong, int cot) {
        Rectangle o = t.getCellRect(dong, cot, false);
        // The point lies one pixel inside the cell so that the handler resolves it to that cell,
        // and the click count is 1.
        return new MouseEvent(t, MouseEvent.MOUSE_CLICKED, 0, 0, o.x + 1, o.y + 1, 1, false);
    }

    interface Buoc {
        void chay(FrameHieuChinhLich f) throws Exception;
    }

    /** Opens the screen and takes the steps on the event thread. */
    private static void mo(Buoc b) throws Exception {
        // Clears older texts so that cuoi returns only those raised by the steps.
        HopThoai.thongBao.clear();
        SwingUtilities.invokeAndWait(() -> {
            try {
                // The Runnable cannot throw checked exceptions, so they are wrapped here;
                // invokeAndWait then hands any throwable back to the test inside an
                // InvocationTargetException.
                b.chay(new FrameHieuChinhLich(new RootFrame("admin")));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
    }

    /** L1_M1_GV1_1 on Thứ 3, periods 1-3 of P1, and L2_M1_GV2_1 on Thứ 6, periods 1-3 of P2. */
    private static Model haiNhom() throws Exception {
        DataBase db = TestDb.reset();
        Model model = new Model();
        model.nhapGiangVien("GV1", "Nguyen Van A");
        model.nhapLop("L1", "Lop 1", 40);
        model.nhapMonHoc("M1", "Mon 1", 3, 1);
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapPhong("P2", 1, 1, 40, "A");
        model.nhapLichHoc("L1", "M1", "GV1", "P1", 2, 1, 3, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        // The practical row is written directly, so the group is on the grid without the scheduler
        // running; the arguments are the weekday, the group number, the first and last periods and
        // the room.
        db.insertThoiKhoaBieu("L1", 3, "M1", "Mon 1", "TH", "GV1", "Nguyen Van A", 1, 1, 3, "P1");
        model.nhapGiangVien("GV2", "Tran Van B");
        model.nhapLop("L2", "Lop 2", 40);
        model.nhapLichHoc("L2", "M1", "GV2", "P1", 2, 4, 6, 1);
        model.nhapPhanPhongTH("L2", "M1", 1);
        db.insertThoiKhoaBieu("L2", 6, "M1", "Mon 1", "TH", "GV2", "Tran Van B", 1, 1, 3, "P2");
        return model;
    }

    @Test
    public void cutPasteMovesOrSwapsGroupsResetKeepsExportShowsAndUndoPutsBackThenLaterChangesAreCommitted() throws Exception {
        Model model = haiNhom();
        // Reloads the shared XuLyDuLieu data after the direct inserts, so the screen opens with
        // both groups.
        XuLyDuLieu.getInstance().refesh();
        // A separate connection reads the table, so the checks see only what reached the database
        // and not the screen's own state.
        Statement other = new DataBase().connect().createStatement();

        // closes the "Đã dán Thành Công!" message
        HopThoai.thongBao.clear();
        SwingUtilities.invokeAndWait(() -> {
            FrameHieuChinhLich f = new FrameHieuChinhLich(new RootFrame("admin"));
            try {
                // The grid column equals the weekday value, so the paste at column 5 on room 1
                // rows for periods 7 to 9 becomes "5 7-9 P2".
                cat(f, dong(0, 1), 3);
                dan(f, dong(1, 7), 5);
                assertEquals("Đã dán Thành Công!", HopThoai.cuoi());
                assertEquals("5 7-9 P2;6 1-3 P2;", tkb(other));
                // Reset keeps the saved move on the grid, the export writes it, and Undo still works
                f.reset.doClick();
                // After reset, the moved group still shows at its new place and its old cell is
                // empty.
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(1, 8), 5));
                assertEquals(null, f.table.getValueAt(dong(0, 1), 3));
                f.excel.doClick();
                File xls = new File("Thoi Khoa Bieu Thuc Hanh.xls");
                List<String> dongXls = Files.readAllLines(xls.toPath(), StandardCharsets.UTF_8);
                xls.delete();
                // Three lines come before the grid in the file, and the tab fields follow the grid
                // columns, so period 8 lands in field 2 and the group in field 6.
                assertEquals("\t8\t\t\t\tL1_M1_GV1_1\t\t\t\t", dongXls.get(3 + dong(1, 8)));
                f.undo.doClick();
                // Undo restores both the database row and the grid cell.
                assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 1), 3));
                // a swap with the other group, then its Undo
                cat(f, dong(0, 1), 3);
                // Pasting onto L2's block swaps the two groups: L1 moves to day 6 in P2 and L2 to
                // day 3 in P1, and ordering by idLop lists L1 first.
                dan(f, dong(1, 1), 6);
                assertEquals("6 1-3 P2;3 1-3 P1;", tkb(other));
                assertEquals("L2_M1_GV2_1", f.table.getValueAt(dong(0, 2), 3));
                f.undo.doClick();
                assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
                // After the swap is undone, both groups are back in their own blocks.
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 2), 3));
                assertEquals("L2_M1_GV2_1", f.table.getValueAt(dong(1, 2), 6));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        // This insert is made after the editing, and it must be visible on the other connection.
        model.nhapGiangVien("GV3", "Le Van C");
        ResultSet rs = other.executeQuery("select count(*) from GiangVien where idGiangVien = 'GV3'");
        rs.next();
        assertEquals(1, rs.getInt(1));
    }

    /**
     * The text of the refusal shown when a paste selection is not accepted.
     */
    static final String QUET = "Bạn cần quét(drag) số ô màu XANH hoặc TRẮNG bằng số ô vừa CUT";

    @Test
    public void pasteRefusesASelectionOfGreenAndWhiteCells() throws Exception {
        haiNhom();
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        mo(f -> {
            cat(f, dong(0, 1), 3);
            // the last (white) cell of L2's block and two green cells under it
            dan(f, dong(1, 3), 6);
            // A refused paste changes neither the database rows nor either group's cells.
            assertEquals(QUET, HopThoai.cuoi());
            assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
            assertEquals("L2_M1_GV2_1", f.table.getValueAt(dong(1, 3), 6));
            assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 1), 3));
        });
    }

    @Test
    public void noSwapWithABlockWhoseLastPeriodClashesWithTheCutGroup() throws Exception {
        Model model = haiNhom();
        // GV1 teaches L3 on Thứ 6 from period 3, the last period of L2's block
        model.nhapLop("L3", "Lop 3", 40);
        model.nhapMonHoc("M2", "Mon 2", 3, 2);
        model.nhapLichHoc("L3", "M2", "GV1", "P1", 7, 1, 3, 1);
        model.nhapPhanPhongTH("L3", "M2", 1);
        // L3's practical row runs from period 3 to period 7 of day 6, so it shares period 3 with
        // L2's block under lecturer GV1.
        DataBase.getInstance().insertThoiKhoaBieu("L3", 6, "M2", "Mon 2", "TH", "GV1", "Nguyen Van A", 1, 3, 7, "P1");
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        mo(f -> {
            cat(f, dong(0, 1), 3);
            dan(f, dong(1, 1), 6);
            assertEquals(QUET, HopThoai.cuoi());
            // The refusal leaves all three rows, L3's included, untouched.
            assertEquals("3 1-3 P1;6 1-3 P2;6 3-7 P1;", tkb(other));
        });
    }

    @Test
    public void undoOfAPasteFromTheUnscheduledTableTakesTheGroupOffTheTimetable() throws Exception {
        Model model = haiNhom();
        model.nhapGiangVien("GV3", "Le Van C");
        model.nhapLop("L3", "Lop 3", 40);
        // L3 gets no ThoiKhoaBieu row, so it starts in the unscheduled table rather than on the
        // grid.
        model.nhapLichHoc("L3", "M1", "GV3", "P1", 4, 1, 3, 1);
        model.nhapPhanPhongTH("L3", "M1", 1);
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        mo(f -> {
            f.table2_mouseClicked(bam(f.table2, 0, 0));
            f.cut.doClick();
            dan(f, dong(0, 7), 5);
            assertEquals("3 1-3 P1;6 1-3 P2;5 7-9 P1;", tkb(other));
            f.undo.doClick();
            assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
            // After the undo, L3 is listed in the unscheduled table again, at row 2.
            assertEquals("L3_M1_GV3_1", f.table2.getValueAt(2, 0));
            assertEquals(null, f.table.getValueAt(dong(0, 7), 5));
        });
    }

    @Test
    public void clickOnAGroupBreakingASubjectRoomRuleLeavesASavedMoveAsItIs() throws Exception {
        Model model = haiNhom();
        // The rule binding M1 to P2 makes L2's group a rule breaker; clicking that group after a
        // saved move must not undo or alter the move.
        model.nhapRangBuoc("M1", "P2");
        XuLyDuLieu.getInstance().refesh();
        mo(f -> {
            cat(f, dong(0, 1), 3);
            dan(f, dong(0, 7), 5);
            f.table_mouseClicked(bam(f.table, dong(1, 1), 6));
            assertEquals(null, f.table.getValueAt(dong(0, 1), 3));
            assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 7), 5));
        });
    }

    @Test
    public void pasteTheDatabaseRefusesIsReportedAndLeavesTheGroupWhereItWas() throws Exception {
        haiNhom();
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        // A check constraint forbidding day 5 makes the database refuse the paste to column 5.
        other.execute("alter table ThoiKhoaBieu add check (thu <> 5)");
        mo(f -> {
            cat(f, dong(0, 1), 3);
            dan(f, dong(0, 7), 5);
            assertEquals("Không lưu được lịch vào CSDL!", HopThoai.cuoi());
            assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
            assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 1), 3));
            assertEquals(null, f.table.getValueAt(dong(0, 7), 5));
        });
    }

    @Test
    public void aRefusedPasteLeavesTheUndoOfTheLastOneWhole() throws Exception {
        haiNhom();
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        mo(f -> {
            cat(f, dong(0, 1), 3);
            dan(f, dong(0, 7), 5);
            // A second cut followed by a single-cell selection is refused because one cell does
            // not match the three cut cells; the undo that follows must still revert the first
            // paste.
            cat(f, dong(1, 1), 6);
            f.table.changeSelection(dong(0, 11), 5, false, false);
            f.paste.doClick();
            assertEquals(QUET, HopThoai.cuoi());
            f.undo.doClick();
            assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
            assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 1), 3));
            assertEquals(null, f.table.getValueAt(dong(0, 7), 5));
        });
    }

    @Test
    public void aCutIsPastedOnce() throws Exception {
        haiNhom();
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();
        mo(f -> {
            cat(f, dong(0, 1), 3);
            dan(f, dong(0, 7), 5);
            // Once the cut has been pasted, a second paste is refused, and L1 stays at day 5
            // periods 7 to 9 in P1.
            dan(f, dong(0, 10), 5);
            assertEquals(QUET, HopThoai.cuoi());
            assertEquals("5 7-9 P1;6 1-3 P2;", tkb(other));
            assertEquals(null, f.table.getValueAt(dong(0, 10), 5));
        });
    }

    @Test
    public void capNhatHieuChinhThatBaiGiuNguyenThoiKhoaBieu() throws Exception {
        DataBase db = TestDb.reset();
        db.insertThoiKhoaBieu("L1", 3, "M1", "Mon 1", "TH", "GV1", "Nguyen Van A", 1, 1, 3, "P1");
        XuLyDuLieu.getInstance().refesh();
        // The grid has 12 period rows and 9 columns; column 0 names the room on its first row,
        // column 1 holds the period number and column 3 is day 3.
        String[][] luoi = new String[12][9];
        luoi[0][0] = "P1";
        for (int t = 0; t < 12; t++) luoi[t][1] = (t + 1) + "";
        luoi[0][3] = "L9_M1_GV1_1";
        // A return value of 0 reports the failed update, and the only stored row must come out
        // unchanged.
        assertEquals(0, new ViewAdapter().capNhatHieuChinhTKB(luoi));
        assertEquals("3 1-3 P1;", tkb(db.stmt));
    }
}
