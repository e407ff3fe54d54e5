/*
 * Converts any value to a Character: a Boolean goes through BooleanUtil, and any other value
 * becomes a string whose first character is kept.
 */
package unnamed;

import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.StrUtil;

public class CharacterConverter extends AbstractConverter<Character> {
	private static final long serialVersionUID = 1L;
	@Override
	public Character convertValue(Object value) {
		if (value instanceof Boolean) {
			return BooleanUtil.toCharacter((Boolean)value);
		}
		final String valueStr = convertToString(value);
		// Blank text gives null, but "  x" is not blank, so it yields a space.
		return StrUtil.isNotBlank(valueStr) ? valueStr.charAt(0) : null;
	}
}
