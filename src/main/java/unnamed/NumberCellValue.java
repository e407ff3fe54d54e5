package unnamed;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.poi.excel.cell.CellSetter;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Excel单元格值对象，封装单元格数字<br>
 * 此对象用于指定单元格数字值
 *
 */
public class NumberCellValue implements CellSetter{
	public final Number value;
	
	/**
	 * 构造
	 * @param value 数字
	 */
	public NumberCellValue(Number value) {
		this.value = value;
	}

	@Override
	public void setValue(Cell cell) {
		// Whatever Number subtype was given, the cell receives a double value.
		cell.setCellValue(NumberUtil.toDouble(this.value));
	}
}
