/*
 * Clears the system's data, one choice per group the menus enter. The chosen groups are cleared
 * through the ViewAdapter's whole-table deletes, the timetables first and the catalogues last, so
 * dependent tables go before the ones they refer to. The cached data is then reloaded.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import viewAdapter.ViewAdapter;

/**
 * Both ways of closing the window call root.setEnabled(true); a deletion through Xóa leaves the
 * window open and root untouched, so several passes can be made before closing.
 */
public class FrameXoaDLHeThong extends JFrame {

	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelTitle = new JLabel("XO\u0301A D\u01af\u0303 LI\u00ca\u0323U H\u00ca\u0323 TH\u00d4\u0301NG");
	/**
	 * The text of each box is also what xoa writes into its summary after that group is cleared,
	 * so relabelling a box changes the message too.
	 */
	JCheckBox jCheckBoxDanhMuc = new JCheckBox("Danh Mu\u0323c (M\u00f4n, L\u01a1\u0301p, Pho\u0300ng, Gia\u0309ng Vi\u00ean)");
	JCheckBox jCheckBoxRangBuoc = new JCheckBox("Ra\u0300ng Bu\u00f4\u0323c va\u0300 \u01afu Ti\u00ean");
	JCheckBox jCheckBoxLichLT = new JCheckBox("Li\u0323ch Ly\u0301 Thuy\u00ea\u0301t (li\u0323ch, ph\u00e2n c\u00f4ng, ph\u00e2n pho\u0300ng TH)");
	JCheckBox jCheckBoxThamSoGA = new JCheckBox("Tham S\u00f4\u0301 GA");
	JCheckBox jCheckBoxLichTH = new JCheckBox("Li\u0323ch Th\u01b0\u0323c Ha\u0300nh");
	JButton jButtonXoa = new JButton("Xo\u0301a");
	JButton jButtonThoat = new JButton("\u0110o\u0301ng");
	RootFrame root;
	ViewAdapter viewAdapter;
	/**
	 * Same object as this; xoa passes it as the parent of every dialog it shows.
	 */
	FrameXoaDLHeThong my;

	/**
	 * As in the other frames, an exception while building, including one from
	 * root.getViewAdapter(), is only printed, and the frame is left as far as it got.
	 */
	public FrameXoaDLHeThong(RootFrame root) {
		try {
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			setResizable(false);
			setSize(new Dimension(450, 330));
			setTitle("giao di\u00ea\u0323n xo\u0301a d\u01b0\u0303 li\u00ea\u0323u h\u00ea\u0323 th\u00f4\u0301ng");
			setLocationRelativeTo(null);
			getContentPane().add(jPanel1);
			this.root = root;
			viewAdapter = root.getViewAdapter();
			my = this;
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// Closing from the title bar re-enables the root frame, just as the close button does.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				root.setEnabled(true);
			}
		});
		jPanel1.setLayout(xYLayout1);
		jButtonXoa.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				xoa();
			}
		});
		jButtonThoat.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
				root.setEnabled(true);
			}
		});
		jLabelTitle.setFont(new Font("Arial", Font.BOLD, 20));
		jLabelTitle.setForeground(Color.BLUE);
		// XYConstraints are x, y, width and height in pixels: the five boxes are 30 px apart from
		// y 65 to 185, and the buttons at y 250 stay inside the 330-high frame.
		jPanel1.add(jLabelTitle, new XYConstraints(34, 15, 380, 39));
		jPanel1.add(jCheckBoxDanhMuc, new XYConstraints(34, 65, 380, 25));
		jPanel1.add(jCheckBoxRangBuoc, new XYConstraints(34, 95, 380, 25));
		jPanel1.add(jCheckBoxLichLT, new XYConstraints(34, 125, 380, 25));
		jPanel1.add(jCheckBoxThamSoGA, new XYConstraints(34, 155, 380, 25));
		jPanel1.add(jCheckBoxLichTH, new XYConstraints(34, 185, 380, 25));
		jPanel1.add(jButtonXoa, new XYConstraints(144, 250, 72, 24));
		jPanel1.add(jButtonThoat, new XYConstraints(241, 250, 72, 24));
	}

	/**
	 * Validates the choice, asks once for confirmation, then clears each ticked group and reports
	 * them all in one message.
	 */
	void xoa() {
		// With no box ticked only a prompt is shown; nothing is deleted and the data are not
		// reloaded.
		if (!jCheckBoxDanhMuc.isSelected() && !jCheckBoxRangBuoc.isSelected() && !jCheckBoxLichLT.isSelected()
				&& !jCheckBoxThamSoGA.isSelected() && !jCheckBoxLichTH.isSelected()) {
			JOptionPane.showMessageDialog(my, "Ha\u0303y cho\u0323n d\u01b0\u0303 li\u00ea\u0323u c\u00e2\u0300n xo\u0301a!");
			return;
		}
		int chon = JOptionPane.showConfirmDialog(my,
				"Ba\u0323n co\u0301 ch\u0103\u0301c mu\u00f4\u0301n xo\u0301a ca\u0301c d\u01b0\u0303 li\u00ea\u0323u \u0111a\u0303 cho\u0323n?",
				"Xo\u0301a D\u01b0\u0303 Li\u00ea\u0323u", JOptionPane.YES_NO_OPTION);
		// Any answer but Yes, closing the dialog included, returns before the first delete.
		if (chon != JOptionPane.YES_OPTION)
			return;
		// Each cleared group adds a line "\n - " plus its label, in deletion order rather than
		// screen order: ticking Danh Mục and Lịch TH lists Lịch TH first.
		String daXoa = "";
		if (jCheckBoxLichTH.isSelected()) {
			viewAdapter.deleteBangThoiKhoaBieu();
			viewAdapter.dropBangMaTranKetQua();
			daXoa += "\n - " + jCheckBoxLichTH.getText();
		}
		if (jCheckBoxLichLT.isSelected()) {
			viewAdapter.deleteBangLich();
			viewAdapter.deleteBangPhanCong();
			viewAdapter.deleteBangPhanPhongThucHanh();
			// the gene count follows the practical class-subjects of PhanPhongThucHanh
			viewAdapter.capNhatSoLuongGen(0);
			daXoa += "\n - " + jCheckBoxLichLT.getText();
		}
		if (jCheckBoxRangBuoc.isSelected()) {
			// All five constraint and priority tables go together; none of them can be cleared
			// alone from this frame.
			viewAdapter.deleteBangRangBuocPhong();
			viewAdapter.deleteBangRBMonHoc_Phong();
			viewAdapter.deleteBangUTGiangVien();
			viewAdapter.deleteBangThoiGianThucHanh();
			viewAdapter.deleteBangDSCacThuDuocSap();
			daXoa += "\n - " + jCheckBoxRangBuoc.getText();
		}
		if (jCheckBoxThamSoGA.isSelected()) {
			viewAdapter.deleteBangThamSoGA();
			daXoa += "\n - " + jCheckBoxThamSoGA.getText();
		}
		if (jCheckBoxDanhMuc.isSelected()) {
			viewAdapter.deleteBangLop();
			viewAdapter.deleteBangPhong();
			viewAdapter.deleteBangMonHoc();
			viewAdapter.deleteBangGiangVien();
			daXoa += "\n - " + jCheckBoxDanhMuc.getText();
		}
		// Called once, after every ticked group has been deleted, so the reload reads the final
		// state of all of them.
		viewAdapter.reFeshData();
		JOptionPane.showMessageDialog(my, "\u0110a\u0303 xo\u0301a:" + daXoa);
	}

}
