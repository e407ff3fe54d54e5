package unnamed;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.poi.excel.ExcelUtil;
import cn.hutool.poi.excel.StyleSet;
import cn.hutool.poi.excel.cell.CellEditor;
import cn.hutool.poi.excel.cell.CellLocation;
import cn.hutool.poi.excel.cell.CellSetter;
import cn.hutool.poi.excel.cell.NullCell;
import cn.hutool.poi.excel.cell.setters.CellSetterFactory;
import cn.hutool.poi.excel.cell.values.ErrorCellValue;
import cn.hutool.poi.excel.cell.values.NumericCellValue;
import cn.hutool.poi.excel.editors.TrimEditor;

import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.apache.poi.ss.util.SheetUtil;

/**
 * 单元格相关工具方法，作为{@link SheetUtil}的补充。
 */
public class CellUtils {

	/**
	 * 为指定单元格添加注释
	 * @param cell 目标单元格
	 * @param comment 注释内容
	 * @param author 注释作者，可以为{@code null}
	 * @param clientAnchor 注释位置，传{@code null}则使用默认位置：列偏移1到3，行偏移0到2
	 */
	public static void addComment(Cell cell, String comment, String author, ClientAnchor clientAnchor) {
		final Sheet sheet = cell.getSheet();
		final Workbook workbook = sheet.getWorkbook();
		final Drawing drawing = sheet.createDrawingPatriarch();
		final CreationHelper factory = workbook.getCreationHelper();
		ClientAnchor anchor = clientAnchor;
		if (null == anchor) {
			//默认Comment的位置为右侧第1到3列，当前行到向下2行
			anchor = factory.createClientAnchor();
			// Example: for a cell at column 2, row 4, the comment box spans columns 3–5 and rows
			// 4–6. MOVE_AND_RESIZE keeps it tied to those cells when rows or columns shift.
			anchor.setCol1(cell.getColumnIndex() + 1);
			anchor.setCol2(cell.getColumnIndex() + 3);
			anchor.setRow1(cell.getRowIndex());
			anchor.setRow2(cell.getRowIndex() + 2);
			anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_AND_RESIZE);
		}

		final Comment cellComment = drawing.createCellComment(anchor);
		cellComment.setAddress(cell.getAddress());
		cellComment.setString(factory.createRichTextString(comment));
		// The author may be null, so it passes through StrUtil.nullToEmpty.
		cellComment.setAuthor(StrUtil.nullToEmpty(author));

