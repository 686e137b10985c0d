/*
 * Builds a DELETE statement with no WHERE clause, so the SQL it produces targets every row of the
 * named table.
 */
package dao;

public class SQLDelete {
    private static String sqlDelete = "delete from ";
    private String tableName;
    
    public SQLDelete(String name){
        tableName = name;
    }
    
    public String getSql(){
        return sqlDelete + tableName;
    }

}
