/*
 * Builds a Swing panel that links subject IDs to room IDs. It has two combo boxes filled from the
 * ID lists of XuLyDuLieu.Singleton, a table of stored pairs with a tickable last column, and Add,
 * Delete and Exit buttons placed with XYLayout. createComponent must run first, because it creates
 * the table model that them() and xoa() change. them() inserts the selected pair through
 * DataBase.singleton and, on success, reloads the shared data and appends a row. xoa() deletes
 * each ticked pair, then reloads. Exit disposes the selected internal frame of root.desktop.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.xuly.RangBuocMon_Phong;
import controller.xuly.XuLyDuLieu;

import dao.DataBase;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import modeladapter.Model;

import viewAdapter.ViewAdapter;

public class ComponentMonHoc_Phong {

    private RootFrame root;
    ViewAdapter viewAdapter;
    JPanel panel = new JPanel();
    JLabel maMHL = new JLabel("Mã Môn Học");
    JComboBox comboBoxMaMH = new JComboBox();
    JLabel maPhongL = new JLabel("Mã Phòng :");
    JComboBox comboBoxMaPhong = new JComboBox();
    JButton them = new JButton("Thêm");
    JButton thoat = new JButton("Thoát");
    XYLayout xYLayout1 = new XYLayout();
    /**
     * Static, so every instance shares them; each them() call overwrites both with the current
     * combo selections, whether or not the insert succeeds.
     */
    public static String maMonHoc;
    public static String maPhong;

    JButton xoa = new JButton("Xóa");
    JTable table = new JTable();
    JScrollPane jScrollPane;
    Object[][] dataTable;
    String[] columnsTable;
    MyTableModel myTableModel;
    Model model;

    /**
     * Only root is stored; the Exit handler later reads root.desktop to find the frame to close.
     */
    public ComponentMonHoc_Phong(RootFrame root) {
        this.root = root;
    }

    public Component createComponent() {
        columnsTable = new String[]{"Mã Môn Học", "Mã Phòng", "Check"};
        // Rows are built once from the shared list, which them() and xoa() reload after writing,
        // so a rebuilt panel shows the saved pairs.
        List<RangBuocMon_Phong> dsRangBuocMHvaPhong = XuLyDuLieu.Singleton.danhSachRangBuocMon_Phong;

        // One row per stored pair with three cells: subject ID, room ID and a tick flag that
        // starts FALSE; for example two pairs give a 2 by 3 array.
        dataTable = new Object[dsRangBuocMHvaPhong.size()][3];

        for (int i = 0; i < dsRangBuocMHvaPhong.size(); i++) {
            RangBuocMon_Phong monPhong = dsRangBuocMHvaPhong.get(i);

            String idMonHoc = monPhong.getIdMonHoc();
            String idPhong = monPhong.getIdPhong();
            dataTable[i][0] = idMonHoc;
            dataTable[i][1] = idPhong;
            dataTable[i][2] = Boolean.FALSE;

        }

        myTableModel = new MyTableModel(columnsTable, dataTable);
        myTableModel.fireTableDataChanged();
        // Only the tick column (index 2) is editable, so users can mark rows for xoa() but cannot
        // change the IDs shown.
        myTableModel.setColumnsEditable(new int[] { 2 });

        table = new JTable(myTableModel);
        jScrollPane = new JScrollPane(table);
        panel.setLayout(xYLayout1);
        xYLayout1.setWidth(392);
        xYLayout1.setHeight(291);
        /* sự kiện cho nút Thoát */
        thoat.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("Check button CLOSE");
                // Closes the first selected internal frame found and stops, so it relies on this
                // panel's frame being the selected one when Exit is clicked.
                JInternalFrame[] iframes = root.desktop.getAllFrames();
                for (int i = 0; i < iframes.length; i++) {
                    if (iframes[i].isSelected()) {
                        iframes[i].dispose();
                        break;
                    }
                }
            }
        });

        /* sự kiện cho nút Thêm */
        them.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                them();
            }
        });

        /* sự kiện cho nút Xóa */
        xoa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                xoa();
            }
        });
        // Each XYConstraints gives x, y, width and height at fixed positions; a -1 leaves that
        // size to the component's preferred size.
        panel.add(maMHL, new XYConstraints(24, 55, -1, -1));
        panel.add(comboBoxMaMH, new XYConstraints(24, 83, 90, -1));
        panel.add(them, new XYConstraints(25, 242, 94, -1));
        panel.add(thoat, new XYConstraints(255, 242, 92, -1));
        panel.add(xoa, new XYConstraints(149, 242, 74, -1));
        panel.add(comboBoxMaPhong, new XYConstraints(177, 83, 91, -1));
        panel.add(maPhongL, new XYConstraints(177, 55, -1, -1));
        panel.add(jScrollPane, new XYConstraints(25, 124, 346, 101));

        // Items are added in the order toArray returns them; the list is fetched anew for each
        // loop test and each item.
        for (int i =
                0; i < XuLyDuLieu.Singleton.layDanhSachIdPhong().toArray().length; i++) {
            comboBoxMaPhong.addItem(XuLyDuLieu.Singleton.layDanhSachIdPhong().toArray()[i]);

        }
        for (int i =
                0; i < XuLyDuLieu.Singleton.layDanhSachIdMonHoc().toArray().length; i++) {
            comboBoxMaMH.addItem(XuLyDuLieu.Singleton.layDanhSachIdMonHoc().toArray()[i]);

        }
        return panel;

    }

    //Nút Thêm
    public void them() {
        maMonHoc = (String) comboBoxMaMH.getSelectedItem();
        maPhong = (String) comboBoxMaPhong.getSelectedItem();

        // Only a return of 1 counts as success; any exception is folded into 0, so it shows the
        // same duplicate-pair message as a rejected insert.
        int re = 0;
        try {
            re = DataBase.singleton.insertRangBuoc(maMonHoc, maPhong);
        } catch (Exception ex) {
            re = 0;
        }
        if (re == 1) {
            // The shared list is reloaded first so a later createComponent sees the new pair; the
            // visible row is appended directly instead of rebuilding the table.
            XuLyDuLieu.Singleton.refesh();
            Object[] dongMoi = {maMonHoc, maPhong, Boolean.FALSE};
            myTableModel.chenDong(dongMoi);
            myTableModel.fireTableDataChanged();
            JOptionPane.showMessageDialog(null, "Bạn đã nhập thành công,hãy chọn OK để nhập tiếp",
                    "Thông báo !", JOptionPane.WARNING_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(null, "Các thông số trong bảng ràng buộc không được trùng nhau",
                    "Thông báo !", JOptionPane.WARNING_MESSAGE);
        }

    }

    public void xoa() {
        for (int d = 0; d < myTableModel.data.length; d++) {
            // The tick flag is read from the last column, taken from the first row's width: with
            // three columns that is index 2.
            Boolean daChon = (Boolean) myTableModel.getValueAt(d, myTableModel.data[0].length - 1);
            if (daChon.equals(Boolean.TRUE)) {
                String maMonHoc = (String) myTableModel.getValueAt(d, 0);
                String maPhong = (String) myTableModel.getValueAt(d, 1);
                // The argument order here is room then subject, the reverse of insertRangBuoc.
                DataBase.singleton.deleteRangBuoc(maPhong, maMonHoc);
            }

        }
        // The shared list is reloaded once after all deletions, then the model's xoaDong runs and
        // the table is repainted.
        XuLyDuLieu.Singleton.refesh();
        myTableModel.xoaDong();
        myTableModel.fireTableDataChanged();
    }
}
