/*
 * A reusable SQLite query holding SQL text and typed bindings, kept in a static pool keyed by
 * capacity. obtain borrows the smallest pooled query big enough for the argument count or makes a
 * new one, callers bind arguments, bindTo replays them onto a real program, and release returns
 * the query to the pool, which trimPool keeps small.
 */
package unnamed;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

@RestrictTo(
    RestrictTo.Scope.LIBRARY_GROUP_PREFIX
)
public class RoomSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    @VisibleForTesting
    public static final int POOL_MAX = 15;
    /**
     * 15 / 3 * 2 is 10 in integer arithmetic: once the pool holds more than 15, it is cut back to
     * 10.
     */
    @VisibleForTesting
    public static final int POOL_TRIM = POOL_MAX / 3 * 2;
    /**
     * Per-index type codes; 0, the default in a new array, matches none of them, so bindTo skips
     * an index that was never bound.
     */
    public static final int NULL_TYPE = 1;
    public static final int LONG_TYPE = 2;
    public static final int DOUBLE_TYPE = 3;
    public static final int STRING_TYPE = 4;
    public static final int BLOB_TYPE = 5;
    @VisibleForTesting
    public static final TreeMap<Integer, RoomSqlQuery> QUERY_POOL = new TreeMap<>();
    @VisibleForTesting
    public final int capacity;
    public final int[] types;
    @VisibleForTesting
    public final long[] longs;
    @VisibleForTesting
    public final double[] doubles;
    @VisibleForTesting
    public final String[] strings;
    @VisibleForTesting
    public final byte[][] blobs;
    /**
     * volatile so SQL set on one thread is seen by another reading getSql.
     */
    public volatile String sql;
    @VisibleForTesting
    public int argCount;

    public RoomSqlQuery(int capacity) {
        this.capacity = capacity;
        // Bind indexes start at 1, so slot 0 is unused and each array needs capacity + 1 entries:
        // capacity 3 gives length 4 for indexes 1 to 3.
        int length = capacity + 1;
        this.types = new int[length];
        this.longs = new long[length];
        this.doubles = new double[length];
        this.strings = new String[length];
        this.blobs = new byte[length][];
    }

    public static RoomSqlQuery obtain(String query, int argumentCount) {
        TreeMap<Integer, RoomSqlQuery> pool = QUERY_POOL;
        synchronized (pool) {
            // ceilingEntry takes the smallest capacity at least argumentCount: with 3 and 8
            // pooled, a request for 5 gets the 8 and leaves the 3.
            Map.Entry<Integer, RoomSqlQuery> entry = QUERY_POOL.ceilingEntry(argumentCount);
            if (entry != null) {
                // Taken out of the pool inside the lock, so no other caller can borrow the same
                // instance.
                QUERY_POOL.remove(entry.getKey());
                RoomSqlQuery sqlQuery = entry.getValue();
                // init sets only sql and argCount; old bindings stay until rebound or cleared.
                sqlQuery.init(query, argumentCount);
                return sqlQuery;
            }
        }
        RoomSqlQuery roomQuery = new RoomSqlQuery(argumentCount);
        roomQuery.init(query, argumentCount);
        return roomQuery;
    }

    public static RoomSqlQuery obtainFrom(SupportSQLiteQuery supportSQLiteQuery) {
        // The source binds into an adapter that forwards every bind to the new query, copying its
        // arguments.
        final RoomSqlQuery roomQuery = RoomSqlQuery.obtain(supportSQLiteQuery.getSql(), supportSQLiteQuery.getArgCount());

        supportSQLiteQuery.bindTo(new SupportSQLiteProgram() {
            @Override
            public void close() {

            }

            @Override
            public void bindNull(int i) {
                roomQuery.bindNull(i);

            }

            @Override
            public void bindLong(int i, long value) {
                roomQuery.bindLong(i, value);

            }

            @Override
            public void bindDouble(int i, double value) {
                roomQuery.bindDouble(i, value);

            }

            @Override
            public void bindString(int i, String value) {
                roomQuery.bindString(i, value);

            }

            @Override
            public void bindBlob(int i, byte[] value) {
                roomQuery.bindBlob(i, value);

            }

            @Override
            public void clearBindings() {
                roomQuery.clearBindings();

            }
        });

        return roomQuery;
    }

    /**
     * Drops the largest capacities first: with 16 pooled, 16 - 10 = 6 keys come off the top of the
     * descending key set, leaving the 10 smallest. release calls it while holding the pool lock.
     */
    public static void trimPool() {
        if (QUERY_POOL.size() > POOL_MAX) {
            int toBeRemoved = QUERY_POOL.size() - POOL_TRIM;
            Iterator<Integer> iterator = QUERY_POOL.descendingKeySet().iterator();

            while (toBeRemoved-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.types[index] = BLOB_TYPE;
        this.blobs[index] = value;
    }

    @Override
    public void bindString(int index, String value) {
        this.types[index] = STRING_TYPE;
        this.strings[index] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
        final int argCount = getArgCount();

        // Replays indexes 1 to argCount in order, using each one's recorded type.
        for (int index = 1; index <= argCount; ++index) {
            int type = this.types[index];

            switch (type) {
                case NULL_TYPE:
                    supportSQLiteProgram.bindNull(index);
                    break;
                case LONG_TYPE:
                    supportSQLiteProgram.bindLong(index, this.longs[index]);
                    break;
                case DOUBLE_TYPE:
                    supportSQLiteProgram.bindDouble(index, this.doubles[index]);
                    break;
                case STRING_TYPE:
                    supportSQLiteProgram.bindString(index, this.strings[index]);
                    break;
                case BLOB_TYPE:
                    supportSQLiteProgram.bindBlob(index, this.blobs[index]);
                    break;
            }
        }
    }

    public void copyFrom(RoomSqlQuery other) {
        // Copies indexes 0 to argCount of other; this query's capacity must be at least that count
        // or arraycopy throws IndexOutOfBoundsException.
        int length = other.getArgCount() + 1;
        System.arraycopy(other.types, 0, this.types, 0, length);
        System.arraycopy(other.longs, 0, this.longs, 0, length);
        System.arraycopy(other.strings, 0, this.strings, 0, length);
        System.arraycopy(other.blobs, 0, this.blobs, 0, length);
        System.arraycopy(other.doubles, 0, this.doubles, 0, length);
    }

    public void init(String query, int count) {
        this.sql = query;
        this.argCount = count;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.types[index] = DOUBLE_TYPE;
        this.doubles[index] = value;
    }

    public void release() {
        TreeMap<Integer, RoomSqlQuery> pool = QUERY_POOL;
        synchronized (pool) {
            // Keyed by capacity, not argCount, so a pooled query of equal capacity is replaced and
            // dropped.
            QUERY_POOL.put(this.capacity, this);
            trimPool();
        }
    }

    @Override
    public void bindLong(int index, long value) {
        this.types[index] = LONG_TYPE;
        this.longs[index] = value;
    }

    @Override
    public void clearBindings() {
        // Longs and doubles keep their values; the NULL_TYPE marks make bindTo ignore them.
        Arrays.fill(this.types, NULL_TYPE);
        Arrays.fill(this.strings, (Object) null);
        Arrays.fill(this.blobs, (Object) null);
        this.sql = null;
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public void bindNull(int index) {
        this.types[index] = NULL_TYPE;
    }

    @Override
    public void close() {
    }
}
