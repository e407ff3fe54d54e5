/*
 * Writes an empty string into each cell it receives; INSTANCE lets callers share one stateless
 * writer.
 */
package unnamed;

import cn.hutool.poi.excel.cell.CellSetter;

import org.apache.poi.ss.usermodel.Cell;

public class BlankCellWriter implements CellSetter
{
   public static final BlankCellWriter INSTANCE = new BlankCellWriter();

   @Override
   public void setValue(Cell cell)
   {
      cell.setCellValue("");
   }
}
