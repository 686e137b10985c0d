/*
 * Holds one undo record for a cut-and-paste between timetable tables. It keeps the table id, the
 * groups of RecordHienTrang records that were cut, the groups that were pasted and, optionally,
 * the code of the clicked table. Fields are set only in the constructors, and the getters return
 * the stored lists themselves.
 */
package controller.xuly;

import java.util.List;

public class XuLyUndo {

    private int id;
    private List<List<RecordHienTrang>> listOfListCut;
    private List<List<RecordHienTrang>> listOfListPaste;
    /**
     * The three-argument constructor leaves this at the int default 0.
     */
    private int tableClick;

    /**
     * Khởi tạo đối tượng undo với các thông số sau:
     * <p>
     * @param id là ID của bảng thời khóa biểu được thao tác.</p>
     * <p>
     * @param listOfListCut là danh sách danh sách record được cut để paste đến
     * bảng thời khóa biểu khác.</p>
     * <p>
     * @param listOfListPaste là danh sách danh sách record được paste đến từ
     * bảng thời khóa biểu khác.</p>
     */
    public XuLyUndo(int id, List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste) {
        // Both lists are kept by reference, not copied, so changes the caller makes to them later
        // show up through the getters.
        this.id = id;
        this.listOfListCut = listOfListCut;
        this.listOfListPaste = listOfListPaste;
    }

    /**
     * Khởi tạo một đối tượng undo với các thông số sau.
     * <p>
     * @param id là ID của bảng thời khóa biểu được thao tác.</p>
     * <p>
     * @param listOfListCut là danh sách danh sách record được cut.</p>
     * <p>
     * @param listOfListPaste là danh sách bản ghi sau khi được paste từ bảng
     * thời khóa biểu khác.</p>
     * <p>
     * @param tableClick là mã của bảng khóa biểu được click.</p>
     */
    public XuLyUndo(int id, List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste, int tableClick) {
        this.id = id;
        this.listOfListCut = listOfListCut;
        this.listOfListPaste = listOfListPaste;
        this.tableClick = tableClick;
    }

    public void undo() {

    }

    public void undo(int id) {

    }

    public int getId() {
        return id;
    }

    public List<List<RecordHienTrang>> getListOfListCut() {
        return listOfListCut;
    }

    public List<List<RecordHienTrang>> getListOfListPaste() {
        return listOfListPaste;
    }

    public int getTableClick() {
        return tableClick;
    }

}
