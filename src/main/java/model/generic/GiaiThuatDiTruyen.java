/*
 * Runs a genetic algorithm that searches for an ordering of class-subjects (a chromosome of gene
 * indices) that places the most classes with the least fragmentation. run alternates between two
 * populations, breeding each new one from the other with taoQuanTheMoi. taoQuanTheMoi keeps the
 * top parents and fills the rest with the fittest children made by crossover, swap mutation and
 * reversal. After each generation the lowest-fragmentation chromosome is compared with the best so
 * far. The loop stops early when every class-subject is placed or when the user accepts a
 * near-complete result, and in both cases the parameters are saved to the ThamSo table.
 */
package model.generic;

import controller.xuly.KetQua;
import controller.xuly.SapThoiKhoaBieuTheoThuTu;
import controller.xuly.XuLyDuLieu;

import dao.DataBase;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.JOptionPane;

public class GiaiThuatDiTruyen {

	public int soLanLapToiDa;  // so lan lap toi da
	/**
	 * Population size; taoQuanTheMoi derives the number of carried-over parents from this value,
	 * not from the actual list size.
	 */
	public int soLuongCaThe;
	/**
	 * Chromosome length passed to QuanThe when run builds the first population.
	 */
	public int soLuongGen;
	public double xacSuatLai; // xac suat lai trong su sinh san chuoi Gen cua Ca The
	public double xacSuatDotBien; // xac suat dot bien trong su sinh san chuoi Gen cua Ca The
	public double xacSuatDaoGen; // xac suat dao chuoi gen lai (gen dau ve cuoi(va nguoc lai) trong su sinh san
	    // chuoi Gen cua Ca The
	public double tiLeCaTheLayTuTheHeChaMe;

	/**
	 * Source of the parameters copied by the no-argument constructor.
	 */
	private ThamSo thamso;

	public static final GiaiThuatDiTruyen Singleton = new GiaiThuatDiTruyen();

	/**
	 * Takes every parameter directly, so it does not depend on thamso.
	 */
	public GiaiThuatDiTruyen(int soLanLapToiDa, int soLuongCaThe, int soLuongGen,
			double xacSuatLai, double xacSuatDotBien, double xacSuatDaoGen,
			double tiLeCaTheLayTuTheHeChaMe) {
		super();
		this.soLanLapToiDa = soLanLapToiDa;
		this.soLuongCaThe = soLuongCaThe;
		this.soLuongGen = soLuongGen;
		this.xacSuatLai = xacSuatLai;
		this.xacSuatDotBien = xacSuatDotBien;
		this.xacSuatDaoGen = xacSuatDaoGen;
		this.tiLeCaTheLayTuTheHeChaMe = tiLeCaTheLayTuTheHeChaMe;
	}

