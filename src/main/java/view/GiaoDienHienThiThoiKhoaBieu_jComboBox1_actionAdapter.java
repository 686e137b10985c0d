/*
 * Passes each action event from the room combo box to FrameHienThiTKB's
 * maPhong_ComboBox_actionPerformed.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

class GiaoDienHienThiThoiKhoaBieu_jComboBox1_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_jComboBox1_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // ActionListener.actionPerformed cannot throw the handler's checked SQLException, so it is
    // caught here and the event ends with no message.
    try
    {
      adaptee.maPhong_ComboBox_actionPerformed(e);
    }
    catch (SQLException ex)
    {
    }
  }
}
