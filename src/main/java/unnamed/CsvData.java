package unnamed;

import cn.hutool.core.text.csv.CsvRow;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CsvData implements Iterable<CsvRow>, Serializable {
	private static final long serialVersionUID = 1L;
	
	/** 标题 */
	public final List<String> header;
	/** 行 */
	public final List<CsvRow> rows;

	/**
	 * CSV数据构造
	 * @param header 标题行，可以为{@code null}
	 * @param rows 数据行
	 */
	public CsvData(List<String> header, List<CsvRow> rows) {
		this.header = header;
		this.rows = rows;
	}

	/**
	 * 获得标题行
	 * @return 标题列表，如果无标题则返回{@code null}
	 */
	public List<String> getHeader() {
		if (header == null) {
			return null;
		}
		return Collections.unmodifiableList(header);
	}

	/**
	 * 获得指定行，从0开始计数
	 * @param offset 偏移
	 * @return 行
	 */
	public CsvRow getRow(int offset) {
		return this.rows.get(offset);
	}

	/**
	 * 获得数据行数
	 * @return 行数
	 */
	public int getRowCount() {
		return this.rows.size();
	}

	/**
	 * 获得原始数据行
	 * @return 原始数据行
	 */
	public List<CsvRow> getRows() {
		return this.rows;
	}

	/**
	 * 获得数据行的Iterator
	 */
	@Override
	public Iterator<CsvRow> iterator() {
		return this.rows.iterator();
	}

	@Override
	public String toString() {
		return "CsvData{header=" + header + ", rows=" + rows + "}";
	}
	
}
