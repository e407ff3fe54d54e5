package unnamed;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's SQLite databases. {@link Hub#init} must run first, with the application whose
 * database folder holds them (or the folder that a config names).
 */
public final class DbFactory {

    public DbFactory() {
        throw new AssertionError("No instances.");
    }

    /** Opens (creating or upgrading as needed) the database that the config describes. */
    public static DbService create(DbService.DbConfig config) {
        return new SqliteDb(config);
    }

    /** Holds the application that the databases belong to. */
    public static final class Hub {
        public static Application app;

        public Hub() {
            throw new AssertionError("No instances.");
        }

        public static void init(Application application) {
            app = application;
        }
    }

    /**
     * A database run by plain SQL. Mapping entity classes to tables is not part of it: those
     * calls end in a DbException.
     */
    public static final class SqliteDb implements DbService {
        public final DbConfig config;
        public final SQLiteOpenHelper helper;

        public SqliteDb(DbConfig config) {
            this.config = config;
            String name = config.getDbFile() == null ? config.getDbName()
                    : new java.io.File(config.getDbFile(), config.getDbName()).getPath();
            this.helper = new SQLiteOpenHelper(Hub.app, name, null, config.getDbVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    if (config.getUpgradeListener() != null) {
                        config.getUpgradeListener().onUpgrade(SqliteDb.this, oldVersion, newVersion);
                    }
                }
            };
        }

        public DbException unmapped(Class<?> entityType) {
            return new DbException("no table mapping for " + entityType.getName());
        }

        @Override
        public SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

        @Override
        public DbConfig getConfig() {
            return config;
        }

        @Override
        public int execNonQuery(String sql) throws DbException {
            try {
                return getDatabase().compileStatement(sql).executeUpdateDelete();
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public void execute(String sql) throws DbException {
            try {
                getDatabase().execSQL(sql);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public Cursor rawQuery(String sql) throws DbException {
            try {
                return getDatabase().rawQuery(sql, null);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public Cursor queryCursor(SqlQuery query) throws DbException {
            try {
                return getDatabase().rawQuery(query.getSql(), query.getArgStrings());
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public int count(SqlQuery query) throws DbException {
            try (Cursor cursor = queryCursor(query)) {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }

        @Override
        public List<DbRow> findAll(SqlQuery query) throws DbException {
            List<DbRow> rows = new ArrayList<>();
            try (Cursor cursor = queryCursor(query)) {
                while (cursor.moveToNext()) {
                    DbRow row = new DbRow();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                row.put(cursor.getColumnName(i), cursor.getLong(i));
                                break;
                            case Cursor.FIELD_TYPE_FLOAT:
                                row.put(cursor.getColumnName(i), cursor.getDouble(i));
                                break;
                            case Cursor.FIELD_TYPE_BLOB:
                                row.put(cursor.getColumnName(i), cursor.getBlob(i));
                                break;
                            case Cursor.FIELD_TYPE_STRING:
                                row.put(cursor.getColumnName(i), cursor.getString(i));
                                break;
                            default:
                                row.put(cursor.getColumnName(i), null);
                        }
                    }
                    rows.add(row);
                }
            }
            return rows;
        }

        @Override
        public DbRow findFirstBySelector(SqlQuery query) throws DbException {
            List<DbRow> rows = findAll(query);
            return rows.isEmpty() ? null : rows.get(0);
        }

        @Override
        public void deleteBySelector(SqlQuery query) throws DbException {
            try {
                query.compile(getDatabase()).executeUpdateDelete();
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public void beginTransaction() {
            if (config.isAllowTransaction()) {
                getDatabase().beginTransaction();
            }
        }

        @Override
        public void close() {
            helper.close();
        }

        @Override
        public void createTable(Class<?> entityType) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public <T> QueryBuilder<T> selectBuilder(Class<T> entityType) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public void dropTable(Class<?> entityType) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public void dropColumn(Class<?> entityType, String column) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public void saveOrUpdate(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public void save(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public void replace(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public void update(Object entity, String... updateColumnNames) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public <T> T findFirst(Class<T> entityType) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public <T> T findById(Class<T> entityType, Object keyValue) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public void deleteById(Class<?> entityType, Object idValue) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public void delete(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public int deleteByWhere(Class<?> entityType, WhereClause where) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public int updateByWhere(Class<?> entityType, WhereClause where, ColumnValue... fieldAndWhereValues) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public boolean exists(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        @Override
        public <T> List<T> findList(Class<T> entityType) throws DbException {
            throw unmapped(entityType);
        }
    }
}
