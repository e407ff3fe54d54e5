package unnamed;

import java.util.List;

public abstract class HeaderRowReader<T> extends ExcelRowReader<T> {
    public final int headerRow;
    public List<String> headers;

    public HeaderRowReader(int headerRow, int startRow, int endRow, Class<T> clazz) {
        super(startRow, endRow);
        // The header must come at or before the first data row so headers are set before any row
        // is converted.
        Preconditions.checkArgument(headerRow <= startRow, "Header row must before the start row!");
        this.headerRow = headerRow;
        this.rowConverter = row -> convertRow(clazz, row);
    }

    @Override
    public void readRow(int sheetIndex, long row, List<Object> rowCellList) {
        // The header row is consumed here and never passed on as data.
        if (row == headerRow) {
            headers = ListUtils.toList(ObjectSerializer.convertList(String.class, rowCellList));
            return;
        }
        super.readRow(sheetIndex, row, rowCellList);
    }

    private Object convertRow(Class<T> clazz, List<Object> rowCellList) throws Exception {
        // headers is null until the header row has been read.
        return Converters.convert(RowMapper.mapRow(headers, rowCellList), clazz);
    }
}
