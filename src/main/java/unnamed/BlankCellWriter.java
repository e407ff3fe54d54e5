package unnamed;

import org.apache.poi.ss.usermodel.Cell;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public class BlankCellWriter implements m70
{
   public static final BlankCellWriter INSTANCE = new BlankCellWriter();

   @Override
   public void a(Cell cell)
   {
      // An empty string leaves a STRING cell with no text, not a BLANK cell.
      cell.setCellValue("");
   }
}
