/*
 * Shows a fixed-size login window with a user name field, a password field and one button.
 * Clicking the button, or pressing Enter while it has focus, runs kiemTraDangNhap. That method
 * first creates a statement on the DataBase connection and stores it in DataBase.singleton.stmt,
 * then passes the typed name and password to dangNhap. On a true result this window is hidden and
 * a RootFrame is opened for that user name. Otherwise both fields are cleared and focus goes back
 * to the name field. Closing the window exits the program.
 */
package view;

import dao.DataBase;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class Login extends JFrame{
	/**
	 * The frame's own reference, used as the parent of every dialog that kiemTraDangNhap shows.
	 */
	Login my;
	public Login(){
		my=this; 	//tro den this	
		this.setTitle("Login");
		this.setSize(300,200);
		this.setLocation(250,200);
		this.setResizable(false);
		// This static JFrame setting applies to frames created after the call, not to this one.
		this.setDefaultLookAndFeelDecorated(false);
		try {
			jbInit();	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void jbInit() throws Exception {
		// With a null layout, each component is placed by the absolute Rectangle set below, so
		// moving one means editing its bounds.
		this.getContentPane().setLayout( null );
		setDefaultCloseOperation( WindowConstants.EXIT_ON_CLOSE );
		//dang nhap
		jLabelLogin.setFont(new java.awt.Font("Dialog", Font.BOLD, 18));
		jLabelLogin.setText("\u0110\u0103ng Nh\u00e2\u0323p H\u00ea\u0323 Th\u00f4\u0301ng");
		jLabelLogin.setBounds(new Rectangle(56, 2, 193, 31));
		//ten dang nhap
		jLabelUserName.setText("T\u00ean \u0110\u0103ng Nh\u00e2\u0323p:");
		jLabelUserName.setBounds(new Rectangle(18, 51, 96, 24));
			//mat ma
		jLabelPass.setText("M\u00e2\u0323t Ma\u0303:");
		jLabelPass.setBounds(new Rectangle(61, 81, 65, 24));
		//text ten dang nhap
		jTextFieldUserName.setBounds(new Rectangle(125, 51, 148, 23));
		//text mat ma
		jTextFieldPass.setBounds(new Rectangle(124, 81, 148, 23));
		//nut dang nhap
		jButtonLogin.setBounds(new Rectangle(175,124, 97, 28));
		jButtonLogin.setText("\u0110\u0103ng Nh\u00e2\u0323p");
		jButtonLogin.addKeyListener(new java.awt.event.KeyListener() {	//Nut dang nhap	chon enter
          public void keyTyped(KeyEvent e) {
          	char ch= e.getKeyChar();
            
          }
          public void keyPressed(KeyEvent e) {
          	 // Only Enter starts the login check; other keys have no effect here.
          	 if(e.getKeyCode()==KeyEvent.VK_ENTER)
            	kiemTraDangNhap();
          }
          public void keyReleased(KeyEvent e) {
          }
        });

        // A click on the button runs the same check as Enter.
        jButtonLogin.addActionListener(new java.awt.event.ActionListener() { //Nut dang nhap chon click
          public void actionPerformed(ActionEvent e) {
          	kiemTraDangNhap();
          }
        });
      	//hien thi
      	this.getContentPane().add(jTextFieldPass);
		this.getContentPane().add(jLabelUserName);
		this.getContentPane().add(jTextFieldUserName);
		this.getContentPane().add(jLabelPass );
		this.getContentPane().add(jLabelLogin );
		this.getContentPane().add(jButtonLogin);
		
		
	}
	//khai bao bien
	JLabel jLabelLogin = new JLabel();
	JLabel jLabelUserName= new JLabel();
	JLabel jLabelPass= new JLabel();
	JTextField jTextFieldUserName= new JTextField();
	JPasswordField jTextFieldPass= new JPasswordField();
	JButton jButtonLogin= new JButton();
	String name;
	String pass;
	//phuong thuc dang nhap
	private void kiemTraDangNhap(){
			//ket noi CSDL
		try
		{
			// A new statement is created on each attempt and stored in the shared static field
			// before dangNhap runs. If this fails, one error dialog is shown and the attempt
			// stops.
			DataBase.singleton.stmt = DataBase.getInstance().connect().createStatement();
		}catch (Exception ex2){
			// connect() gives null, or the closed old connection, when the database cannot be
			// reached.
			JOptionPane.showMessageDialog(my,"L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i c\u01a1 s\u01a1\u0309 d\u01b0\u0303 li\u00ea\u0323u!","Error",JOptionPane.ERROR_MESSAGE);
			return;
		}
			//lay ten dang nhap va mat khau
		try
		{
			name=jTextFieldUserName.getText();	//lay ten dang nhap da nhap
			pass=jTextFieldPass.getText();	//lay mat khau da nhap
			// The null guards make sure dangNhap always receives strings, empty if nothing came
			// back.
			if(name== null) name= "";
			if(pass== null) pass= "";
		}
		catch(Exception ex){JOptionPane.showMessageDialog(my,"L\u00f4\u0303i","Error",JOptionPane.WARNING_MESSAGE);}
			//kiem tra
		try
       	{
          	// Any exception thrown by dangNhap falls to the outer catch, which shows the same
          	// database error dialog as a failed connection.
          	if(DataBase.getInstance().dangNhap(name,pass)){  
          		setVisible(false);
          		new RootFrame(name).setVisible(true);
  
          	}
          	else
       	 		{
       		 		// After a failed match both fields are cleared, so the user retypes both from
       		 		// scratch.
       		 		JOptionPane.showMessageDialog(my,"Sai t\u00ean \u0111\u0103ng nh\u00e2\u0323p ho\u0103\u0323c m\u00e2\u0323t ma\u0303!","Error",JOptionPane.ERROR_MESSAGE);
       		 		jTextFieldUserName.setText("");
       		 		jTextFieldPass.setText("");
       		 		jTextFieldUserName.requestFocus(true);
       		 	}
       	}
       	catch(Exception ex){JOptionPane.showMessageDialog(my,"L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i c\u01a1 s\u01a1\u0309 d\u01b0\u0303 li\u00ea\u0323u!","Error",JOptionPane.ERROR_MESSAGE);}  
	}
	
}
