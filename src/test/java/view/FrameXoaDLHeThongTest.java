/*
 * Ticks the catalogue and theory-timetable boxes of the data-clearing screen, confirms, and checks
 * the results. MonHoc, Lop and PhanPhongThucHanh must be emptied, BangRangBuoc kept, and the gene
 * count stored in ThamSo reset to 0. XuLyDuLieu's lists must follow the database, and Thoat must
 * re-enable the parent frame.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import controller.xuly.XuLyDuLieu;
import dao.DataBase;
import dao.TestDb;
import modeladapter.Model;

import org.junit.Test;

public class FrameXoaDLHeThongTest {

    @Test
    public void clearingCataloguesAndTheoryTimetableEmptiesThemAndLeavesTheConstraints() throws Exception {
        DataBase db = TestDb.reset();
        Model model = new Model();
        model.nhapMonHoc("MH1", "Mon 1", 3, 1);
        model.nhapLop("L1", "Lop 1", 40);
        db.insertRangBuoc("MH1", "P1");
        model.nhapPhanPhongTH("L1", "MH1", 1);
        RootFrame root = new RootFrame("admin");
        // The parent is disabled, and the check at the end shows that closing the screen
        // re-enables it.
        root.setEnabled(false);
        FrameXoaDLHeThong f = new FrameXoaDLHeThong(root);
        // YES answers the confirmation question, and the answer is set back to CLOSED_OPTION
        // straight after so that later dialogs are only closed.
        HopThoai.traLoi = JOptionPane.YES_OPTION;
        f.jCheckBoxDanhMuc.setSelected(true);
        f.jCheckBoxLichLT.setSelected(true);
        f.jButtonXoa.doClick();
        HopThoai.traLoi = JOptionPane.CLOSED_OPTION;
        // The last dialog text includes the label of the catalogue checkbox.
        assertTrue(HopThoai.cuoi().contains(f.jCheckBoxDanhMuc.getText()));
        assertEquals(0, TestDb.dem("MonHoc"));
        assertEquals(0, TestDb.dem("Lop"));
        // The rule row survives even though its subject MH1 is gone.
        assertEquals(1, TestDb.dem("BangRangBuoc"));
        assertEquals(0, TestDb.dem("PhanPhongThucHanh"));
        // the gene count follows the practical class-subjects, none now
        ResultSet rs = db.stmt.executeQuery("select soLuongGen from ThamSo");
        rs.next();
        assertEquals(0, rs.getInt(1));
        assertEquals(1, TestDb.dem("ThamSo"));
        assertTrue(XuLyDuLieu.getInstance().danhSachMonHoc.isEmpty());
        // The in-memory rule list keeps its single entry, matching the table.
        assertEquals(1, XuLyDuLieu.getInstance().danhSachRangBuocMon_Phong.size());
        f.jButtonThoat.doClick();
        assertTrue(root.isEnabled());
    }
}
