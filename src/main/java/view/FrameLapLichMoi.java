/*
 * Runs the genetic algorithm for a new practical timetable (menu Giải Thuật Di Truyền → Lập Lịch
 * TH Mới). The user picks the heuristic and starts the run; the run goes on its own thread so the
 * program stays usable, and the window shows how many class-subjects were scheduled out of how
 * many, or that the run failed.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import controller.xuly.KetQua;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import viewAdapter.ViewAdapter;

public class FrameLapLichMoi extends JFrame {
	JPanel jPanel1 = new JPanel();
	XYLayout xYLayout1 = new XYLayout();
	JLabel jLabelTitle = new JLabel("L\u00c2\u0323P LI\u0323CH TH\u01af\u0323C HA\u0300NH M\u01a0\u0301I");
	JLabel jLabelHeuristic = new JLabel("Heuristic:");
	/**
	 * Item i is heuristic i+1, as SapThoiKhoaBieuTheoThuTu.heuristic reads it.
	 */
	JComboBox jComboBoxHeuristic = new JComboBox(new String[] {
			"1 - Vi\u0323 tri\u0301 \u0111\u00e2\u0300u ti\u00ean tho\u0309a ra\u0300ng bu\u00f4\u0323c",
			"2 - Vi\u0323 tri\u0301 tru\u0300ng l\u0103\u0301p nhi\u00ea\u0300u nh\u00e2\u0301t",
			"3 - Vi\u0323 tri\u0301 co\u0300n nhi\u00ea\u0300u kha\u0309 n\u0103ng x\u00ea\u0301p nh\u00e2\u0301t" });
	JLabel jLabelTrangThai = new JLabel();
	JProgressBar jProgressBar = new JProgressBar();
	JButton jButtonLapLich = new JButton("L\u00e2\u0323p Li\u0323ch");
	JButton jButtonDong = new JButton("\u0110o\u0301ng");
	RootFrame root;
	ViewAdapter viewAdapter;
	FrameLapLichMoi my;

	public FrameLapLichMoi(RootFrame root) {
		try {
			setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			setResizable(false);
			setSize(new Dimension(450, 260));
			setTitle("giao di\u00ea\u0323n L\u00e2\u0323p Li\u0323ch TH M\u01a1\u0301i");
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
		jPanel1.setLayout(xYLayout1);
		jLabelTitle.setFont(new Font("Arial", Font.BOLD, 20));
		jLabelTitle.setForeground(Color.BLUE);
		jLabelTrangThai.setText("Ch\u1ecdn heuristic r\u1ed3i nh\u1ea5n L\u1eadp L\u1ecbch.");
		jButtonLapLich.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonLapLich_actionPerformed(e);
			}
		});
		jButtonDong.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		jPanel1.add(jLabelTitle, new XYConstraints(40, 15, 380, 39));
		jPanel1.add(jLabelHeuristic, new XYConstraints(30, 70, 80, 25));
		jPanel1.add(jComboBoxHeuristic, new XYConstraints(110, 70, 300, 25));
		jPanel1.add(jLabelTrangThai, new XYConstraints(30, 110, 390, 25));
		jPanel1.add(jProgressBar, new XYConstraints(30, 140, 380, 18));
		jPanel1.add(jButtonLapLich, new XYConstraints(120, 180, 100, 26));
		jPanel1.add(jButtonDong, new XYConstraints(240, 180, 100, 26));
	}

	/**
	 * The run can take minutes and GiaiThuatDiTruyen may ask by a dialog whether to stop early,
	 * so it runs off the event thread; the results come back through invokeLater.
	 */
	public void jButtonLapLich_actionPerformed(ActionEvent e) {
		final String heuristic = "" + (jComboBoxHeuristic.getSelectedIndex() + 1);
		jButtonLapLich.setEnabled(false);
		jComboBoxHeuristic.setEnabled(false);
		jProgressBar.setIndeterminate(true);
		jLabelTrangThai.setText("\u0110ang l\u1eadp l\u1ecbch, xin ch\u1edd...");
		new Thread(new Runnable() {
			public void run() {
				String thongBao;
				int loai = JOptionPane.INFORMATION_MESSAGE;
				try {
					KetQua kq = viewAdapter.getModel().lapLichMoi(heuristic);
					thongBao = "\u0110\u00e3 x\u1ebfp \u0111\u01b0\u1ee3c " + kq.getSoLopMonSapDuoc() + " / "
							+ kq.soLopMonThucHanh() + " L\u1edbp M\u00f4n th\u1ef1c h\u00e0nh.";
				} catch (Throwable ex) {
					ex.printStackTrace();
					thongBao = "L\u1eadp l\u1ecbch kh\u00f4ng th\u00e0nh c\u00f4ng: " + ex;
					loai = JOptionPane.WARNING_MESSAGE;
				}
				final String ketQua = thongBao;
				final int loaiThongBao = loai;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						jProgressBar.setIndeterminate(false);
						jLabelTrangThai.setText(ketQua);
						jButtonLapLich.setEnabled(true);
						jComboBoxHeuristic.setEnabled(true);
						JOptionPane.showMessageDialog(my, ketQua, "Th\u00f4ng b\u00e1o !", loaiThongBao);
					}
				});
			}
		}).start();
	}
}
