/*
 * Forwards each action event from the combo box to the frame's theoPhongjComboBox_actionPerformed
 * handler and keeps no state besides the frame.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiLichHoc_theoPhongjComboBox_actionAdapter implements ActionListener
{
  private FrameHienThiLichHoc adaptee;

  GiaoDienHienThiLichHoc_theoPhongjComboBox_actionAdapter(
    FrameHienThiLichHoc adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.theoPhongjComboBox_actionPerformed(e);
  }
}
