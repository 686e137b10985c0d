/*
 * Drives the subject-room constraint screen. The pair MH1/P1 is added twice and stored once with a
 * duplicate warning, then ticked and deleted. After each step the test checks the database, the
 * screen's table, a reopened screen and XuLyDuLieu's list.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controller.xuly.XuLyDuLieu;
import dao.TestDb;
import modeladapter.Model;

import org.junit.Test;

public class ComponentMonHoc_PhongTest {

    private static final String CAP = "BangRangBuoc where idMonHoc = 'MH1' and idPhong = 'P1'";

    @Test
    public void addsASubjectRoomPairOnceAndDeletesItWhenTicked() throws Exception {
        TestDb.reset();
        Model model = new Model();
        model.nhapMonHoc("MH1", "Mon 1", 3, 1);
        model.nhapPhong("P1", 1, 1, 30, "A");
        // The screen is built after this call, so it reads data that already includes MH1 and P1.
        model.refeshData();
        ComponentMonHoc_Phong c = mo();
        // Drops older dialog texts so that HopThoai.cuoi returns one raised by these clicks.
        HopThoai.thongBao.clear();
        c.them.doClick();
        c.them.doClick();
        assertEquals(1, TestDb.dem(CAP));
        assertEquals(1, c.myTableModel.getRowCount());
        assertTrue(HopThoai.cuoi().contains("trùng"));
        // A freshly opened screen loads the stored pair, which shows the pair lives in the
        // database and not only in c's model.
        assertEquals("P1", mo().myTableModel.getValueAt(0, 1));
        assertTrue(c.table.isCellEditable(0, 2));
        // Column 2 is the editable tick column, and marking row 0 chooses the pair that xoa
        // removes.
        c.table.setValueAt(true, 0, 2);
        c.xoa.doClick();
        assertEquals(0, TestDb.dem(CAP));
        assertEquals(0, c.myTableModel.getRowCount());
        assertEquals(0, mo().myTableModel.getRowCount());
        assertTrue(XuLyDuLieu.getInstance().danhSachRangBuocMon_Phong.isEmpty());
    }

    /** Opens the screen again, as the menu item does. */
    private static ComponentMonHoc_Phong mo() {
        ComponentMonHoc_Phong c = new ComponentMonHoc_Phong(null);
        c.createComponent();
        return c;
    }
}
