/*
 * Mutable pairing of a date with a list of integer ids, exposed through public fields and plain
 * getters and setters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

public class DateIdsHolder {
    /**
     * Null until set; ids starts empty, and setIds stores the given list itself.
     */
    public Date date = null;
    public ArrayList<Integer> ids = new ArrayList<>();

    public Date getDate() {
        return date;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
