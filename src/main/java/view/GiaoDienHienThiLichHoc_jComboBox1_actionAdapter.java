/*
 * Forwards the jComboBox1 action event to jComboBox1_actionPerformed on the FrameHienThiLichHoc
 * given at construction.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienHienThiLichHoc_jComboBox1_actionAdapter implements ActionListener {
   private FrameHienThiLichHoc adaptee;
   GiaoDienHienThiLichHoc_jComboBox1_actionAdapter(FrameHienThiLichHoc adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jComboBox1_actionPerformed(e);
   }
}
