/*
 * Wraps one Apache POI sheet and its workbook to look up, create and style cells, rows and
 * columns. Positions are zero-based indexes or Excel references such as A1, which
 * ExcelUtil.toLocation turns into a column (x) and a row (y). Cell lookups go through locateCell,
 * which either only reads existing rows and cells or creates the missing ones. Style getters
 * return the current style unless it is null or the workbook default; in that case they attach a
 * new style, so the returned style can be edited without touching other cells. Fluent methods
 * return T so subclasses keep their own type when chaining. close releases the workbook and nulls
 * both references, after which the other methods cannot be used.
 */
package unnamed;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.RowUtil;
import cn.hutool.poi.excel.cell.CellLocation;
import cn.hutool.poi.excel.style.StyleUtil;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Hyperlink;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * T is the concrete subclass, so chained calls return the subclass type.
 */
public class ExcelSheetHelper<T extends ExcelSheetHelper<T>> implements Closeable {

    /**
     * The sheet that every cell, row and column method acts on; setSheet and the selectSheet
     * methods replace it.
     */
    public Sheet sheet;
    public Workbook workbook;
    public File file;
    public boolean closed;
    /**
     * Created lazily by addProperty as an insertion-ordered map; null before that and again after
     * clearProperties.
     */
    public Map<String, String> properties;

    /**
     * Assert.notNull fails when sheet is null; the workbook is taken from the sheet so the two
     * belong together.
     */
    public ExcelSheetHelper(Sheet sheet) {
        Assert.notNull(sheet, "No Sheet provided.");
        this.sheet = sheet;
        this.workbook = sheet.getWorkbook();
    }

    /**
     * 根据给定的行索引返回该行的单元个数
     *
     * @param rowIndexZeroBase 行索引（从0开始计算）
     * @return 返回该行的单元个数，行不存在时返回-1
     */
    public int getRowCellCount(int rowIndexZeroBase) {
        Row row = sheet.getRow(rowIndexZeroBase);
        if (null != row) {
            // getLastCellNum is one past the last cell index, so a row holding cells 0 to 4 gives
            // 5.
            return row.getLastCellNum();
        }
        return -1;
    }

    /**
     * 根据单元格引用地址返回单元格
     *
     * @param cellRef 单元格在数组公式中的范围 如 A1:B4 ，A1，A
     * @return 单元格
     */
    public Cell getCellByRef(String cellRef) {
        // For example B3 becomes x=1, y=2, and the cell is created if it is absent.
        CellLocation cellPosition = ExcelUtil.toLocation(cellRef);
        return getCell(cellPosition.getX(), cellPosition.getY());
    }

    /**
     * 返回单元格样式
     *
     * @param columnIndexZeroBase 列索引（从0开始计算）
     * @param rowIndexZeroBase    行索引（从0开始计算）
     * @return 如果之前没有设置样式则新建样式
     */
    public CellStyle getCellStyle2(int columnIndexZeroBase, int rowIndexZeroBase) {
        // getCell creates the row and cell when needed, so a cell is always available here for
        // valid indexes.
        CellStyle style = getCell(columnIndexZeroBase, rowIndexZeroBase).getCellStyle();
        // A fresh style replaces a null or default one, so later edits affect only this cell.
        return StyleUtil.isNullOrDefaultStyle(workbook, style) ? createCellStyle(columnIndexZeroBase, rowIndexZeroBase) : style;
    }

    /**
     * @param cellRef 单元格在数组公式中的范围 如 A1:B4 ，A1，A
     * @return 同 {@link #getCellStyle2(int, int)}
     */
    public CellStyle getCellStyleByRef(String cellRef) {
        CellLocation cellPosition = ExcelUtil.toLocation(cellRef);
        return getCellStyle2(cellPosition.getX(), cellPosition.getY());
    }

    public CellStyle getColumnStyle(int columnIndexZeroBase) {
        // Follows the same rule as getCellStyle2, applied to the sheet's default style for the
        // column.
        CellStyle style = sheet.getColumnStyle(columnIndexZeroBase);
        return StyleUtil.isNullOrDefaultStyle(workbook, style) ? createColumnStyle(columnIndexZeroBase) : style;
    }

    public CellStyle getRowStyle(int rowIndexZeroBase) {
        // Creates the row if it is missing, then gives it a style of its own if it has none.
        CellStyle style = getOrCreateRow(rowIndexZeroBase).getRowStyle();
        return StyleUtil.isNullOrDefaultStyle(workbook, style) ? createRowStyle(rowIndexZeroBase) : style;
    }

