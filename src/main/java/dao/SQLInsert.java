/*
 * Builds INSERT statements for a table with one, two or three columns. String values are quoted,
 * and the int in the third overload is left unquoted.
 */
package dao;

public class SQLInsert {
    private String tableName;
    
    public SQLInsert(String name){
        this.tableName = name;
    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String escape(String value){
        // A null value stays null and is then concatenated as the text null between quotes, so
        // getSql(null) gives values('null').
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * For example, the value it's becomes values('it''s'); for table T.
     */
    public String getSql(String value1){
        return "insert into " + tableName + " values('"+escape(value1)+"');";
    }
    
    public String getSql(String value1, String value2){
        return "insert into " + tableName + " values('"+escape(value1)+"','"+escape(value2)+"')";
    }
    
    public String getSql(String value1, String value2, int value3){
        return "insert into " + tableName + " values('"+escape(value1)+"','"+escape(value2)+"',"+value3+")";
    }
}
