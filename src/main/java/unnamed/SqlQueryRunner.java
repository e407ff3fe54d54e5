/*
 * Query, paging and count helpers on top of hutool's DialectRunner. Each takes a Connection from
 * the caller and turns an Entity (table name plus column conditions) or SQL text into a query for
 * the inherited find, page, count or insert. Several methods are thin chains: queryRaw and the
 * queryWhere* methods build an Entity and pass it to queryList. The paged methods first count
 * matching rows, seed a PageResult with that total, and let PageResultHandler fill in the rows.
 * Column name case in mapped rows follows the inherited caseInsensitive flag.
 */
package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.db.DialectRunner;
import cn.hutool.db.Entity;
import cn.hutool.db.Page;
import cn.hutool.db.PageResult;
import cn.hutool.db.dialect.Dialect;
import cn.hutool.db.dialect.DialectFactory;
import cn.hutool.db.handler.EntityListHandler;
import cn.hutool.db.handler.HandleHelper;
import cn.hutool.db.handler.PageResultHandler;
import cn.hutool.db.handler.RsHandler;
import cn.hutool.db.sql.Condition;
import cn.hutool.db.sql.Query;
import cn.hutool.db.sql.SqlBuilder;
import cn.hutool.db.sql.SqlUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

/**
 * 使用{@link Dialect}实现数据库操作
 */
public class SqlQueryRunner extends DialectRunner {

    private static final long serialVersionUID = 1L;

