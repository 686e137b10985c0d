/*
 * Passes mouse clicks to the frame's table_mouseClicked handler; the other mouse events keep
 * MouseAdapter's empty defaults.
 */
package view;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class GiaoDienHieuChinhThoiKhoaBieu_table_mouseAdapter
  extends MouseAdapter
{
  private FrameHieuChinhLich adaptee;

  GiaoDienHieuChinhThoiKhoaBieu_table_mouseAdapter(FrameHieuChinhLich adaptee)
  {
    this.adaptee = adaptee;
  }

  public void mouseClicked(MouseEvent e)
  {
    adaptee.table_mouseClicked(e);
  }
}