	/**
	 * Copies each parameter from thamso when it runs; the fields are not linked to thamso
	 * afterwards.
	 */
	public GiaiThuatDiTruyen() {
		super();

		this.soLanLapToiDa = thamso.soLanLapToiDa;
		this.soLuongCaThe = thamso.soLuongCaThe;
		this.soLuongGen = thamso.soLuongGen;
		this.xacSuatLai = thamso.xacSuatLai;
		this.xacSuatDotBien = thamso.xacSuatDotBien;
		this.xacSuatDaoGen = thamso.xacSuatDaoGen;
		this.tiLeCaTheLayTuTheHeChaMe = thamso.tiLeCaTheLayTuTheHeChaMe;
	}
	/**
	 * Replacing thamso later does not change fields already copied by the no-argument constructor.
	 */
	public void setThamSo(ThamSo ts)
	{
		this.thamso=ts;
	}
	/**
	 * Builds the next generation by producing children in pairs until there are as many as the
	 * source population. It then keeps the first soLuongChaMe individuals of the source and adds
	 * the best soLuongCon children, and sorts the result by fitness.
	 */
	private QuanThe taoQuanTheMoi(QuanThe quanTheBanDau) {
		QuanThe quanTheMoi = new QuanThe();

		Random generator = new Random();

		// tao danh sach con
		List<NhiemSacThe> tapHopCon = new ArrayList<NhiemSacThe>();

		// lai tao
		int soLuongChaMe = (int) (tiLeCaTheLayTuTheHeChaMe * soLuongCaThe);
		// Example: with soLuongCaThe 20, a ratio of 0.2 and 20 individuals, 4 parents are carried
		// over and 16 children are kept.
		int soLuongCon = quanTheBanDau.getDanhSachCaThe().size() - soLuongChaMe;

		int chiSoCon = 0;
		// Children are added two at a time, so with an odd population size the list ends one
		// longer; the extra child is dropped because only soLuongCon are taken.
		while (tapHopCon.size() < quanTheBanDau.getDanhSachCaThe().size()) {

			int chiSoCha = quanTheBanDau.luaChonCaTheLai();
			int chiSoMe = quanTheBanDau.luaChonCaTheLai();

			// Drawing the same index twice adds no children, and the loop simply draws again.
			if (chiSoCha != chiSoMe) {
				double d = generator.nextDouble();

				if (d < xacSuatLai) // con se la lai cua cha va me
				{
					NhiemSacThe[] con = ((NhiemSacThe) quanTheBanDau.getDanhSachCaThe().get(
							chiSoCha)).laiTao(
							(NhiemSacThe) quanTheBanDau.getDanhSachCaThe().get(chiSoMe));
					tapHopCon.add(con[0]);
					tapHopCon.add(con[1]);

				} else // con se la con tren chinh cha va me
				{
					// Without crossover, copies of the parents are added, so any dotBien or daoGen
					// below changes the children alone and not the parents, which also sit in
					// quanTheBanDau and may be carried over.
					tapHopCon.add(new NhiemSacThe(((NhiemSacThe) quanTheBanDau.getDanhSachCaThe().get(chiSoCha)).getChuoiGen()));
					tapHopCon.add(new NhiemSacThe(((NhiemSacThe) quanTheBanDau.getDanhSachCaThe().get(chiSoMe)).getChuoiGen()));
				}

				// chiSoCon and chiSoCon + 1 are always the pair just added, because each pass that
				// gets here adds exactly two children.
				if (generator.nextDouble() < xacSuatDotBien) {
					tapHopCon.get(chiSoCon).dotBien();
				}
				if (generator.nextDouble() < xacSuatDotBien) {
					tapHopCon.get(chiSoCon + 1).dotBien();
				}
				if (generator.nextDouble() < xacSuatDaoGen) {
					tapHopCon.get(chiSoCon).daoGen();
				}
				if (generator.nextDouble() < xacSuatDaoGen) {
					tapHopCon.get(chiSoCon + 1).daoGen();
				}

				chiSoCon += 2;

			}

		}

		// sap xep giam dan theo DoThichNghi

		tapHopCon = sapXepGiamDanTheoDoThichNghi(tapHopCon);

		// tao quan the moi
		int i;
		// Carried-over parents are taken by list position, so they are the fittest only when the
		// source list is sorted, as it is when it was built by this method.
		for (i = 0; i < soLuongChaMe; i++) {
			quanTheMoi.themCaThe((NhiemSacThe) quanTheBanDau.getDanhSachCaThe().get(i));
		}

		for (i = 0; i < soLuongCon; i++) {
			quanTheMoi.themCaThe(tapHopCon.get(i));

		}

		// Sorting here makes the next generation carry over the top individuals; the totals are
		// recomputed because the member list changed.
		quanTheMoi.sapXepGiamDanTheoDoThichNghi();
		quanTheMoi.tinhTongDoThichNghi();
		quanTheMoi.tinhDoThichNghiTrungBinh();

		return quanTheMoi;

	}

