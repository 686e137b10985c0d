/*
 * Forwards the close button's action event to jButtonThoat_actionPerformed on the
 * FrameCapNhatPhanCongGiangVienThucHanh passed to the constructor.
 */
package view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GiaoDienCapNhatLichHoc_jButtonThoat_actionAdapter implements ActionListener {
   private FrameCapNhatPhanCongGiangVienThucHanh adaptee;
   GiaoDienCapNhatLichHoc_jButtonThoat_actionAdapter(FrameCapNhatPhanCongGiangVienThucHanh adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.jButtonThoat_actionPerformed(e);
   }
}
