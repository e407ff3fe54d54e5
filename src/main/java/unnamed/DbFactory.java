/*
 * Opens the app's SQLite databases through SqliteDb, a DbService built on SQLiteOpenHelper. Hub
 * holds the one static Application that every helper is created with, and create wraps a DbConfig
 * in a new SqliteDb. Raw-SQL methods run on the writable database and turn any RuntimeException
 * into a DbException. Entity methods map a class to a table by reflection through columns, and
 * save, findList, selectBuilder and deleteByWhere call createTable first, so a table appears on
 * first use. The remaining entity methods throw the DbException built by unmapped.
 */
package unnamed;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's SQLite databases. {@link Hub#init} must run first, with the application whose
 * database folder holds them (or the folder that a config names).
 */
public final class DbFactory {

    /**
     * Throws even if reached through reflection; the class only has static members.
     */
    public DbFactory() {
        throw new AssertionError("No instances.");
    }

    /** Opens (creating or upgrading as needed) the database that the config describes. */
    public static DbService create(DbService.DbConfig config) {
        // SQLiteOpenHelper opens the file lazily, so creating or upgrading happens at the first
        // getDatabase(), not here.
        return new SqliteDb(config);
    }

    /** Holds the application that the databases belong to. */
    public static final class Hub {
        /**
         * Shared by every database; null until init runs, and SqliteDb reads it only in its
         * constructor.
         */
        public static Application app;

        public Hub() {
            throw new AssertionError("No instances.");
        }

        public static void init(Application application) {
            // A later call replaces it; only databases created after that call use the new
            // application.
            app = application;
        }
    }

    /**
     * A database run by plain SQL. An entity class is kept in the table of its simple name, one
     * column per instance field (of a number, boolean or text type); a field "id" is the row id.
     * Only saving, listing, counting and deleting entities are there: the other entity calls end
     * in a DbException.
     */
    public static final class SqliteDb implements DbService {
        public final DbConfig config;
        public final SQLiteOpenHelper helper;

        public SqliteDb(DbConfig config) {
            this.config = config;
            // With a folder set, the two are joined: folder "/sdcard/db" and name "app.db" give
            // "/sdcard/db/app.db"; without one the helper places the name in the app's database
            // folder.
            String name = config.getDbFile() == null ? config.getDbName()
                    : new java.io.File(config.getDbFile(), config.getDbName()).getPath();
            // The helper compares the stored version with getDbVersion() and calls onCreate for a
            // new file or onUpgrade when the stored one is lower.
            this.helper = new SQLiteOpenHelper(Hub.app, name, null, config.getDbVersion()) {
                // Left empty because tables are made on demand by createTable.
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Without a listener an upgrade only bumps the version; the existing tables
                    // stay as they are.
                    if (config.getUpgradeListener() != null) {
                        config.getUpgradeListener().onUpgrade(SqliteDb.this, oldVersion, newVersion);
                    }
                }
            };
        }

        /**
         * Only builds the exception, naming the class; each caller throws it.
         */
        public DbException unmapped(Class<?> entityType) {
            return new DbException("no table mapping for " + entityType.getName());
        }

        @Override
        public SQLiteDatabase getDatabase() {
            // The helper keeps the open database, so repeated calls return it; only the first one
            // creates or upgrades the file.
            return helper.getWritableDatabase();
        }

        @Override
        public DbConfig getConfig() {
            return config;
        }

