/*
 * Forwards each button action event to the frame's thoatTheoLop_Button_actionPerformed handler and
 * keeps no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiThoiKhoaBieu_thoatTheoLop_Button_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_thoatTheoLop_Button_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thoatTheoLop_Button_actionPerformed(e);
  }
}
