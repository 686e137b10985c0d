package view;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers every JOptionPane the screens show with Yes/OK, as a user clicking it
 * would, and keeps the messages it answered.
 */
public class HopThoai {
    public static final List<Object> daTraLoi = new ArrayList<Object>();

    public static void tuDongTraLoi() {
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows())
                            if (w instanceof JDialog && w.isShowing()
                                    && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                                JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                                daTraLoi.add(p.getMessage());
                                p.setValue(JOptionPane.YES_OPTION);
                            }
                    });
                    Thread.sleep(100);
                } catch (Exception e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
