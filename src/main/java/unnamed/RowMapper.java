package unnamed;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Extends Serializable, so a lambda written for this interface is serializable too.
 */
@FunctionalInterface
public interface RowMapper<T> extends Serializable {

    /**
     * 将原始的ResultSet对象转换成结果对象
     *
     * @param rs ResultSet对象
     * @return 转换结果
     * @throws SQLException SQL异常
     */
    T mapRow(ResultSet rs) throws SQLException;

}
