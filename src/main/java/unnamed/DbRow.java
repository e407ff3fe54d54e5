package unnamed;

import java.util.LinkedHashMap;

/**
 * One row of a query: its values by column name, in column order.
 */
public final class DbRow extends LinkedHashMap<String, Object> {
}
