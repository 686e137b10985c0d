package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's action events to the frame's thaotTheoGV handler; holds no state of its
 * own.
 */
class GiaoDienHienThiLichHoc_thaotTheoGV_actionAdapter implements ActionListener
{
  private FrameHienThiLichHoc adaptee;

  GiaoDienHienThiLichHoc_thaotTheoGV_actionAdapter(FrameHienThiLichHoc adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.thaotTheoGV_actionPerformed(e);
  }
}