    /**
     * 构造
     *
     * @param session 数据库会话
     */
    public SqlQueryRunner(final Dialect session) {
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
        // The dialect is chosen by DialectFactory from the DataSource.
        return new SqlQueryRunner(DialectFactory.getDialect(ds));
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
    public static SqlQueryRunner fromSession(final Dialect session) {
        return new SqlQueryRunner(session);
    }

    // ---------------------------------------------------- Query

    public Long queryLongValue(Connection conn, Entity criteria) throws SQLException {
        // Calls the inherited insert with criteria as the record. The handler reads the first
        // column of the first generated-key row as a Long.
        return this.insert(conn, criteria, set -> readLongResult(set));
    }

    /**
     * 查询值列表
     *
     * @param conn     数据库连接
     * @param criteria Entity
     * @return 查询结果
     * @throws SQLException SQL异常
     */
    public List<Object> queryValues(Connection conn, Entity criteria) throws SQLException {
        // Also goes through insert, and returns the generated-key row as a list of column values.
        return this.insert(conn, criteria, rs -> HandleHelper.handleRowToList(rs));
    }

    public PageResult<Entity> queryPage(Connection conn,
                                          Entity criteria,
                                          Page pageable) throws SQLException {
        // Passes null for the column list.
        return this.queryPagedSelecting(conn, null, criteria, pageable);
    }

    public PageResult<Entity> queryPageWithColumns(Connection connection,
                                                     Collection<String> fieldNames,
                                                     Entity criteria,
                                                     int page,
                                                     int pageSize) throws SQLException {
        return this.queryPagedSelecting(connection, fieldNames, criteria, new Page(page, pageSize));
    }

    public int executeUpdate(Connection conn, Entity criteria) throws SQLException {
        // Inserts criteria as a single record and returns the first entry of the per-record count
        // array.
        return this.insert(conn, criteria)[0];
    }

    public int[] executeBatch(Connection conn, Collection<Entity> criteriaCollection) throws SQLException {
        // The collection becomes an array, and the returned counts follow its iteration order.
        return this.insert(conn, criteriaCollection.toArray(new Entity[0]));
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
        // A null ResultSet or one with no rows gives null. An SQLException while reading the
        // column is swallowed and also gives null, but one from next() propagates. A SQL NULL
        // reads as 0 through getLong.
        if (rs != null && rs.next()) {
            try {
                return rs.getLong(1);
            } catch (SQLException ignored) {

            }
        }
        return null;
    }

    /**
     * Differs from queryPageWithColumnsAndHandler only in building the Page here; rowMapper
     * receives the paged ResultSet.
     */
    public <T> T queryPageWithHandler(Connection connection,
                                      Collection<String> fieldNames,
                                      Entity condition,
                                      int page,
                                      int pageSize,
                                      RsHandler<T> rowMapper) throws SQLException {
        // page and pageSize are wrapped in a new Page.
        return page(connection, Query.of(condition)
            .setFields(fieldNames)
            .setPage(new Page(page, pageSize)), rowMapper);
    }

    public <T> T queryPageWithColumnsAndHandler(Connection connection,
                                                Collection<String> fieldNames,
                                                Entity criteria,
                                                Page pageable,
                                                RsHandler<T> rowMapper) throws SQLException {
        // Columns, conditions and paging go into one Query, so the inherited page applies the
        // dialect's paging to the selected columns.
        return page(connection, Query.of(criteria)
            .setFields(fieldNames)
            .setPage(pageable), rowMapper);
    }

    public <T> T queryWithFields(Connection conn, Entity criteria, RsHandler<T> rowMapper,
                                 String... fieldNames) throws SQLException {
        // The varargs become a list; zero names give an empty list.
        return queryWithColumns(conn, CollUtil.toList(fieldNames), criteria, rowMapper);
    }

    public long executeSql(Connection connection, CharSequence sqlCommand, Object... params) throws SQLException {
        // Gets its result from the inherited count over a SqlBuilder of sqlCommand with params
        // appended.
        return this.count(connection, SqlBuilder.of(sqlCommand).addParams(params));
    }

    /**
     * 查询方法
     *
     * @param conn        数据库连接
     * @param columnNames 查询字段
     * @param criteria    Entity
     * @return 查询结果
     * @throws SQLException SQL异常
     */
    public <T> T queryWithColumns(Connection conn,
                                  Collection<String> columnNames,
                                  Entity criteria,
                                  RsHandler<T> rowMapper) throws SQLException {
        // criteria supplies the table and the where conditions; columnNames only limits the
        // selected columns.
        return this.find(conn, Query.of(criteria).setFields(columnNames), rowMapper);
    }

    public List<Entity> queryWithDefaultColumns(Connection connection, Entity criteria) throws SQLException {
        // Selects exactly the columns used as conditions. Example: an Entity with name="a" selects
        // name where name = 'a'.
        return this.queryWithColumns(connection, criteria.getFieldNames(), criteria, new EntityListHandler(caseInsensitive));
    }

    public List<Entity> queryList(Connection connection, Entity criteria) throws SQLException {
        // No field names are passed, so queryWithFields forwards an empty column list.
        return this.queryWithFields(connection, criteria, new EntityListHandler(caseInsensitive));
    }

    public List<Entity> queryRaw(Connection conn, String tableName) throws SQLException {
        // An Entity holding only the table name carries no conditions.
        return this.queryList(conn, Entity.create(tableName));
    }

    public List<Entity> queryWhereEquals(Connection conn, String tableName, String column, Object value) throws SQLException {
        return this.queryList(conn, Entity.create(tableName).set(column, value));
    }

    public List<Entity> queryWhereIn(Connection conn, String tableName, String column, Object... value) throws SQLException {
        // The whole varargs array is stored as one column value.
        return this.queryList(conn, Entity.create(tableName).set(column, value));
    }

    public List<Entity> queryWhereLike(Connection conn, String tableName, String column, String value, Condition.LikeType matchType) throws SQLException {
        // buildLikeValue with the keyword flag set adds the LIKE prefix and wildcards; for
        // example, LikeType.Contains with "ab" gives "LIKE %ab%".
        return this.queryList(conn, Entity.create(tableName).set(column, SqlUtil.buildLikeValue(value, matchType, true)));
    }

    public PageResult<Entity> queryPageWithCount(Connection connection, SqlBuilder sql, Page pageable) throws SQLException {
        // Two round trips: a count, then the page query. The (int) cast wraps totals above
        // Integer.MAX_VALUE; 3000000000 becomes -1294967296.
        long totalCount = this.count(connection, sql);
        PageResult<Entity> pageResult = new PageResult<Entity>(pageable.getPageNumber(), pageable.getPageSize(), (int) totalCount);
        PageResultHandler resultHandler = new PageResultHandler(pageResult, caseInsensitive);
        // The handler fills the same PageResult that already holds the page number, size and
        // total, and that object is returned.
        return page(connection, sql, pageable, resultHandler);
    }

    public PageResult<Entity> queryPagedSelecting(Connection connection,
                                                    Collection<String> columnNames,
                                                    Entity condition,
                                                    Page pageable) throws SQLException {
        // The count uses only the condition and ignores columnNames, so the total is the number of
        // matching rows.
        long totalCount = this.count(connection, condition);
        PageResult<Entity> pageResult = new PageResult<Entity>(pageable.getPageNumber(), pageable.getPageSize(),
            (int) totalCount);
        PageResultHandler resultHandler = new PageResultHandler(pageResult, caseInsensitive);
        return queryPageWithColumnsAndHandler(connection, columnNames, condition, pageable, resultHandler);
    }
}
