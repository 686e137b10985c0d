/*
 * Holds one undo record for a cut-and-paste between timetable tables. It keeps the kind of
 * operation (1 a move, 2 a swap), the groups of RecordHienTrang records that were cut, the groups
 * that were pasted and, optionally, the code of the clicked table. Fields are set only in the
 * constructors, and the getters return the stored lists themselves.
 */
package controller.xuly;

import java.util.List;

public class XuLyUndo {

    private int loaiThaoTac;
    private List<List<RecordHienTrang>> listOfListCut;
    private List<List<RecordHienTrang>> listOfListPaste;
    /**
     * The three-argument constructor leaves this at the int default 0.
     */
    private int tableClick;

    /**
     * Khởi tạo đối tượng undo với các thông số sau:
     * <p>
     * @param loaiThaoTac là loại thao tác cần hoàn tác (1: di chuyển, 2: hoán đổi).</p>
     * <p>
     * @param listOfListCut là danh sách danh sách record được cut để paste đến
     * bảng thời khóa biểu khác.</p>
     * <p>
     * @param listOfListPaste là danh sách danh sách record được paste đến từ
     * bảng thời khóa biểu khác.</p>
     */
    public XuLyUndo(int loaiThaoTac, List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste) {
        // Both lists are kept by reference, not copied, so changes the caller makes to them later
        // show up through the getters.
        this.loaiThaoTac = loaiThaoTac;
        this.listOfListCut = listOfListCut;
        this.listOfListPaste = listOfListPaste;
    }

    /**
     * Khởi tạo một đối tượng undo với các thông số sau.
     * <p>
     * @param loaiThaoTac là loại thao tác cần hoàn tác (1: di chuyển, 2: hoán đổi).</p>
     * <p>
     * @param listOfListCut là danh sách danh sách record được cut.</p>
     * <p>
     * @param listOfListPaste là danh sách bản ghi sau khi được paste từ bảng
     * thời khóa biểu khác.</p>
     * <p>
     * @param tableClick là mã của bảng khóa biểu được click.</p>
     */
    public XuLyUndo(int loaiThaoTac, List<List<RecordHienTrang>> listOfListCut, List<List<RecordHienTrang>> listOfListPaste, int tableClick) {
        this.loaiThaoTac = loaiThaoTac;
        this.listOfListCut = listOfListCut;
        this.listOfListPaste = listOfListPaste;
        this.tableClick = tableClick;
    }

    public void undo() {

    }

    public void undo(int id) {

    }

    public int getLoaiThaoTac() {
        return loaiThaoTac;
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
