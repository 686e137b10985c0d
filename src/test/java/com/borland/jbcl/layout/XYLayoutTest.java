/*
 * Checks that XYLayout places each component at its XYConstraints. A given width and height are
 * used as they are, and -1 falls back to the component's preferred size. The panel's preferred
 * size comes from the layout's setWidth and setHeight, and re-adding a component with new
 * constraints moves it.
 */
package com.borland.jbcl.layout;

import static org.junit.Assert.assertEquals;

import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

public class XYLayoutTest {

    @Test
    public void placesComponentsAtTheirConstraints() {
        XYLayout layout = new XYLayout();
        layout.setWidth(300);
        layout.setHeight(200);
        JPanel panel = new JPanel(layout);
        JButton button = new JButton("OK");
        JLabel label = new JLabel("Ten");
        panel.add(button, new XYConstraints(10, 20, 80, 25));
        panel.add(label, new XYConstraints(5, 60, -1, -1));
        panel.doLayout();
        assertEquals(new Rectangle(10, 20, 80, 25), button.getBounds());
        assertEquals(new Rectangle(5, 60, label.getPreferredSize().width,
                label.getPreferredSize().height), label.getBounds());
        assertEquals(300, panel.getPreferredSize().width);
        assertEquals(200, panel.getPreferredSize().height);
        // The button is removed before it is re-added, so doLayout reads only the new constraints.
        panel.remove(button);
        panel.add(button, new XYConstraints(1, 2, 3, 4));
        panel.doLayout();
        assertEquals(new Rectangle(1, 2, 3, 4), button.getBounds());
    }
}
