/*
 * Forwards the thoatTheoLop_Button action event to the matching handler on the
 * FrameXemTKBTheoKhoaCNTT given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHTTKB_thoatTheoLop_Button_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_thoatTheoLop_Button_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.thoatTheoLop_Button_actionPerformed(e);
   }
}
