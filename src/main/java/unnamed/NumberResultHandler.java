/*
 * Maps a ResultSet to the first column of its next row as a BigDecimal, or to null when the set is
 * null or has no row.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;

public class NumberResultHandler implements RowMapper<Number> {
    private static final long serialVersionUID = 4081498054379705596L;

    /**
     * 创建NumberHandler
     *
     * @return NumberResultHandler
     */
    public static NumberResultHandler newInstance() {
        return new NumberResultHandler();
    }

    @Override
    public Number mapRow(ResultSet rs) throws SQLException {
        // Only one row is read; any rows after it are left unread.
        if(rs != null && rs.next()) {
            return rs.getBigDecimal(1);
        }
        return null;
    }
}
