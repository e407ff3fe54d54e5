package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Excel单元格值对象，封装单元格数字<br>
 * 此对象用于指定单元格数字值
 *
 */
public class NumberCellValue implements CellValueSetter{
	public final Number value;
	
	/**
	 * 构造
	 * @param value 数字
	 */
	public NumberCellValue(Number value) {
		this.value = value;
	}

	@Override
	public void apply(Cell cell) {
		cell.setCellValue(NumericUtils.toDouble(this.value));
	}
}
