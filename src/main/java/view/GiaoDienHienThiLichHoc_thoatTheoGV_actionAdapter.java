package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action events to the frame's thoatTheoGV handler; holds no state of its
 * own.
 */
class GiaoDienHienThiLichHoc_thoatTheoGV_actionAdapter implements ActionListener
{
  private FrameHienThiLichHoc adaptee;

  GiaoDienHienThiLichHoc_thoatTheoGV_actionAdapter(FrameHienThiLichHoc adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thoatTheoGV_actionPerformed(e);
  }
}
