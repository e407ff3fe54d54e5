/*
 * Reformats JSON text in a single pass over its characters, without parsing or validating it.
 * Quoted text is copied as is. Outside quotes, brackets and commas get newlines and four-space
 * indents, and a space follows each colon. The quote character, an escape flag and the nesting
 * depth are the only state carried between characters. Example: {"a":1} becomes "{", a newline,
 * four spaces and "a": 1, then a newline and "}".
 */
package unnamed;

import cn.hutool.core.util.StrUtil;

/**
 * json格式化
 */
public class JsonFormatter {

    /**
     * 缩进字符
     */
    public static final String INDENT = "    ";

    /**
     * 换行符
     */
    public static final char NEW_LINE = '\n';

    /**
     * 格式化JSON字符串
     *
     * @param json json字符串
     * @return 格式化后的json字符串
     */
    public static String format(String json) {
        StringBuilder sb = new StringBuilder();
        char ch;
        //是否在引号里边
        Character inQuota = null;
        // True right after an odd number of backslashes inside a string, so the next quote does
        // not close it.
        boolean isEscape = false;
        int indentCount = 0;
        for (int i = 0, length = json.length(); i < length; i++) {
            ch = json.charAt(i);
            // 遇到引号
            if ('"' == ch || '\'' == ch) {
                // Only the same quote character that opened a string closes it, so the ' in "it's"
                // stays inside the string.
                if (inQuota == null) {
                    inQuota = ch;
                } else if (isEscape) {
                    // 被转义的引号不结束字符串
                    isEscape = false;
                } else if (inQuota.equals(ch)) {
                    // 只有单引号跟双引号能够匹配左引号
                    inQuota = null;
                }
                // 引号前面是：时需要添加一个空格
                if (i > 1 && json.charAt(i - 1) == ':') {
                    sb.append(' ');
                }
                sb.append(ch);
            } else {
                // 如果成对出现了转义符，则将转义标志取消
                if ('\\' == ch) {
                    if (inQuota != null) {
                        // Toggling means a pair of backslashes cancels out, so in "a\\" the last
                        // quote still closes the string.
                        isEscape = !isEscape;
                        sb.append(ch);
                        continue;
                    }
                    // 引号外的反斜杠追加后仍按普通字符继续处理
                    sb.append(ch);
                }
                if (inQuota != null) {
                    // Any ordinary character after a backslash consumes the escape, for example
                    // \n.
                    isEscape = false;
                    sb.append(ch);
                } else if ('[' == ch || '{' == ch) {
                    // 为了防止'['或'{'紧跟着':'，则换行处理
                    if (i > 1 && json.charAt(i - 1) == ':') {
                        sb.append(NEW_LINE).append(indent(indentCount));
                    }
                    sb.append(ch).append(NEW_LINE);
                    // The depth rises with each opening bracket and falls with each closing
                    // bracket; the current depth is repeated as indentation after every newline.
                    indentCount++;
                    sb.append(indent(indentCount));
                } else if (']' == ch || '}' == ch) {
                    sb.append(NEW_LINE);
                    indentCount--;
                    sb.append(indent(indentCount));
                    sb.append(ch);
                } else if (',' == ch) {
                    // The next element starts on a new line at the current depth, so [1,2] puts 1
                    // and 2 on separate lines indented one level.
                    sb.append(ch).append(NEW_LINE).append(indent(indentCount));
                } else {
                    // 冒号后面添加一个空格
                    if (i > 1 && json.charAt(i - 1) == ':') {
                        sb.append(' ');
                    }
                    sb.append(ch);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 填充缩进空白
     *
     * @param indentCount 缩进的数目
     */
    public static String indent(int indentCount) {
        // indent(2) gives eight spaces, because INDENT is four spaces.
        return StrUtil.repeat(INDENT, indentCount);
    }
}
