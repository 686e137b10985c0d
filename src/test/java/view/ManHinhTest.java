/*
 * Drives the program's Swing screens through their public fields, menus and buttons against a
 * database reset before each test, checking results through the last message recorded by HopThoai
 * and through direct SQL reads of the tables. setUp resets the test database, refreshes the
 * XuLyDuLieu singleton, clears recorded messages and opens a visible RootFrame for "admin";
 * tearDown disposes every frame afterwards. The helper bang flattens a query result into one
 * string so a whole table compares in a single assertEquals. Internal frames closed from a test go
 * through dong, which answers the confirmation that appears on the desktop.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import controller.xuly.XuLyDuLieu;

import dao.DataBase;
import dao.TestDb;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The start, the catalogues, RB Phòng Bận, Cửa Sổ and Trợ Giúp, driven on the real screens. */
public class ManHinhTest {
    /**
     * Handle from TestDb.reset(); bang reads through its stmt field, so a test that closes the
     * connection must give it a fresh statement.
     */
    private DataBase db;
    private RootFrame root;

    @Before
    public void setUp() throws Exception {
        // The reset runs before the refresh and before RootFrame is built, so anything they read
        // is read after the reset.
        db = TestDb.reset();
        XuLyDuLieu.getInstance().refesh();
        // Cleared so HopThoai.cuoi() and thongBao.size() reflect only messages from this test.
        HopThoai.thongBao.clear();
        root = new RootFrame("admin");
        root.setVisible(true);
    }

    @After
    public void tearDown() {
        // Frame.getFrames() includes frames a test opened itself, such as a second RootFrame or a
        // Login, so none of them carries over.
        for (Frame f : Frame.getFrames()) {
            f.dispose();
        }
    }

