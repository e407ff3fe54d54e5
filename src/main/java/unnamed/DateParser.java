/*
 * Declares date parsing on top of DateBasic: a Date from a whole string, a Date from a
 * ParsePosition, or a fill into a given Calendar. Both parseObject defaults only forward to parse
 * and parseAt, so implementers supply those two and parseInto.
 */
package unnamed;

import cn.hutool.core.date.format.DateBasic;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

public interface DateParser extends DateBasic {
    default public Object parseObject (String source) throws ParseException {
        return parse(source);
    }

    default public Object parseObject(String source, ParsePosition pos) {
        return parseAt(source, pos);
    }

    public Date parse (String source) throws ParseException;

    public Date parseAt (String source, ParsePosition pos);

    public boolean parseInto(String source, ParsePosition pos, Calendar calendar);
}
