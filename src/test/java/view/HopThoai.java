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
    /** The answer a question dialog gets; CLOSED_OPTION is the same as closing it. */
    public static volatile int traLoi = JOptionPane.CLOSED_OPTION;

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JOptionPane p = (JOptionPane) ((JDialog) e.getSource()).getContentPane().getComponent(0);
                thongBao.add(String.valueOf(p.getMessage()));
                SwingUtilities.invokeLater(() -> p.setValue(traLoi));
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
