package model.generic;

import controller.xuly.KetQua;
import controller.xuly.SapThoiKhoaBieuTheoThuTu;

import java.util.Random;

/**
 * A chromosome is an ordering of gene values 0..n-1 that is fed to the scheduler. doThichNghi is
 * refreshed after every change to chuoiGen.
 */
public class NhiemSacThe {

	int[] chuoiGen;
	double doThichNghi;
	boolean coSuDungDoTrungLap;

	/**
	 * Both bounds are inclusive. When diemKetThuc < diemBatDau the range is empty and the result
	 * is false.
	 */
	private boolean tonTaiMotGen(int gen, int diemBatDau, int diemKetThuc) {
		for (int i = diemBatDau; i <= diemKetThuc; i++) {
			if (chuoiGen[i] == gen)
				return true;
		}
		return false;

	}

	/**
	 *	phat sinh ngau nhien 1 nhiemSacThe voi chuoi gen co chieu dai 
	 * no bang soLuongGen 
	 * @param soLuongGen
	 */
	public NhiemSacThe(int soLuongGen) {
		sinhNgauNhien(soLuongGen);
	}

	/**
	 *	tao 1 nhiemSacThe voi chuoiGen cua no la ban sao cua chuoiGen
	 * 
	 * @param chuoiGen
	 */

	public NhiemSacThe(int[] chuoiGen) {
		// Copies the array, so later changes to the caller's array do not affect this chromosome.
		this.chuoiGen = new int[chuoiGen.length];
		for (int i = 0; i < chuoiGen.length; i++) {
			this.chuoiGen[i] = chuoiGen[i];

		}
		System.out.println("-Chuoi Gen=" + this.chuoiGen.length);
		// Computing fitness here runs the full scheduler once per constructed chromosome.
		this.tinhDoThichNghi();
	}

	/**
	 * sap thoi khoa bieu theo thu tu cua chuoiGen nay
	 * 
	 * @return ket qua sap xep
	 */
	public KetQua ketQuaSapXep() {
		// The scheduler is a shared instance. The sequence is set and then run, so calls from
		// different chromosomes must not interleave.
		SapThoiKhoaBieuTheoThuTu.getInstance().setSequence(chuoiGen);


		KetQua kq = SapThoiKhoaBieuTheoThuTu.getInstance().run();
		return kq;
		
	}

	/**
	 *	tinh do thich nghi cua nhiemSacThe nay
	 * 
	 * @return so lop mon sap duoc
	 */
	public double tinhDoThichNghi() {

		
		KetQua ketqua = ketQuaSapXep();

		// chi tinh so lop mon sap duoc
			doThichNghi = ketqua.getSoLopMonSapDuoc();
		
		return doThichNghi;
	}

	/**
	 *	lay do thich nghi cua nhiemSacThe nay
	 * 
	 * @return do thich nghi
	 */
	public double getDoThichNghi() {

		return doThichNghi;
	}

	/**
	 * 	set gia tri thuoc tinh coSuDungDoTrungLap
	 * 
	 * @param coSuDungDTL
	 */ 
	public void setDoTrungLap(boolean coSuDungDTL) {
		coSuDungDoTrungLap = coSuDungDTL;
	}

	public int[] getChuoiGen() {
		return chuoiGen;

	}

