package unnamed;

import cn.hutool.core.collection.CollUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

/**
 * 使用{@link SqlSession}实现数据库操作
 */
public class SqlQueryRunner extends QueryRunnerBase {

    private static final long serialVersionUID = 1L;

    /**
     * 构造
     *
     * @param session 数据库会话
     */
    public SqlQueryRunner(final SqlSession session) {
        super(session);
    }

    /**
     * 构造
     *
     * @param dsName 数据源名称
     */
    public SqlQueryRunner(String dsName) {
        super(dsName);
    }

    /**
     * 构造
     *
     * @param ds 数据源
     * @return 新实例
     */
    public static SqlQueryRunner fromDataSource(final DataSource ds) {
        return new SqlQueryRunner(DataSourceHelper.toSession(ds));
    }

    /**
     * 构造
     *
     * @param dsName 数据源名称
     * @return 新实例
     */
    public static SqlQueryRunner fromUrl(String dsName) {
        return new SqlQueryRunner(dsName);
    }

    /**
     * 构造
     *
     * @param session 数据库会话
     * @return 新实例
     */
    public static SqlQueryRunner fromSession(final SqlSession session) {
        return new SqlQueryRunner(session);
    }

    // ---------------------------------------------------- Query

    public Long queryLongValue(Connection conn, Criteria criteria) throws SQLException {
        // First column of the first row as a Long, or null when there is no row.
        return this.queryWithHandler(conn, criteria, set -> readLongResult(set));
    }

    /**
     * 查询值列表
     *
     * @param conn     数据库连接
     * @param criteria Criteria
     * @return 查询结果
     * @throws SQLException SQL异常
     */
    public List<Object> queryValues(Connection conn, Criteria criteria) throws SQLException {
        return this.queryWithHandler(conn, criteria, rs -> ValueExtractor.extract(rs));
    }

    public PageResult<Criteria> queryPage(Connection conn,
                                          Criteria criteria,
                                          PageRequest pageable) throws SQLException {
        // Passes a null column collection to the paged query.
        return this.queryPagedSelecting(conn, null, criteria, pageable);
    }

    public PageResult<Criteria> queryPageWithColumns(Connection connection,
                                                     Collection<String> fieldNames,
                                                     Criteria criteria,
                                                     int page,
                                                     int pageSize) throws SQLException {
        return this.queryPagedSelecting(connection, fieldNames, criteria, new PageRequest(page, pageSize));
    }

    public int executeUpdate(Connection conn, Criteria criteria) throws SQLException {
        // A single update; returns element 0 of the batch counts.
        return this.updateEntities(conn, criteria)[0];
    }

    public int[] executeBatch(Connection conn, Collection<Criteria> criteriaCollection) throws SQLException {
        // An empty collection passes an empty array.
        return this.updateEntities(conn, criteriaCollection.toArray(new Criteria[0]));
    }

    // ------------------------------------------------------------------------ Methods

    /**
     * 解析ResultSet，解析为Long
     *
     * @param rs ResultSet结果集对象
     * @return 值
     * @throws SQLException SQL异常
     */
    public static Long readLongResult(ResultSet rs) throws SQLException {
        // A null or empty result set gives null. A read failure also gives null instead of
        // throwing. Under JDBC, SQL NULL reads as 0, not null.
        if (rs != null && rs.next()) {
            try {
                return rs.getLong(1);
            } catch (SQLException ignored) {

            }
        }
        return null;
    }

    public <T> T queryPageWithHandler(Connection connection,
                                      Collection<String> fieldNames,
                                      Criteria condition,
                                      int page,
                                      int pageSize,
                                      RowMapper<T> rowMapper) throws SQLException {
        // page and pageSize are wrapped in a new PageRequest.
        return queryByPagedQuery(connection, QueryBuilder.forEntity(condition)
            .withColumns(fieldNames)
            .paged(new PageRequest(page, pageSize)), rowMapper);
    }

