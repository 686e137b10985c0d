/*
 * Holds the run parameters in static fields shared by the whole program; toString joins them with
 * single spaces in constructor order.
 */
package model.generic;

public class ThamSo {
	public static int soLanLapToiDa, soLuongCaThe, soLuongGen;

	public static double xacSuatLai, xacSuatDotBien, xacSuatDaoGen, tiLeCaTheLayTuTheHeChaMe;

	/**
	 * Each construction overwrites every static field, so the most recent instance's values are
	 * what all readers see.
	 */
	public ThamSo(int soLanLapToiDa, int soLuongCaThe, int soLuongGen,
				  double xacSuatLai, double xacSuatDotBien, double xacSuatDaoGen,
				  double tiLeCaTheLayTuTheHeChaMe) {
		ThamSo.soLanLapToiDa = soLanLapToiDa;
		ThamSo.soLuongCaThe = soLuongCaThe;
		ThamSo.soLuongGen = soLuongGen;
		ThamSo.xacSuatLai = xacSuatLai;
		ThamSo.xacSuatDotBien = xacSuatDotBien;
		ThamSo.xacSuatDaoGen = xacSuatDaoGen;
		ThamSo.tiLeCaTheLayTuTheHeChaMe = tiLeCaTheLayTuTheHeChaMe;
	}

	public String toString(){
		return soLanLapToiDa+" "
				+soLuongCaThe+" "
				+soLuongGen+" "
				+xacSuatLai+" "
				+xacSuatDotBien+" "
				+xacSuatDaoGen+" "
				+tiLeCaTheLayTuTheHeChaMe;
	}
}
