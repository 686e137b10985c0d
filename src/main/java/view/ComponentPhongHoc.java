/*
 * Builds a room-entry panel using null layouts and fixed bounds. It has text fields for room code
 * and student count, combo boxes for room type, condition and area, a table of rooms, and Add,
 * Delete and Close buttons. Table rows come from the view adapter's model through layBangPhong,
 * and area codes come from DataBase.getInstance().loadDSMaKhu(). them() reads and checks the
 * inputs, turns the two combo texts into codes 1 or 2, asks the model's nhapPhong to store the
 * room and appends a row on success. xoa() hands every ticked room code to viewAdapter.xoaPhong.
 * createComponent must run before them() or xoa(), since it creates the table model.
 */
package view;

import dao.DataBase;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import viewAdapter.ViewAdapter;

public class ComponentPhongHoc {

    private RootFrame root;
    private ViewAdapter viewAdapter;

    JPanel rootPanel = new JPanel();
    JPanel panel = new JPanel();
    JLabel title = new JLabel();
    TitledBorder titledBorder1 = new TitledBorder("");
    JLabel phongL = new JLabel();
    JTextField textFieldMaPhong = new JTextField();
    JLabel loaiL = new JLabel();
    JTextField textFieldSoLuongSV = new JTextField();
    JLabel tinhTrangL = new JLabel();
    JLabel soluongsvL = new JLabel();
    JComboBox tinhTrang_comboBox = new JComboBox();

    JScrollPane jScrollPane = new JScrollPane();
    JTable table = new JTable();
    JButton them = new JButton();
    JButton xoa = new JButton();
    JButton dong = new JButton();
    JComboBox loaiPhong_ComboBox = new JComboBox();
    JLabel khuL = new JLabel("Khu");
    JComboBox khu_ComboBox = new JComboBox();

    /**
     * Static, so shared by every instance; them() rewrites all four on each call, including when
     * validation then fails. loaiPhong is 1 for practice rooms and 2 for theory rooms; tinhTrang
     * is 1 for good and 2 otherwise.
     */
    public static String maPhong;
    public static int loaiPhong;
    public static int tinhTrang;
    public static int soLuongSinhVien;

    Object[][] dataTable;
    String[] columnsTable;
    MyTableModel myTableModel;

    /**
     * The adapter is captured here and used by them() and xoa(); createComponent asks root for it
     * again when loading the table.
     */
    public ComponentPhongHoc(RootFrame root) {
        this.root = root;
        this.viewAdapter = root.getViewAdapter();
    }