    @SuppressWarnings("unchecked")
    public T addProperty(String propertyKey, String value) {
        // Creates the map on first use; a repeated key overwrites its earlier value but keeps its
        // original position.
        Map<String, String> properties = this.properties != null ? this.properties : new LinkedHashMap<String, String>();
        properties.put(propertyKey, value);
        this.properties = properties;
        return (T) this;
    }

    public List<String> getSheetNames() {
        // Names come back in sheet index order.
        int n = workbook.getNumberOfSheets();
        List<String> result = new ArrayList<String>(n);

        for (int i = 0; i < n; i++) {
            Sheet sheet = workbook.getSheetAt(i);
            result.add(sheet.getSheetName());
        }

        return result;
    }

    @Override
    public void close() {
        // The workbook is closed first and the references are then dropped, so later calls fail
        // instead of using a closed workbook.
        IoUtil.close(workbook);
        sheet = null;
        workbook = null;
        closed = true;
    }

    /**
     * 根据给定的索引创建单元样式
     *
     * @param columnIndex getSheet定位到的列索引(基于0)
     * @param rowIndex    行索引(基于0)
     * @return 返回新创建的单元样式
     */
    public CellStyle createCellStyle(int columnIndex, int rowIndex) {
        Cell cell = getCell(columnIndex, rowIndex);
        // Each call adds another style to the workbook's style table, even for a cell that already
        // has one.
        CellStyle cellStyle = workbook.createCellStyle();
        cell.setCellStyle(cellStyle);
        return cellStyle;
    }

    public List<Sheet> getSheets() {
        int count = getSheetCount();
        List<Sheet> sheets = new ArrayList<>(count);
        for (int idx = 0; idx < count; idx++) {
            sheets.add(workbook.getSheetAt(idx));
        }
        return sheets;
    }

    /**
     * @see #createCellStyle(int, int)
     */
    public CellStyle createCellStyleByRef(String cellRef) {
        CellLocation cellPosition = ExcelUtil.toLocation(cellRef);
        return createCellStyle(cellPosition.getX(), cellPosition.getY());
    }

    public CellStyle createColumnStyle(int columnIndexZeroBase) {
        CellStyle style = workbook.createCellStyle();
        // Sets the sheet's default style for this one column.
        sheet.setDefaultColumnStyle(columnIndexZeroBase, style);
        return style;
    }

    public Hyperlink createHyperlink2(HyperlinkType type, String address, String label) {
        // The workbook's creation helper builds a hyperlink in the workbook's own format.
        Hyperlink link = workbook.getCreationHelper().createHyperlink(type);
        link.setAddress(address);
        link.setLabel(label);
        return link;
    }

    public CellStyle createRowStyle(int rowIndexZeroBase) {
        CellStyle style = workbook.createCellStyle();
        getOrCreateRow(rowIndexZeroBase).setRowStyle(style);
        return style;
    }

    public Cell locateCell(final int columnIndexZeroBase, final int rowIndexZeroBase, final boolean create) {
        // With create false nothing is added, and a missing row or cell yields null. With create
        // true both are made as needed, so (2, 5) on an empty sheet creates row 5 and then cell 2.
        Row row = create ? RowUtil.getOrCreateRow(sheet, rowIndexZeroBase) : sheet.getRow(rowIndexZeroBase);
        if (null != row) {
            return create ? CellUtils.getOrCreateCell(row, columnIndexZeroBase) : row.getCell(columnIndexZeroBase);
        }
        return null;
    }

    public Cell getExistingCellByRef(String cellRef) {
        CellLocation cellPosition = ExcelUtil.toLocation(cellRef);
        return getExistingCell(cellPosition.getX(), cellPosition.getY());
    }