        @Override
        public int execNonQuery(String sql) throws DbException {
            // try-with-resources closes the statement; the result is the number of rows changed.
            try (SQLiteStatement statement = getDatabase().compileStatement(sql)) {
                return statement.executeUpdateDelete();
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
                // The caller owns the returned cursor and must close it.
                return getDatabase().rawQuery(sql, null);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public Cursor queryCursor(SqlQuery query) throws DbException {
            try {
                // The query's arguments are bound as strings.
                return getDatabase().rawQuery(query.getSql(), query.getArgStrings());
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public int count(SqlQuery query) throws DbException {
            try (Cursor cursor = queryCursor(query)) {
                // Reads the first column of the first row, as in SELECT COUNT(*); a query with no
                // rows gives 0.
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            }
        }

        @Override
        public List<DbRow> findAll(SqlQuery query) throws DbException {
            List<DbRow> rows = new ArrayList<>();
            try (Cursor cursor = queryCursor(query)) {
                // Each row becomes a new DbRow; the cursor is closed by the try block even if
                // reading fails.
                while (cursor.moveToNext()) {
                    DbRow row = new DbRow();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // The type is read per cell, so one column can yield a Long in one row and
                        // a String in another.
                        switch (cursor.getType(i)) {
                            case Cursor.FIELD_TYPE_INTEGER:
                                // Every SQLite integer becomes a Long, whatever the entity field's
                                // type.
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
                            // FIELD_TYPE_NULL lands here and is stored as a null value under the
                            // column name.
                            default:
                                // Two columns with the same name, as in a join, share one key, and
                                // the later value replaces the earlier.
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
            // All rows are read before the first is taken; no match gives null.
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
            // When the config disallows transactions nothing starts here.
            if (config.isAllowTransaction()) {
                getDatabase().beginTransaction();
            }
        }

        @Override
        public void close() {
            // Closes the open database; a later getDatabase() opens it again.
            helper.close();
        }

        /** The stored fields of an entity type: its instance fields that are not transient. */
        public static List<Field> columns(Class<?> entityType) {
            List<Field> fields = new ArrayList<>();
            for (Field f : entityType.getDeclaredFields()) {
                // Static and transient fields are skipped; setAccessible lets private fields be
                // read and written.
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
            // Column order follows getDeclaredFields, whose order Java does not specify.
            return fields;
        }

        @Override
        public void createTable(Class<?> entityType) throws DbException {
            // The table is named after the class's simple name, so classes in different packages
            // with the same name share a table.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(entityType.getSimpleName()).append("\" (");
            String sep = "";
            for (Field f : columns(entityType)) {
                sql.append(sep).append('"').append(f.getName()).append('"');
                Class<?> t = f.getType();
                // Checked first, so a field called "id" becomes the key whatever its type.
                if (f.getName().equals("id")) {
                    sql.append(" INTEGER PRIMARY KEY AUTOINCREMENT");
                } else if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
                    sql.append(" REAL");
                } else if (t.isPrimitive() || Number.class.isAssignableFrom(t) || t == Boolean.class) {
                    sql.append(" INTEGER");
                } else {
                    // Everything else, such as String, becomes TEXT.
                    sql.append(" TEXT");
                }
                sep = ", ";
            }
            // IF NOT EXISTS leaves an existing table untouched, so a field added to the class
            // later gets no column.
            execute(sql.append(')').toString());
        }

        @Override
        public <T> QueryBuilder<T> selectBuilder(Class<T> entityType) throws DbException {
            // Makes sure the table exists before the query runs against it.
            createTable(entityType);
            return new QueryBuilder<>(new TableInfo<>(entityType), this);
        }

        /** The entities that a query's rows hold, a new instance for each row. */
        public <T> List<T> read(Class<T> entityType, Cursor cursor) throws DbException {
            List<T> list = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    // Requires a no-argument constructor; without one the NoSuchMethodException
                    // ends in a DbException.
                    T entity = entityType.getDeclaredConstructor().newInstance();
                    for (Field f : columns(entityType)) {
                        int i = cursor.getColumnIndex(f.getName());
                        // A missing column or an SQL NULL leaves the field at the value the
                        // constructor gave it.
                        if (i < 0 || cursor.isNull(i)) {
                            continue;
                        }
                        // Fields of types not listed below are left unset.
                        Class<?> t = f.getType();
                        if (t == String.class) {
                            f.set(entity, cursor.getString(i));
                        } else if (t == int.class || t == Integer.class) {
                            f.set(entity, cursor.getInt(i));
                        } else if (t == long.class || t == Long.class) {
                            f.set(entity, cursor.getLong(i));
                        } else if (t == boolean.class || t == Boolean.class) {
                            // 0 reads as false and any other number as true, matching the 1 or 0
                            // that save writes.
                            f.set(entity, cursor.getInt(i) != 0);
                        } else if (t == double.class || t == Double.class) {
                            f.set(entity, cursor.getDouble(i));
                        } else if (t == float.class || t == Float.class) {
                            f.set(entity, cursor.getFloat(i));
                        }
                    }
                    list.add(entity);
                }
            } catch (ReflectiveOperationException e) {
                throw new DbException(e);
            } finally {
                // The cursor is closed here in every case; callers hand over ownership.
                cursor.close();
            }
            return list;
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
            createTable(entity.getClass());
            ContentValues values = new ContentValues();
            Field idField = null;
            try {
                for (Field f : columns(entity.getClass())) {
                    Object v = f.get(entity);
                    // The id is left out of the insert so SQLite assigns the AUTOINCREMENT value.
                    if (f.getName().equals("id")) {
                        idField = f;
                    } else if (v instanceof Boolean) {
                        values.put(f.getName(), (Boolean) v ? 1 : 0);
                    } else if (v != null) {
                        // Other non-null values go in as text; SQLite's column affinity stores
                        // numeric text in INTEGER or REAL columns as numbers, and null fields stay
                        // NULL.
                        values.put(f.getName(), String.valueOf(v));
                    }
                }
                // insertOrThrow throws SQLException on failure, which the catch below turns into a
                // DbException.
                long id = getDatabase().insertOrThrow(entity.getClass().getSimpleName(), null, values);
                // The new row id is written back only to a primitive long or int id; in a new
                // table the first save gets 1.
                if (idField != null && idField.getType() == long.class) {
                    idField.set(entity, id);
                } else if (idField != null && idField.getType() == int.class) {
                    idField.set(entity, (int) id);
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new DbException(e);
            }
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
            try {
                // The class itself must declare a field named "id"; otherwise NoSuchFieldException
                // ends in a DbException.
                Field idField = entity.getClass().getDeclaredField("id");
                idField.setAccessible(true);
                // The id is bound as text; when no row matches, nothing is deleted and no error is
                // raised.
                getDatabase().delete(entity.getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(idField.get(entity))});
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new DbException(e);
            }
        }

        /** Deletes the rows that the condition matches; a null condition deletes them all. */
        @Override
        public int deleteByWhere(Class<?> entityType, WhereClause where) throws DbException {
            createTable(entityType);
            try {
                // The clause's SQL is used as it stands, with no bound arguments; the result is
                // the number of rows deleted.
                return getDatabase().delete(entityType.getSimpleName(), where == null ? null : where.sql, null);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }

        @Override
        public int updateByWhere(Class<?> entityType, WhereClause where, ColumnValue... fieldAndWhereValues) throws DbException {
            throw unmapped(entityType);
        }

        @Override
        public boolean exists(Object entity) throws DbException {
            throw unmapped(entity.getClass());
        }

        /** Every stored entity of the type, in the order they were saved. */
        @Override
        public <T> List<T> findList(Class<T> entityType) throws DbException {
            // Creating the table first means a type never saved gives an empty list instead of an
            // SQL error.
            createTable(entityType);
            return read(entityType, rawQuery("SELECT * FROM \"" + entityType.getSimpleName() + "\""));
        }
    }
}
