/*
 * Forwards each button action event to the frame's jButtonCapNhat_actionPerformed handler and
 * keeps no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienNhapLichHoc_jButtonCapNhat_actionAdapter
  implements ActionListener
{
  private FrameNhapLichHocLyThuyet adaptee;

  GiaoDienNhapLichHoc_jButtonCapNhat_actionAdapter(
    FrameNhapLichHocLyThuyet adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonCapNhat_actionPerformed(e);
  }
}