    public Cell getCellByRef(String cellRef, boolean create) {
        // Works like getCellByRef, but the caller chooses whether missing cells are created.
        CellLocation cellPosition = ExcelUtil.toLocation(cellRef);
        return locateCell(cellPosition.getX(), cellPosition.getY(), create);
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    /**
     * 根据索引定位单元格，不存在时创建
     *
     * @param columnIndexZeroBase 基于0的列索引
     * @param rowIndexZeroBase    基于0的行索引
     * @return 返回单元格
     */
    public Cell getCell(int columnIndexZeroBase, int rowIndexZeroBase) {
        return locateCell(columnIndexZeroBase, rowIndexZeroBase, true);
    }

    /**
     * 根据索引选择行
     *
     * @param rowIndexZeroBase 基于0的行号
     * @return 返回选择的行
     */
    public Row getOrCreateRow(int rowIndexZeroBase) {
        return RowUtil.getOrCreateRow(sheet, rowIndexZeroBase);
    }

    /**
     * 返回非空的行数
     * Returns the number of physically defined rows (NOT the number of rows in the sheet)
     *
     * @return 返回行数
     */
    public int getPhysicalRowCount() {
        return sheet.getPhysicalNumberOfRows();
    }

    /**
     * 返回当前表的行数，即最后一行的索引加1
     *
     * @return 行数
     */

    public int getRowCount() {
        // getLastRowNum is zero-based, so a last row index of 9 gives 10. Empty rows in between
        // count here, unlike in getPhysicalRowCount.
        return sheet.getLastRowNum() + 1;
    }


    /**
     * 获取Sheet
     *
     * @return 返回当前页
     */
    public Sheet getSheet() {
        return sheet;
    }


    /**
     * 返回当前工作表个数
     *
     * @return 当前工作表个数
     */
    public int getSheetCount() {
        return workbook.getNumberOfSheets();
    }

    public T clearProperties() {
        // Drops the whole map; a later addProperty starts a new one.
        properties = null;
        //noinspection unchecked
        return (T) this;
    }

    public T unsupportedWrite(int columnIndexZeroBase, String headerName, boolean overwritten) {
        throw null;
    }

    public CellStyle createDefaultStyle() {
        // Each call creates a separate new style in the workbook.
        return StyleUtil.createDefaultCellStyle(workbook);
    }

    /**
     * 返回第一行的单元格个数
     *
     * @return 列的个数
     */
    public int getColumnCount() {
        //基于0的行索引
        return getRowCellCount(0);
    }

    public Hyperlink createSimpleHyperlink(HyperlinkType type, String address) {
        // The address is also used as the visible label.
        return createHyperlink2(type, address, address);
    }

    /**
     * 获取WorkBook
     *
     * @return 返回工作簿
     */
    public Workbook getWorkbook() {
        return workbook;
    }


    /**
     * 判断是不是基于 ooxml 的excel 表格（对应2007版本及以上）。<br>
     * Returns true if the wrapped sheet comes from a .xlsx or .xlsm file. <br>
     * Returns false if the wrapped sheet is from old .xls style binary format.
     *
     * @return true 如果是XSSF sheet.
     */
    public boolean isXssf() {
        // Streaming SXSSF sheets count as OOXML as well.
        return sheet instanceof XSSFSheet || sheet instanceof SXSSFSheet;
    }

    public T removeProperty(String propertyKey) {
        // With no map there is nothing to remove, and none is created.
        if (properties != null) {
            properties.remove(propertyKey);
        }
        return (T) this;
    }

    /**
     * @param sheetName 新的名字
     * @return 返回自身
     */
    @SuppressWarnings("all")
    public T renameSheet(String sheetName) {
        // The workbook renames by index, so the current sheet's index is looked up first.
        workbook.setSheetName(workbook.getSheetIndex(sheet), sheetName);
        return (T) this;
    }

    /**
     * 存在的单元格（不会创建）
     *
     * @param columnIndexZeroBase 基于0的列索引
     * @param rowIndexZeroBase    基于0当前页的行索引
     * @return 返回单元
     */
    public Cell getExistingCell(int columnIndexZeroBase, int rowIndexZeroBase) {
        return locateCell(columnIndexZeroBase, rowIndexZeroBase, false);
    }


    /**
     * Stores the caller's map itself, so later addProperty and removeProperty calls change that
     * same map.
     */
    public T setProperties(Map<String, String> properties) {
        this.properties = properties;
        return (T) this;
    }

    /**
     * @param sheetIndexZeroBase 工作薄索引(基于0)
     * @return 返回自身
     */
    public T selectSheetByIndex(int sheetIndexZeroBase) {
        // WorkbookUtils returns the sheet at that index or creates it; only the sheet reference
        // changes, and the workbook stays the same.
        return setSheet(WorkbookUtils.getOrCreateSheetAt(workbook, sheetIndexZeroBase));
    }

    /**
     * @return 返回自身
     */
    public T selectSheetByName(String sheetName) {
        // Same as selectSheetByIndex, but the sheet is found or created by name.
        return setSheet(WorkbookUtils.getOrCreateSheetNamed(workbook, sheetName));
    }

    /**
     * @param sheet 单张excel表
     * @return 返回自身
     */
    public T setSheet(Sheet sheet) {
        // Only the sheet is replaced; workbook keeps the value set in the constructor, and the
        // style and sheet-list methods go on using it.
        this.sheet = sheet;
        //noinspection unchecked
        return (T) this;
    }
}
