/*
 * Holds a list of NhiemSacThe individuals for a genetic search and caches their total and average
 * fitness. The two- and three-argument constructors fill the list through sinhNgauNhien, which
 * recomputes both caches. The average divides the cached total, so tinhTongDoThichNghi must run
 * first. luaChonCaTheLai reads that same total, so it has to be recomputed after themCaThe or
 * after any fitness change. sapXepGiamDanTheoDoThichNghi reorders the list best first.
 */
package model.generic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuanThe {
	List<NhiemSacThe> danhSachCaThe;
	int soLuongGen;

	double doThichNghiTrungBinh;
	double tongDoThichNghi;
	/**
	 * Copied into each individual made by sinhNgauNhien; the two- and three-argument constructors
	 * run sinhNgauNhien before setDoTrungLap can be called, so their random individuals get false.
	 */
	boolean coSuDungDoTrungLap;

	public double tinhTongDoThichNghi() {
		tongDoThichNghi = 0;
		for (int i = 0; i < danhSachCaThe.size(); i++) {
			tongDoThichNghi += danhSachCaThe.get(i).doThichNghi;
		}
		return tongDoThichNghi;
	}

	public double tinhDoThichNghiTrungBinh() {
		doThichNghiTrungBinh = tongDoThichNghi / danhSachCaThe.size();
		return doThichNghiTrungBinh;
	}

	public void sinhNgauNhien(int soLuongCaThe) {
		for (int i = 0; i < soLuongCaThe; i++) {
			NhiemSacThe nst = new NhiemSacThe(soLuongGen);
			nst.setDoTrungLap(coSuDungDoTrungLap);
			danhSachCaThe.add(nst);
		}
		tinhTongDoThichNghi();
		tinhDoThichNghiTrungBinh();
	}

	public QuanThe(int soLuongCaThe, int soLuongGen) {
		this.soLuongGen = soLuongGen;
		danhSachCaThe = new ArrayList<NhiemSacThe>();
		sinhNgauNhien(soLuongCaThe);
	}
	public QuanThe(int soLuongCaThe,int soLuongGen,NhiemSacThe nst) {
		System.out.println("-new QuanThe");
		this.soLuongGen = soLuongGen;
		System.out.println("-soluongGen="+soLuongGen);
		danhSachCaThe = new ArrayList<NhiemSacThe>();
		danhSachCaThe.add(nst);
		System.out.println("-soCaThenst="+danhSachCaThe);
		// The given nst fills one slot, so only soLuongCaThe - 1 are generated; a soLuongCaThe of
		// 0 passes -1, the loop adds nothing, and the list holds just nst.
		sinhNgauNhien(soLuongCaThe -1);
		System.out.println("-Sau khi sinh ngau nhien");
	}
	public QuanThe(){
		danhSachCaThe = new ArrayList<NhiemSacThe>();
	}
	public void themCaThe(NhiemSacThe caThe){
		danhSachCaThe.add(caThe);
		soLuongGen=caThe.chuoiGen.length;
	}
	public void setDoTrungLap(boolean coSuDungDTL) {
		this.coSuDungDoTrungLap = coSuDungDTL;
	}
	public void sapXepGiamDanTheoDoThichNghi(){
		List<Double> danhSachDoThichNghi = new ArrayList<Double>();
		List<NhiemSacThe> danhSachCaTheSapXepGiamDan = new ArrayList<NhiemSacThe>();
		for (NhiemSacThe nst : danhSachCaThe) {
			danhSachDoThichNghi.add(nst.doThichNghi);
		}
		Collections.sort(danhSachDoThichNghi);
		// From the largest sorted value down, takes the first remaining individual with that
		// fitness and removes it, so ties map to different individuals: 2, 5, 5 sorts to [2, 5,
		// 5], index 2 takes the first 5, index 1 the second, index 0 the 2, giving 5, 5, 2.
		for (int i = danhSachDoThichNghi.size()-1; i >= 0 ; i--) {
			for(int j = 0; j < danhSachCaThe.size();j++){
				if( danhSachCaThe.get(j).doThichNghi == danhSachDoThichNghi.get(i)){
					danhSachCaTheSapXepGiamDan.add(danhSachCaThe.get(j));
					danhSachCaThe.remove(danhSachCaThe.get(j));
					break;
				}
			}
		}
		// The removals changed the old list itself, so a list obtained earlier from
		// getDanhSachCaThe has lost the matched individuals.
		danhSachCaThe = danhSachCaTheSapXepGiamDan;
	}

	/**
	 * Roulette-wheel selection: r is drawn in [0, total), and fitness is summed until it reaches
	 * r. For fitness values 1, 3 and 6 with r = 2.5, index 1 is returned. The loop never goes past
	 * the last index, and the list must not be empty. When every fitness is 0 the pick is uniform,
	 * so that two different parents can still be drawn.
	 */
	public int luaChonCaTheLai(){
		Random generator = new Random();
		if (tongDoThichNghi == 0) return generator.nextInt(danhSachCaThe.size());
		double r = generator.nextDouble() * tongDoThichNghi;
		double tong = 0.0;
		int i = -1;
		do{
			i++;
			tong = tong + danhSachCaThe.get(i).doThichNghi;
		}while((tong < r) && (i<danhSachCaThe.size()-1));
		return i;
	}
	public List getDanhSachCaThe(){
		return danhSachCaThe;
	}
	public double getDoThichNghiTrungBinh(){
		return doThichNghiTrungBinh;
	}
	public int getSoLuongGen()
	{
		return soLuongGen;
	}
	public double getTongDoThichNghi(){
		return tongDoThichNghi;
	}
}
