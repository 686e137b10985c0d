/*
 * Forwards the teacher combo box's action event to tenGV_ComboBox_actionPerformed. Any
 * SQLException thrown there is caught and dropped here.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class GiaoDienHTTKB_tenGV_ComboBox_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_tenGV_ComboBox_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      try {
            adaptee.tenGV_ComboBox_actionPerformed(e);
          } catch (SQLException ex) {
          }
   }
}
