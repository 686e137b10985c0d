/*
 * Forwards the class combo box's action event to maLop_ComboBox_actionPerformed. Any SQLException
 * thrown there is caught and dropped here.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class GiaoDienHTTKB_maLop_ComboBox_actionAdapter implements ActionListener {
   private FrameXemTKBTheoKhoaCNTT adaptee;
   GiaoDienHTTKB_maLop_ComboBox_actionAdapter(FrameXemTKBTheoKhoaCNTT adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      try {
            adaptee.maLop_ComboBox_actionPerformed(e);
          } catch (SQLException ex) {
          }
   }
}
