/*
 * Builds the main application window: a JFrame whose content pane is a desktop, with a menu bar
 * whose items either open separate frames or place screens as internal frames on that desktop.
 * Several items open their screens through the iframe* methods. Each of these checks the last
 * created internal frame, held in the shared iframe field, to decide whether to select, reshow or
 * replace a screen, and then calls createInternalFrame. createInternalFrame places each new frame
 * at a cascading position kept in nextFrameX and nextFrameY. It also asks for confirmation before
 * a frame is closed through setClosed, which is what the frame's close button does. windowMenu
 * rearranges all desktop frames by cascading, tiling or moving the selection.
 */
package view;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import view.action.ItemCalendarClock;
import view.action.ItemDoiMatKhauAction;
import view.action.ItemThoatAction;
import view.action.ItemXoaDLHTAction;
import view.action.MenuCuaSoAction;
import view.action.MenuGiaiThuatDiTruyenGAAction;
import view.action.MenuHeThongAction;
import view.action.MenuLichLyThuyetAction;
import view.action.MenuRB_UTAction;
import view.action.MenuTroGiupAction;

import viewAdapter.ViewAdapter;

/**
 * Main window holding one JDesktopPane. It is passed as root to the actions and frames it creates,
 * which gives them a way back to this window, its desktop methods and its ViewAdapter.
 */
public class RootFrame extends JFrame {
   
