/*
 * Forwards each button action event to the frame's thoat_Button_actionPerformed handler and keeps
 * no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiThoiKhoaBieu_thoat_Button_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_thoat_Button_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thoat_Button_actionPerformed(e);
  }
}
