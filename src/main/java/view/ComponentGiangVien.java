/*
 * Builds a fixed-layout panel for managing teachers. Its table has code and name columns plus an
 * editable check column, filled from XuLyDuLieu.Singleton.layBangGiangVien. Adding reads the two
 * text fields, asks the model to insert them, and on a result of 1 appends a row, clears the
 * fields and refreshes shared data through the view adapter. Deleting passes every checked row's
 * code to the view adapter, then calls the table model's xoaDong. Each button also reacts to the
 * Enter key while it has focus.
 */
package view;

import controller.xuly.XuLyDuLieu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import viewAdapter.ViewAdapter;

public class ComponentGiangVien{
	private RootFrame root;
	private ViewAdapter viewAdapter;
	JPanel rootPanel = new JPanel();
	JPanel panel = new JPanel();
	JLabel title = new JLabel();
	TitledBorder titledBorder1 = new TitledBorder("");
	JLabel maGV = new JLabel();
	JTextField textFieldMaGV = new JTextField();
	JLabel tenGV = new JLabel();
	JScrollPane jScrollPane = new JScrollPane();
	JTable table = new JTable();
	JButton them = new JButton();
	JButton xoa = new JButton();
	JButton dong = new JButton();
	JTextField textFieldTenGV = new JTextField();
	Object[][] dataTable;
	String[] columnTable;
	MyTableModel myTableModel ;
	/**
	 * Static, so the last code and name read by any instance are visible to all of them.
	 */
	public static String mGV;
	public static String tGV;
	
	public ComponentGiangVien(RootFrame root) {
		super();
		this.root = root;
		this.viewAdapter = root.getViewAdapter();
		System.out.println("NEW ............ Giang vien");
	}
	
