/*
 * Forwards the jButtonInPhong action event to the matching handler on the FrameXemTKBTheoKhoaCNTT
 * given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHTTKB_jButtonInPhong_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_jButtonInPhong_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonInPhong_actionPerformed(e);
   }
}
