package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards combo box selection events to the frame's maGVComboBox handler; holds no state of its
 * own.
 */
class GiaoDienHienThiLichHoc_jComboBox2_actionAdapter implements ActionListener
{
  private FrameHienThiLichHoc adaptee;

  GiaoDienHienThiLichHoc_jComboBox2_actionAdapter(FrameHienThiLichHoc adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.maGVComboBox_actionPerformed(e);
  }
}