    /**
     * Joins each row's columns with commas and ends each row with a semicolon, trimming every
     * value; a row MH2, "Mon MH2", 3, 1 gives "MH2,Mon MH2,3,1;", and an empty result gives "".
     */
    private String bang(String sql) throws Exception {
        ResultSet rs = db.stmt.executeQuery(sql);
        String s = "";
        while (rs.next()) {
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                s += rs.getString(i).trim() + (i < rs.getMetaData().getColumnCount() ? "," : ";");
            }
        }
        return s;
    }

    @Test
    public void dangNhapSaiXoaTruongDungMoRootFrame() {
        Login login = new Login();
        login.jTextFieldUserName.setText("admin");
        login.jTextFieldPass.setText("sai");
        login.jButtonLogin.doClick();
        assertTrue(HopThoai.cuoi().startsWith("Sai t\u00ean"));
        // Concatenating both fields checks that both were cleared in one assertion.
        assertEquals("", login.jTextFieldUserName.getText() + login.jTextFieldPass.getText());
        login.jTextFieldUserName.setText("admin");
        login.jTextFieldPass.setText("admin");
        login.jButtonLogin.doClick();
        assertFalse(login.isVisible());
        boolean moRoot = false;
        for (Frame f : Frame.getFrames()) {
            // f != root leaves out the frame from setUp, so only a RootFrame opened by the
            // successful login counts.
            moRoot |= f instanceof RootFrame && f != root && f.isVisible();
        }
        assertTrue(moRoot);
    }

    @Test
    public void doiMatKhauCanMatKhauCuVaMatKhauMoiDangNhapDuoc() throws Exception {
        root.heThongMenu.getItem(0).doClick();
        // The panel's component indexes are relied on: 1 is the old password, 3 the new one, 5 the
        // confirm button; reordering the panel shifts them.
        JPanel p = (JPanel) root.iframe.getContentPane().getComponent(0);
        ((JPasswordField) p.getComponent(1)).setText("sai");
        ((JPasswordField) p.getComponent(3)).setText("moi");
        ((JButton) p.getComponent(5)).doClick();
        // A wrong old password must leave the stored password unchanged, which the single-row
        // check below confirms after the retry.
        assertEquals("ERROR!", HopThoai.cuoi());
        ((JPasswordField) p.getComponent(1)).setText("admin");
        ((JButton) p.getComponent(5)).doClick();
        assertEquals("admin,moi;", bang("select * from dangnhap"));
        assertTrue(db.dangNhap("admin", "moi"));
    }

    @Test
    public void thoatAnManHinhChinhDongKetNoiVaMoLaiLogin() throws Exception {
        // Item 6 of the system menu is expected to hide the main frame, close the connection and
        // show a Login.
        root.heThongMenu.getItem(6).doClick();
        assertFalse(root.isVisible());
        assertTrue(db.connect.isClosed());
        boolean moLogin = false;
        for (Frame f : Frame.getFrames()) {
            moLogin |= f instanceof Login && f.isVisible();
        }
        assertTrue(moLogin);
        // The exit closed db's connection, so db gets an open statement again.
        db.stmt = db.connect().createStatement();
    }

    @Test
    public void monHocThemLietKeXoaVaTuChoiMaTrung() throws Exception {
        ComponentMonHoc c = new ComponentMonHoc(root);
        c.createComponent();
        // The third code repeats MH1, so only two inserts succeed and the last message is the
        // duplicate warning.
        for (String ma : new String[] {"MH1", "MH2", "MH1"}) {
            c.textFieldMaMH.setText(ma);
            c.textFieldTenMH.setText("Mon " + ma);
            c.comboBoxTCLT.setSelectedItem("3");
            c.comboBoxTCTH.setSelectedItem("1");
            c.themMonHoc();
        }
        assertTrue(HopThoai.cuoi().startsWith("\u0110a\u0303 t\u00f4\u0300n ta\u0323i"));
        assertEquals(2, c.myTableModel.getRowCount());
        // Column 5 is the row's mark box; xoa deletes marked rows, here MH1, leaving MH2 in both
        // the table and the model.
        c.myTableModel.setValueAt(true, 0, 5);
        c.xoa.doClick();
        assertEquals("MH2,Mon MH2,3,1;", bang("select * from MonHoc"));
        assertEquals("MH2", c.myTableModel.getValueAt(0, 0));
    }

    @Test
    public void lopHocThemLietKeXoaVaTuChoiMaTrung() throws Exception {
        ComponentLopHoc c = new ComponentLopHoc(root);
        c.createComponent();
        // Rejecting "L1" after "l1" shows that the duplicate check ignores case.
        for (String ma : new String[] {"l1", "L2", "L1"}) {
            c.textFieldMaLop.setText(ma);
            c.textFieldTenLop.setText("Lop " + ma);
            c.textFieldSiSo.setText("40");
            c.them.doClick();
        }
        assertEquals("M\u00e3 l\u1edbp kh\u00f4ng \u0111\u01b0\u1ee3c tr\u00f9ng nhau", HopThoai.cuoi());
        assertEquals(2, c.myTableModel.getRowCount());
        // This model's mark box is column 3; deleting the first row leaves only L2.
        c.myTableModel.setValueAt(true, 0, 3);
        c.xoa.doClick();
        assertEquals("L2,Lop L2,40;", bang("select * from Lop"));
        assertEquals(1, c.myTableModel.getRowCount());
    }

    @Test
    public void phongHocThemLietKeXoaVaTuChoiMaTrung() throws Exception {
        ComponentPhongHoc c = new ComponentPhongHoc(root);
        c.createComponent();
        c.textFieldMaPhong.setText("P1");
        c.textFieldSoLuongSV.setText("30");
        c.them.doClick();
        c.textFieldMaPhong.setText("P2");
        c.textFieldSoLuongSV.setText("50");
        // Index 1 of both combo boxes is stored as 2 and the defaults as 1, giving rows
        // P1,1,1,30,A and P2,2,2,50,A; the trailing A is filled without being set here.
        c.loaiPhong_ComboBox.setSelectedIndex(1);
        c.tinhTrang_comboBox.setSelectedIndex(1);
        c.them.doClick();
        c.textFieldMaPhong.setText("p1");
        c.textFieldSoLuongSV.setText("20");
        c.them.doClick();
        assertEquals("Ph\u00f2ng \u0111a\u0303 t\u00f4\u0300n ta\u0323i!", HopThoai.cuoi());
        // Ordering by idPhong keeps the expected string independent of insertion order.
        assertEquals("P1,1,1,30,A;P2,2,2,50,A;", bang("select * from Phong order by idPhong"));
        assertEquals(2, c.myTableModel.getRowCount());
        c.myTableModel.setValueAt(true, 0, 5);
        c.xoa.doClick();
        assertEquals("P2,2,2,50,A;", bang("select * from Phong"));
    }

    @Test
    public void giangVienThemLietKeXoaVaTuChoiMaTrung() throws Exception {
        ComponentGiangVien c = new ComponentGiangVien(root);
        c.createComponent();
        for (String ma : new String[] {"GV1", "GV2", "GV1"}) {
            c.textFieldMaGV.setText(ma);
            c.textFieldTenGV.setText("Ten " + ma);
            c.them.doClick();
        }
        assertEquals("M\u00e3 gi\u1ea3ng vi\u00ean kh\u00f4ng \u0111\u01b0\u1ee3c tr\u00f9ng nhau", HopThoai.cuoi());
        assertEquals(2, c.myTableModel.getRowCount());
        // Here the mark box is column 2, the last of the model's three columns.
        c.myTableModel.setValueAt(true, 0, 2);
        c.xoa.doClick();
        assertEquals("GV2,Ten GV2;", bang("select * from GiangVien"));
    }

    /**
     * Sends a single MOUSE_CLICKED straight to jTable1, 2 pixels inside cell (dong, cot), so the
     * table's own mouse listeners run without a real pointer.
     */
    private void bam(FrameRBPhongBan f, int dong, int cot) {
        Rectangle r = f.jTable1.getCellRect(dong, cot, false);
        f.jTable1.dispatchEvent(new MouseEvent(f.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0,
                r.x + 2, r.y + 2, 1, false));
    }

    @Test
    public void phongBanDanhDauVaBoDanhDau() throws Exception {
        root.getViewAdapter().getModel().nhapPhong("P1", 1, 1, 30, "A");
        FrameRBPhongBan f = new FrameRBPhongBan(root);
        // Saving before a room is chosen only produces a prompt.
        f.jButtonLuu.doClick();
        assertEquals("Ha\u0303y l\u01b0\u0323a cho\u0323n Pho\u0300ng b\u00e2\u0323n!", HopThoai.cuoi());
        f.jComboBoxChonMaPhong.setSelectedItem("P1");
        // Table column c maps to thu c+1 and row r to period r+1; rows 0 to 2 of column 1 merge
        // into 2,1,3 and row 4 of column 3 becomes 4,5,5.
        bam(f, 0, 1);
        bam(f, 1, 1);
        bam(f, 2, 1);
        bam(f, 4, 3);
        f.jButtonLuu.doClick();
        assertEquals("P1,2,1,3;P1,4,5,5;", bang("select * from BangRangBuocPhong order by thu"));
        // Moving away and back to P1 reloads its saved marks, so clicking row 1 again clears that
        // cell and splits 1 to 3 into 1 to 1 and 3 to 3.
        f.jComboBoxChonMaPhong.setSelectedIndex(0);
        f.jComboBoxChonMaPhong.setSelectedItem("P1");
        bam(f, 1, 1);
        f.jButtonLuu.doClick();
        assertEquals("P1,2,1,1;P1,2,3,3;P1,4,5,5;",
                bang("select * from BangRangBuocPhong order by thu, tietBatDau"));
    }

    @Test
    public void cuaSoKeChongLopTileVaMoManHinhKhacKhiDaChonManHinhCu() throws Exception {
        root.iframeMonHoc("mh");
        JInternalFrame mh = root.iframe;
        root.iframeLopHoc("lop");
        // Selecting mh before opening gv checks that a new frame still takes the selection.
        mh.setSelected(true);
        root.iframeGiangVien("gv");
        assertEquals("gv", root.desktop.getSelectedFrame().getTitle());
        JMenu cuaSo = root.menuBar.getMenu(6);
        String chon = "";
        for (int k = 0; k < 3; k++) {
            // Item 0 of the window menu steps the selection; from gv three steps give mh, lop, gv,
            // so the cycle wraps.
            cuaSo.getItem(0).doClick();
            chon += root.desktop.getSelectedFrame().getTitle() + ";";
        }
        assertEquals("mh;lop;gv;", chon);
        cuaSo.getItem(1).doClick();
        assertEquals(root.desktop.getWidth() / 2, mh.getWidth());
        // Item 2 places the three frames side by side at x = 0, W/3 and 2W/3; with W = 900 that is
        // 0 + 300 + 600 = 900 = 3 * 300.
        cuaSo.getItem(2).doClick();
        int x = 0;
        for (JInternalFrame f : root.desktop.getAllFrames()) {
            x += f.getX();
        }
        assertEquals(3 * (root.desktop.getWidth() / 3), x);
    }

    /** Closes f as its close box does, answering Yes to the confirmation shown on the desktop. */
    private void dong(JInternalFrame f) {
        // The close box shows its confirmation as an internal frame on the desktop and
        // doDefaultCloseAction waits for an answer; this timer runs during that wait, finds the
        // JOptionPane in any internal frame and sets YES.
        Timer t = new Timer(100, e -> {
            for (JInternalFrame h : root.desktop.getAllFrames()) {
                if (h.getContentPane().getComponent(0) instanceof JOptionPane) {
                    ((JOptionPane) h.getContentPane().getComponent(0)).setValue(JOptionPane.YES_OPTION);
                }
            }
        });
        t.start();
        f.doDefaultCloseAction();
        // Stopped so it cannot answer a later confirmation in the same test.
        t.stop();
    }

    @Test
    public void dongManHinhCuSauKhiDongManHinhMoiHoiVaDong() {
        root.iframeMonHoc("mh");
        JInternalFrame mh = root.iframe;
        root.iframeLopHoc("lop");
        dong(root.iframe);
        dong(mh);
        // An empty thongBao shows the question never went through HopThoai, and mh must end closed
        // even though the newer frame was closed first.
        assertEquals("asked on the desktop, not in a window of its own", 0, HopThoai.thongBao.size());
        assertTrue(mh.isClosed());
    }

    @Test
    public void lopKhongChuyenHienCacNutTrongKhung() throws Exception {
        FrameCacLopKhongChuyenCoChungMonThucHanh f = new FrameCacLopKhongChuyenCoChungMonThucHanh(root);
        f.setVisible(true);
        // Waits until pending layout events have run so DONG's bounds are final.
        SwingUtilities.invokeAndWait(() -> { });
        // DONG's bounds are converted from panel coordinates into the content pane's so both
        // rectangles share one origin.
        Rectangle r = SwingUtilities.convertRectangle(f.panel, f.DONG.getBounds(), f.getContentPane());
        assertTrue(r + " " + f.getContentPane().getSize(), new Rectangle(f.getContentPane().getSize()).contains(r));
    }

    @Test
    public void troGiupVaThongTinChuongTrinh() {
        // Each help item must record a message containing its heading text.
        root.troGiupMenu.getItem(0).doClick();
        assertTrue(HopThoai.cuoi().contains("TR\u1ee2 GI\u00daP"));
        root.troGiupMenu.getItem(1).doClick();
        assertTrue(HopThoai.cuoi().contains("PH\u1ea6N M\u1ec0M"));
    }
}
