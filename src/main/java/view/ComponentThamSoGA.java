/*
 * Builds a fixed-position Swing form that shows the genetic algorithm parameters read through the
 * model and lets the user save edited values. createComponent fetches the Model from the
 * RootFrame's view adapter, fills one text field per parameter from it, and wires the update
 * button to capNhatThamSoGA and the close button to dispose the selected internal frame.
 * capNhatThamSoGA parses every field, checks the individual count and passes all seven values to
 * Model.insertThamSo, reporting the outcome in a dialog. The parsed values are kept in static
 * fields shared by all instances.
 */
package view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import modeladapter.Model;

public class ComponentThamSoGA {

	private RootFrame root;
	
	/**
	 * Static copies of the last parsed inputs; written only by capNhatThamSoGA and passed straight
	 * on to insertThamSo.
	 */
	private static  int soLanLap;
	
	private  static  int soLuongCaThe;
	
	private static  int soLuongGen;
	
	private static  double xacSuatLai;
	
	private static  double xacSuatDotBien;
	
	private static  double xacSuatDaoGen;
	
	private static  double tiLeCaTheLayTuTheHeChaMe;

	/**
	 * Returned container; it and rootPanel use null layout, so every widget relies on the bounds
	 * set in createComponent.
	 */
	JPanel outerPanel = new JPanel();

	// khoi tạo các đối tượng
	JPanel rootPanel = new JPanel();
	

	JLabel lanLapLbl = new JLabel();

	JLabel luongCaTheLbl = new JLabel();

	JLabel luongGenLbl = new JLabel();

	JLabel xsLaiLbl = new JLabel();

	JLabel xsDotBienLbl = new JLabel();

	JLabel xsDaoGenLbl = new JLabel();

	JLabel tiLeLbl = new JLabel();

	JLabel titleLbl = new JLabel();

	JTextField lanLapF = new JTextField();

	JTextField luongCaTheF = new JTextField();

	JTextField luongGenF = new JTextField();

	JTextField xsLaiF = new JTextField();

	JTextField xsDotBienF = new JTextField();

	JTextField xsDaoGenF = new JTextField();

	JTextField tiLeF = new JTextField();

	JButton capNhatB = new JButton();

	JButton dongButton = new JButton();

	Border border4 = BorderFactory.createEtchedBorder(Color.red, new Color(
			156, 156, 158));

	public ComponentThamSoGA(RootFrame root) {
		this.root = root;

	}

