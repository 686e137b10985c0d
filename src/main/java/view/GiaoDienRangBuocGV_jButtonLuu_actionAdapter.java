/*
 * Forwards each button action event to the frame's jButtonLuu_actionPerformed handler and keeps no
 * state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienRangBuocGV_jButtonLuu_actionAdapter implements ActionListener
{
  private FrameUTNgayNghiGiangVien adaptee;

  GiaoDienRangBuocGV_jButtonLuu_actionAdapter(FrameUTNgayNghiGiangVien adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonLuu_actionPerformed(e);
  }
}
