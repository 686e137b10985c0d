/*
 * Forwards each button action event to the frame's jButtonIN_actionPerformed handler and keeps no
 * state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHieuChinhThoiKhoaBieu_jButtonIN_actionAdapter
  implements ActionListener
{
  private FrameHieuChinhLich adaptee;

  GiaoDienHieuChinhThoiKhoaBieu_jButtonIN_actionAdapter(
    FrameHieuChinhLich adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonIN_actionPerformed(e);
  }
}
