/*
 * Forwards each button action event to the frame's jButtonThoat_actionPerformed handler and keeps
 * no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienRangBuocGV_jButtonThoat_actionAdapter implements ActionListener
{
  private FrameUTNgayNghiGiangVien adaptee;

  GiaoDienRangBuocGV_jButtonThoat_actionAdapter(FrameUTNgayNghiGiangVien adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonThoat_actionPerformed(e);
  }
}