    public Component createComponent() {
        // Six columns; the untitled last one holds the tick flag that xoa() reads, and it is the
        // only editable column.
        columnsTable = new String[]{"Phòng", "Loại Phòng", "Tình Trạng", "Số SV", "Khu", ""};
        // Each row needs a Boolean in its last cell, because xoa() casts that value to Boolean.
        dataTable = root.getViewAdapter().getModel().layBangPhong();
        myTableModel = new MyTableModel(columnsTable, dataTable);
        myTableModel.fireTableDataChanged();
        myTableModel.setColumnsEditable(new int[]{5});
        table = new JTable(myTableModel);
        jScrollPane = new JScrollPane(table);

        // Widths go into the table's column model, so the table has to exist first: columns 0 to 4
        // get 80, 200, 70, 70 and 70 pixels.
        initColumnSizes(table, dataTable);
        table.setFocusable(false);

        // The area combo follows the order of the list loaded from the database; if that list is
        // empty there is no selection, so khu is null in them().
        List<String> dsMaKhu = DataBase.getInstance().loadDSMaKhu();
        for (String maKhu : dsMaKhu) {
            khu_ComboBox.addItem(maKhu);
        }
        // These labels must match the strings them() compares: "P. Thực Hành" maps to 1 and any
        // other type to 2; likewise "Tốt" maps to 1 and any other condition to 2.
        loaiPhong_ComboBox.addItem("P. Thực Hành");
        loaiPhong_ComboBox.addItem("P. Lý Thuyết");

        tinhTrang_comboBox.addItem("Tốt");
        tinhTrang_comboBox.addItem("Không Tốt");

        rootPanel.setBorder(null);
        rootPanel.setBounds(new Rectangle(2, 2, 400, 450));
        // With a null layout nothing is sized automatically, so every child added below needs its
        // own setBounds to appear.
        rootPanel.setLayout(null);

        panel.setBorder(BorderFactory.createEtchedBorder());
        panel.setBounds(new Rectangle(7, 7, 383, 433));
        panel.setLayout(null);

        title.setText("     TH\u00d4NG TIN PHO\u0300NG HO\u0323C");
        title.setBounds(new Rectangle(23, 11, 336, 26));
        phongL.setText("Pho\u0300ng");
        phongL.setBounds(new Rectangle(14, 55, 69, 21));

        textFieldMaPhong.setBounds(new Rectangle(59, 55, 92, 19));

        loaiL.setText("Loa\u0323i pho\u0300ng");
        loaiL.setBounds(new Rectangle(181, 53, 81, 21));

        textFieldSoLuongSV.setBounds(new Rectangle(333, 88, 40, 19));

        tinhTrangL.setText("Ti\u0301nh tra\u0323ng");
        tinhTrangL.setBounds(new Rectangle(14, 86, 84, 21));
        soluongsvL.setText("S\u00f4\u0301 l\u01b0\u01a1\u0323ng SV");
        soluongsvL.setBounds(new Rectangle(249, 87, 117, 21));
        khuL.setBounds(new Rectangle(155, 87, 50, 21));

        tinhTrang_comboBox.setBounds(new Rectangle(80, 86, 60, 21));

        jScrollPane.setBounds(new Rectangle(4, 129, 370, 256));
        table.setGridColor(Color.cyan);

        them.setBounds(new Rectangle(35, 395, 75, 27));
        them.setText("Thêm");

        xoa.setBounds(new Rectangle(153, 395, 75, 27));
        xoa.setText("Xo\u0301a");

        dong.setBounds(new Rectangle(267, 395, 75, 27));
        dong.setText("\u0110o\u0301ng");

        loaiPhong_ComboBox.setBounds(new Rectangle(249, 53, 125, 22));
        khu_ComboBox.setBounds(new Rectangle(182, 87, 57, 21));
        dong.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                root.closeIframeIsSelecting();
            }
        });

        them.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                them();
            }
        });

        // Pressing Enter while the Add button has focus submits the same way a click does.
        them.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    them();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        xoa.setFocusable(false);
        xoa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                xoa();
            }
        });

        xoa.addKeyListener(new KeyListener() {
            public void keyTyped(KeyEvent e) {
            }

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    xoa();
                }
            }

            public void keyReleased(KeyEvent e) {
            }
        });

        rootPanel.add(panel);
        panel.add(title);
        panel.add(textFieldMaPhong);
        panel.add(tinhTrang_comboBox);
        panel.add(jScrollPane);
        panel.add(them);
        panel.add(dong);
        panel.add(xoa);
        panel.add(loaiPhong_ComboBox);
        panel.add(loaiL);
        panel.add(phongL);
        panel.add(tinhTrangL);
        panel.add(textFieldSoLuongSV);
        panel.add(soluongsvL);
        panel.add(khuL);
        panel.add(khu_ComboBox);
        jScrollPane.getViewport().add(table);

        title.setFont(new Font("Arial", Font.BOLD, 14));
        title.setForeground(Color.BLUE);
        title.setBorder(BorderFactory.createRaisedBevelBorder());
        return rootPanel;
    }

    /**
     * Only the two text fields are cleared; combo selections stay as they were for the next entry.
     */
    public void reset() {
        textFieldMaPhong.setText("");
        textFieldSoLuongSV.setText("");
        textFieldMaPhong.setRequestFocusEnabled(true);
    }

    public void them() {
        // Room codes are trimmed and upper-cased, so " p101 " is stored as "P101".
        maPhong = textFieldMaPhong.getText().trim().toUpperCase();
        String lPhong = (String) loaiPhong_ComboBox.getSelectedItem();
        String tTrang = (String) tinhTrang_comboBox.getSelectedItem();
        String khu = (String) khu_ComboBox.getSelectedItem();
        String soLuongSV = textFieldSoLuongSV.getText().trim();
        soLuongSinhVien = 0;
        loaiPhong = 0;
        if (lPhong.equals("P. Thực Hành")) {
            loaiPhong = 1;
        } else {
            loaiPhong = 2;
        }

        tinhTrang = 0;
        if (tTrang.equals("Tốt")) {
            tinhTrang = 1;
        } else {
            tinhTrang = 2;
        }

        if (maPhong == null) {
            maPhong = "";
        }
        if (soLuongSV == null) {
            soLuongSV = "";
        }
        try {
            // Parsing runs before the empty check, so an empty or non-numeric count ("" or "abc")
            // throws and lands in the catch, which asks for room and count; the missing-data
            // branch below is reached only when the count parses but the room code is empty.
            soLuongSinhVien = Integer.parseInt(soLuongSV);
            // Negative counts are clamped, so "-5" is saved and shown as 0.
            if (soLuongSinhVien < 0) {
                soLuongSinhVien = 0;
            }

            if (maPhong.equals("") || soLuongSV.equals("")) {
                JOptionPane.showMessageDialog(rootPanel, "Nh\u00e2\u0323p li\u00ea\u0323u Thi\u00ea\u0301u!", "Thông báo !",
                        JOptionPane.WARNING_MESSAGE);
            } else {
                // Result 1 means stored and 0 means the room already exists; any other value shows
                // no message and adds no row.
                int result = viewAdapter.getModel().nhapPhong(maPhong, loaiPhong, tinhTrang, soLuongSinhVien, khu);
                if (result == 1) {
                    // The new row shows the combo texts rather than the numeric codes, plus the
                    // clamped count and an unticked flag.
                    Object[] dongMoi = {maPhong, lPhong, tTrang, soLuongSinhVien, khu, Boolean.FALSE};
                    myTableModel.chenDong(dongMoi);
                    myTableModel.fireTableDataChanged();
                    JOptionPane.showMessageDialog(rootPanel, "Nh\u00e2\u0323p th\u00e0nh c\u00f4ng!");
                    reset();
                } else if (result == 0) {
                    JOptionPane.showMessageDialog(rootPanel, "Ph\u00f2ng \u0111a\u0303 t\u00f4\u0300n ta\u0323i!", "Thông báo !",
                            JOptionPane.WARNING_MESSAGE);
                }
            }
        } catch (Exception ex) {
            // Also reached by any exception thrown from nhapPhong, which then shows this same
            // prompt.
            JOptionPane.showMessageDialog(rootPanel,
                    "Nh\u00e2\u0323p Pho\u0300ng va\u0300 S\u00f4\u0301 l\u01b0\u01a1\u0323ng SV!", "Thông báo !",
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Each ticked row's room code goes to viewAdapter.xoaPhong one at a time; after the loop the
     * model's xoaDong runs and the table is repainted.
     */
    public void xoa() {
        for (int d = 0; d < myTableModel.data.length; d++) {
            // The last column index comes from the first row's width: six cells give index 5.
            Boolean daChon = (Boolean) myTableModel.getValueAt(d, myTableModel.data[0].length - 1);
            if (daChon.equals(Boolean.TRUE)) {
                String maPhong = (String) myTableModel.getValueAt(d, 0);
                viewAdapter.xoaPhong(maPhong);
            }
        }
        myTableModel.xoaDong();
        myTableModel.fireTableDataChanged();
    }

    private void initColumnSizes(JTable table, Object[][] data) {
        TableColumn column = null;
        for (int i = 0; i < 5; i++) {
            column = table.getColumnModel().getColumn(i);
            if (i == 0) {
                column.setPreferredWidth(80);
            }
            if (i == 1) {
                column.setPreferredWidth(200);
            }
            if (i == 2) {
                column.setPreferredWidth(70);
            }
            if (i == 3) {
                column.setPreferredWidth(70);
            }
            if (i == 4) {
                column.setPreferredWidth(70);
            }
            if (i == 5) {
                column.setPreferredWidth(40);
            }
        }
    }
}
