/*
 * Builds a select-all query for one table.
 */
package dao;

public class SQLSelect {

    /**
     * This field is shared and can be reassigned by any class; a new value changes the SQL that
     * every instance's getSql returns.
     */
    public static String sqlSelect = "select * from ";
    private String tableName;

    public SQLSelect(String tableName) {
        this.tableName = tableName;
    }

    public String getSql() {
        return sqlSelect + tableName;
    }
}
