/*
 * Forwards each button action event to the frame's jButtonInGV_actionPerformed handler and keeps
 * no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiThoiKhoaBieu_jButtonInGV_actionAdapter
  implements ActionListener
{
  private FrameHienThiTKB adaptee;

  GiaoDienHienThiThoiKhoaBieu_jButtonInGV_actionAdapter(
    FrameHienThiTKB adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonInGV_actionPerformed(e);
  }
}