    public <T> T queryPageWithColumnsAndHandler(Connection connection,
                                                Collection<String> fieldNames,
                                                Criteria criteria,
                                                PageRequest pageable,
                                                RowMapper<T> rowMapper) throws SQLException {
        return queryByPagedQuery(connection, QueryBuilder.forEntity(criteria)
            .withColumns(fieldNames)
            .paged(pageable), rowMapper);
    }

    public <T> T queryWithFields(Connection conn, Criteria criteria, RowMapper<T> rowMapper,
                                 String... fieldNames) throws SQLException {
        // Varargs are turned into a list of column names.
        return queryWithColumns(conn, CollUtil.toList(fieldNames), criteria, rowMapper);
    }

    public long executeSql(Connection connection, CharSequence sqlCommand, Object... params) throws SQLException {
        // Returns the count computed for the bound statement.
        return this.count(connection, SqlStatement.of(sqlCommand).bind(params));
    }

    /**
     * 查询方法
     *
     * @param conn        数据库连接
     * @param columnNames 查询字段
     * @param criteria    Criteria
     * @return 查询结果
     * @throws SQLException SQL异常
     */
    public <T> T queryWithColumns(Connection conn,
                                  Collection<String> columnNames,
                                  Criteria criteria,
                                  RowMapper<T> rowMapper) throws SQLException {
        return this.queryByQuery(conn, QueryBuilder.forEntity(criteria).withColumns(columnNames), rowMapper);
    }

    public List<Criteria> queryWithDefaultColumns(Connection connection, Criteria criteria) throws SQLException {
        // Selects the columns the criteria itself carries.
        return this.queryWithColumns(connection, criteria.getColumns(), criteria, new EntityRowMapper(entityType));
    }

    public List<Criteria> queryList(Connection connection, Criteria criteria) throws SQLException {
        // No field names are given, so an empty array is passed.
        return this.queryWithFields(connection, criteria, new EntityRowMapper(entityType));
    }

    public List<Criteria> queryRaw(Connection conn, String tableName) throws SQLException {
        return this.queryList(conn, Criteria.forTable(tableName));
    }

    public List<Criteria> queryWhereEquals(Connection conn, String tableName, String column, Object value) throws SQLException {
        return this.queryList(conn, Criteria.forTable(tableName).where(column, value));
    }

    public List<Criteria> queryWhereIn(Connection conn, String tableName, String column, Object... value) throws SQLException {
        // Same where call as queryWhereEquals, with the varargs array as the value.
        return this.queryList(conn, Criteria.forTable(tableName).where(column, value));
    }

    public List<Criteria> queryWhereLike(Connection conn, String tableName, String column, String value, Expression.MatchMode matchType) throws SQLException {
        return this.queryList(conn, Criteria.forTable(tableName).where(column, LikePattern.build(value, matchType, true)));
    }

    public PageResult<Criteria> queryPageWithCount(Connection connection, SqlStatement sql, PageRequest pageable) throws SQLException {
        // Runs two queries, a count and then the page, so rows may change in between. The total is
        // cast to int and must stay within int range.
        long totalCount = this.count(connection, sql);
        PageResult<Criteria> pageResult = new PageResult<Criteria>(pageable.getPage(), pageable.getPageSize(), (int) totalCount);
        PageResultHandler resultHandler = new PageResultHandler(pageResult, entityType);
        return queryPageByStatement(connection, sql, pageable, resultHandler);
    }

    public PageResult<Criteria> queryPagedSelecting(Connection connection,
                                                    Collection<String> columnNames,
                                                    Criteria condition,
                                                    PageRequest pageable) throws SQLException {
        // Counts matching entities before fetching the page; the total is cast to int as well.
        long totalCount = this.countEntities(connection, condition);
        PageResult<Criteria> pageResult = new PageResult<Criteria>(pageable.getPage(), pageable.getPageSize(),
            (int) totalCount);
        PageResultHandler resultHandler = new PageResultHandler(pageResult, entityType);
        return queryPageWithColumnsAndHandler(connection, columnNames, condition, pageable, resultHandler);
    }
}
