/*
 * Turns a user-agent string into a parsed UserAgent through the hutool UserAgentParser.
 */
package unnamed;

import cn.hutool.http.useragent.UserAgent;
import cn.hutool.http.useragent.UserAgentParser;

public class ParsedValueFactory {

    public static UserAgent create(String str) {
        return UserAgentParser.parse(str);
    }
}