	/**
	 * Seeds a population from sequenceFix and then evolves it for up to soLanLapToiDa generations.
	 * It returns the schedule of the best chromosome seen.
	 */
	public KetQua run(int[] sequenceFix,String heuristicOther) {
        SapThoiKhoaBieuTheoThuTu.setHeuristic(heuristicOther);
		// The seed chromosome gets a copy of sequenceFix and computes its fitness right away.
		NhiemSacThe nst = new NhiemSacThe(sequenceFix); // ham khoi tao Nhiem
		                                            // Sac The co
		                                            // tham so la mang int
		                                            // sequenceFix
		
		
		QuanThe quanThe1 = new QuanThe(soLuongCaThe, soLuongGen, nst); //tao
		                                                            // quanthe1
		                                                                    // gom
		                                                                    // soLuongCaThe
		                                                               // phan
		                                                               // tu
		          
		QuanThe quanThe2 = null;
		// Best-so-far state, shared by both branches of the loop and compared against each
		// generation's candidate.
		int soLopMonSapDuoc = 0;
		int khaNangPhanManh = 0;
		NhiemSacThe nSacTheTotNhat = null;

		int soLanLap = 0;

		do {

			soLanLap++;
			System.out.println("\n+ Thuc hien lap voi __________________________________-----------------soLanLap="
							+ soLanLap);

			// Odd iterations breed quanThe2 from quanThe1, and even ones breed quanThe1 back from
			// quanThe2, so only two populations are ever live.
			if (soLanLap % 2 == 1) {
				System.out.println("-\nNhay vao tao Quan the 2 tu Quan the 1");
				quanThe2 = taoQuanTheMoi(quanThe1);
				System.out.println("-Sau khi tao quan the 2");

				// Candidate from the new generation, chosen as the complete schedule with the
				// lowest fragmentation, or the first individual if none is complete.
				NhiemSacThe nSacThe = timNSTCoKNPMNhoNhat(quanThe2);
				System.out.println("-Sau khi tim NST co knpm nho nhat");

				KetQua kq = nSacThe.ketQuaSapXep();

				int kNPM = kq.tinhKhaNangPhanManh();
				int sLopMonSapDuoc = kq.getSoLopMonSapDuoc();

				// While nothing has been recorded, the else branch takes the candidate. After that,
				// a candidate with a different placed count replaces the best only if it places
				// more classes. A candidate with an equal count replaces it only if its
				// fragmentation is lower.
				if (kNPM >= khaNangPhanManh && nSacTheTotNhat != null
						|| soLopMonSapDuoc != sLopMonSapDuoc
						&& soLopMonSapDuoc != 0) {
					if (soLopMonSapDuoc < sLopMonSapDuoc) {
						soLopMonSapDuoc = sLopMonSapDuoc;
						khaNangPhanManh = kNPM;
						nSacTheTotNhat = nSacThe;

						
					}

				} else {
					soLopMonSapDuoc = sLopMonSapDuoc;
					khaNangPhanManh = kNPM;
					nSacTheTotNhat = nSacThe;
				

				}

				
				

			

			} else {
				System.out.println("\nNhay vao tao quan the 1 tu quan the 2");
				quanThe1 = taoQuanTheMoi(quanThe2);
				System.out.println("+sau khi tao quan the 1\n");

				
				NhiemSacThe nSacThe = timNSTCoKNPMNhoNhat(quanThe1);
				System.out.println("+Sau khi tim NST co knpm nho nhat");

				KetQua kq = nSacThe.ketQuaSapXep();

				int kNPM = kq.tinhKhaNangPhanManh();
				int sLopMonSapDuoc = kq.getSoLopMonSapDuoc();

				// This is the same replacement rule as the odd branch. Example: with a best of 10
				// placed and fragmentation 5, a candidate with 10 placed and fragmentation 3 fails
				// both tests and is taken by the else branch.
				if (kNPM >= khaNangPhanManh && nSacTheTotNhat != null
						|| soLopMonSapDuoc != sLopMonSapDuoc
						&& soLopMonSapDuoc != 0) {
					if (soLopMonSapDuoc < sLopMonSapDuoc) {
						soLopMonSapDuoc = sLopMonSapDuoc;
						khaNangPhanManh = kNPM;
						nSacTheTotNhat = nSacThe;

					}

				} else {
					soLopMonSapDuoc = sLopMonSapDuoc;
					khaNangPhanManh = kNPM;
					nSacTheTotNhat = nSacThe;

				

				}


				

			}


			System.out.println("soLopMonSapDuoc=========================" + soLopMonSapDuoc);

			// Success means every practice class-subject is placed.
			if (XuLyDuLieu.Singleton.danhsachLop_MonThucHanh.size() == soLopMonSapDuoc) {
				// Stores the iteration count reached together with the other current parameters;
				// an SQLException is caught and the result is still returned.
				try {
					DataBase.getInstance()
							.deleteBang("ThamSo");
					
					DataBase.getInstance().insertThamSo(				
							soLanLap,
							XuLyDuLieu.getInstance().thamSo.soLuongCaThe,
							XuLyDuLieu.getInstance().thamSo.soLuongGen,
							XuLyDuLieu.getInstance().thamSo.xacSuatLai,
							XuLyDuLieu.getInstance().thamSo.xacSuatDotBien,
					        XuLyDuLieu.getInstance().thamSo.xacSuatDaoGen,
							XuLyDuLieu.getInstance().thamSo.tiLeCaTheLayTuTheHeChaMe);
				} catch (SQLException e) {

					
				}
				return nSacTheTotNhat.ketQuaSapXep();
			}

			else     //cho hien thi khi so lop mon sap duoc >= danhsachLop_MonThucHanh.size() - 3
			{
				// Example: with 50 class-subjects, a best of 47 or more shows the dialog on each
				// iteration until the user picks YES.
				if (soLopMonSapDuoc >= (XuLyDuLieu.Singleton.danhsachLop_MonThucHanh.size() - 3)) {
					int traLoi = JOptionPane
							.showConfirmDialog(
									null,
									"Đã xếp được " + soLopMonSapDuoc + " Lớp Môn trong tổng số "
											+ XuLyDuLieu.Singleton.danhsachLop_MonThucHanh.size() + " Lớp Môn cần xếp\n\n"
											+ "Bạn có muốn dừng chương chình không?\n\n"
											+ "Nếu chọn YES chương trình ngưng chạy và cần xếp bằng tay(xem Frame Hiệu Chỉnh Lịch)\n"
											+ "cho " + (XuLyDuLieu.Singleton.danhsachLop_MonThucHanh.size() - soLopMonSapDuoc) + " Lớp Môn chưa được xếp."
											+ "Nếu chọn NO  chạy tiếp vòng lặp.", "Chương Trình Cho Kết Quả Khả Quan",
									JOptionPane.YES_NO_OPTION);
					// Choosing NO continues the loop.
					if (traLoi == JOptionPane.YES_OPTION) {
						try {
							DataBase.getInstance()
									.deleteBang("ThamSo");
							
							DataBase.getInstance().insertThamSo(				
									soLanLap,
									XuLyDuLieu.getInstance().thamSo.soLuongCaThe,
									XuLyDuLieu.getInstance().thamSo.soLuongGen,
									XuLyDuLieu.getInstance().thamSo.xacSuatLai,
									XuLyDuLieu.getInstance().thamSo.xacSuatDotBien,
									XuLyDuLieu.getInstance().thamSo.xacSuatDaoGen,
									XuLyDuLieu.getInstance().thamSo.tiLeCaTheLayTuTheHeChaMe);
						} catch (SQLException e) {

							
						}
						return nSacTheTotNhat.ketQuaSapXep();
					}
				}

			}

		} while (soLanLap < soLanLapToiDa);
		System.out.println("soLanLap=" + soLanLap);

		QuanThe quanTheKetQua;

		// After an odd number of iterations the last population built was quanThe2.
		if (soLanLap % 2 == 1) {
			quanTheKetQua = quanThe2;
		} else {
			quanTheKetQua = quanThe1;
		}

				System.out.println("\n*********************** KQ ********************");
		int tt = 1;
		// Prints the placed count and fragmentation of each individual in the final population,
		// for output only.
		for (int k = 0; k < quanTheKetQua.getDanhSachCaThe().size(); k++) {

		    NhiemSacThe nSThe = (NhiemSacThe) quanTheKetQua.getDanhSachCaThe()
		        .get(k);

		    int kNPM = nSThe.ketQuaSapXep().tinhKhaNangPhanManh();
		    System.out.println("NST " + tt + ": "
		        + nSThe.ketQuaSapXep().getSoLopMonSapDuoc() + " kha nang phan manh : "
		        + kNPM);
		    tt++;

		}

		// Returns the best chromosome tracked over all generations, not necessarily a member of
		// the final population.
		return nSacTheTotNhat.ketQuaSapXep();
	}

