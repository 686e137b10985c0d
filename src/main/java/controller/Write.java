/*
 * Exports timetable tables as spreadsheet-readable text files. Each export method builds its
 * column titles and opens a UTF-8 writer on a file named from nameFile (or on a fixed name). It
 * then writes a title line, a blank line and the header row, and passes each table to writeTable,
 * which writes one line per row. The list exports have day, course and teacher or class columns
 * and an optional theory section. The grid exports have one row per period and one column per
 * weekday. No state is kept between calls, and each call opens and closes its own writer.
 */
package controller;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Each export writes tab-separated UTF-8 text under an .xls name, which spreadsheet programs open
 * as a grid. Callers always get the File object back; an error outside writeTable closes and
 * deletes the file, so callers that check exists() see that the export failed.
 */
public class Write {

    /**
     * When kemLyThuyet is true, both the theory and the practice schedules are written. Otherwise
     * only the practice schedule is written, under the same nine column titles.
     */
    public File writeLopFile(
            String[][] tableLyThuyet,
            String[][] tableThucHanh,
            String nameFile,
            String siso,
            boolean kemLyThuyet) {
        // The nine titles are written once as the header row, and every row of both tables must
        // follow this column order, because writeTable prints cells by position and never checks
        // them against the header.
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Thu"); // 0
        tieuDe.add("Ma Mon Hoc"); // 1
        tieuDe.add(" Ten Mon Hoc"); // 2
        tieuDe.add("Hinh Thuc Hoc"); // 3
        tieuDe.add("Ma Giang Vien"); // 4
        tieuDe.add(" Ten Giang Vien"); // 5
        tieuDe.add("Tiet BD "); // 6
        tieuDe.add("Tiet KT"); // 7
        tieuDe.add("Phong"); // 8
        // The path is relative, so the file lands in the process working directory; for nameFile
        // "CNTT1" it is CNTT1.xls, and the same text appears in the title line "Lop: CNTT1 (Si So:
        // 40)" when siso is "40". A name that cannot be a file path makes the FileOutputStream
        // constructor throw, and the catch below handles it.
        File file = new File(nameFile + ".xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            // The header row is written before both section labels, so the theory and practice
            // blocks share one set of column titles instead of each getting its own.
            if (kemLyThuyet) {
                out.write("Lop: " + nameFile + " (Si So: " + siso + ")");
                out.newLine();
                out.newLine();
                for (int j = 0; j < tieuDe.size(); j++) {
                    String value = tieuDe.get(j);
                    out.write(value + "\t");  
                }
                out.newLine();
                out.write("Lich ly thuyet :\t");
                out.newLine();
                writeTable(out, tableLyThuyet);
                // This empty line leaves a blank spreadsheet row between the theory block and the
                // practice block.
                out.newLine();
                out.write("Lich thuc hanh :\t");
                out.newLine();
                writeTable(out, tableThucHanh);
            } else {
                out.write("Lop: " + nameFile + " (Si So: " + siso + ")");
                out.newLine();
                out.newLine();
                for (int j = 0; j < tieuDe.size(); j++) {
                    String value = tieuDe.get(j);
                    out.write(value + "\t");
                }
                out.newLine();
                out.write("Lich thuc hanh :\t");
                out.newLine();
                writeTable(out, tableThucHanh);
            }
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Same layout as the list form of writeLopFile, but the title line is nameFile alone with no
     * class size, and the eight columns put Lop in column 1 and have no teacher columns.
     */
    public File writeGVFile(
            String[][] tableLyThuyet,
            String[][] tableThucHanh,
            String nameFile,
            boolean kemLyThuyet) {
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Thu"); // 0
        tieuDe.add("Lop"); // 1
        tieuDe.add("Ma Mon Hoc"); // 2
        tieuDe.add(" Ten Mon Hoc"); // 3
        tieuDe.add("Hinh Thuc Hoc"); // 4
        tieuDe.add("Tiet BD "); // 5
        tieuDe.add("Tiet KT"); // 6
        tieuDe.add("Phong"); // 7
        File file = new File(nameFile + ".xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            if (kemLyThuyet) {
                out.write(nameFile);
                out.newLine();
                out.newLine();
                for (int j = 0; j < tieuDe.size(); j++) {
                    String value = tieuDe.get(j);
                    out.write(value + "\t");
                }
                out.newLine();
                out.write("Lich ly thuyet :\t");
                out.newLine();
                writeTable(out, tableLyThuyet);
                out.newLine();
                out.write("Lich thuc hanh :\t");
                out.newLine();
                writeTable(out, tableThucHanh);
            } else {
                out.write(nameFile);
                out.newLine();
                out.newLine();
                for (int j = 0; j < tieuDe.size(); j++) {
                    String value = tieuDe.get(j);
                    out.write(value + "\t");
                }
                out.newLine();
                out.write("Lich thuc hanh :\t");
                out.newLine();
                writeTable(out, tableThucHanh);
            }
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Writes the practice-room grid to one fixed file name, so each call overwrites the previous
     * export in the working directory; each row is expected to hold a room, a period and seven day
     * cells to match the nine titles.
     */
    public File writeHieuChinhFile(
            String[][] tableThucHanh) {
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Phong"); // 0
        tieuDe.add("Tiet"); // 1
        tieuDe.add("Thu 2"); // 2
        tieuDe.add("Thu 3"); // 3
        tieuDe.add("Thu 4"); // 4
        tieuDe.add("Thu 5"); // 5
        tieuDe.add("Thu 6"); // 6
        tieuDe.add("Thu 7"); // 7
        tieuDe.add("Chu Nhat"); // 8
        File file = new File("Thoi Khoa Bieu Thuc Hanh.xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            out.write("Thoi Khoa Bieu Thuc Hanh:");
            out.newLine();
            out.newLine();
            for (int j = 0; j < tieuDe.size(); j++)
            {
                String value = tieuDe.get(j);
                out.write(value+ "\t");
            }
            out.newLine();
            writeTable(out, tableThucHanh);
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Grid overload for a class, told apart from the list overload only by its three-parameter
     * signature: one row per period, with column 0 the period and columns 1 to 7 the days, so each
     * row needs eight cells.
     */
    public File writeLopFile(
            String[][] table,
            String nameFile,
            String siso) {
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Tiet"); // 0
        tieuDe.add("Thu 2"); // 1
        tieuDe.add("Thu 3"); // 2
        tieuDe.add("Thu 4"); // 3
        tieuDe.add("Thu 5"); // 4
        tieuDe.add("Thu 6"); // 5
        tieuDe.add("Thu 7"); // 6
        tieuDe.add("Chu Nhat"); // 7
        File file = new File(nameFile + ".xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            out.write("Lop: " + nameFile + " (Si So: " + siso + ")");
            out.newLine();
            out.newLine();
            for (int j = 0; j < tieuDe.size(); j++) {
                String value = tieuDe.get(j);
                out.write(value + "\t");
            }
            out.newLine();
            writeTable(out, table);
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Grid form for a teacher, with the same eight columns as the class grid and titled by
     * nameFile alone.
     */
    public File writeGVFile(
            String[][] table,
            String nameFile) {
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Tiet"); // 0
        tieuDe.add("Thu 2"); // 1
        tieuDe.add("Thu 3"); // 2
        tieuDe.add("Thu 4"); // 3
        tieuDe.add("Thu 5"); // 4
        tieuDe.add("Thu 6"); // 5
        tieuDe.add("Thu 7"); // 6
        tieuDe.add("Chu Nhat"); // 7
        File file = new File(nameFile + ".xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            out.write(nameFile);
            out.newLine();
            out.newLine();
            for (int j = 0; j < tieuDe.size(); j++) {
                String value = tieuDe.get(j);
                out.write(value + "\t");
            }
            out.newLine();
            writeTable(out, table);
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Grid form for a room, titled with a fixed prefix before nameFile and using the same eight
     * columns.
     */
    public File writePhongFile(
            String[][] table,
            String nameFile) {
        List<String> tieuDe = new ArrayList<>();
        tieuDe.add("Tiet"); // 0
        tieuDe.add("Thu 2"); // 1
        tieuDe.add("Thu 3"); // 2
        tieuDe.add("Thu 4"); // 3
        tieuDe.add("Thu 5"); // 4
        tieuDe.add("Thu 6"); // 5
        tieuDe.add("Thu 7"); // 6
        tieuDe.add("Chu Nhat"); // 7
        File file = new File(nameFile + ".xls");
        try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"))) {
            out.write("Thoi khoa bieu thuc hanh: " + nameFile);
            out.newLine();
            out.newLine();
            for (int j = 0; j < tieuDe.size(); j++) {
                String value = tieuDe.get(j);
                out.write(value + "\t");
            }
            out.newLine();
            writeTable(out, table);
        } catch (Exception ex) {
            file.delete();
        }
        return file;
    }

    /**
     * Prints each row as its cells, each followed by a tab, and then a line break, so every line,
     * header included, ends in a trailing tab. The width of row 0 is used for every row, so each
     * row must have at least that many cells. An empty table writes nothing and never reads
     * table[0].
     */
    public void writeTable(BufferedWriter out,
            String[][] table) {
        try {
            for (int i = 0; i < table.length; i++) {
                for (int j = 0; j < table[0].length; j++) {
                    // Null cells are replaced in the caller's array itself, not only in the
                    // output, so the caller sees empty strings afterwards; without this step,
                    // string concatenation would write the text null into the cell.
                    if (table[i][j] == null) {
                        table[i][j] = "";
                    }
                    String value = table[i][j];
                    out.write(value + "\t");
                    // Flushing after each cell pushes text to the file as it is written, so rows
                    // finished before an exception are already on disk when the caught error ends
                    // the loop.
                    out.flush();
                }
                out.newLine();
            }
        } catch (Exception ex) {
        }
    }
}
