/*
 * Reads sheet rows as maps. handle stores the row numbered queryId as String column names and
 * passes other rows to AbstractRowHandler.handle. The constructor sets convertFunc to mapRows,
 * which pairs columnNames with a row's values through IterUtil.toMap.
 */
package unnamed;

import cn.hutool.core.collection.IterUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.poi.excel.sax.handler.AbstractRowHandler;

import java.util.List;
import java.util.Map;

/**
 * 行处理器：编号等于queryId的行作为列名，其余行转换为Map
 */
public abstract class MapQuery extends AbstractRowHandler<Map<String, Object>> {
	public final int queryId;
	public List<String> columnNames;

	/**
	 * @param id 作为列名的行号
	 * @param fromRow 传给父类的第一个参数
	 * @param startRow 传给父类的第二个参数
	 */
	public MapQuery(int id, int fromRow, int startRow) {
		super(fromRow, startRow);
		this.queryId=id;
		convertFunc=this::mapRows;
	}
	@Override
	public void handle(int iSheet, long cellRef, List<Object> values) {
		// Rows handled before the header row see columnNames still null.
		if(	cellRef==queryId) {
			columnNames=ListUtil.toList(Convert.toList(String.class,values));
		}else {
			super.handle(iSheet, cellRef, values);
		}
	}
	private Map mapRows(List rowValues) throws Exception
	{
			return IterUtil.toMap(columnNames, rowValues, true);
	}
	
}
