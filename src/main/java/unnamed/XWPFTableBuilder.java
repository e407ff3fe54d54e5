/*
 * Builds Word tables with Apache POI from an Iterable of rows, where each row may be an Iterable,
 * a Map, a bean or a single value. fillTable appends one table row per element, and when the first
 * element is a Map or bean it also adds a header row of its keys. Cells are written left to right,
 * with each value converted to a string.
 */
package unnamed;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.map.MapUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

public class XWPFTableBuilder
{

    public static XWPFTable createTable(XWPFDocument document)
    {
        return createTable(document, null);
    }

    public static XWPFTable createTable(XWPFDocument document, Iterable<?> iterable)
    {
        Assert.notNull(document, "XWPFDocument must be not null !");
        XWPFTable table = document.createTable();
        // POI's createTable starts with one row; removing it makes rows come only from the data.
        table.removeRow(0);
        return fillTable(table, iterable);
    }

    public static XWPFTableCell getOrCreateCell(XWPFTableRow row, int col)
    {
        // createCell appends at the end of the row, so a missing cell lands at index col only when
        // columns are filled in order from 0, as fillRowFromIterable does.
        XWPFTableCell cell = row.getCell(col);
        if (cell == null)
        {
            cell = row.createCell();
        }
        return cell;
    }

    public static XWPFTableRow getOrCreateRow(XWPFTable table, int row)
    {
        XWPFTableRow tableRow = table.getRow(row);
        if (tableRow == null)
        {
            tableRow = table.createRow();
        }
        return tableRow;
    }

    public static void fillRowFromIterable(XWPFTableRow row, Iterable<?> iterable)
    {
        int col = 0;
        for (Object value : iterable)
        {
            getOrCreateCell(row, col++).setText(Convert.toStr(value));
        }
    }

    public static void fillRowFromObject(XWPFTableRow row, Object value, boolean containHeader)
    {
        if (value instanceof Iterable)
            fillRowFromIterable(row, (Iterable) value);
        else
        {
            Map<?, ?> map;
            if (value instanceof Map)
                map = (Map<?, ?>) value;
            else if (BeanUtil.isBean(value.getClass()))
                map = BeanUtil.beanToMap(value, new LinkedHashMap<>(), false, false);
            else
            {
                // A plain value such as 42 becomes a one-element list and lands in the first cell.
                fillRowFromObject(row, CollUtil.newArrayList(value), containHeader);
                return;
            }

            fillRowFromMap(row, map, containHeader);
        }
    }

    public static void fillRowFromMap(XWPFTableRow row, Map<?, ?> map, boolean containHeader)
    {
        if (MapUtil.isEmpty(map)) return;
        if (containHeader)
        {
            fillRowFromIterable(row, map.keySet());
            // Keys go in the given row and values in a freshly appended row, so a map with a
            // header takes two rows.
            row = row.getTable().createRow();
        }
        fillRowFromIterable(row, map.values());
    }

    public static XWPFTable fillTable(XWPFTable table, Iterable<?> iterable)
    {
        Assert.notNull(table, "XWPFTable must be not null !");
        if (IterUtil.isEmpty(iterable)) return table;
        // Only the first element may emit a header; for maps {a=1,b=2} then {a=3,b=4} the table
        // reads a b, 1 2, 3 4.
        boolean groupByMap = true;
        for (Object row : iterable)
        {
            fillRowFromObject(table.createRow(), row, groupByMap);
            if (groupByMap) groupByMap = false;
        }
        return table;
    }
}
