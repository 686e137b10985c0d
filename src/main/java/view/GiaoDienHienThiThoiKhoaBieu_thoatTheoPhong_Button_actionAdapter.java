/*
 * Forwards each button action event to the frame's thoatTheoPhong_Button_actionPerformed handler
 * and keeps no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiThoiKhoaBieu_thoatTheoPhong_Button_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_thoatTheoPhong_Button_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thoatTheoPhong_Button_actionPerformed(e);
  }
}
