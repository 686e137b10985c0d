package view;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Test helper: answers every message dialog shortly after it opens, so a screen under test never
 * waits on one, and keeps the dialog's text. The answer is given on the tick after the dialog
 * is first seen, once JOptionPane has reset its value on showing; it is given again on each
 * tick while the dialog stays open.
 */
public class HopThoai {
    public static final List<String> thongBao = Collections.synchronizedList(new ArrayList<String>());
    /** The answer a question dialog gets; CLOSED_OPTION is the same as closing it. */
    public static volatile int traLoi = JOptionPane.CLOSED_OPTION;
    private static final Set<JDialog> daThay = Collections.newSetFromMap(new WeakHashMap<>());

    static {
        new Timer(100, e -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    if (daThay.add((JDialog) w)) {
                        thongBao.add(String.valueOf(p.getMessage()));
                    } else if (Integer.valueOf(traLoi).equals(p.getValue())) {
                        w.setVisible(false);
                    } else {
                        p.setValue(traLoi);
                    }
                }
            }
        }).start();
    }

    /** The text of the last dialog, then forgets them all. */
    public static String cuoi() {
        String s = thongBao.isEmpty() ? null : thongBao.get(thongBao.size() - 1);
        thongBao.clear();
        return s;
    }
}
