/*
 * Row handler for Hutool's SAX Excel reading that takes the cells of one header row as column
 * names and turns each later row into a bean of type T keyed by those names. The header must be
 * read before any data row, which the constructor's row order check supports.
 */
package unnamed;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.lang.Assert;
import cn.hutool.poi.excel.sax.handler.AbstractRowHandler;

import java.util.List;

public abstract class HeaderRowReader<T> extends AbstractRowHandler<T> {
    public final int headerRow;
    public List<String> headers;

    public HeaderRowReader(int headerRow, int startRow, int endRow, Class<T> clazz) {
        super(startRow, endRow);
        // Fails with an IllegalArgumentException when headerRow comes after startRow.
        Assert.isTrue(headerRow <= startRow, "Header row must before the start row!");
        this.headerRow = headerRow;
        this.convertFunc = row -> convertRow(clazz, row);
    }

    @Override
    public void handle(int sheetIndex, long row, List<Object> rowCellList) {
        if (row == headerRow) {
            // The header cells become strings; this row is consumed here and never passed on for
            // conversion.
            headers = ListUtil.toList(Convert.toList(String.class, rowCellList));
            return;
        }
        super.handle(sheetIndex, row, rowCellList);
    }

    private T convertRow(Class<T> clazz, List<Object> rowCellList) throws Exception {
        // Header i is paired with cell i, so headers [name, age] and cells [Tom, 3] give
        // {name=Tom, age=3} before bean mapping.
        return BeanUtil.toBean(IterUtil.toMap(headers, rowCellList), clazz);
    }
}
