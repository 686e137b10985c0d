package view;

import java.awt.event.ActionEvent;
import java.sql.SQLException;

import javax.swing.JFrame;

// khởi tạo giao diện xem thời khóa biểu theo khoa CNTT

public class FrameXemTKBTheoKhoaCNTT extends JFrame {
	RootFrame root;

	public FrameXemTKBTheoKhoaCNTT(RootFrame root) {
		this.root = root;
	}

	public void thoat_Button_actionPerformed(ActionEvent e) {
	}

	public void thoatTheoPhong_Button_actionPerformed(ActionEvent e) {
	}

	public void thoatTheoLop_Button_actionPerformed(ActionEvent e) {
	}

	public void thoatGV_Button_actionPerformed(ActionEvent e) {
	}

	public void maLop_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
	}

	public void tenGV_ComboBox_actionPerformed(ActionEvent e) throws SQLException {
	}

	public void jButtonIn_actionPerformed(ActionEvent e) {
	}

	public void jButtonInGV_actionPerformed(ActionEvent e) {
	}

	public void jButtonInPhong_actionPerformed(ActionEvent e) {
	}
}
