/*
 * Forwards each action event to the frame's thoatLop_actionPerformed handler and keeps no state
 * besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiLichHoc_thoatLop_actionAdapter implements ActionListener
{
  private FrameHienThiLichHoc adaptee;

  GiaoDienHienThiLichHoc_thoatLop_actionAdapter(FrameHienThiLichHoc adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thoatLop_actionPerformed(e);
  }
}