		// Address, text and author are all set before the comment is attached to the cell.
		cell.setCellComment(cellComment);
	}

	/**
	 * 为合并的单元格区域添加边框
	 *
	 * @param cellStyle 要设置的边框样式
	 * @param region    合并的多个单元格的区域
	 * @param sheet     Excel中的{@link Sheet}
	 */
	public static void applyBorders(CellStyle cellStyle, CellRangeAddress region, Sheet sheet){
		// A null style leaves borders untouched; mergeRegion relies on this by passing null.
		if(cellStyle != null){
			// RegionUtil writes each side onto the cells along that edge, so the border covers the
			// whole merged area, not just its first cell.
			RegionUtil.setBorderTop(cellStyle.getBorderTop(), region, sheet);
			RegionUtil.setBorderRight(cellStyle.getBorderRight(), region, sheet);
			RegionUtil.setBorderBottom(cellStyle.getBorderBottom(), region, sheet);
			RegionUtil.setBorderLeft(cellStyle.getBorderLeft(), region, sheet);
			RegionUtil.setTopBorderColor(cellStyle.getTopBorderColor(), region, sheet);
			RegionUtil.setRightBorderColor(cellStyle.getRightBorderColor(), region, sheet);
			RegionUtil.setLeftBorderColor(cellStyle.getLeftBorderColor(), region, sheet);
			RegionUtil.setBottomBorderColor(cellStyle.getBottomBorderColor(), region, sheet);
		}
	}

	/**
	 * Does nothing when the cell is outside every merged region. The cell must not be null.
	 */
	public static void applyRegionBorders(Cell cell, CellStyle cellStyle){
		CellRangeAddress region = getMergedRegionOf(cell);
		if(region != null){
			Sheet sheet = cell.getSheet();
			applyBorders(cellStyle, region, sheet);
		}
	}

	/**
	 * 获取行的指定下标的单元格，不存在时返回空白占位单元格
	 */
	public static Cell getOrCreateBlankCell(Row row, int idx) {
		// A null row gives null. A missing cell gives a NullCell instead of null, and
		// readCellValue handles that case apart from the rest.
		if(row == null) return null;
		Cell cell = row.getCell(idx);
		return cell == null ? new NullCell(row, idx) : cell;
	}

    /**
     * 返回包含指定位置的合并区域的首个单元格，不在合并区域内则返回{@code null}
     */
    public static Cell getMergedCell(Sheet sheet, int col, int row){
        // The first region that contains the position wins. The returned cell can still be null if
        // that region's top-left row does not exist.
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        for (CellRangeAddress mergedRegion : mergedRegions) {
            // This method takes (col, row), but isInRange takes (row, col).
            if (mergedRegion.isInRange(row, col)) {
                return SheetUtil.getCell(sheet, mergedRegion.getFirstRow(), mergedRegion.getFirstColumn());
            }
        }
        return null;
    }

	/**
	 * 获取行列对应的合并单元格
	 */
	public static CellRangeAddress getMergedRegion(Sheet sheet, int col, int row){
		// A null sheet gives null. The bounds are inclusive, and every merged region is scanned on
		// each call.
		if(sheet == null) return null;
		for(int i = 0, size = sheet.getNumMergedRegions(); i < size; ++i){
			CellRangeAddress cellRange = sheet.getMergedRegion(i);
			if(row >= cellRange.getFirstRow() && row <= cellRange.getLastRow()
					&& col >= cellRange.getFirstColumn()
					&& col <= cellRange.getLastColumn()){
				return cellRange;
			}
		}
		return null;
	}

    /**
     * 如果包含，则返回{@link CellRangeAddress}，否则返回{@code null}
     *
     * @param sheet   表
     * @param cellRef 单元格引用
     * @return {@link CellRangeAddress} 或 {@code null}
     */
    public static CellRangeAddress getMergedRegionAt(Sheet sheet, String cellRef) {
        final CellLocation position = ExcelUtil.toLocation(cellRef);
        return getMergedRegion(sheet, position.getX(), position.getY());
    }

    /**
     * 获取单元格值
     *
     * @param cell          单元格 {@link Cell}
     * @param cellType      单元格值类型{@link CellType}，为null时使用单元格自身类型
     * @param cellReader    单元格值读取器，可以为{@code null}
     * @return 值
     */
    public static Object readCellValue(Cell cell, CellType cellType, CellEditor cellReader) {
        if (null == cell) {
            return null;
        }

        Object value;
        // A NullCell skips type and merge handling. Only the converter sees it, with value null;
        // without a converter the result is null, whereas a real BLANK cell reads as "".
        if (cell instanceof NullCell) {
            return cellReader != null ? cellReader.edit(cell, null) : null;
        }
        //未指定时使用单元格类型
        if (cellType == null) {
            cellType = cell.getCellType();
        }

        //合并单元格取其首个单元格
        final Cell mergedCell = resolveMergedCell(cell);
        // For a cell inside a merged region, the top-left cell's value and type replace both the
        // cell and any cellType the caller passed.
        if (mergedCell != cell) {
            cellType = mergedCell.getCellType();
            cell = mergedCell;
        }

        switch (cellType) {
            case NUMERIC:
                value = new NumericCellValue(cell).getValue();
                break;
            case BOOLEAN:
                value = cell.getBooleanCellValue();
                break;
            case FORMULA:
                // 遇到公式时查找公式结果类型
                value = readCellValue(cell, cell.getCachedFormulaResultType(), cellReader);
                break;
            case BLANK:
                value = "";
                break;
            case ERROR:
                value = new ErrorCellValue(cell).getValue();
                break;
            default:
                value = cell.getStringCellValue();
        }

        if (cellReader != null) {
            value = cellReader.edit(cell, value);
        }
        return value;
    }

    /**
     * 从合并单元格的子单元格中取父单元格，如果这个单元格不属于合并单元格，直接返回这个单元格。
     */
    public static Cell resolveMergedCell(Cell cell) {
        if (cell == null) {
            return null;
        }
        Cell mergedCell = getMergedCell(cell.getSheet(), cell.getColumnIndex(), cell.getRowIndex());
        return ObjectUtil.defaultIfNull(mergedCell, cell);
    }

    /**
     * 如果位置属于合并单元格，则返回合并的第一个单元格，否则返回该位置的单元格
     *
     * @param sheet 表
     * @param col   列号
     * @param row   行号
     * @return 单元格 {@link Cell} or {@code null}
     */
    public static Cell getResolvedCell(Sheet sheet, int col, int row) {
        // The argument order differs: this method takes (col, row) and getCellAt takes (row, col).
        return ObjectUtil.defaultIfNull(getMergedCell(sheet, col, row), () -> getCellAt(sheet, row, col));
    }

    public static Object getValueAt(Sheet sheet, String cellRef) {
        final CellLocation position = ExcelUtil.toLocation(cellRef);
        return getCellValueAt(sheet, position.getY(), position.getX());
    }

    /**
     * 获取或创建行的指定下标的单元格
     *
     * @param row      行{@link Row}
     * @param cellIndex 单元格下标，从0开始
     * @return {@link Cell}
     */
    public static Cell getOrCreateCell(Row row, int cellIndex) {
        // Unlike getOrCreateBlankCell, this adds a real cell to the row when it is missing.
        if (row == null) {
            return null;
        }
        Cell cell = row.getCell(cellIndex);
        if (cell == null) {
            cell = row.createCell(cellIndex);
        }
        return cell;
    }

    /**
     * 判断该单元格是否属于合并单元格
     *
     * @param sheet 表
     * @param col   列号
     * @param row   行号
     */
    public static boolean isInMergedRegion(Sheet sheet, int col, int row) {
        if (null == sheet) {
            return false;
        }

        for (int i = 0, size = sheet.getNumMergedRegions(); i < size; ++i) {
            final CellRangeAddress cellRange = sheet.getMergedRegion(i);
            if (row >= cellRange.getFirstRow() && row <= cellRange.getLastRow()
                    && col >= cellRange.getFirstColumn()
                    && col <= cellRange.getLastColumn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断某个单元格是否合并
     *
     * @param sheet   表
     * @param cellRef 单元格引用
     * @return 是否为合并单元格
     */
    public static boolean isMergedAt(Sheet sheet, String cellRef) {
        final CellLocation position = ExcelUtil.toLocation(cellRef);
        return isInMergedRegion(sheet, position.getX(), position.getY());
    }

    /**
     * The value goes into cell and the style into targetCell, which may be a different cell.
     */
    public static void setValueAndStyle(Cell cell, Object cellValue, CellStyle style, Cell targetCell) {
        setCellValue(cell, cellValue);
        if (null != style) {
            targetCell.setCellStyle(style);
        }
    }

    /**
     * 合并指定坐标并应用样式。
     *
     * @param sheet    表
     * @param firstRow 起始行
     * @param lastRow  结束行
     * @param firstCol 起始列
     * @param lastCol  结束列
     * @param style    样式，为{@code null}则不应用样式
     * @return 合并后的索引
     */
    public static int mergeRegionWithStyle(Sheet sheet, int firstRow, int lastRow, int firstCol, int lastCol, CellStyle style) {
        // Borders are written before addMergedRegion, so they stay even if POI rejects the range,
        // for example because it overlaps an existing merge.
        final CellRangeAddress targetRange = new CellRangeAddress(firstRow, lastRow, firstCol, lastCol);
        applyBorders(style, targetRange, sheet);
        return sheet.addMergedRegion(targetRange);
    }

    /**
	 * 合并指定坐标的单元格。
	 *
	 * @param sheet     sheet
	 * @param firstRow  起始行
	 * @param lastRow   结束行
	 * @param firstCol  起始列
	 * @param lastCol   结束列
	 * @return index 合并后的索引
	 */
	public static int mergeRegion(Sheet sheet, int firstRow, int lastRow, int firstCol, int lastCol) {
		return mergeRegionWithStyle(sheet, firstRow, lastRow, firstCol, lastCol, null);
	}

    /**
     * 设置单元格值
     *
     * @param cell  单元格 {@link Cell}
     * @param value 值
     */
    public static void setCellValue(Cell cell, Object value) {
        if (null == cell) {
            return;
        }
        // Blanking first means nothing of the old value or type is left behind before the new
        // value is written.
        if (CellType.BLANK != cell.getCellType()) {
            // 只有非空单元格才执行重置
            cell.setBlank();
        }
        CellSetter cellSetter = CellSetterFactory.createCellSetter(value);
        cellSetter.setValue(cell);
    }

    /**
     * 设置单元格值及样式
     *
     * @param cell     单元格
     * @param value    单元格值
     * @param provider 样式提供者
     * @param isHeader 当前行是否为标题行
     */
    public static void setValueWithRenderer(Cell cell, Object value, StyleSet provider, boolean isHeader) {
        if (null == cell) {
            return;
        }
        // A null provider keeps the cell's existing style. The style is applied before the value.
        if (null != provider) {
            // 获取单元格样式
            final CellStyle cellStyle = provider.getStyleByValueType(value, isHeader);
            cell.setCellStyle(cellStyle);
        }
        // 设置单元格值
        setCellValue(cell, value);
    }

    /**
     * 设置单元格值
     *
     * @param cell          单元格 {@link Cell}
     * @param value         值
     * @param cellStyle     样式，为{@code null}则不设置样式
     */
    public static void setValueWithStyle(Cell cell, Object value, CellStyle cellStyle) {
        setCellValue(cell, (CellSetter) (sourceCell) -> setValueAndStyle(cell, value, cellStyle, sourceCell));
    }

    /**
	 * 获取包含目标单元格的合并的单元格范围。
	 *
	 * @param cell 目标单元格
	 * @return {@link CellRangeAddress}，或null
	 */
	public static CellRangeAddress getMergedRegionOf(Cell cell){
		return getMergedRegion(cell.getSheet(), cell.getColumnIndex(), cell.getRowIndex());
	}

    /**
     * 获取单元格值，自动判断单元格类型
     *
     * @param cell 单元格 {@link Cell}
     * @return 值
     */
    public static Object getCellValue(Cell cell) {
        // Reads without trimming strings.
        return getCellValueFormatted(cell, false);
    }

    /**
     * 获取单元格值<br>
     * 根据{@link Cell}的类型，返回其对应值
     *
     * @param cell          单元格 {@link Cell}
     * @param cellReader    单元格读取器
     * @return 值
     * @see CellEditor
     */
    public static Object getCellValueWith(Cell cell, CellEditor cellReader) {
        return readCellValue(cell, null, cellReader);
    }

    /**
     * 获取单元格值，并指定{@link CellType}
     *
     * @param cell          单元格 {@link Cell}
     * @param cellType      单元格值类型{@link CellType}，为null时使用单元格自身类型
     * @param isTrimCellValue 是否去除首尾空白符
     * @return 值
     */
    public static Object readCellValueFormatted(Cell cell, CellType cellType, boolean isTrimCellValue) {
        // A TrimEditor is attached only when trimming is requested.
        return readCellValue(cell, cellType, isTrimCellValue ? new TrimEditor() : null);
    }

	/**
     * 获取单元格值
     *
     * @param cell            单元格{@link Cell}
     * @param isTrimCellValue 是否去掉字符串两边空格
     * @return 值
     */
    public static Object getCellValueFormatted(Cell cell, boolean isTrimCellValue) {
        if (null == cell) {
            return null;
        }
        return readCellValueFormatted(cell, cell.getCellType(), isTrimCellValue);
    }

    /**
     * 获取指定单元格值
     *
     * @param sheet         Excel表
     * @param row           行号
     * @param col           列号
     * @return 值
     */
    public static Object getCellValueAt(Sheet sheet, int row, int col) {
        // SheetUtil.getCell returns null for a missing row or cell, and getCellValue then returns
        // null.
        Cell cell = SheetUtil.getCell(sheet, row, col);
        return getCellValue(cell);
    }

    /**
     * 判断指定单元格是否在合并单元格区域内
     *
     * @param cell 单元格
     * @return 是否在合并单元格区域
     */
    public static boolean isCellInMergedRegion(Cell cell) {
        return isInMergedRegion(cell.getSheet(), cell.getColumnIndex(), cell.getRowIndex());
    }

    public static Cell getCellAt(Sheet sheet, int row, int col) {
        return SheetUtil.getCell(sheet, row, col);
    }
}
