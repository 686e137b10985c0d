/*
 * Passes mouse clicks to the frame's jTable1_mouseClicked handler; the other mouse events keep
 * MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GiaoDienRangBuocGV_jTable1_mouseAdapter extends MouseAdapter
{
  private FrameUTNgayNghiGiangVien adaptee;

  GiaoDienRangBuocGV_jTable1_mouseAdapter(FrameUTNgayNghiGiangVien adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
