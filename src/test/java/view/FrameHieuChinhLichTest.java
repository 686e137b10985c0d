package view;

import static org.junit.Assert.assertEquals;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;
import dao.TestDb;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.SwingUtilities;

import modeladapter.Model;

import org.junit.Test;

public class FrameHieuChinhLichTest {

    /** Grid row of period tiet in the i-th practical room (12 rows per room). */
    private static int dong(int i, int tiet) {
        return i * 12 + tiet - 1;
    }

    private static String tkb(Statement st) throws Exception {
        ResultSet rs = st.executeQuery("select thu, tietBatDau, tietKetThuc, idPhong from ThoiKhoaBieu");
        rs.next();
        return rs.getInt(1) + " " + rs.getInt(2) + "-" + rs.getInt(3) + " " + rs.getString(4);
    }

    @Test
    public void cutPasteMovesGroupUndoPutsItBackAndLaterChangesAreCommitted() throws Exception {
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
        XuLyDuLieu.getInstance().refesh();
        Statement other = new DataBase().connect().createStatement();

        // closes the "Đã dán Thành Công!" message
        HopThoai.thongBao.clear();
        SwingUtilities.invokeAndWait(() -> {
            FrameHieuChinhLich f = new FrameHieuChinhLich(new RootFrame("admin"));
            Rectangle o = f.table.getCellRect(dong(0, 1), 3, false);
            f.table_mouseClicked(new MouseEvent(f.table, MouseEvent.MOUSE_CLICKED, 0, 0,
                    o.x + 1, o.y + 1, 1, false));
            assertEquals(3, CellRendererForTableClick.dsClick.size());
            f.cut.doClick();
            f.table.changeSelection(dong(1, 7), 5, false, false);
            f.table.changeSelection(dong(1, 9), 5, false, true);
            f.paste.doClick();
            assertEquals("Đã dán Thành Công!", HopThoai.cuoi());
            assertEquals("L1_M1_GV1_1", f.table.getValueAt(dong(1, 8), 5));
            try {
                assertEquals("5 7-9 P2", tkb(other));
                f.undo.doClick();
                assertEquals("3 1-3 P1", tkb(other));
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        model.nhapGiangVien("GV2", "Tran Van B");
        ResultSet rs = other.executeQuery("select count(*) from GiangVien where idGiangVien = 'GV2'");
        rs.next();
        assertEquals(1, rs.getInt(1));
    }
}
