/*
 * Forwards each button action event to the frame's jButtonInLop_actionPerformed handler and keeps
 * no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiThoiKhoaBieu_jButtonInLop_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_jButtonInLop_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonInLop_actionPerformed(e);
  }
}
