/*
 * Builds a password-change panel for one user. It has old and new password fields, a change button
 * that sends both values and the stored username to the model, and a close button that disposes
 * the selected internal frame of the root desktop. The dialog reports success only when the model
 * returns exactly one updated row. Any exception's message is shown in an error dialog instead.
 */
package view;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import modeladapter.Model;

public class ComponentDoiMatKhau {
	private RootFrame root;
	private String username;
	JPanel panel = new JPanel();
	JPasswordField oldPassField = new JPasswordField(10);
	JPasswordField newPassField = new JPasswordField(10);
	JButton changePassButton = new JButton("\u0110\u00f4\u0309i M\u00e2\u0323t Kh\u00e2\u0309u");
	JLabel oldPassLabel = new JLabel("M\u00e2\u0323t Kh\u00e2u Cu\u0303", JLabel.RIGHT);
	JLabel newPassLabel = new JLabel("M\u00e2\u0323t Kh\u00e2u M\u01a1\u0301i", JLabel.RIGHT);

	public ComponentDoiMatKhau(RootFrame frame, String username) {
		super();
		this.root = frame;
		this.username = username;
	}
	
	/**
	 * Each call adds fresh listeners and components to the same fields, so it should be called
	 * once per instance.
	 */
	public Component createComponent(){
		newPassLabel.setLabelFor(newPassField);
		oldPassLabel.setLabelFor(oldPassField);

		JLabel changeLabel = new JLabel("", JLabel.RIGHT);
		changeLabel.setLabelFor(changePassButton);

		changePassButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				thayDoiPassword();
			}
		});
		
		// Seven components fill a 4-by-2 grid in adding order, leaving the last cell empty.
		panel.setLayout(new GridLayout(4, 2, 5, 5));

		panel.add(oldPassLabel);
		panel.add(oldPassField);
		panel.add(newPassLabel);
		panel.add(newPassField);
		panel.add(changeLabel);
		panel.add(changePassButton);
		
		JButton closeButton = new JButton("\u0110o\u0301ng");
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				System.out.println("Check button CLOSE");
				// Only the frame that currently has selection is closed; if none is selected,
				// nothing happens.
				JInternalFrame[] iframes = root.desktop.getAllFrames();
				for (int i = 0; i < iframes.length; i++) {
					if (iframes[i].isSelected()) {
						iframes[i].dispose();
						break;
					}
				}
			}
		});
		panel.add(closeButton);
		panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		
		return panel;
	}

	/**
	 * Reads both password fields, turns a null into "", and passes them to Model.thayDoiMatKhau. A
	 * return of 1 counts as success, and any other count shows a generic error.
	 */
	public void thayDoiPassword() {
		Model model = root.getViewAdapter().getModel();
		String oldPass = oldPassField.getText();
		String newPass = newPassField.getText();
		if (oldPass == null) {
			oldPass = "";
		}
		if (newPass == null) {
			newPass = "";
		}
		try {
			int rowUpdate = model.thayDoiMatKhau(username, oldPass, newPass);
			if(rowUpdate == 1){
				JOptionPane.showMessageDialog(panel, "Tha\u0300nh c\u00f4ng!", "THANH CONG",
						JOptionPane.INFORMATION_MESSAGE);
			}else{
				JOptionPane.showMessageDialog(panel, "ERROR!", "ERROR",
						JOptionPane.ERROR_MESSAGE);
			}
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(panel, ex.getMessage(), "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
