package unnamed;

public class CharacterConverter extends AbstractConverter<Character> {
	private static final long serialVersionUID = 1L;
	@Override
	public Character convertValue(Object value) {
		if (value instanceof Boolean) {
			return BooleanCharacters.toCharacter((Boolean)value);
		}
		final String valueStr = convertToString(value);
		// Only the first character is kept, so "ab" gives 'a'. Input without text gives null.
		return StringUtil.hasText(valueStr) ? valueStr.charAt(0) : null;
	}
}