	/**
	 * Self-reference so the anonymous listeners in the constructor can hand this window to the
	 * frames they open; it is assigned first in the constructor, before any action or listener
	 * receives it.
	 */
	RootFrame root;
   	/**
   	 * Name given to the constructor; within this class only doiMatKhau reads it, passing it on to
   	 * ComponentDoiMatKhau.
   	 */
   	String username;
    JDesktopPane desktop;
    /**
     * nextFrameX and nextFrameY are where createInternalFrame places the next frame. frameDistance
     * is the cascade step shared with cascadeWindows; it is 0 until the first frame is created and
     * is then fixed.
     */
    private int nextFrameX , nextFrameY, frameDistance;
    /**
     * Last frame made by createInternalFrame, replaced on each call and never cleared. The iframe*
     * methods and doiMatKhau inspect only this frame, not every frame on the desktop, when
     * choosing what to do.
     */
    JInternalFrame iframe;
    JMenuBar menuBar ;
    JMenu heThongMenu;
    JMenu troGiupMenu;
    JMenuItem lapLichMoiItem;
    JPanel panel = new JPanel();
    /**
     * Initial outer size of the window, applied with its top-left corner at the screen origin.
     */
    private static final int WIDTH  = 800;
    private static final int HEIGHT = 580;
    /**
     * One adapter per main window, created with the field; frames that receive root can reach it
     * through getViewAdapter.
     */
    private ViewAdapter viewAdapter = new ViewAdapter();
    public ViewAdapter getViewAdapter() {
		return viewAdapter;
	}
   
    
    /**
     * Builds the whole menu bar up front; no screen is built here, and each one is created only
     * when its item is clicked.
     */
    public RootFrame(String username) {
    	root = this;
    	this.username=username;
        setTitle(" ::: MA\u0300N  HI\u0300NH  CHI\u0301NH");
        // Closing the main window ends the JVM, so every open internal frame and separate frame
        // goes with it.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(WIDTH,HEIGHT);
        setLocation(0, 0); 
       
        
       // The desktop is also the content pane, so internal frames, tiling and cascading all
       // measure against its size rather than the outer frame's size.
       desktop = new MyBackground("nenVeryHigh.jpg");
        setContentPane(desktop);  
        
        
        menuBar = new JMenuBar();
        setJMenuBar(menuBar);
        menuBar.setSelected(heThongMenu);
        
        // The menu takes its text and other properties from MenuHeThongAction.
        heThongMenu = new JMenu(new MenuHeThongAction());
        menuBar.add(heThongMenu);
        
        
        // Items built from an Action take their text, icon and behaviour from it; the action gets
        // root so it can act on this window.
        JMenuItem doiMMItem = new JMenuItem(new ItemDoiMatKhauAction(root));
        heThongMenu.add(doiMMItem);
        
        JMenuItem calendar = new JMenuItem(new ItemCalendarClock(root));  
        heThongMenu.add(calendar);
        
    	// This listener runs in addition to the ItemCalendarClock action attached above, so one
    	// click triggers both; FrameCalendar is set always on top so it stays above the main
    	// window.
    	calendar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				FrameCalendar f = new FrameCalendar();
				f.setAlwaysOnTop(true);
				f.setVisible(true);
			}
    	});
        
        
        JMenuItem xoaDLHeThong = new JMenuItem(new ItemXoaDLHTAction(root));
        // Showing the frame and then disabling the main window leaves that frame taking input
        // instead. The frame receives root, the handle through which the main window can be
        // enabled again.
        xoaDLHeThong.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FrameXoaDLHeThong f= new FrameXoaDLHeThong(root );
				f.setVisible(true);
				root.setEnabled(false);
			}
    	});
        heThongMenu.add(xoaDLHeThong);
        
        JMenuItem exitItem = new JMenuItem(new ItemThoatAction(root));
        // getMenuShortcutKeyMask gives Ctrl on most platforms and Command on macOS, so Q plus that
        // modifier triggers the exit action.
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        heThongMenu.add(exitItem);
        
        // Indices count separators inserted earlier. With four items, inserting at 1 puts a
        // separator after the first item. Inserting at 3 then lands after the second item, and
        // inserting at 5 after the third, so each pair of items ends up separated.
        heThongMenu.insertSeparator(1);
        heThongMenu.insertSeparator(3);
        heThongMenu.insertSeparator(5);
        // Each item of danhMucMenu opens an internal frame through its own iframe* method. The
        // title string it passes is also what that method uses to find an existing copy.
        JMenu danhMucMenu = new JMenu("Danh Mu\u0323c");
        danhMucMenu.setMnemonic('D');
        menuBar.add(danhMucMenu);
        
        JMenuItem dmMonHoc = new  JMenuItem( "DM M\u00f4n H\u1ecdc"  ,  new ImageIcon("nhapmonhoc.gif"));
        dmMonHoc.setToolTipText("Th\u00eam Xo\u0301a S\u01b0\u0309a th\u00f4ng tin M\u00f4n Ho\u0323c");
        dmMonHoc.setMnemonic('M');
        JMenuItem dmLopHoc = new  JMenuItem( "DM L\u1edbp H\u1ecdc"   ,new ImageIcon("nhaplop.gif"));
        dmLopHoc.setMnemonic('L');
        JMenuItem dmPhongHoc = new  JMenuItem( "DM Ph\u00f2ng H\u1ecdc",new ImageIcon("nhapphong.gif"));
        dmPhongHoc.setMnemonic('P');
        JMenuItem dmGiangVien = new  JMenuItem( "DM Gi\u1ea3ng Vi\u00ean" ,new ImageIcon("nhapgiangvien.gif"));
        dmGiangVien.setMnemonic('G');
        dmMonHoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				// This title must match what iframeMonHoc compares with iframe.getTitle().
				// Changing it changes which existing frame is found, selected or disposed.
				iframeMonHoc("giao di\u00ea\u0323n danh mu\u0323c M\u00f4n Ho\u0323c");
			}
    	});
        dmLopHoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				iframeLopHoc("giao di\u00ea\u0323n danh mu\u0323c L\u01a1\u0301p");
			}
    	});
        dmPhongHoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				iframePhongHoc("giao di\u00ea\u0323n danh mu\u0323c Pho\u0300ng Ho\u0323c");
			}
    	});
        dmGiangVien.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				iframeGiangVien("giao di\u00ea\u0323n danh mu\u0323c Gia\u0309ng Vi\u00ean");
			}
    	});
        
        danhMucMenu.add(dmMonHoc);
        // The four items use the same platform modifier as exitItem, with M, L, P and G; Q stays
        // with exitItem.
        dmMonHoc.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M,
        		Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        danhMucMenu.add(dmLopHoc);
        dmLopHoc.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L,
        		Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        danhMucMenu.add(dmPhongHoc);
        dmPhongHoc.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,
        		Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        danhMucMenu.add(dmGiangVien);
        dmGiangVien.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G,
        		Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), false));
        
        // With four items present, index 4 is the end of the list, so the separator goes after the
        // last item.
        danhMucMenu.insertSeparator(4);
        // This menu mixes separate always-on-top frames (phongBanItem, uTienGV) with internal
        // frames placed on the desktop (rBMonHoc_Phong, tHanhTrongTuan).
        JMenu rBuoc_UTienMenu = new JMenu(new MenuRB_UTAction());

        JMenuItem  phongBanItem= new  JMenuItem( "RB Pho\u0300ng B\u00e2\u0323n" , new ImageIcon("rbphong.gif"));
        phongBanItem.setToolTipText("M\u00f4\u0323t s\u00f4\u0301 Pho\u0300ng Th\u01b0\u0323c Ha\u0300nh co\u0301 th\u00ea\u0309 \u0111\u01b0\u01a1\u0323c du\u0300ng va\u0300o vi\u00ea\u0323c kha\u0301c trong 1 s\u00f4\u0301 bu\u00f4\u0309i c\u00f4\u0301 \u0111i\u0323nh");
        phongBanItem.setMnemonic('P');
        // Each click builds a new FrameRBPhongBan; no earlier instance is looked up or reused.
        phongBanItem.addActionListener(new ActionListener() {
    			public void actionPerformed(ActionEvent e) {	
    				FrameRBPhongBan gd = new FrameRBPhongBan(root);
    				gd.setAlwaysOnTop(true);
    				gd.setVisible(true);
    			}
        	});
        rBuoc_UTienMenu.add(phongBanItem);
        menuBar.add(rBuoc_UTienMenu);
        
        
        JMenuItem rBMonHoc_Phong= new  JMenuItem( "RB M\u00f4n H\u1ecdc-Ph\u00f2ng" , new ImageIcon("rbmonhoc_phong.gif"));
        rBMonHoc_Phong.setToolTipText("M\u00f4\u0323t s\u00f4\u0301 m\u00f4n ho\u0323c kh\u00f4ng th\u00ea\u0309 ho\u0323c \u01a1\u0309 1 va\u0300i Pho\u0300ng do Ma\u0301y Ti\u0301nh thi\u00ea\u0301u m\u00f4\u0323t s\u00f4\u0301 ph\u00e2\u0300n m\u00ea\u0300m phu\u0323c vu\u0323 cho vi\u00ea\u0323c ho\u0323c cu\u0309a SV...");
        rBMonHoc_Phong.setMnemonic('M');
        JMenuItem  uTienGV= new  JMenuItem( "\u01afu Ti\u00ean Ng\u00e0y Ngh\u1ec9 G\u1ec9ang Vi\u00ean" , new ImageIcon("rbgiangvien.gif"));
        uTienGV.setToolTipText("\u01afu ti\u00ean ca\u0301c nga\u0300y Gia\u0309ng Vi\u00ean B\u00e2\u0323n vi\u00ea\u0323c ri\u00eang(\u0111i la\u0300m n\u01a1i kha\u0301c)");
        uTienGV.setMnemonic('N');
        JMenuItem  tHanhTrongTuan= new  JMenuItem( "C\u00e1c Bu\u1ed5i Th\u1ef1c H\u00e0nh Trong Tu\u1ea7n" ,new ImageIcon("rbngaytrongtuan.gif"));
        tHanhTrongTuan.setToolTipText("Ra\u0300ng bu\u00f4\u0323c ca\u0301c bu\u00f4\u0309i \u0111\u00ea\u0309 co\u0301 th\u00ea\u0309 x\u00ea\u0301p li\u0323ch th\u01b0\u0323c ha\u0300nh trong tu\u00e2\u0300n");
        tHanhTrongTuan.setMnemonic('B');
        rBMonHoc_Phong.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				iframeMonHoc_Phong("giao di\u00ea\u0323n RB M\u00f4n Ho\u0323c-Pho\u0300ng");
			}
    	});
        // Opens a separate FrameUTNgayNghiGiangVien rather than going through iframeUTNgayNghiGV,
        // so every click creates another frame.
        uTienGV.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				FrameUTNgayNghiGiangVien f = new FrameUTNgayNghiGiangVien(root);
				f.setAlwaysOnTop(true);
				f.setVisible(true);
			}});
        tHanhTrongTuan.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				iframeBuoiTHTrongTuan("giao di\u00ea\u0323n RB th\u01a1\u0300i gian th\u01b0\u0323c ha\u0300nh");
			}
    	});
	        // phongBanItem is already first, so these three become entries 1 to 3; the separator
	        // indices below depend on this order.
	        rBuoc_UTienMenu.add(rBMonHoc_Phong);
	        rBuoc_UTienMenu.add(uTienGV);
	        rBuoc_UTienMenu.add(tHanhTrongTuan);
        
        // Inserting at 2 puts a separator after rBMonHoc_Phong. The list then has five entries,
        // and inserting at 4 places the second separator just before tHanhTrongTuan.
        rBuoc_UTienMenu.insertSeparator(2);
        rBuoc_UTienMenu.insertSeparator(4);
        
        

        // Both items of this menu open separate always-on-top frames that receive root, and each
        // click creates a new frame.
        JMenu lichHocLyThuyetMenu = new JMenu(new MenuLichLyThuyetAction());
        menuBar.add(lichHocLyThuyetMenu);
        
        JMenuItem nhapLichHocLTItem= new  JMenuItem( "Nh\u00e2\u0323p Li\u0323ch LT" , new ImageIcon("nhaplichlythuyet.gif"));
        nhapLichHocLTItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				root.getViewAdapter();
				FrameNhapLichHocLyThuyet f = new FrameNhapLichHocLyThuyet(root);
				f.setAlwaysOnTop(true);
				f.setVisible(true);
			}
    	});
        lichHocLyThuyetMenu.add(nhapLichHocLTItem);
        
        JMenuItem  xemLichLTItem= new  JMenuItem( "Xem Li\u0323ch LT" , new ImageIcon("xemlichlythuyet.gif"));
        xemLichLTItem.addActionListener(new ActionListener() {
        			public void actionPerformed(ActionEvent e) {	
        				FrameHienThiLichHoc f = new FrameHienThiLichHoc(root);
        				f.setAlwaysOnTop(true);
        				f.setVisible(true);
        			}
        });
    	lichHocLyThuyetMenu.add(xemLichLTItem);
        
        // Places a separator between the two items of this menu.
        lichHocLyThuyetMenu.insertSeparator(1);
        // Of the top-level menu actions, this is the only one constructed with root.
        JMenu GAMenu = new JMenu(new MenuGiaiThuatDiTruyenGAAction(root));
        menuBar.add(GAMenu); 
        
        JMenuItem thamsoGAItem= new  JMenuItem( "Tham S\u00f4\u0301 GA" , new ImageIcon("thamsoGA.gif"));
        thamsoGAItem.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {	
        		iframeThamSoGA("ma\u0300n hi\u0300nh c\u00e2\u0323p nh\u00e2\u0323t tham s\u00f4\u0301 GA");
        	}
    	});
        GAMenu.add(thamsoGAItem);
    	
    	
        // lapLichMoiItem is kept in a field rather than a local, so it stays reachable after
        // construction.
        lapLichMoiItem= new  JMenuItem( "L\u00e2\u0323p Li\u0323ch TH M\u01a1\u0301i" , new ImageIcon("newlichmoi.gif"));
        // Each click creates a new FrameLapLichMoi. Like the three frames of lichHocTHMenu, it is
        // not set always on top.
        lapLichMoiItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				FrameLapLichMoi f = new FrameLapLichMoi(root);
				f.setVisible(true);
			}
    	});
        GAMenu.add(lapLichMoiItem);
        
        
        
        GAMenu.insertSeparator(1);
        // Each of this menu's three items opens a new separate frame that receives root.
        JMenu lichHocTHMenu = new JMenu("Li\u0323ch Th\u01b0\u0323c Ha\u0300nh");
        lichHocTHMenu.setMnemonic('a');
        menuBar.add(lichHocTHMenu);
        
        JMenuItem  hieuChinhItem= new  JMenuItem( "Hi\u00ea\u0323u Chi\u0309nh" , new ImageIcon("hieuchinh.gif"));
        hieuChinhItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {	
				FrameHieuChinhLich f = new FrameHieuChinhLich(root);  
				f.setVisible(true);  
			}
    	});
        lichHocTHMenu.add(hieuChinhItem);
        
        
        JMenuItem  xemLichTHItem= new  JMenuItem( "Xem Li\u0323ch Theo Khoa CNTT" , new ImageIcon("xemtheokhoa.gif"));
        xemLichTHItem.addActionListener(new ActionListener() {
        	
			public void actionPerformed(ActionEvent e) {	
				FrameXemTKBTheoKhoaCNTT f = new FrameXemTKBTheoKhoaCNTT(root);  
				f.setVisible(true);  
			}
    	});
        lichHocTHMenu.add(xemLichTHItem);
        
        
        JMenuItem  xemLichTHTheoPhongDTItem= new  JMenuItem( "Xem Li\u0323ch T\u00f4\u0309ng Qua\u0301t Theo Pho\u0300ng \u0110T" , new ImageIcon("xemtheophongdaotao.gif"));
        xemLichTHTheoPhongDTItem.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {	
        		FrameHienThiTKB f = new FrameHienThiTKB(root); 
        		f.setVisible(true);  
        	}
    	});
        lichHocTHMenu.add(xemLichTHTheoPhongDTItem);
        // A separator after hieuChinhItem sets it apart from the two items that follow it.
        lichHocTHMenu.insertSeparator(1);
        
        
        // The three items of windowMenu act on all frames the desktop holds, through the methods
        // further down.
        JMenu windowMenu = new JMenu(new MenuCuaSoAction());
        menuBar.add(windowMenu);
        
        
      
 
        JMenuItem nextItem= new  JMenuItem( "C\u01b0\u0309a S\u00f4\u0309 K\u00ea\u0300" , new ImageIcon("cuasoke.gif"));
        nextItem.addActionListener(new ActionListener() {
        			public void actionPerformed(ActionEvent event) {
        				selectNextWindow();
        			}
        		});
        windowMenu.add(nextItem);
        
        
        JMenuItem cascadeItem= new  JMenuItem( "Da\u0323ng Ch\u00f4\u0300ng L\u00e2\u0301p"   , new ImageIcon("cuasochonglap.gif"));
        cascadeItem.addActionListener(new ActionListener() {
        			public void actionPerformed(ActionEvent event) {
        				cascadeWindows();
        			}
        		});
        windowMenu.add(cascadeItem);
        
        JMenuItem tileItem= new  JMenuItem( "Da\u0323ng Tile" , new ImageIcon("cuasotitle.gif"));
        tileItem.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent event) {
        		tileWindows();
        	}
        });
        windowMenu.add(tileItem);

        troGiupMenu = new JMenu(new MenuTroGiupAction());
        menuBar.add(troGiupMenu);
        JMenuItem troGiupItem = new JMenuItem("Tr\u01a1\u0323 Giu\u0301p", new ImageIcon("trogiup.gif"));
        troGiupMenu.add(troGiupItem);
        
        troGiupItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Modal message dialog over the main window. The fixed text uses \n for its line
				// breaks, which JOptionPane shows as separate lines.
				JOptionPane.showMessageDialog(root,
							  "            TR\u1ee2 GI\u00daP\n\n"
							+ "Ph\u1ea7n tr\u1ee3 gi\u00fap n\u00e0y xin xem th\u00eam trong file h\u01b0\u1edbng d\u1eabn s\u1eed d\u1ee5ng k\u00e8m theo\n"
							+ "\u0110\u00e2y l\u00e0 ph\u1ea7n m\u1ec1m h\u1ed7 tr\u1ee3 s\u1eafp x\u1ebfp L\u1ecbch Th\u1ef1c H\u00e0nh Tin H\u1ecdc cho Khoa CNTT c\u1ee7a Tr\u01b0\u1eddng\n"
							+ "T\u1eeb l\u1ecbch L\u00fd Thuy\u1ebft nh\u1eadn tr\u00ean Ph\u00f2ng \u0110\u00e0o T\u1ea1o, \u00e1p d\u1ee5ng Gi\u1ea3i Thu\u1eadt Di Truy\u1ec1n v\u00e0 \n"
							+ "chi\u1ebfn l\u01b0\u1ee3c t\u00ecm ki\u1ebfm c\u1ee5c b\u1ed9 Greedy Search, s\u1eed d\u1ee5ng c\u00e1c h\u00e0m Heuristic trong vi\u1ec7c\n"
							+ "x\u1ebfp l\u1ecbch. Trong qu\u00e1 tr\u00ecnh x\u1ebfp l\u1ecbch c\u0169ng c\u00f3 nh\u1eefng R\u00e0ng bu\u1ed9c c\u1ee9ng v\u00e0 R\u00e0ng bu\u1ed9c m\u1ec1m\n"
							+ "nh\u1eb1m \u0111\u1ea1t m\u1ed9t s\u1ed1 \u01b0u ti\u00ean cho gi\u1ea3ng vi\u00ean\n\n"
							+ "Tr\u01b0\u1edbc khi x\u1ebfp l\u1ecbch c\u1ea7n th\u1ef1c hi\u1ec7n nh\u1eadp c\u00e1c d\u1eef li\u1ec7u \u0111\u1ea7u v\u00e0o cho ch\u01b0\u01a1ng tr\u00ecnh nh\u01b0:\n"
							+ " - C\u00e1c d\u1eef li\u1ec7u trong Danh M\u1ee5c, c\u00e1c R\u00e0ng Bu\u1ed9c v\u00e0 \u01afu ti\u00ean, l\u1ecbch L\u00fd Thuy\u1ebft c\u00f3 ph\u00e2n c\u00f4ng\n"
							+ "   gi\u1ea3ng vi\u00ean canh th\u1ef1c h\u00e0nh\n"
							+ " - Tham s\u1ed1 cho thu\u1eadt to\u00e1n n\u00ean l\u1ea5y v\u1edbi s\u1ed1 l\u1ea7n l\u1eb7p >30, 100 c\u00e1 th\u1ec3, gi\u1eef nguy\u00ean tham s\u1ed1 c\u00f2n l\u1ea1i\n\n"
							+ "Sau khi x\u1ebfp l\u1ecbch th\u1ef1c h\u00e0nh, c\u00f3 th\u1ec3 HI\u1ec6U CH\u1ec8NH theo \u00fd ri\u00eang v\u1edbi c\u00e1c tr\u01b0\u1eddng h\u1ee3p nh\u01b0:\n"
							+ " - Th\u00eam v\u00e0o trong L\u1ecbch Th\u1ef1c H\u00e0nh nh\u1eefng L\u1edbp M\u00f4n m\u00e0 ch\u01b0a s\u1eafp x\u1ebfp \u0111\u01b0\u1ee3c\n"
							+ " - Th\u1ef1c hi\u1ec7n chuy\u1ec3n \u0111\u1ed5i gi\u1eefa c\u00e1c nh\u00f3m L\u1edbp M\u00f4n v\u1edbi nhau\n"
							+ " - X\u00f3a m\u1ed9t nh\u00f3m n\u00e0o \u0111\u00f3 khi L\u1edbp c\u00f3 nh\u00f3m \u0111\u00f3 v\u00ec l\u00fd do n\u00e0o \u0111\u00f3 \u0111\u00e3 gi\u1ea3m s\u0129 s\u1ed1 xu\u1ed1ng(gom chung 1 nh\u00f3m)\n"
							+ "(Ch\u00fa \u00fd r\u1eb1ng tr\u01b0\u1edbc khi th\u1ef1c hi\u1ec7n hi\u1ec7u ch\u1ec9nh, \u0111\u1ec3 an to\u00e0n n\u00ean backup d\u1eef li\u1ec7u l\u1ea1i)\n\n"
							+ "Ph\u1ea7n hi\u1ec7u ch\u1ec9nh n\u00e0y xem nh\u01b0 m\u1ed9t qu\u00e1 tr\u00ecnh s\u1eafp x\u1ebfp b\u1eb1ng tay n\u00ean gi\u00e1o v\u1ee5 Khoa ho\u00e0n to\u00e0n c\u00f3 th\u1ec3 \n"
							+ "x\u1ebfp th\u00e0nh c\u00f4ng m\u1ed9t L\u1ecbch Th\u1ef1c h\u00e0nh ho\u00e0n ch\u1ec9nh.\n"
							+ "                                                                                               nh\u00f3m th\u1ef1c hi\u1ec7n"); 
			}});
        
		
        
        JMenuItem thongTinCTItem = new JMenuItem("Th\u00f4ng Tin Ch\u01b0\u01a1ng Tri\u0300nh",new ImageIcon("thongtinchuongtrinh.gif"));
        troGiupMenu.add(thongTinCTItem);
        
        thongTinCTItem.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		// Shows fixed program information in a modal message dialog centred over the main
        		// window.
        		JOptionPane.showMessageDialog(root,
        				"          PH\u1ea6N M\u1ec0M H\u1ed6 TR\u1ee2 GI\u00c1O V\u1ee4 KHOA X\u1ebeP TH\u1edcI KH\u00d3A BI\u1ec2U TH\u1ef0C H\u00c0NH\n\n"
        				+ "Ph\u1ea7n m\u1ec1m n\u00e0y l\u00e0 \u0111\u1ec1 t\u00e0i Lu\u1eadn v\u0103n T\u1ed1t Nghi\u1ec7p c\u1ee7a c\u00e1c sinh vi\u00ean Kh\u00f3a 29 tr\u01b0\u1eddng XYZ\nAn B\u00ecnh, Lan Chi v\u00e0 Tr\u1ea7n Kh\u00e1nh d\u01b0\u1edbi s\u1ef1 h\u01b0\u1edbng d\u1eabn c\u1ee7a gi\u1ea3ng vi\u00ean L\u00ea V\u0103n H\u1ea3i\n\n"
        				+ "Ph\u1ea7n m\u1ec1m \u0111\u01b0\u1ee3c vi\u1ebft b\u1edfi ng\u00f4n ng\u1eef l\u1eadp tr\u00ecnh Java, c\u00f4ng c\u1ee5 h\u1ed7 tr\u1ee3 JBuider2006 c\u00f9ng v\u1edbi vi\u1ec7c s\u1eed d\u1ee5ng\n"
        				+ "h\u1ec7 qu\u1ea3n tr\u1ecb c\u01a1 s\u1edf d\u1eef li\u1ec7u PostgreSQL\n\n"
        				+ "Th\u1eddi gian ho\u00e0n th\u00e0nh v\u00e0o th\u00e1ng 11 n\u0103m 2007");
        		}});
        
        
    }        
    
    /**
     * Wraps c in a new internal frame of size w by h, adds it to the desktop, shows it and selects
     * it. It stores the frame in iframe, so the callers' later checks see the newest frame, and
     * then advances the cascade position for the next call.
     */
    public void createInternalFrame(final Component c, String title,
    								int w, int h) {
    	
            // The booleans are, in order, resizable false, closable, maximizable and iconifiable
            // true. Overwriting iframe drops only this class's reference to the earlier frame,
            // which stays on the desktop.
            iframe = new JInternalFrame(title, false, true, true, true);  
            iframe.getContentPane().add(c);
            desktop.add(iframe);
            iframe.setFrameIcon(new ImageIcon("copy.gif"));  
            // ask for confirmation before closing; vetoing keeps the frame open
            iframe.addVetoableChangeListener(new VetoableChangeListener() {
			public void vetoableChange(PropertyChangeEvent event)
					throws PropertyVetoException {
                // Every vetoable change of the frame passes through here, including selection,
                // iconifying and maximizing; only a change of the closed property to true leads to
                // the prompt.
                String name = event.getPropertyName();
                Object value = event.getNewValue(); 
                if (name.equals(JInternalFrame.IS_CLOSED_PROPERTY)
                        && value.equals(Boolean.TRUE)) {
                    int result = JOptionPane.showInternalConfirmDialog(
                    	(Component) event.getSource(), "Ba\u0323n mu\u00f4\u0301n \u0110o\u0301ng ma\u0300n hi\u0300nh na\u0300y?");
                    // Any answer other than yes throws, including No, Cancel or dismissing the
                    // dialog; setClosed then stops and the frame stays open.
                    if (result != JOptionPane.YES_OPTION){
	                    System.out.println("go to he");
	                    throw new PropertyVetoException(
	                        "User canceled close", event);
                    }
                }
            }
        });
	    	 
            int width = desktop.getWidth() / 2;
            int height = desktop.getHeight() / 2;
			
            // Position comes from the cascade state and size from the caller; reshape sets both in
            // one call.
            iframe.reshape(nextFrameX, nextFrameY, w, h);

            // show makes the frame visible and moves it to the front of the desktop.
            iframe.show();  
	    
            // Rectangle(600, 400) has its origin at 0,0 in the frame's own coordinates, so the
            // request covers the frame's top-left 600 by 400 area.
            iframe.scrollRectToVisible(new Rectangle(600, 400));
            try {
                // A listener may veto selection; the exception is ignored, so the frame is still
                // created and only stays unselected.
                iframe.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {}
            // Measured once, from the first frame after it is shown, as outer height minus content
            // pane height, which is the title bar plus borders. For example, a 480 high frame with
            // a 450 high content pane gives a step of 30.
            if (frameDistance == 0)
                frameDistance = iframe.getHeight() - iframe.getContentPane().getHeight();
            
            // Each new frame starts one step further right and down. With step 30, w 410 and a
            // desktop 800 wide, x runs 0, 30, ..., 390; the next value 420 plus 410 gives 830 >
            // 800, so x resets to 0. The test uses this call's w, and x and y reset independently.
            nextFrameX += frameDistance;
            nextFrameY += frameDistance;
            if (nextFrameX + w > desktop.getWidth())  
                nextFrameX = 0;
            if (nextFrameY + h > desktop.getHeight())
                nextFrameY = 0;
        }

    
        /**
         * Lays every non-iconified frame out at half the desktop's width and height. Each frame is
         * offset by frameDistance from the previous one, in the order getAllFrames returns them.
         */
        public void cascadeWindows() {
            JInternalFrame[] frames = desktop.getAllFrames();
            int x = 0;
            int y = 0;
            int width = desktop.getWidth() / 2;
            int height = desktop.getHeight() / 2;
            
            for (int i = 0; i < frames.length; i++) {
                // Iconified frames keep their icon and do not advance the offset.
                if (!frames[i].isIcon() ) {
                    try {
                        // Un-maximizing first lets reshape take effect. If it is vetoed, the catch
                        // skips both reshape and the step, so that frame is left as it was.
                        frames[i].setMaximum(false);
                        frames[i].reshape(x, y, width, height);
                        x += frameDistance;
                        y += frameDistance;
    
                        // Each axis wraps on its own. On an 800 by 560 desktop each frame is 400
                        // by 280; with step 30, y goes 0 to 270 and then resets, since 300 plus
                        // 280 exceeds 560.
                        if (x + width > desktop.getWidth())
                            x = 0;
                        if (y + height > desktop.getHeight())
                            y = 0;
                    
                        
                        }catch (java.beans.PropertyVetoException e) {}
                	}
                }
         }
        
        
        /**
         * Tiles the non-iconified frames into a grid filled column by column. The row count is the
         * integer square root of their count, and the frames left over each add a row to the last
         * columns.
         */
        public void tileWindows() {
            JInternalFrame[] frames = desktop.getAllFrames();
            int frameCount = 0;
            for (int i = 0; i < frames.length; i++) {
                if (!frames[i].isIcon())
                    frameCount++;
            }
            // The early return also keeps rows at least 1, so the divisions below never divide by
            // zero.
            if (frameCount == 0)
                return;
            	
            // Example: 5 frames give rows 2, cols 2 and extra 1, so cells start at half the
            // desktop width and half its height. extra is below rows, and rows is at most cols, so
            // cols - extra is at least 1.
            int rows = (int) Math.sqrt(frameCount);
            int cols = frameCount / rows;
            int extra = frameCount % rows;
            
            int width = desktop.getWidth() / cols;
            int height = desktop.getHeight() / rows;
           
            int r = 0;
            int c = 0;
            for (int i = 0; i < frames.length; i++) {
                if (!frames[i].isIcon()) {
                    try {
                        frames[i].setMaximum(false);
                        // Frames in the same column share x = c * width, and rows stack every
                        // height pixels from the top.
                        frames[i].reshape(c * width, r * height,
                                          width, height);
                        
                        r++;
                        // When a column is full, placement moves to the next column. Once c
                        // reaches cols - extra, the remaining extra columns get one more row and a
                        // shorter height. With 5 frames, column 0 holds 2 at half height; c then
                        // becomes 1, so column 1 holds 3 at a third of the height. With extra 0
                        // this happens only after the last frame is placed.
                        if (r == rows) {
                        
                            r = 0;
                            c++;
                            if (c == cols-extra) {
                            
                                rows++;
                                height = desktop.getHeight() / rows;
                            }
                        }
                    } catch (java.beans.PropertyVetoException e) {}
                }
            }
         }   
          /**
           * Moves selection to the next non-iconified frame after the selected one, in the
           * desktop's frame order, wrapping around. The selected frame goes to the back, so
           * repeated calls visit every frame. It does nothing if no frame is selected or
           * every other frame is iconified.
           */
          public void selectNextWindow() {
            JInternalFrame[] frames = desktop.getAllFrames();
            for (int i = 0; i < frames.length; i++) {
                if (frames[i].isSelected()) {
                	try {
                		// Modulo wraps the search: with 3 frames and index 2 selected, the search
                		// starts at index 0.
                		int next = (i + 1) % frames.length;
                        while ((next != i) && (frames[next].isIcon())) {
                            next = (next + 1) % frames.length;
		                    }
		                    if (next == i){
		                    	 return;
		                    }
		                     frames[i].toBack();
		                     // If setSelected is vetoed, the catch is reached after toBack, so the
		                     // old frame sits behind the others but keeps its selection while the
		                     // loop scans on.
		                     frames[next].setSelected(true);
		                     frames[next].toFront();
		                    return;
                		}
                catch (java.beans.PropertyVetoException e) {}
                }
           }
         }
        
        
       /**
        * Shows ComponentDoiMatKhau for username in a 250 by 180 internal frame. When iframe is
        * open and the desktop holds at least one frame, the first frame with this title is
        * disposed and a new one is created. When iframe is absent or closed, a new frame is
        * created directly.
        */
       public void doiMatKhau(String title) {
        int w = 250;
    	int h = 180;	
           // The else below belongs to this outer test, not to the frame-count test inside it.
           if( iframe!=null && !iframe.isClosed())
           {    
        	   if(desktop.getAllFrames().length != 0)
               {  
                JInternalFrame[] iframes = desktop.getAllFrames();
                for (int j = 0; j < iframes.length; j++) {			
                	// Only the first frame with a matching title is disposed, because break stops
                	// the search; any further frames with the same title stay.
                	if ( title.equals(iframes[j].getTitle()) ) 
                	{   
	                     iframes[j].dispose();break;
                	}
				}
                    createInternalFrame(new ComponentDoiMatKhau(this,this.username).createComponent(), title,  w,  h);
                    return;
              }
           }
         	
         else
        		createInternalFrame(new ComponentDoiMatKhau(this,this.username).createComponent(), title,  w,  h);	
        }
       
       
	/**
	 * The last created frame decides what happens. If it is closed or absent, a new frame opens.
	 * If it is this screen and unselected, it is only selected. If it is hidden, it is shown
	 * again. Otherwise the frame with this title is replaced by a fresh one.
	 */
	public void iframeMonHoc(String title){
		if( iframe==null || iframe.isClosed())
        	   {
           	System.out.println("@ iframe=null");
           	// The screens of danhMucMenu all open at 410 by 480.
           	createInternalFrame(new ComponentMonHoc(this).createComponent(), title,  410,  480);
       	   }
       	   else{	
               // Only the last created frame is checked here; when it belongs to another screen,
               // this one opens.
               if( !iframe.isSelected() && title.equals(iframe.getTitle()) ){ 
               		try {
                   		System.out.println("@ co gang setSelect TRUE");
                        // If selecting is vetoed, the failure is only printed and the frame stays
                        // unselected.
                        iframe.setSelected(true);
                    } catch (java.beans.PropertyVetoException ex) {
                        System.out.println("catch....................");
                    }
               }else if(!iframe.isVisible()){
                   	System.out.println("@ set Visible");
                   	// A hidden frame is shown again rather than rebuilt, so its component keeps
                   	// its current contents.
                   	iframe.setVisible(true);
               	   }
                    else{
               	   // Example: if the last frame is another screen and is selected, the title test
               	   // and the visibility test both fail, so any open frame with this title is
               	   // disposed and a new one created. A new frame is created even when no title
               	   // matched. When the desktop holds no frames, this branch does nothing.
               	   if(desktop.getAllFrames().length != 0) 
               			   {   System.out.println("@ dang co it nhat 1 iframe ");
               				   JInternalFrame[] iframes = desktop.getAllFrames();         
		                       for (int j = 0; j < iframes.length; j++) {
		                           if ( title.equals(iframes[j].getTitle()) ) 
		                           {   System.out.println("@ dispose iframe dang ton tai");
		                                   iframes[j].dispose();break;
		                           }
		                       } 
		                       System.out.println("@ tao moi iframe");
		                       
		                       createInternalFrame(new ComponentMonHoc(this).createComponent(),title, 410,  480);
		                       return; 
		                       }
               	}
	             }
	}
	
	/**
	 * Same decision as iframeMonHoc, for ComponentLopHoc at 410 by 480: select the last frame,
	 * reshow it, or dispose the frame with this title and open a new one.
	 */
	public void iframeLopHoc( String title) {
		if( iframe==null || iframe.isClosed())
      	   {
          	createInternalFrame(new ComponentLopHoc(this).createComponent(), title,  410,  480);
      	   }
      	   else{	
              if( !iframe.isSelected() && title.equals(iframe.getTitle()) ){ 
              		try {
                  		System.out.println("@ co gang setSelect TRUE");
                        iframe.setSelected(true);
                    } catch (java.beans.PropertyVetoException ex) {
                        System.out.println("catch....................");
                    }
              }else if(!iframe.isVisible()){
                  	System.out.println("@ set Visible");
                  	iframe.setVisible(true);
              	   }
                   else{
              	   // As in iframeMonHoc, creation follows the search whether or not a frame was
              	   // disposed, and only when the desktop holds at least one frame.
              	   if(desktop.getAllFrames().length != 0) 
              			   {  
              				   JInternalFrame[] iframes = desktop.getAllFrames();         
		                       for (int j = 0; j < iframes.length; j++) {
		                           if ( title.equals(iframes[j].getTitle()) ) 
		                           {  
		                                   iframes[j].dispose();break;
		                           }
		                       } 
		                       createInternalFrame(new ComponentLopHoc(this).createComponent(),title, 410,  480);
		                       return; 
		                       }
              	}
	             }
	}
       
	
	   /**
	    * Same decision as iframeMonHoc, for ComponentPhongHoc at 410 by 480.
	    */
	   public void iframePhongHoc( String title ) {
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentPhongHoc(this).createComponent(), title,  410,  480);
         	   }
         	   else{	
                 if( !iframe.isSelected() && title.equals(iframe.getTitle()) ){ 
                 		try {
                     		System.out.println("@ co gang setSelect TRUE");
                             iframe.setSelected(true);
                         } catch (java.beans.PropertyVetoException ex) {
                             System.out.println("catch....................");
                         }
                 }else if(!iframe.isVisible()){
                     	System.out.println("@ set Visible");
                     	iframe.setVisible(true);
                 	   }
                      else{
                 	   // Only the first frame whose title matches is disposed before a new
                 	   // ComponentPhongHoc frame is created.
                 	   if(desktop.getAllFrames().length != 0) 
                 			   {  
                 				   JInternalFrame[] iframes = desktop.getAllFrames();         
   		                       for (int j = 0; j < iframes.length; j++) {
   		                           if ( title.equals(iframes[j].getTitle()) ) 
   		                           {  
   		                                   iframes[j].dispose();break;
   		                           }
   		                       } 
   		                       createInternalFrame(new ComponentPhongHoc(this).createComponent(),
   		                    		title, 410,  480);
   		                       return; 
   		                       }
                 	}
   	             }
	}
	   /**
	    * Same decision as iframeMonHoc, for ComponentGiangVien at 410 by 480.
	    */
	   public void iframeGiangVien( String title ) {
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentGiangVien(this).createComponent(), title,  410,  480);
         	   }
         	   else{	
                 if( !iframe.isSelected() && title.equals(iframe.getTitle()) ){ 
                 		try {
                     		System.out.println("@ co gang setSelect TRUE");
                             iframe.setSelected(true);
                         } catch (java.beans.PropertyVetoException ex) {
                             System.out.println("catch....................");
                         }
                 }else if(!iframe.isVisible()){
                     	System.out.println("@ set Visible");
                     	iframe.setVisible(true);
                 	   }
                      else{
                 	   // The new ComponentGiangVien frame becomes iframe, so the next call
                 	   // compares against it.
                 	   if(desktop.getAllFrames().length != 0) 
                 			   {  
                 				   JInternalFrame[] iframes = desktop.getAllFrames();         
   		                       for (int j = 0; j < iframes.length; j++) {
   		                           if ( title.equals(iframes[j].getTitle()) ) 
   		                           {  
   		                                   iframes[j].dispose();break;
   		                           }
   		                       } 
   		                       createInternalFrame(new ComponentGiangVien(this).createComponent(),
   		                    		title, 410,  480);
   		                       return; 
   		                       }
                 	}
   	             }
	}
	
	   
	   
	   /**
	    * Makes only two choices. If iframe is absent or closed, it creates a 400 by 500
	    * ComponentMonHoc_Phong frame. Otherwise it never selects or reshows: it disposes the first
	    * frame with this title and creates a new one, so an open screen is replaced on each click.
	    */
	   public void iframeMonHoc_Phong( String title ) {
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentMonHoc_Phong(this).createComponent(), title,  400,  500);
         	   }
         	   else{	
                   // When iframe is open but the desktop holds no frames, neither branch creates
                   // anything.
                   if(desktop.getAllFrames().length != 0) 
 	                   {  
 	                	   JInternalFrame[] iframes = desktop.getAllFrames();         
	                       for (int j = 0; j < iframes.length; j++) {
	                           if ( title.equals(iframes[j].getTitle()) ) 
	                           {  
	                                   iframes[j].dispose();break;
	                           }
	                       } 
	                       createInternalFrame(new ComponentMonHoc_Phong(this).createComponent(),title, 400,  500);
	                       return; 
	                   }
   	             }
	}
	   
	   
	   /**
	    * Same two-way choice as iframeMonHoc_Phong, for ComponentUTNgayNghiGV at 400 by 500:
	    * create when iframe is absent or closed, otherwise dispose the frame with this title and
	    * recreate it.
	    */
	   public void iframeUTNgayNghiGV( String title ) {
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentUTNgayNghiGV(this).createComponent(), title,  400,  500);
         	   }
         	   else{	
                   if(desktop.getAllFrames().length != 0) 
 	                   {  
 	                	   JInternalFrame[] iframes = desktop.getAllFrames();         
	                       for (int j = 0; j < iframes.length; j++) {
	                           if ( title.equals(iframes[j].getTitle()) ) 
	                           {  
	                                   iframes[j].dispose();break;
	                           }
	                       } 
	                       createInternalFrame(new ComponentUTNgayNghiGV(this).createComponent(),title, 400,  500);
	                       return; 
	                   }
   	             }
	}
	   
	   
	   
	   /**
	    * Same two-way choice as iframeMonHoc_Phong, for ComponentTHTrongTuan at 410 by 410.
	    */
	   public void iframeBuoiTHTrongTuan( String title ) {
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentTHTrongTuan(this).createComponent(), title,  410,  410);
         	   }
         	   else{	
                   if(desktop.getAllFrames().length != 0) 
 	                   {  
 	                	   JInternalFrame[] iframes = desktop.getAllFrames();         
	                       for (int j = 0; j < iframes.length; j++) {
	                           if ( title.equals(iframes[j].getTitle()) ) 
	                           {  
	                                   iframes[j].dispose();break;
	                           }
	                       } 
	                       createInternalFrame(new ComponentTHTrongTuan(this).createComponent(),title, 410,  410);
	                       return; 
	                   }
     	             }
	}
	   
	   
	   
	   
	   
	   
	   /**
	    * Private, and called here only from the listener on thamsoGAItem. It makes the same
	    * two-way choice as iframeMonHoc_Phong for ComponentThamSoGA at 400 by 380.
	    */
	   private void iframeThamSoGA( String title ) {
		   int w = 400;
	   	   int h = 380;
		   if( iframe==null || iframe.isClosed())
          	   {
             	createInternalFrame(new ComponentThamSoGA(this).createComponent(), title,  w,  h);
         	   }
         	   else{	
                   if(desktop.getAllFrames().length != 0) 
 	                   {  
 	                	   JInternalFrame[] iframes = desktop.getAllFrames();         
	                       for (int j = 0; j < iframes.length; j++) {
	                           if ( title.equals(iframes[j].getTitle()) ) 
	                           {  
	                                   iframes[j].dispose();break;
	                           }
	                       } 
	                       createInternalFrame(new ComponentThamSoGA(this).createComponent(),title, w,  h);
	                       return; 
	                   }
      	             }
	}
	
	/**
	 * Disposes the first selected frame on the desktop and stops; if no frame is selected, it does
	 * nothing.
	 */
	public void closeIframeIsSelecting(){
		System.out.println("Check button CLOSE");
		JInternalFrame[] iframes = desktop.getAllFrames();
		for (int i = 0; i < iframes.length; i++) {
			if(iframes[i].isSelected())
			{
				// dispose closes the frame without going through setClosed, so the confirmation
				// listener added in createInternalFrame is not asked.
				iframes[i].dispose();
				break;
			}
		}
	}
	
}
