/*
 * Forwards the thoatGV_Button action event to the matching handler on the FrameXemTKBTheoKhoaCNTT
 * given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHTTKB_thoatGV_Button_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_thoatGV_Button_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.thoatGV_Button_actionPerformed(e);
   }
}