	/*
	 *	tim NhiemSacThe co khaNangPhanManh nho nhat trong quanThe
	 * @return	NhiemSacThe co khaNangPhanManh nho nhat
	 */
	public NhiemSacThe timNSTCoKNPMNhoNhat(QuanThe quanThe) {
		// The first individual is the default choice. A later one replaces it only when it places
		// every class-subject and has strictly lower fragmentation. An empty population gives
		// null.
		int khaNangPhanManh = 0;
		NhiemSacThe nSacTheTotNhat = null;

		for (int k = 0; k < quanThe.getDanhSachCaThe().size(); k++) {

			NhiemSacThe nSThe = (NhiemSacThe) quanThe.getDanhSachCaThe()
					.get(k);
			KetQua kq = nSThe.ketQuaSapXep();

			if (k == 0) {
				khaNangPhanManh = kq.tinhKhaNangPhanManh();
				nSacTheTotNhat = nSThe;
				
			}
			if (kq.soLopMonThucHanh() == kq.getSoLopMonSapDuoc()
					&& kq.tinhKhaNangPhanManh()< khaNangPhanManh) {
				System.out.println("\n--THOA DIEU KIEN va chon NST tot nhat\n");
				khaNangPhanManh = kq.tinhKhaNangPhanManh();
				nSacTheTotNhat = nSThe;
				
			}

		}
		return nSacTheTotNhat;
	}

