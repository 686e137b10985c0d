/*
 * Edits a weekly grid of marked periods for one teacher and saves the marks as period ranges.
 * Events reach this frame's public handler methods through separate adapter classes that hold a
 * reference to the frame. Combo items show a teacher id followed by a name, and the handlers take
 * the first space-separated token as the id. reformat fetches the grid for maGV and rebuilds the
 * table. A click toggles an X marker. Saving deletes the teacher's stored rows and inserts one row
 * for each unbroken run of marks in each day column.
 */
package view;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import viewAdapter.ViewAdapter;

public class FrameUTNgayNghiGiangVien extends JFrame {
	   BorderLayout borderLayout1 = new BorderLayout();
	   JPanel jPanel1 = new JPanel();
	   XYLayout xYLayout1 = new XYLayout();
	   JLabel jLabelTitle = new JLabel("NGA\u0300Y NGHI\u0309 GIA\u0309NG VI\u00caN");
	   JLabel jLabelMaGV = new JLabel();
	   JComboBox jComboBoxChonMaGV = new JComboBox();
	   JScrollPane jsp;
	   JButton jButtonLuu = new JButton();
	   JButton jButtonThoat = new JButton();
	   JTable jTable1 = new JTable();
	   String columnNames[];
	   /**
	    * Grid from getData. Column 0 holds the period number as text, and the save handler scans
	    * the table using these dimensions.
	    */
	   String data[][];  
	   String maGV;
	   MouseEvent e;
	   ViewAdapter viewAdapter;
	   RootFrame root;
	   /**
	    * Self-reference used as the parent of message dialogs.
	    */
	   FrameUTNgayNghiGiangVien my;
	   


