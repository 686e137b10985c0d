package dao;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;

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

    /** The number of rows of bang, which may carry a where clause. */
    public static int dem(String bang) throws Exception {
        ResultSet rs = DataBase.getInstance().stmt.executeQuery("select count(*) from " + bang);
        rs.next();
        return rs.getInt(1);
    }
}
