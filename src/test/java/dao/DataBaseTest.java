/*
 * Checks the data-access layer against a database that TestDb.reset empties and reseeds before
 * each test. It covers the seeded login, catalogue inserts made through Model with their duplicate
 * handling, and whether lecturers loaded twice collapse to one entry in a HashSet. Every read goes
 * through the same DataBase singleton that reset returns.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import model.GiangVien;
import modeladapter.Model;

import org.junit.Before;
import org.junit.Test;

public class DataBaseTest {
    private DataBase db;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the seed rows only and the one-row
        // counts below can hold.
        db = TestDb.reset();
    }

    @Test
    public void seededLoginIsAcceptedAndWrongPasswordRefused() throws Exception {
        assertTrue(db.dangNhap("admin", "admin"));
        assertFalse(db.dangNhap("admin", "sai"));
    }

    @Test
    public void catalogueInsertsAreStoredAndDuplicatesRefused() throws Exception {
        Model model = new Model();
        assertEquals(1, model.nhapGiangVien("GV1", "Nguyen Van A"));
        // A second insert under an existing key returns 0 and keeps the first row, while a
        // duplicate subject is expected to surface as an SQLException instead.
        assertEquals(0, model.nhapGiangVien("GV1", "Tran Van B"));
        assertEquals(1, model.nhapLop("L1", "Lop 1", 40));
        assertEquals(0, model.nhapLop("L1", "Lop 1 bis", 30));
        assertEquals(1, model.nhapMonHoc("MH1", "Mon 1", 3, 1));
        try {
            model.nhapMonHoc("MH1", "Mon 1 bis", 2, 1);
            throw new AssertionError("duplicate subject accepted");
        } catch (java.sql.SQLException expected) {
        }
        assertEquals(1, model.nhapPhong("P1", 1, 1, 30, "A"));
        assertEquals(0, model.nhapPhong("P1", 2, 1, 50, "A"));
        // Each of the four tables must hold exactly one row, which shows the refused duplicates
        // wrote nothing.
        for (String table : new String[] {"GiangVien", "Lop", "MonHoc", "Phong"}) {
            assertEquals(table, 1, TestDb.dem(table));
        }
        assertEquals("P1", db.loadPhong().get(0).getIdPhong());
    }

    @Test
    public void reloadedLecturersAreFoundInAHashSet() throws Exception {
        new Model().nhapGiangVien("GV1", "Nguyen Van A");
        Set<GiangVien> gv = new HashSet<>(db.loadGiangVien());
        // The two loads build separate GiangVien objects for the same row, so the size of 1 needs
        // GiangVien's equals and hashCode to match them.
        gv.addAll(db.loadGiangVien());
        assertEquals(1, gv.size());
    }
}
