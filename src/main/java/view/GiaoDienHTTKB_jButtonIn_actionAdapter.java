/*
 * Forwards the jButtonIn action event to the matching handler on the FrameXemTKBTheoKhoaCNTT given
 * at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHTTKB_jButtonIn_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_jButtonIn_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonIn_actionPerformed(e);
   }
}
