/*
 * Contract for an entity-mapped SQLite store. Tables are created, dropped and altered from entity
 * classes, and rows are written and deleted from entity objects or WhereClause filters. Reads come
 * back as entities, DbRow lists or raw Cursors. DbConfig names the database file and version and
 * carries the transaction flag and the table-create and upgrade listeners. Because it is
 * Closeable, an implementation can be used in try-with-resources.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.List;

public interface DbService extends Closeable {

    void createTable(Class<?> entityType) throws DbException;
    <T> QueryBuilder<T> selectBuilder(Class<T> entityType) throws DbException;
    /**
     * Returns an int, unlike execute, which returns nothing; both take raw SQL.
     */
    int execNonQuery(String sql) throws DbException;
    void dropTable(Class<?> entityType) throws DbException;
    void dropColumn(Class<?> entityType,String column) throws DbException;
    void saveOrUpdate(Object entity) throws DbException;
    void save(Object entity) throws DbException;
    void replace(Object entity) throws DbException;
    void update(Object entity, String... updateColumnNames) throws DbException;
    int count(SqlQuery  sqlQuery) throws DbException;
    <T> T findFirst(Class<T> entityType) throws DbException;
    void beginTransaction() throws DbException;
    void execute(String sql) throws DbException;
    <T> T findById(Class<T> entityType, Object keyValue) throws DbException;
    void deleteById(Class<?> entityType, Object idValue) throws DbException;
    void delete(Object entity) throws DbException;
    int deleteByWhere(Class<?> entityType, WhereClause where) throws DbException;
    int updateByWhere(Class<?> entityType, WhereClause where, ColumnValue... fieldAndWhereValues) throws DbException;
    void deleteBySelector(SqlQuery  sqlQuery) throws DbException;
    /**
     * Redeclares Closeable.close, so callers handle IOException here rather than DbException.
     */
    @Override
    void close() throws IOException;
    boolean exists(Object entity) throws DbException;
    DbConfig getConfig();
    Cursor queryCursor(SqlQuery model) throws DbException;
    Cursor rawQuery(String sql) throws DbException;

    List<DbRow> findAll(SqlQuery  sqlQuery) throws DbException;
    DbRow findFirstBySelector(SqlQuery  sqlQuery) throws DbException;
    <T> List<T> findList(Class<T> entityType) throws DbException;
    SQLiteDatabase getDatabase();


    /**
     * Database settings. equals and hashCode use only dbName and dbFile, so configs that differ
     * only in version, listeners or the transaction flag are equal and hash alike.
     */
    class  DbConfig {
        /**
         * Kept unless setDbName is given a non-empty name.
         */
        public String dbName = "xUtils.db"; // default db name
        /**
         * Null until setDbFile is called.
         */
        public File dbFile;
        public int dbVersion = 1;
        public DbUpgradeListener upgradeListener;
        /**
         * True by default; setAllowTransaction can turn it off.
         */
        public boolean allowTransaction = true;
        public DbCreateListener tableCreateListener;



        /**
         * A null or empty name is ignored and the current name stays. Like every setter here, it
         * returns this for chaining.
         */
        public DbConfig setDbName(String dbName) {
            if (!TextUtils.isEmpty(dbName)) {
                this.dbName = dbName;
            }

            return this;
        }
        public File getDbFile(){
            return dbFile;
        }
        public String getDbName() {
            return dbName;
        }

        public DbUpgradeListener getUpgradeListener() {
            return upgradeListener;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public DbCreateListener getTableCreateListener() {
            return tableCreateListener;
        }

        public boolean isAllowTransaction() {
            return allowTransaction;
        }


        public DbConfig setAllowTransaction(boolean allowTransaction) {
            this.allowTransaction = allowTransaction;
            return this;
        }

        public DbConfig setDbFile(File dbFile) {
            this.dbFile = dbFile;
            return this;
        }

        public DbConfig setUpgradeListener(DbUpgradeListener upgradeListener) {
            this.upgradeListener = upgradeListener;
            return this;
        }

        public DbConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DbConfig setTableCreateListener(DbCreateListener tableCreateListener) {
            this.tableCreateListener = tableCreateListener;
            return this;
        }

        @Override
        public String toString(){
            // With no file set, this yields the text null, then a slash, then the name.
            return dbFile + "/" + dbName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DbConfig dbConfig = (DbConfig) o;

            if (!dbName.equals(dbConfig.dbName)) return false;
            // Two configs without a file match on name alone; a file on only one side makes them
            // differ.
            return dbFile != null ? dbFile.equals(dbConfig.dbFile) : dbConfig.dbFile == null;
        }

        @Override
        public int hashCode() {
            int result = dbName.hashCode();
            // Standard 31-multiplier mix. A null file adds 0, which agrees with equals treating
            // two null files as equal.
            result = 31 * result + (dbFile != null ? dbFile.hashCode() : 0);
            return result;
        }
    }


    /**
     * Callback taking the service and the TableInfo of a table; held in
     * DbConfig.tableCreateListener.
     */
    interface DbCreateListener {
        void onCreate(DbService db, TableInfo<?> table);
    }

    /**
     * Callback taking the service plus the old and new version numbers; held in
     * DbConfig.upgradeListener.
     */
    interface DbUpgradeListener {
        void onUpgrade(DbService db, int oldVersion, int newVersion);
    }

}
