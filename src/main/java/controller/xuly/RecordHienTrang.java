/*
 * Ties a text value to a row and column position.
 */
package controller.xuly;

public class RecordHienTrang {
    private String record;
    private int row;
    private int column;
    public RecordHienTrang(String record, int row, int column) {
        this.record = record;
        this.row = row;
        this.column = column;
    }
    /**
     * Replaces the text only when the given row and column match this record's own; any other
     * position leaves it unchanged.
     */
    public void setValueAt(String record, int row, int column){
        if(this.row==row&&this.column==column)
            this.record = record;
    }
    public int getColumn() {
        return column;
    }

    public String getRecord() {
        return record;
    }

    public int getRow() {
        return row;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setRow(int row) {
        this.row = row;
    }
    /**
     * Equality looks only at the text, so records at different positions with the same text are
     * equal; hashCode returning 1 for all stays consistent with that.
     */
    @Override
    public boolean equals(Object other){
        return this.record.equals(((RecordHienTrang)other).getRecord());
    }
    @Override
    public String toString(){
        return "(" +record+" "+row+" "+
                column+")";
    }
    @Override
    public int hashCode() {
        return 1;
    }

}
