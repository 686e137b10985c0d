package dao;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Test helper: empties and seeds hocki2_0506 from schema.sql and connects the program's
 * DataBase singleton the way Login does.
 */
public class TestDb {

    public static DataBase reset() throws Exception {
        DataBase db = DataBase.getInstance();
        if (db.stmt == null || db.stmt.isClosed()) {
            db.stmt = db.connect().createStatement();
        }
        try (InputStream in = TestDb.class.getResourceAsStream("/schema.sql")) {
            db.stmt.execute(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return db;
    }
}