	   /**
	    * The adapter is taken from the root frame before jbInit, which needs it to fill the combo
	    * box and build the first grid. Setup exceptions are only printed.
	    */
	   public FrameUTNgayNghiGiangVien(RootFrame root) {
		      try {
		         setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE); 
		         setResizable(false);
		         setUndecorated(false);
		         setSize(new Dimension(450, 400));
		         setTitle("giao di\u00ea\u0323n \u01afu ti\u00ean nga\u0300y nghi\u0309 Gia\u0309ng Vi\u00ean");
				 setLocationRelativeTo(null);
		         jPanel1 = new JPanel();
		         getContentPane().add(jPanel1);
		         this.root=root;
		         
		         viewAdapter = root.getViewAdapter();
		         my=this;
		         jbInit();
		      } catch (Exception ex) {
		         ex.printStackTrace();
		      }
		   }

		   // Component initialization
		   private void jbInit() throws Exception {
			   this.addWindowListener(new WindowListener() {
				      public void windowActivated(WindowEvent e) {
				         
				      }
				      public void windowClosing(WindowEvent e) {
				         // Closing from the title bar re-enables the root frame, just as the close
				         // button does.
				         root.setEnabled(true);
				      }
				      public void windowClosed(WindowEvent e) {
				      }
				      public void windowDeactivated(WindowEvent e) {
				      }
				      public void windowDeiconified(WindowEvent e) {
				      }
				      public void windowIconified(WindowEvent e) {
				      }
				      public void windowOpened(WindowEvent e) {
				      }
				   });
			   jPanel1.setLayout(xYLayout1);
			   // The combo box, save button, close button and table clicks are routed through
			   // adapter objects, each of which calls the matching public handler below.
			   jComboBoxChonMaGV.addActionListener(new GiaoDienRangBuocGV_jComboBoxChonMaGV_actionAdapter(this));
			   jComboBoxChonMaGV.addItem("-select-");
			   // Each item is the id, then a space, then the name from layTenGV. layIdGiangVien is
			   // called again for the loop bound and for every item.
			   for(int i = 0; i < viewAdapter.layIdGiangVien().toArray().length; i++) {
				   String idGV = (String)viewAdapter.layIdGiangVien().toArray()[i];
				   String tenGV = viewAdapter.layTenGV(idGV);
				   jComboBoxChonMaGV.addItem(idGV + " " + tenGV);
			   }
			   // This call must come before jsp is used below, because reformat creates jsp. At
			   // this point maGV is still null.
			   reformat();
		      xYLayout1.setWidth(457);
		      xYLayout1.setHeight(356);
		      jButtonLuu.setText("L\u01b0u");
		      jButtonLuu.addActionListener(new GiaoDienRangBuocGV_jButtonLuu_actionAdapter(this));
		      jButtonThoat.setText("\u0110o\u0301ng");
		      jButtonThoat.addActionListener(new GiaoDienRangBuocGV_jButtonThoat_actionAdapter(this));
		   
		      jLabelTitle.setFont(new Font("Arial", Font.BOLD, 20));
		      jLabelTitle.setForeground(Color.BLUE);
		      jPanel1.add(jLabelTitle, new XYConstraints(34, 15, 300, 39));
		      jPanel1.add(jComboBoxChonMaGV, new XYConstraints(128, 58, 180, 25));
		      jPanel1.add(jButtonLuu, new XYConstraints(144, 319, 72, 24));
		      jPanel1.add(jButtonThoat, new XYConstraints(241, 319, 72, 24));
		      jsp.getViewport().add(jTable1);
		        jPanel1.add(jLabelMaGV, new XYConstraints(34, 49, 88, 39));
		        jLabelMaGV.setText("Gi\u1ea3ng Vi\u00ean:");
		   }
		   /**
		    * Takes the text before the first space of the selected item as maGV and rebuilds the
		    * grid for it. For the placeholder, that token is the whole placeholder text.
		    */
		   public void jComboBoxChonMaGV_actionPerformed(ActionEvent e) {
			
				String giangVien = (String)jComboBoxChonMaGV.getSelectedItem();
				StringTokenizer tokenGv = new StringTokenizer(giangVien, " ");
				maGV = tokenGv.nextToken();
				
				reformat();
		   }	   
		   /**
		    * Each call builds a new table for maGV and removes the old scroll pane, so only one
		    * grid occupies that spot. The click listener is attached to each new table.
		    */
		   private void reformat() {
			      columnNames = new String[] { "Ti\u00ea\u0301t", "Th\u01b0\u0301 2", "Th\u01b0\u0301 3", "Th\u01b0\u0301 4",
			    		  "Th\u01b0\u0301 5","Th\u01b0\u0301 6","Th\u01b0\u0301 7","CN"};
			   
			      System.out.println("chon maGV="+maGV);
			      data = viewAdapter.getData(maGV);
			      jTable1 = new JTable(data, columnNames);
			      jTable1.setColumnSelectionAllowed(false);
			   if (jsp!=null) jPanel1.remove(jsp);
		   	   jsp = new JScrollPane(jTable1);
		   	   jsp.setBackground(Color.pink);
			      jTable1.addMouseListener(new GiaoDienRangBuocGV_jTable1_mouseAdapter(this));
			   jPanel1.add(jsp, new XYConstraints(29, 95, 403, 211));
			   setVisible(true);				      
	   }
	   /**
	    * An empty cell gets the X marker and a marked cell is cleared. Any other text is written
	    * back unchanged.
	    */
	   public void jTable1_mouseClicked(MouseEvent e) {
			e.setSource(jTable1);
			Point mousePoint=e.getPoint();
			int columnClick=jTable1.columnAtPoint(mousePoint);
			int rowClick=jTable1.rowAtPoint(mousePoint);
			String value=(String)jTable1.getValueAt(rowClick, columnClick);
			
			jTable1.setEnabled(false);
			if (value==null) {
				String x="      X";
				jTable1.setValueAt(x, rowClick, columnClick);
				
			} else {
				if (value=="      X") {
					jTable1.setValueAt(null, rowClick, columnClick);
				}else {
					jTable1.setValueAt(value, rowClick, columnClick);
				}
			}								
   }
	   /**
	    * The id is read again from the combo box instead of relying on maGV, and then the
	    * teacher's stored rows are replaced.
	    */
	   public void jButtonLuu_actionPerformed(ActionEvent e) {		

			String giangVien = (String)jComboBoxChonMaGV.getSelectedItem();
			StringTokenizer tokenGv = new StringTokenizer(giangVien, " ");
			maGV = tokenGv.nextToken();
			
			
			if (maGV!="-select-") {
				// Existing rows for the teacher are deleted before the inserts, so the saved set
				// matches the grid.
				viewAdapter.deleteRangBuocGiangVien(maGV);
			{
					int re=0;//khởi tạo chưa nhập thành công
	         // Column 0 holds periods, so the scan starts at 1. Column i maps to weekday thu = i +
	         // 1.
	         for (int i = 1; i < data[0].length; i++) {
	        	 List<Integer> dsTiet = new ArrayList<Integer> (); 
	        	 int thu = i + 1;//1=>thứ 2
	        	 for (int j = 0; j < data.length; j++) {
	        			 String value = (String) jTable1.getValueAt(j, i);
	        			 if (value == "      X") {
	            		int tiet = Integer.parseInt((String)jTable1.getValueAt(j, 0));
	            		dsTiet.add(tiet);//đưa tiet vào danh sách tiết
	            		//lên j+1 dòng có null, hoặc j=J-1 tức tiết cuối cùng có X
	            		if (j+1<data.length && jTable1.getValueAt(j+1, i)==null 
	            				|| j==data.length-1) {
	            			// A run is flushed when the next row is empty or when this is the last
	            			// row. Example: X at periods 1 and 2 in column 2, with period 3 empty,
	            			// gives tietBD 1 and tietKT 1 + 2 - 1 = 2, so one row (teacher, 3, 1,
	            			// 2) is inserted.
	            			int tietBD = dsTiet.get(0);
	            			int tietKT = tietBD + dsTiet.size()-1;
	            			re=viewAdapter.insertBangRangBuocGV(maGV, thu, tietBD, tietKT);
	            			
	            			//sau khi insert bắt đầu lại dank sách tiết
	            			dsTiet = new ArrayList<Integer>();
					}
	        			 }
	        	 }  
	        }
			// re holds only the result of the last insert. If no cell was marked, re stays 0 and
			// no message appears.
			if (re!=0) JOptionPane.showMessageDialog(my, "L\u01b0u th\u00e0nh c\u00f4ng !");
			}
			} else {
				JOptionPane.showMessageDialog(my, "Ha\u0303y cho\u0323n Gia\u0309ng Vi\u00ean!");
			}
			
	   }
	   
	   
	   


	   /**
	    * Disposes this frame and re-enables the root frame.
	    */
	   public void jButtonThoat_actionPerformed(ActionEvent e) {
		      dispose();
		      root.setEnabled(true);
	   }
}
