/*
 * Forwards the update button's action event to jButtonCapNhat_actionPerformed on the
 * FrameCapNhatPhanCongGiangVienThucHanh passed to the constructor.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienCapNhatLichHoc_jButtonCapNhat_actionAdapter implements ActionListener {
   private FrameCapNhatPhanCongGiangVienThucHanh adaptee;
   GiaoDienCapNhatLichHoc_jButtonCapNhat_actionAdapter(FrameCapNhatPhanCongGiangVienThucHanh adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonCapNhat_actionPerformed(e);
   }
}
