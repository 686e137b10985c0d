/*
 * A desktop pane that, on every paint, reads the image file named in the constructor and stretches
 * it to the pane's current size. An IOException while reading skips the drawing.
 */
package view;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JDesktopPane;

//tao bao nen cho phan trang man hinh trang chu
public class MyBackground extends JDesktopPane
{
	String nameImage;
	public MyBackground(String nameImage){
		this.nameImage=nameImage;
	}
	public void paintComponent( Graphics page )
	{
	    try{
		Image image = ImageIO.read(new File(nameImage));
        page.drawImage(image,0,0,getWidth(),getHeight(),null);
        page.setColor(Color.blue);
        page.setFont(new Font("VNcommercial Script",Font.BOLD,80));
	  }
	  catch(IOException e) {
	  	}
	  ;
	};
}
