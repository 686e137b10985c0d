/*
 * Forwards each button action event to the frame's jButtonThoat_actionPerformed handler and keeps
 * no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHieuChinhThoiKhoaBieu_jButtonThoat_actionAdapter
  implements ActionListener
{
  private FrameHieuChinhLich adaptee;

  GiaoDienHieuChinhThoiKhoaBieu_jButtonThoat_actionAdapter(
    FrameHieuChinhLich adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonThoat_actionPerformed(e);
  }
}
