/*
 * Loads the genetic-algorithm parameter set ThamSo from the database through the shared singleton.
 * hienThuc returns the loaded object, so callers can read fields such as soLanLapToiDa,
 * soLuongCaThe and xacSuatLai.
 */
package controller.xuly;

import dao.DataBase;

import model.generic.ThamSo;

public class XacDinhThamSo {

    public static final XacDinhThamSo singleton = new XacDinhThamSo();

    public void thucHien() {

        ThamSo thamSo;
        thamSo = DataBase.getInstance().loadThamSo();
        thamSo.soLanLapToiDa = thamSo.soLanLapToiDa;
        thamSo.soLuongCaThe = thamSo.soLuongCaThe;
        thamSo.soLuongGen = thamSo.soLuongGen;
        thamSo.xacSuatLai = thamSo.xacSuatLai;
        thamSo.xacSuatDotBien = thamSo.xacSuatDotBien;
        thamSo.xacSuatDaoGen = thamSo.xacSuatDaoGen;
        thamSo.tiLeCaTheLayTuTheHeChaMe = thamSo.tiLeCaTheLayTuTheHeChaMe;
    }

    public ThamSo hienThuc() {
        ThamSo thamSo = null;

        // Each call queries DataBase again, so two calls may return distinct objects. A null
        // result would make the next line throw NullPointerException.
        thamSo = DataBase.getInstance().loadThamSo();
        thamSo.soLanLapToiDa = thamSo.soLanLapToiDa;
        thamSo.soLuongCaThe = thamSo.soLuongCaThe;
        thamSo.soLuongGen = thamSo.soLuongGen;
        thamSo.xacSuatLai = thamSo.xacSuatLai;
        thamSo.xacSuatDotBien = thamSo.xacSuatDotBien;
        thamSo.xacSuatDaoGen = thamSo.xacSuatDaoGen;
        thamSo.tiLeCaTheLayTuTheHeChaMe = thamSo.tiLeCaTheLayTuTheHeChaMe;
        return thamSo;
    }
}
