/*
 * Forwards each combo box action event to the frame's jComboBoxChonMaGV_actionPerformed handler
 * and keeps no state besides the frame reference.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienRangBuocGV_jComboBoxChonMaGV_actionAdapter
  implements ActionListener
{
  private FrameUTNgayNghiGiangVien adaptee;

  GiaoDienRangBuocGV_jComboBoxChonMaGV_actionAdapter(
    FrameUTNgayNghiGiangVien adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jComboBoxChonMaGV_actionPerformed(e);
  }
}