	public NhiemSacThe[] laiTao(NhiemSacThe vochong) {
		NhiemSacThe[] con = new NhiemSacThe[2];

		Random generator = new Random();
		// Tao ngau nhien 2 vi tri 0<= viTriBatDau, viTriKetThuc <
		// chuoiGen.length;
		int viTriBatDau = generator.nextInt(chuoiGen.length);
		int viTriKetThuc = generator.nextInt(chuoiGen.length);

		// tam de swap
		int viTriTam = viTriBatDau;
		viTriBatDau = Math.min(viTriTam, viTriKetThuc);
		viTriKetThuc = Math.max(viTriTam, viTriKetThuc);

		int i;

		// tao ra 2 nhiem sac the con
		con[0] = new NhiemSacThe(chuoiGen.length);
		con[1] = new NhiemSacThe(chuoiGen.length);

		// copy cac gen tu viTriBatDau toi viTriKetThuc
		for (i = viTriBatDau; i <= viTriKetThuc; i++) {
			con[0].chuoiGen[i] = vochong.chuoiGen[i];
			con[1].chuoiGen[i] = this.chuoiGen[i];
		}

		// tao mot mang tam luu chuoiGen xoay vong (tu viTriBatDau -> hetChuoi +
		// tuDauChuoi -> viTriBatDau-1)
		int[] chuoiGenTam = new int[this.chuoiGen.length];

		int j = 0;

		for (i = viTriBatDau; i < this.chuoiGen.length; i++) {
			chuoiGenTam[i - viTriBatDau] = this.chuoiGen[i];
		}

		for (i = 0; i <= viTriBatDau - 1; i++) {
			chuoiGenTam[i + this.chuoiGen.length - viTriBatDau] = this.chuoiGen[i];
		}

		// dien cac gen con thieu vao con[0], bo qua doan da copy

		j = 0;

		for (i = 0; i < this.chuoiGen.length; i++) {

			// j jumps over the copied segment. After the fill, j has visited every position
			// outside the segment exactly once, because the parents are permutations of the same
			// values.
			if (!con[0].tonTaiMotGen(chuoiGenTam[i], viTriBatDau, viTriKetThuc)) {
				// copy vao
				if (j == viTriBatDau)
					j = viTriKetThuc + 1;
				con[0].chuoiGen[j] = chuoiGenTam[i];
				j++;
			}

		}

		// duyet chuoiGen cua vochong tu viTriBatDau->chuoiGen.length va tu 0->viTriBatDau-1
		for (i = viTriBatDau; i < this.chuoiGen.length; i++) {
			chuoiGenTam[i - viTriBatDau] = vochong.chuoiGen[i];
		}

		for (i = 0; i <= viTriBatDau - 1; i++) {
			chuoiGenTam[i + this.chuoiGen.length - viTriBatDau] = vochong.chuoiGen[i];
		}

		// dien cac gen con thieu vao con[1], bo qua doan da copy

		j = 0;

		for (i = 0; i < this.chuoiGen.length; i++) {

			if (!con[1].tonTaiMotGen(chuoiGenTam[i], viTriBatDau, viTriKetThuc)) {
				// copy vao

				if (j == viTriBatDau)
					j = viTriKetThuc + 1;
				con[1].chuoiGen[j] = chuoiGenTam[i];
				j++;
			}

		}

		// tinh do thich nghi cho 2 nhiem sac the con

		con[0].tinhDoThichNghi();
		con[1].tinhDoThichNghi();

		return con;

	}

	public void dotBien() {
		Random generator = new Random();

		// Chon ngau nhien 2 vi tri
		int viTriThuNhat = generator.nextInt(chuoiGen.length);
		// The two positions may coincide, in which case the swap changes nothing but fitness is
		// still recomputed.
		int viTriThuHai = generator.nextInt(chuoiGen.length);
		// luc nay co the trung vi tri

		// hoan doi 2 vi tri
		int giaTriTam = chuoiGen[viTriThuNhat];

		chuoiGen[viTriThuNhat] = chuoiGen[viTriThuHai];
		chuoiGen[viTriThuHai] = giaTriTam;

		tinhDoThichNghi();
	}

	public void daoGen() {

		// dao nguoc chuoi gen

		for (int i = 0; i < chuoiGen.length / 2; i++) {
			int giaTriTam = chuoiGen[i];
			chuoiGen[i] = chuoiGen[chuoiGen.length - i - 1];
			chuoiGen[chuoiGen.length - i - 1] = giaTriTam;
		}

		tinhDoThichNghi();
	}

	public void sinhNgauNhien(int soLuongGen) {
		Random generator = new Random();

		chuoiGen = new int[soLuongGen];
		for (int i = 0; i < chuoiGen.length; i++) {
			// Ham nextInt(chuoiGen.length) tao gia tri ngau nhien
			// tu 0 ->chuoiGen.length-1, khong trung voi cac gen truoc do
			do {
				// Rejection sampling keeps the array a permutation. Draws slow down near the end,
				// when few unused values remain.
				chuoiGen[i] = generator.nextInt(chuoiGen.length);
			} while (tonTaiMotGen(chuoiGen[i], 0, i - 1));

		}
		tinhDoThichNghi();
	}
	
	@Override
	public String toString() {
		String re="";
		for (int i=0;i<this.getChuoiGen().length;i++){
			re=re+this.getChuoiGen()[i] +" ";
		}
		return re;
	}

}
