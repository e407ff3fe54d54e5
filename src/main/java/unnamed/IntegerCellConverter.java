/*
 * Turns any Number cell value into an int through intValue, so 3.9 becomes 3; other values, null
 * included, pass through unchanged.
 */
package unnamed;

import cn.hutool.poi.excel.cell.CellEditor;

import org.apache.poi.ss.usermodel.Cell;

public class IntegerCellConverter implements CellEditor {
	@Override
	public Object edit(Cell cell, Object cellValue) {
		if (cellValue instanceof Number) {
			Number num = (Number) cellValue;
			return num.intValue();
		} else {
			return cellValue;
		}
	}
}
