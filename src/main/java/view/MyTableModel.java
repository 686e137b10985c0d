/*
 * A table model over a plain Object[][] in which every row follows row 0's column layout. Row 0
 * sets each column's class and decides whether an edit is converted to Integer. Editable columns
 * are given by index through setColumnsEditable, which must be called before the table asks
 * isCellEditable. chenDong appends one row; xoaDong removes every row whose last column is
 * Boolean.TRUE. Both replace data with a new array and return it.
 */
package view;

import javax.swing.table.AbstractTableModel;

public class MyTableModel extends AbstractTableModel  
{
	String[] columnNames;
    public Object[][] data;
    private int[] columnsEditable;
    public MyTableModel() { }
    public MyTableModel(String[] columnNames,Object[][] data)
    {
    	this.columnNames=columnNames;
    	this.data=data;
    }
    public void setColumnsEditable(int[] columns)
    {
        columnsEditable = columns;
    }
    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getRowCount()
    {
        return data.length;
    }
    public String getColumnName(int col)
    {
        return columnNames[col];
    }
    public Object getValueAt(int row, int col)
    {
        return(data[row][col]);
    }
    public Class getColumnClass(int c)
    {
        // Because row 0 sets the class, Boolean columns show as check boxes. An empty data array,
        // or a null in row 0, makes this call throw.
        return(getValueAt(0, c).getClass());
    }
    public boolean isCellEditable(int row, int col)
    {
        boolean duocSua=false;
    	// A linear search of the editable indexes; with {2}, only column 2 is editable, in every
    	// row.
    	for(int i=0;i<columnsEditable.length;i++)
    	{
    		if(col==columnsEditable[i])
    		{ 
    			duocSua=true;
    		}
    	}
    	return duocSua;
    }
    public void setValueAt(Object value, int row, int col)
    {
        // The cell type is decided by row 0; Integer columns take the edited value as text or as
        // the Integer that the table's number editor passes.
        if(data[0][col] instanceof Integer)
        {
            try
            {
                // Going through String.valueOf accepts both the text "12" and the Integer 12. Text
                // such as "abc" is printed to the console and the cell keeps its old value.
                data[row][col] = new Integer(String.valueOf(value));
                fireTableCellUpdated(row, col);
            } catch (NumberFormatException e)
                {System.out.println(e.getMessage());}
        } else {
            data[row][col]=value;
            fireTableCellUpdated(row, col);
        }
    }
    //chen mot dong vao cuoi du lieu va tra ve dataModel
    public Object[][] chenDong(Object[] dong)
    {
    	// Each row gets dong.length columns, and old rows are copied using that same width. Three
    	// rows plus dong give a four-row array whose last row is dong.
    	Object[][] dataInsert= new Object[data.length+1][dong.length];
    	for(int d=0;d<data.length+1;d++)
    	{
    		if(d!=data.length)
    			for(int c=0;c<dong.length;c++)
    			{
    				dataInsert[d][c]=data[d][c];
    			}
    		if(d==data.length)
    			for(int c=0;c<dong.length;c++)
    			{
    				dataInsert[d][c]=dong[c];
    			}	
    	}
    	data=dataInsert;
    	return data;
    }
    //xoa cac dong co cot cuoi cung bang true va tra ve dataModel
    public Object[][] xoaDong()
    {
    	// The size is the row count minus the marked rows; three rows with one TRUE give two. The
    	// last column of every row must hold a non-null Boolean.
    	Object[][] dataConLai= new Object[data.length-demGiaTriTrue()][data[0].length];
    	int dong=0;
    	for(int d=0;d<data.length;d++)
    	{
    		Boolean danhDau=(Boolean)getValueAt(d,data[0].length-1);
    		if(!danhDau.equals(Boolean.TRUE)){
    				for(int c=0;c<data[0].length;c++)
    				{
    					dataConLai[dong][c]=data[d][c];
    				}
    			dong++;	
    		}
    	}
    	data=dataConLai;
    	return data;
    }
    //dem gia tri true o column cuoi cung
    public int demGiaTriTrue()
    {
    	int count=0;
    	for(int d=0;d<data.length;d++){
    		// Counts markers in the last column; a row without a Boolean there makes the cast or
    		// equals call fail.
    		Boolean danhDau=(Boolean)getValueAt(d,data[0].length-1);
    			if(danhDau.equals(Boolean.TRUE)) count++;
    	}
    	return count;
    }
    public void setData(Object[][] data)
    {
        this.data=data;
    }
    public void setColumnNames(String[] columnNames)
    {
        this.columnNames=columnNames;
    }
    public Object[][] getData()
    {
        return this.data;
    }
    public String[] getColumnNames()
    {
        return this.columnNames;
    }
   
    /**
     * Each value gets a leading space and each row ends with a newline, so {{"a","b"}} gives " a
     * b\n".
     */
    public String toString(Object[][] re)
    { 
    	String ketQua="";
        for (Object[] dong:re)	
        {
        	for (Object giaTri:dong)
            {ketQua+=" "+giaTri;}
            ketQua+="\n";
        }
        return ketQua;
    }
   //de test
    public static void main(String[] args)
    {
    	// Appends one row to a three-row sample and prints the resulting four rows.
    	String[] columnNames={"a","b","c"};
	 	Object[] dongMoi={"thi","thi",Boolean.FALSE};
    	Object[][] data= {
            {"Mary", "Campione",
                Boolean.FALSE},
            {"Alison", "Huml",
                Boolean.TRUE},
            {"Kathy", "Walrath",
                Boolean.FALSE},};
    	MyTableModel model=new MyTableModel(columnNames,data);
    	Object[][] data1=model.chenDong(dongMoi);
    	System.out.println(model.toString(data1));
    }
}
