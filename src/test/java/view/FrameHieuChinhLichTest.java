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

import javax.swing.SwingUtilities;

import modeladapter.Model;

import org.junit.Test;

import viewAdapter.ViewAdapter;

public class FrameHieuChinhLichTest {

    /** Grid row of period tiet in the i-th practical room (12 rows per room). */
    private static int dong(int i, int tiet) {
        return i * 12 + tiet - 1;
    }

    private static String tkb(Statement st) throws Exception {
        ResultSet rs = st.executeQuery("select thu, tietBatDau, tietKetThuc, idPhong from ThoiKhoaBieu order by idLop");
        String s = "";
        while (rs.next()) {
            s += rs.getInt(1) + " " + rs.getInt(2) + "-" + rs.getInt(3) + " " + rs.getString(4).trim() + ";";
        }
        return s;
    }

    /** Clicks the group at the given cell and cuts it. */
    private static void cat(FrameHieuChinhLich f, int dong, int cot) {
        Rectangle o = f.table.getCellRect(dong, cot, false);
        f.table_mouseClicked(new MouseEvent(f.table, MouseEvent.MOUSE_CLICKED, 0, 0, o.x + 1, o.y + 1, 1, false));
        f.cut.doClick();
    }

    /** Drags over three cells of one column and pastes there. */
    private static void dan(FrameHieuChinhLich f, int dong, int cot) {
        f.table.changeSelection(dong, cot, false, false);
        f.table.changeSelection(dong + 2, cot, false, true);
        f.paste.doClick();
    }

    @Test
    public void cutPasteMovesOrSwapsGroupsResetKeepsExportShowsAndUndoPutsBackThenLaterChangesAreCommitted() throws Exception {
        DataBase db = TestDb.reset();
        Model model = new Model();
        model.nhapGiangVien("GV1", "Nguyen Van A");
        model.nhapLop("L1", "Lop 1", 40);
        model.nhapMonHoc("M1", "Mon 1", 3, 1);
        model.nhapPhong("P1", 1, 1, 40, "A");
        model.nhapPhong("P2", 1, 1, 40, "A");
        model.nhapLichHoc("L1", "M1", "GV1", "P1", 2, 1, 3, 1);
        model.nhapPhanPhongTH("L1", "M1", 1);
        db.insertThoiKhoaBieu("L1", 3, "M1", "Mon 1", "TH", "GV1", "Nguyen Van A", 1, 1, 3, "P1");
        model.nhapGiangVien("GV2", "Tran Van B");
        model.nhapLop("L2", "Lop 2", 40);
        model.nhapLichHoc("L2", "M1", "GV2", "P1", 2, 4, 6, 1);
        model.nhapPhanPhongTH("L2", "M1", 1);
        db.insertThoiKhoaBieu("L2", 6, "M1", "Mon 1", "TH", "GV2", "Tran Van B", 1, 1, 3, "P2");
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();

        // closes the "Đã dán Thành Công!" message
        HopThoai.thongBao.clear();
        SwingUtilities.invokeAndWait(() -> {
            FrameHieuChinhLich f = new FrameHieuChinhLich(new RootFrame("admin"));
            try {
                cat(f, dong(0, 1), 3);
                dan(f, dong(1, 7), 5);
                assertEquals("Đã dán Thành Công!", HopThoai.cuoi());
                assertEquals("5 7-9 P2;6 1-3 P2;", tkb(other));
                // Reset keeps the saved move on the grid, the export writes it, and Undo still works
                f.reset.doClick();
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(1, 8), 5));
                assertEquals(null, f.table.getValueAt(dong(0, 1), 3));
                f.excel.doClick();
                File xls = new File("Thoi Khoa Bieu Thuc Hanh.xls");
                List<String> dongXls = Files.readAllLines(xls.toPath(), StandardCharsets.UTF_8);
                xls.delete();
                assertEquals("\t8\t\t\t\tL1_M1_GV1_1\t\t\t\t", dongXls.get(3 + dong(1, 8)));
                f.undo.doClick();
                assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 1), 3));
                // a swap with the other group, then its Undo
                cat(f, dong(0, 1), 3);
                dan(f, dong(1, 1), 6);
                assertEquals("6 1-3 P2;3 1-3 P1;", tkb(other));
                assertEquals("L2_M1_GV2_1", f.table.getValueAt(dong(0, 2), 3));
                f.undo.doClick();
                assertEquals("3 1-3 P1;6 1-3 P2;", tkb(other));
                assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(0, 2), 3));
                assertEquals("L2_M1_GV2_1", f.table.getValueAt(dong(1, 2), 6));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        model.nhapGiangVien("GV3", "Le Van C");
        ResultSet rs = other.executeQuery("select count(*) from GiangVien where idGiangVien = 'GV3'");
        rs.next();
        assertEquals(1, rs.getInt(1));
    }

    @Test
    public void capNhatHieuChinhThatBaiGiuNguyenThoiKhoaBieu() throws Exception {
        DataBase db = TestDb.reset();
        db.insertThoiKhoaBieu("L1", 3, "M1", "Mon 1", "TH", "GV1", "Nguyen Van A", 1, 1, 3, "P1");
        XuLyDuLieu.getInstance().refesh();
        String[][] luoi = new String[12][9];
        luoi[0][0] = "P1";
        for (int t = 0; t < 12; t++) luoi[t][1] = (t + 1) + "";
        luoi[0][3] = "L9_M1_GV1_1";
        assertEquals(0, new ViewAdapter().capNhatHieuChinhTKB(luoi));
        assertEquals("3 1-3 P1;", tkb(db.stmt));
    }
}
