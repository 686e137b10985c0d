/*
 * Drives the lecturer day-off, practical-weekday, theory-timetable entry and view, GA-parameter
 * and overall-timetable screens, each built and clicked on the event thread through edt. Each test
 * starts from reset data seeded with two lecturers, classes, subjects and rooms. It checks the
 * dialog texts HopThoai collects, the table rows read back as space-joined strings by bang, and
 * values shown again by freshly built screens. tearDown disposes every window and restores the
 * default dialog answer.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import controller.xuly.XuLyDuLieu;
import dao.DataBase;
import dao.TestDb;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Issue 9, jobs 9 to 14, on the real screens under Xvfb; HopThoai answers their dialogs.
 */
public class ManHinhLichTest {
    private DataBase db;
    private RootFrame root;

    @Before
    public void setUp() throws Exception {
        db = TestDb.reset();
        // The seed gives GV1, GV2, L1, L2, MH1, MH2, the practical room PTH1 and the theory room
        // PLT1, which the later expected rows refer to.
        db.stmt.execute("INSERT INTO GiangVien VALUES ('GV1','Nguyen Van An'),('GV2','Tran Thi Binh');"
                + "INSERT INTO Lop VALUES ('L1','Tin hoc 1',100),('L2','Tin hoc 2',50);"
                + "INSERT INTO MonHoc VALUES ('MH1','Lap trinh C',3,1),('MH2','Triet hoc',3,0);"
                + "INSERT INTO Phong VALUES ('PTH1',1,1,50,'A'),('PLT1',2,1,120,'A')");
        XuLyDuLieu.getInstance().refesh();
        // The root frame is built on the event thread, like every screen below.
        root = edt(() -> new RootFrame("admin"));
        HopThoai.thongBao.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Restores the answer to closing, so a YES or NO set by one test does not answer the
        // dialogs of the next.
        HopThoai.traLoi = JOptionPane.CLOSED_OPTION;
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
            return null;
        });
    }

    /**
     * invokeAndWait runs the FutureTask, and get returns its result or rethrows the Callable's
     * exception wrapped in an ExecutionException.
     */
    private static <T> T edt(Callable<T> c) throws Exception {
        FutureTask<T> f = new FutureTask<>(c);
        SwingUtilities.invokeAndWait(f);
        return f.get();
    }

    /** Rows of the query, fields joined by spaces, each row ended by ';'. */
    private String bang(String sql) throws Exception {
        StringBuilder s = new StringBuilder();
        ResultSet rs = db.stmt.executeQuery(sql);
        while (rs.next()) {
            // Every column is read as a string, so numbers come out as text; for example, a
            // BangRangBuocGiangVien row gives "GV1 2 2 2".
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                s.append(i > 1 ? " " : "").append(rs.getString(i));
            }
            s.append(';');
        }
        return s.toString();
    }

    private static void klik(FrameUTNgayNghiGiangVien f, int dong, int cot) {
        // The rectangle includes the spacing, and the point lies 2 pixels inside it so the handler
        // resolves it to that cell.
        Rectangle r = f.jTable1.getCellRect(dong, cot, true);
        f.jTable1_mouseClicked(new MouseEvent(f.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
    }

    @Test
    public void ngayNghiGiangVienDanhDauLuuVaXoa() throws Exception {
        FrameUTNgayNghiGiangVien f = edt(() -> new FrameUTNgayNghiGiangVien(root));
        edt(() -> {
            // The first save runs before any lecturer is chosen and produces the first of the
            // three expected texts; index 1 then selects GV1.
            f.jButtonLuu.doClick();
            f.jComboBoxChonMaGV.setSelectedIndex(1);
            // Cell (0,1) is clicked twice and ends unmarked, while (1,1) and (4,7) stay marked;
            // with column c meaning day c + 1 and row r meaning period r + 1, they are stored as
            // "GV1 2 2 2" and "GV1 8 5 5".
            klik(f, 0, 1);
            klik(f, 1, 1);
            klik(f, 4, 7);
            f.jButtonLuu.doClick();
            klik(f, 0, 1);
            f.jButtonLuu.doClick();
            return null;
        });
        assertEquals(Arrays.asList("Ha\u0303y cho\u0323n Gia\u0309ng Vi\u00ean!", "L\u01b0u th\u00e0nh c\u00f4ng !",
                "L\u01b0u th\u00e0nh c\u00f4ng !"), HopThoai.thongBao);
        assertEquals("GV1 2 2 2;GV1 8 5 5;", bang("select * from BangRangBuocGiangVien order by thu"));
        edt(() -> {
            // Choosing GV1 again reloads the marks from the stored rows, so the cleared cell is
            // null and the kept cell shows its mark.
            f.jComboBoxChonMaGV.setSelectedIndex(1);
            return null;
        });
        assertEquals(null, f.jTable1.getValueAt(0, 1));
        assertEquals("      X", f.jTable1.getValueAt(4, 7));
    }

    @Test
    public void ngayNghiGiangVienManHinhTrongDoiGiangVienVaBamCotTiet() throws Exception {
        // GV2 already has an entry for day 3, periods 1 to 2, which the save below must keep.
        db.stmt.execute("INSERT INTO BangRangBuocGiangVien VALUES ('GV2',3,1,2)");
        XuLyDuLieu.getInstance().refesh();
        ComponentUTNgayNghiGV c = new ComponentUTNgayNghiGV(root);
        edt(() -> {
            root.setVisible(true);
            root.createInternalFrame(c.createComponent(), "ut", 400, 500);
            return null;
        });
        edt(() -> {
            c.jComboBoxChonMaGV.setSelectedIndex(1);
            return null;
        });
        // An empty task waits until the queued layout work has run, so the scroll pane has a size
        // when it is checked.
        edt(() -> null);
        assertTrue(c.jsp.isShowing() && c.jsp.getWidth() > 0);
        edt(() -> {
            // The clicks are dispatched as real mouse events on row 0, columns 0 and 1; only the
            // column 1 click yields a stored row, "GV2 2 1 1".
            for (int cot = 0; cot < 2; cot++) {
                Rectangle r = c.jTable1.getCellRect(0, cot, true);
                c.jTable1.dispatchEvent(new MouseEvent(c.jTable1, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + 2, r.y + 2, 1, false));
            }
            c.luu.doClick();
            return null;
        });
        assertEquals("GV2 2 1 1;GV2 3 1 2;", bang("select * from BangRangBuocGiangVien order by thu"));
    }

    @Test
    public void buoiThucHanhTrongTuanLuuVaDocLai() throws Exception {
        ComponentTHTrongTuan c = new ComponentTHTrongTuan(root);
        edt(() -> {
            c.createComponent();
            c.jCheckBox2.doClick();
            c.jCheckBox3.doClick();
            c.jCheckBox4.doClick();
            c.jCheckBox5.doClick();
            c.jCheckBox6.doClick();
            c.jCheckBox7.doClick();
            // The two saves give the two expected texts in order, and the stored days afterwards
            // are 3 and 8.
            c.LUU.doClick();
            c.jCheckBox3.doClick();
            c.jCheckBox8.doClick();
            c.radioBuoiChieu.doClick();
            c.LUU.doClick();
            return null;
        });
        assertEquals(Arrays.asList("B\u1ea1n h\u00e3y ch\u1ecdn c\u00e1c th\u1ee9 \u0111\u1ec3 s\u1eafp ",
                "L\u01b0u Tha\u0300nh C\u00f4ng!"), HopThoai.thongBao);
        assertEquals("3;8;", bang("select * from BangDSCacThuDuocSap order by 1"));
        ComponentTHTrongTuan lai = new ComponentTHTrongTuan(root);
        // A new component reads the saved choices back, including the afternoon option.
        edt(() -> lai.createComponent());
        assertTrue(lai.jCheckBox8.isSelected() && !lai.jCheckBox2.isSelected());
        assertTrue(lai.radioBuoiChieu.isSelected() && !lai.radioCaNgay.isSelected());
    }

    @Test
    public void nhapLichLyThuyetPhanCongTrungCapNhatVaXoa() throws Exception {
        // NO answers the question raised while a theory row is added.
        HopThoai.traLoi = JOptionPane.NO_OPTION;
        FrameNhapLichHocLyThuyet f = edt(() -> new FrameNhapLichHocLyThuyet(root));
        edt(() -> {
            // Choosing "CN" stores day 8 in Lich, as the expected row "L1 MH1 GV1 PLT1 8 1 3"
            // shows.
            f.thuComboBox.setSelectedItem("CN");
            f.tietBatDauComboBox.setSelectedItem("1");
            f.tietKetThucComboBox.setSelectedItem("3");
            f.jComboBoxChonGV.setSelectedIndex(1);
            f.jButtonThemGV.doClick();
            f.Them.doClick();
            // The second Them repeats the same entry, so it is refused with the duplicate text and
            // Lich keeps one row.
            f.Them.doClick();
            return null;
        });
        assertEquals("L1 MH1 GV1 PLT1 8 1 3;", bang("select * from Lich"));
        assertEquals("L1 MH1 GV1 0;L1 MH1 GV2 1;", bang("select * from PhanCong order by 3"));
        assertEquals("L1 MH1 2;", bang("select * from PhanPhongThucHanh"));
        assertEquals("CN", f.myTable1Model.getValueAt(0, 0));
        assertEquals("C\u00e1c th\u00f4ng s\u1ed1 trong b\u1ea3ng ph\u00e2n c\u00f4ng kh\u00f4ng \u0111\u01b0\u1ee3c tr\u00f9ng nhau",
                HopThoai.thongBao.get(HopThoai.thongBao.size() - 1));
        edt(() -> {
            // Ticking column 9 picks row 0 for the update, which opens
            // FrameCapNhatPhanCongGiangVienThucHanh; that window is found among the showing
            // windows and used to add a lecturer and save.
            f.myTable1Model.setValueAt(true, 0, 9);
            f.jButtonCapNhat.doClick();
            for (Window w : Window.getWindows()) {
                if (w instanceof FrameCapNhatPhanCongGiangVienThucHanh && w.isShowing()) {
                    FrameCapNhatPhanCongGiangVienThucHanh cn = (FrameCapNhatPhanCongGiangVienThucHanh) w;
                    cn.jButtonThemGV.doClick();
                    cn.jButtonCapNhat.doClick();
                }
            }
            return null;
        });
        assertEquals("L1 MH1 GV1 1;L1 MH1 GV2 1;", bang("select * from PhanCong order by 3"));
        edt(() -> {
            // Deleting the row clears Lich, PhanCong and PhanPhongThucHanh, as well as the
            // screen's table.
            f.jButtonXoa.doClick();
            return null;
        });
        assertEquals("", bang("select * from Lich") + bang("select * from PhanCong") + bang("select * from PhanPhongThucHanh"));
        assertEquals(0, f.myTable1Model.getRowCount());
    }

    @Test
    public void nhapLichLyThuyetSoPhongTrongBaoLoi() throws Exception {
        FrameNhapLichHocLyThuyet f = edt(() -> new FrameNhapLichHocLyThuyet(root));
        edt(() -> {
            // An empty room count is rejected before anything is inserted, so Lich stays empty.
            f.jTextFieldSoPhongTH.setText("");
            f.Them.doClick();
            return null;
        });
        assertEquals(Arrays.asList("S\u1ed1 ph\u00f2ng th\u1ef1c h\u00e0nh ph\u1ea3i l\u00e0 m\u1ed9t s\u1ed1 !"),
                HopThoai.thongBao);
        assertEquals("", bang("select * from Lich"));
    }

    @Test
    public void xemLichLyThuyetTheoLopGiangVienPhong() throws Exception {
        db.stmt.execute("INSERT INTO Lich VALUES ('L1','MH1','GV1','PLT1',8,1,3),('L2','MH2','GV2','PLT1',3,4,6)");
        XuLyDuLieu.getInstance().refesh();
        FrameHienThiLichHoc f = edt(() -> new FrameHienThiLichHoc(root));
        edt(() -> {
            // With L2 selected, the class table shows its subject name, and room PLT1 holds both
            // theory sessions, hence 2 rows.
            f.jComboBox1.setSelectedItem("L2");
            f.theoPhongjComboBox.setSelectedItem("PLT1");
            return null;
        });
        assertEquals("T\u00ean L\u1edbp :  Tin hoc 2", f.tenLopjLabel.getText());
        assertEquals("Triet hoc", f.theoLopTable.getValueAt(0, 1));
        assertEquals("CN", f.theoGVTable.getValueAt(0, 5));
        assertEquals(2, f.theoPhongTable.getRowCount());
    }

    @Test
    public void xemLichLyThuyetTheoGiangVienMaMonCoKhoangTrang() throws Exception {
        // MonHoc stores the subject id with a trailing space while Lich stores it without one, and
        // the lecturer view must still pair them to show the name.
        db.stmt.execute("INSERT INTO MonHoc VALUES ('MH3 ','Mang may tinh',3,1);"
                + "INSERT INTO Lich VALUES ('L1','MH3','GV1','PLT1',2,1,3)");
        XuLyDuLieu.getInstance().refesh();
        FrameHienThiLichHoc f = edt(() -> new FrameHienThiLichHoc(root));
        assertEquals("Mang may tinh", f.theoGVTable.getValueAt(0, 3));
    }

    @Test
    public void thamSoGALuuVaDocLai() throws Exception {
        ComponentThamSoGA c = new ComponentThamSoGA(root);
        edt(() -> {
            c.createComponent();
            // A population of 2 is refused with the first text; the second save, with 30, 200 and
            // 0.7, is then read back by a new component.
            c.luongCaTheF.setText("2");
            c.capNhatB.doClick();
            c.luongCaTheF.setText("30");
            c.lanLapF.setText("200");
            c.xsLaiF.setText("0.7");
            c.capNhatB.doClick();
            return null;
        });
        assertEquals(Arrays.asList("S\u1ed1 l\u01b0\u1ee3ng c\u00e1 th\u1ec3 ph\u1ea3i l\u1edbn h\u01a1n 2 !",
                "L\u01b0u Tha\u0300nh C\u00f4ng!"), HopThoai.thongBao);
        ComponentThamSoGA lai = new ComponentThamSoGA(root);
        edt(() -> lai.createComponent());
        assertEquals("200 30 0.7", lai.lanLapF.getText() + " " + lai.luongCaTheF.getText() + " " + lai.xsLaiF.getText());
    }

    @Test
    public void xemLichTongQuatTongSoVaXuatFile() throws Exception {
        db.stmt.execute("INSERT INTO Lich VALUES ('L1','MH1','GV1','PLT1',8,1,3);"
                + "INSERT INTO PhanCong VALUES ('L1','MH1','GV1',0),('L1','MH1','GV2',1)");
        // A practical row for GV2 on day 2, periods 1 to 3 in PTH1, sits alongside L1's theory
        // row.
        db.insertThoiKhoaBieu("L1", 2, "MH1", "Lap trinh C", "TH", "GV2", "Tran Thi Binh", 1, 1, 3, "PTH1");
        XuLyDuLieu.getInstance().refesh();
        FrameHienThiTKB f = edt(() -> new FrameHienThiTKB(root));
        assertEquals("L1 1 1", f.kqSapTKB_Table.getValueAt(0, 0) + " " + f.kqSapTKB_Table.getValueAt(0, 1) + " "
                + f.kqSapTKB_Table.getValueAt(0, 2));
        // The total is shown padded with leading spaces.
        assertEquals("    1", f.tongSoLopMonSapDuoc_TextField.getText());
        assertEquals(1, f.tkbTheoPhong_table.getRowCount());
        assertEquals("LT TH", f.lyThuyetLop[0][3] + " " + f.thucHanhLop[0][3]);
        File gv = new File("GV2 Tran Thi Binh.xls");
        File lop = new File("L1.xls");
        try {
            // Each print raises a question, answered NO for the lecturer file and YES for the
            // class file; the checks then show both files were written, the class file with its
            // theory part.
            HopThoai.traLoi = JOptionPane.NO_OPTION;
            edt(() -> {
                f.tenGV_ComboBox.setSelectedIndex(1);
                f.jButtonInGV.doClick();
                return null;
            });
            HopThoai.traLoi = JOptionPane.YES_OPTION;
            edt(() -> {
                f.jButtonInLop.doClick();
                return null;
            });
            String gvFile = new String(Files.readAllBytes(gv.toPath()), "UTF-8");
            String lopFile = new String(Files.readAllBytes(lop.toPath()), "UTF-8");
            assertTrue(gvFile, gvFile.contains("2\tL1\tMH1\tLap trinh C\tTH\t1\t3\tPTH1"));
            assertTrue(lopFile, lopFile.contains("Lich ly thuyet") && lopFile.contains("CN\tMH1") && lopFile.contains("PTH1"));
        } finally {
            // The files are removed in finally, so a failing check does not leave them in the
            // working directory.
            gv.delete();
            lop.delete();
        }
    }
}