	public Component createComponent(){
		columnTable =	new String[] {"Mã Giảng Viên", "Tên Giảng Viên","Check"};
		dataTable = XuLyDuLieu.Singleton.layBangGiangVien();
		myTableModel = new MyTableModel(columnTable, dataTable);
		myTableModel.fireTableDataChanged();
		// Only column 2 (the check column) is editable, so code and name cells cannot be changed
		// in place.
		myTableModel.setColumnsEditable(new int[] { 2 });
		// Replaces the table and scroll pane created in the field initializers; the bounds set
		// below apply to these new objects.
		table = new JTable(myTableModel);
		jScrollPane = new JScrollPane(table);
		initColumnSizes(table,dataTable);
		table.setFocusable(false);
		
		rootPanel.setBorder(null);
		rootPanel.setBounds(new Rectangle(2, 2, 400, 450));
		// With a null layout, each child is placed only by the setBounds calls that follow; a
		// component without bounds would not be visible.
		rootPanel.setLayout(null);
		panel.setBorder(BorderFactory.createEtchedBorder());
		panel.setBounds(new Rectangle(7, 7, 383, 433));
		panel.setLayout(null);
		title.setText("     TH\u00d4NG TIN GIA\u0309NG VI\u00caN");
		title.setBounds(new Rectangle(23, 11, 336, 26));
		maGV.setText("Ma\u0303 Giang Vi\u00ean");
		maGV.setBounds(new Rectangle(23, 60, 106, 21));
		textFieldMaGV.setBounds(new Rectangle(23, 86, 92, 19));
		tenGV.setText("T\u00ean Gia\u0309ng Vi\u00ean");
		tenGV.setBounds(new Rectangle(230, 60, 133, 21));
		jScrollPane.setBounds(new Rectangle(4, 129, 370, 256));
		table.setGridColor(Color.cyan);
		them.setBounds(new Rectangle(35, 395, 75, 27));
		them.setText("Thêm");
		xoa.setBounds(new Rectangle(153, 395, 75, 27));
		xoa.setText("Xo\u0301a");
		dong.setBounds(new Rectangle(267, 395, 75, 27));
		dong.setText("\u0110o\u0301ng");
		textFieldTenGV.setBounds(new Rectangle(230, 85, 128, 20));

		them.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				themGiangVien();
			}
		});
		them.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					themGiangVien();
				}
			}
			@Override
			public void keyReleased(KeyEvent e) {
			}
		});
		
		// Not focusable, so the Enter-key listener on this button only fires if focus is given to
		// it some other way.
		xoa.setFocusable(false);
		xoa.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				xoaGiangVien();
			}
		});
		xoa.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.getKeyCode() == KeyEvent.VK_ENTER){
					xoaGiangVien();
				}
			}
			@Override
			public void keyReleased(KeyEvent e) {
			}
		});
		dong.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				root.closeIframeIsSelecting();
			}
		});
		
		rootPanel.add(panel);
		panel.add(title);
		panel.add(jScrollPane);
		panel.add(them);
		panel.add(dong);
		panel.add(xoa);
		panel.add(maGV);
		panel.add(textFieldMaGV);
		panel.add(textFieldTenGV);
		panel.add(tenGV);
		jScrollPane.getViewport().add(table);
		
		title.setFont(new Font("Arial", Font.BOLD, 14));
		title.setForeground(Color.blue);
		title.setBorder(BorderFactory.createRaisedBevelBorder());
		return rootPanel;
	}
	
	/**
	 * Both trimmed fields must be non-empty before the model is called. A result of 1 means the
	 * row was inserted, and any other result is reported as a duplicate code. Any exception shows
	 * the same warning as missing input.
	 */
	private void themGiangVien(){
		try{
			mGV = textFieldMaGV.getText().trim();
			tGV = textFieldTenGV.getText().trim();
			if(!(mGV.equals("")) && !(tGV.equals(""))){
				int re = viewAdapter.getModel().nhapGiangVien(mGV,tGV);
				if(re == 1){
					// The new row's check cell starts as FALSE so it matches the Boolean column
					// that xoaGiangVien casts.
					Object[] dongMoi = new Object[] {mGV,tGV,Boolean.FALSE};
					myTableModel.chenDong(dongMoi);
					myTableModel.fireTableDataChanged();
					JOptionPane.showMessageDialog(rootPanel,"Bạn đã nhập thành công!");
					reset();
					// Refreshes shared data after the insert so that other views see the new
					// teacher.
					root.getViewAdapter().reFeshData();				
				} else {
					JOptionPane.showMessageDialog(rootPanel, "Mã giảng viên không được trùng nhau","Thông báo !",JOptionPane.WARNING_MESSAGE);
				}
			}else{
				JOptionPane.showMessageDialog(rootPanel, "Bạn phải nhập đầy đủ các thông tin về giảng viên.","Thông báo !",JOptionPane.WARNING_MESSAGE);
			}
		} catch(Exception ex){
			JOptionPane.showMessageDialog(rootPanel, "Bạn phải nhập đầy đủ các thông tin về giảng viên.","Thông báo !",JOptionPane.WARNING_MESSAGE);
		}
		
	}
	
	private void reset(){
		textFieldMaGV.setText("");
		textFieldTenGV.setText("");
	}
	
	/**
	 * The last column of row 0's array is taken as the check column, index 2 here. Each cell there
	 * must hold a non-null Boolean, or the cast or equals call throws. Deletion by code happens
	 * row by row before xoaDong updates the table model.
	 */
	public void xoaGiangVien() {
			// With no rows the loop body never runs, so data[0] is not touched.
			for(int d = 0; d<myTableModel.data.length;d++){
				Boolean daChon = (Boolean)myTableModel.getValueAt(d, myTableModel.data[0].length-1);
				if(daChon.equals(Boolean.TRUE)){
					String mgv = (String)myTableModel.getValueAt(d, 0);
					viewAdapter.xoaGiangVien(mgv);
				}
			}
			myTableModel.xoaDong();
			myTableModel.fireTableDataChanged();
			reset();
	}
	
	// Sets fixed preferred widths for the three columns.
	private void initColumnSizes(JTable table,Object[][] data) {
		TableColumn column = null;
		for (int i = 0; i < 3; i++) {
			column = table.getColumnModel().getColumn(i);
			if (i == 0) {
				column.setPreferredWidth(55);
			}
			if (i == 1) {
				column.setPreferredWidth(150);
			}
			if (i == 2) {
				column.setPreferredWidth(55);
			}
		}
	}

}
