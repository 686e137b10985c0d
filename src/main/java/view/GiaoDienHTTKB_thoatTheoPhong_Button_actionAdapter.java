/*
 * Forwards the thoatTheoPhong_Button action event to the matching handler on the
 * FrameXemTKBTheoKhoaCNTT given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHTTKB_thoatTheoPhong_Button_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_thoatTheoPhong_Button_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.thoatTheoPhong_Button_actionPerformed(e);
   }
}