	public Component createComponent() {

		Model model = root.getViewAdapter().getModel();
		
		
		outerPanel.setBounds(new Rectangle(6, 8, 380, 350));
		outerPanel.setLayout(null);

		// rootPanel is replaced here, so the instance made by the field initialiser is never
		// shown.
		rootPanel = new JPanel();
		rootPanel.setBorder(BorderFactory.createEtchedBorder());
		rootPanel.setBounds(new Rectangle(8, 10, 364, 322));
		rootPanel.setLayout(null);

		lanLapLbl.setText("S\u00f4\u0301 L\u00e2\u0300n L\u0103\u0323p");
		lanLapLbl.setBounds(new Rectangle(54, 39, 84, 20));

		luongCaTheLbl.setText("S\u00f4\u0301 l\u01b0\u01a1\u0323ng ca\u0301 th\u00ea\u0309");
		luongCaTheLbl.setBounds(new Rectangle(54, 68, 107, 19));

		luongGenLbl.setText("S\u00f4\u0301 l\u01b0\u01a1\u0323ng gen");
		luongGenLbl.setBounds(new Rectangle(54, 98, 101, 19));

		xsLaiLbl.setText("Xa\u0301c su\u00e2\u0301t lai");
		xsLaiLbl.setBounds(new Rectangle(54, 128, 90, 19));

		xsDotBienLbl.setText("Xa\u0301c su\u00e2\u0301t \u0111\u00f4\u0323t bi\u00ea\u0301n");
		xsDotBienLbl.setBounds(new Rectangle(54, 165, 104, 14));

		xsDaoGenLbl.setText("Xa\u0301c su\u00e2\u0301t \u0111a\u0309o gen");
		xsDaoGenLbl.setBounds(new Rectangle(54, 195, 111, 14));

		tiLeLbl
				.setText("Ti\u0309 l\u00ea\u0323 ca\u0301 th\u00ea\u0309 l\u00e2\u0301y t\u01b0\u0300 cha me\u0323");
		tiLeLbl.setBounds(new Rectangle(54, 227, 158, 14));

		titleLbl
				.setText("CA\u0301C THAM S\u00d4\u0301 CHO GIA\u0309I THU\u00c2\u0323T DI TRUY\u00ca\u0300N");
		titleLbl.setBounds(new Rectangle(21, 6, 310, 28));
		titleLbl.setBorder(BorderFactory.createRaisedBevelBorder());
		titleLbl.setFont(new Font("Arial", Font.BOLD, 14));
		titleLbl.setForeground(Color.blue);

		lanLapF.setBounds(new Rectangle(214, 40, 64, 19));
		
		// Each field is prefilled with the model value turned into text by string concatenation,
		// e.g. a probability 0.8 shows as "0.8", so untouched text parses back to the same number
		// on save.
		lanLapF.setText(model.getSoLanLapTuCSDL() + "");

		luongCaTheF.setBounds(new Rectangle(214, 68, 64, 19));
		
		luongCaTheF.setText(""+model.getSoLuongCaTheTuCSDL());

		luongGenF.setBounds(new Rectangle(214, 98, 64, 19));
		
		// The gene count field shows the model's gene-string length rather than a separately
		// stored count, and whatever the user leaves here is what capNhatThamSoGA sends as
		// soLuongGen.
		luongGenF.setText(""+model.layChieuDaiChuoiGen());

		xsLaiF.setBounds(new Rectangle(214, 128, 64, 19));
		
		
		xsLaiF.setText(""+model.getXacSuatlaiTuCSDL());

		xsDotBienF.setBounds(new Rectangle(214, 160, 64, 19));
		
		xsDotBienF.setText(""+model.getXacSuatDotBienTuCSDL());

		xsDaoGenF.setBounds(new Rectangle(214, 190, 64, 19));
		
		xsDaoGenF.setText(""+model.getXacSuatDaoGenTuCSDL());

		tiLeF.setBounds(new Rectangle(214, 223, 64, 19));
		
		tiLeF.setText(""+model.getTiLeCaTheLayTuTheHeChaMeTuCSDL() );

		capNhatB.setBounds(new Rectangle(126, 274, 89, 23));
		capNhatB.setText("C\u00e2\u0323p Nh\u00e2\u0323t");
		capNhatB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				capNhatThamSoGA();

			}
		});

		dongButton.setBounds(new Rectangle(246, 273, 83, 23));
		dongButton.setText("\u0110o\u0301ng");
		dongButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				System.out.println("Check button CLOSE");
				// Closes the first internal frame on the desktop that reports itself selected;
				// with none selected the click only prints.
				JInternalFrame[] iframes = root.desktop.getAllFrames();
				for (int i = 0; i < iframes.length; i++) {
					if (iframes[i].isSelected()) {
						iframes[i].dispose();
						break;
					}
				}

			}
		});

		rootPanel.add(titleLbl);
		rootPanel.add(xsDotBienF);
		rootPanel.add(lanLapF);
		rootPanel.add(luongCaTheF);
		rootPanel.add(luongGenF);
		rootPanel.add(xsLaiF);
		rootPanel.add(xsDaoGenF);
		rootPanel.add(tiLeF);

		rootPanel.add(xsLaiLbl);
		rootPanel.add(lanLapLbl);
		rootPanel.add(luongCaTheLbl);
		rootPanel.add(luongGenLbl);
		rootPanel.add(xsDotBienLbl);
		rootPanel.add(xsDaoGenLbl);
		rootPanel.add(tiLeLbl);

		rootPanel.add(dongButton);
		rootPanel.add(capNhatB);

		outerPanel.add(rootPanel);
		return outerPanel;
	}

	/**
	 * Reads all seven fields, trimming spaces so " 50 " parses as 50, and saves them through the
	 * model only when the individual count is above 2. Probabilities and the ratio are taken as
	 * typed, with no range check here.
	 */
	public void capNhatThamSoGA() {

		Model model = root.getViewAdapter().getModel();

		try {
			// Non-numeric or blank input throws NumberFormatException, which is reported below and
			// saves nothing. Any fields parsed before the bad one are already overwritten.
			soLanLap = Integer.parseInt(lanLapF.getText().trim());

			soLuongCaThe = Integer.parseInt(luongCaTheF.getText().trim());

			soLuongGen = Integer.parseInt(luongGenF.getText().trim());

			xacSuatLai = Double.parseDouble(xsLaiF.getText().trim());

			xacSuatDotBien = Double.parseDouble(xsDotBienF.getText().trim());

			xacSuatDaoGen = Double.parseDouble(xsDaoGenF.getText().trim());

			tiLeCaTheLayTuTheHeChaMe = Double.parseDouble(tiLeF.getText().trim());

			// A count of 2 or less, e.g. 2, shows the warning and skips insertThamSo; 3 passes on
			// to the save.
			if ((soLuongCaThe <= 2)) {
				JOptionPane
						.showMessageDialog(
								null,
								"S\u1ed1 l\u01b0\u1ee3ng c\u00e1 th\u1ec3 ph\u1ea3i l\u1edbn h\u01a1n 2 !",
								"Th\u00f4ng b\u00e1o !",
								JOptionPane.WARNING_MESSAGE);

			}

			else {
				int ketQua = model.insertThamSo(soLanLap, soLuongCaThe,
						soLuongGen, xacSuatLai, xacSuatDotBien, xacSuatDaoGen,
						tiLeCaTheLayTuTheHeChaMe);

				// insertThamSo returning 0 is treated as a failed save; any other value counts as
				// success.
				if (ketQua != 0) {
					JOptionPane.showMessageDialog(outerPanel,
							"L\u01b0u Tha\u0300nh C\u00f4ng!");

				} else {
					JOptionPane
					.showMessageDialog(
							outerPanel,
							"L\u00d4\u0303I!",
							"Th\u00f4ng b\u00e1o !",
							JOptionPane.WARNING_MESSAGE);

				}

			}
		} catch (NumberFormatException ex) {
			JOptionPane.showMessageDialog(outerPanel, "C\u00e1c tham s\u1ed1 ph\u1ea3i l\u00e0 s\u1ed1 !",
					"Th\u00f4ng b\u00e1o !", JOptionPane.WARNING_MESSAGE);
		} catch (Exception ex) {
			// Any other exception from the model call is caught here and shown as a generic error
			// dialog, so it does not propagate out of the button's listener.
			JOptionPane.showMessageDialog(outerPanel, "L\u00d4\u0303I!", "Th\u00f4ng b\u00e1o !",
					JOptionPane.WARNING_MESSAGE);
		}

	}

	
	
}