	/**
	 * Builds a new list holding the same element references as danhSach.
	 */
	private List clone(List danhSach) {
		List dsCopy = new ArrayList();
		for (int i = 0; i < danhSach.size(); i++) {
			dsCopy.add(danhSach.get(i));
		}
		return dsCopy;
	}

	// cach sap xep khong tot

	public List<NhiemSacThe> sapXepGiamDanTheoDoThichNghi(
			List<NhiemSacThe> tapHopCon) {
		// Sorts the fitness values ascending, then walks them from largest to smallest. For each
		// value it moves the first remaining individual with that fitness into the result.
		// Example: fitness 3, 5, 3 gives 5 first, then the two 3s in their original order.
		List<Double> danhSachDoThichNghi = new ArrayList<Double>();
		List<NhiemSacThe> danhSachCaTheSapXepGiamDan = new ArrayList<NhiemSacThe>();

		for (NhiemSacThe nst : tapHopCon) {
			danhSachDoThichNghi.add(nst.getDoThichNghi());
		}

		Collections.sort(danhSachDoThichNghi);

		for (int i = danhSachDoThichNghi.size() - 1; i >= 0; i--) {

			for (int j = 0; j < tapHopCon.size(); j++) {
				if (tapHopCon.get(j).getDoThichNghi() == danhSachDoThichNghi
						.get(i)) {
					danhSachCaTheSapXepGiamDan.add(tapHopCon.get(j));
					// Removing the match stops an individual from being picked twice for equal
					// fitness values; it also means tapHopCon is empty on return.
					tapHopCon.remove(tapHopCon.get(j));
					break;
				}
			}

		}

		return danhSachCaTheSapXepGiamDan;
	}

}
