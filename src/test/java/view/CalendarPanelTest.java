/*
 * Builds a CalendarPanel for today's date and checks its month title. It also checks that the day
 * labels run from 1 to the month's length, that each sits under its own weekday header, and that
 * today's label is the only red one.
 */
package view;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JLabel;

import org.junit.Test;

public class CalendarPanelTest {

    @Test
    public void showsTheCurrentMonthUnderItsWeekdaysAndMarksToday() {
        String[] thu = { "CN", "T2", "T3", "T4", "T5", "T6", "T7" };
        CalendarPanel panel = new CalendarPanel();
        Calendar c = Calendar.getInstance();
        int homNay = c.get(Calendar.DAY_OF_MONTH);
        assertEquals("Th\u00e1ng " + (c.get(Calendar.MONTH) + 1) + " / " + c.get(Calendar.YEAR),
                panel.jLabelThang.getText());
        Component[] o = panel.jPanelNgay.getComponents();
        int soNgay = 0;
        String danhDau = null;
        // The first seven components are the weekday headers, and the blank labels that pad the
        // grid before day 1 are skipped without being counted.
        for (int i = 7; i < o.length; i++) {
            JLabel ngay = (JLabel) o[i];
            if (ngay.getText().isEmpty())
                continue;
            soNgay++;
            assertEquals(ngay.getText(), "" + soNgay);
            // DAY_OF_WEEK is 1 for Sunday, so it indexes thu from 0, and the column's header is
            // component i % 7; for example, component 10 sits under header 3.
            c.set(Calendar.DAY_OF_MONTH, soNgay);
            // the day sits in the column headed by its own weekday
            assertEquals(ngay.getText(), thu[c.get(Calendar.DAY_OF_WEEK) - 1], ((JLabel) o[i % 7]).getText());
            // danhDau joins every red day with commas, so a second red day would give something
            // like "5,12" and fail the check against today alone.
            if (Color.RED.equals(ngay.getForeground()))
                danhDau = (danhDau == null ? "" : danhDau + ",") + ngay.getText();
        }
        assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), soNgay);
        assertEquals("" + homNay, danhDau);
    }
}
