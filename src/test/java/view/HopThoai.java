package view;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: closes every message dialog as soon as it opens, so a screen under test never
 * waits on one, and keeps the dialog's text.
 */
public class HopThoai {
    public static final List<String> thongBao = Collections.synchronizedList(new ArrayList<String>());

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JDialog d = (JDialog) e.getSource();
                thongBao.add(String.valueOf(((JOptionPane) d.getContentPane().getComponent(0)).getMessage()));
                SwingUtilities.invokeLater(d::dispose);
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    /** The text of the last dialog, then forgets them all. */
    public static String cuoi() {
        String s = thongBao.isEmpty() ? null : thongBao.get(thongBao.size() - 1);
        thongBao.clear();
        return s;
    }
}
