package unnamed;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import java.util.Map;

/**
 * Simple placeholder substitution for strings.
 */

public class StringFormatter {

	/**
	 * Replaces all occurrences of the keys of the given Map, enclosed within
	 * curly-braces like {key}, with their values in the given CharSequence.
	 * 
	 * @param text
	 *            A CharSequence which may contain keys surrounded by curly
	 *            braces.
	 * @param arguments
	 *            A Map containing keys and values.
	 * @param deleteMissingKeys
	 *            When true, keys whose value converts to null are skipped and
	 *            left in the text unchanged.
	 * @return null if the text is null; The argument text if either the
	 *         arguments map is null or empty. Otherwise, a non-null string is
	 *         returned with all occurrences of the keys replaced with that of
	 *         their mapped values.
	 */
	public static String replaceNamedPlaceholders(CharSequence text, Map<?, ?> arguments, boolean deleteMissingKeys) {
		if (text == null)
			return null;
		if (arguments == null || arguments.isEmpty())
			return text.toString();
		String ret = text.toString();
		// Entries are applied in turn to the running result. A value that itself contains
		// "{otherKey}" may be replaced again by a later entry, depending on the map's iteration
		// order.
		for (Map.Entry<?, ?> entry : arguments.entrySet()) {
			String value = StrUtil.utf8Str(entry.getValue());
			if (value == null && deleteMissingKeys)
				continue;
			ret = StrUtil.replace(ret, "{" + entry.getKey() + "}", value);
		}
		return ret;
	}

	/**
	 * Replaces the occurrences of the placeholder in the given text, in order,
	 * with the given arguments. If the placeholder occurs more often than there
	 * are arguments, the remaining occurrences are not replaced.<br/>
	 * A single backslash directly before the placeholder escapes it, so the
	 * placeholder stays in the text without the backslash. Two backslashes
	 * before the placeholder become one, and the placeholder is replaced.
	 * 
	 * @param text
	 *            A string which may contain the placeholder.
	 * @param placeholder
	 *            A non-empty string within the text which will be replaced
	 *            with the arguments.
	 * @param arguments
	 *            A variable-length list of objects which will be used to
	 *            replace the placeholder.
	 * @return The text itself if it, the placeholder or the arguments are null
	 *         or empty, or if the placeholder does not occur in it. Otherwise,
	 *         the text with the placeholders replaced.
	 */
	public static String replacePlaceholders(String text, String placeholder, Object... arguments) {
		if (StrUtil.isEmpty(text) || StrUtil.isEmpty(placeholder) || ArrayUtil.isEmpty(arguments))
			return text;
		// curLoc marks the start of text not yet copied into build. loc is the latest placeholder
		// hit.
		int ln = text.length(), plLn = placeholder.length(),
			loc = -1, curLoc = 0;
		// Capacity is only a guess: 20 chars of text reserve 70.
		StringBuilder build = new StringBuilder(ln + 50);
		for (int i = 0; i < arguments.length; i++) {
			loc = text.indexOf(placeholder, curLoc);
			if (loc == -1) {
				// No placeholder was found at all, so the original string is returned rather than
				// a copy.
				if (curLoc == 0)
					return text;
				build.append(text, curLoc, ln);
				return build.toString();
			}
			// charAt(loc - 1) is only valid past index 0. A placeholder at the very start cannot
			// be escaped.
			if (loc > 0) {
				int ind = loc - 1;
				if (text.charAt(ind) == '\\') { // The location found has a backslash directly before it
					// Example: text a\\{} with argument X copies "a\" (the second backslash is
					// dropped) and gives a\X.
					if (loc > 1 && text.charAt(loc - 2) == '\\') {
						// The backslash is itself escaped: keep one backslash and replace the placeholder
						build.append(text, curLoc, ind);
						build.append(StrUtil.utf8Str(arguments[i]));
						curLoc = loc + plLn;
					} else {
						// Escaped placeholder: keep it literally and reuse the argument
						--i;

						// Copies the text before the backslash, drops the backslash, and keeps
						// only the placeholder's first char. Resuming at loc + 1 copies the rest
						// later, and the next search skips this hit. With \{} and X the result is
						// {}, and X stays for the next placeholder.
						build.append(text, curLoc, ind);
						build.append(placeholder.charAt(0));
						curLoc = loc + 1;
					}
				} else {
					build.append(text, curLoc, loc);
					build.append(StrUtil.utf8Str(arguments[i]));
					curLoc = loc + plLn;
				}
			} else {
				build.append(text, curLoc, loc);
				build.append(StrUtil.utf8Str(arguments[i]));
				curLoc = loc + plLn;
			}
		}
		// Once the arguments run out, the rest of the text is copied unchanged, including any
		// further placeholders.
		build.append(text, curLoc, ln);
		return build.toString();
	}

	/**
	 * Replaces the "{}" occurrences in the given text, in order, with the
	 * given arguments, escaping as in
	 * {@link #replacePlaceholders(String, String, Object...)}.<br/>
	 * <b>Example Usage</b>: <tt>StringFormatter.format("A {} is like a {}.",
	 * "Hat", "Hat")</tt> will produce "A Hat is like a Hat."
	 * 
	 * @param text
	 *            A string which may contain the placeholder.
	 * @param arguments
	 *            A variable-length list of objects which will be used to
	 *            replace the placeholder.
	 * @return The text with the placeholders replaced.
	 */
	public static String format(String text, Object... arguments) {
		// With fewer arguments than "{}" occurrences, the extras stay: format("{}/{}", "a") gives
		// "a/{}".
		return replacePlaceholders(text, "{}", arguments);
	}
}
