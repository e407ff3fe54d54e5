/*
 * Maps a nullable Character to an INTEGER column: writing stores its char code as an int, reading
 * casts the int back, and null stays null both ways.
 */
package unnamed;

import android.database.Cursor;

public class CharacterColumnAdapter implements ColumnAdapter<Character> {

  @Override
  public ColumnType columnType() {
    return ColumnType.INTEGER;
  }

  @Override
  public Object toDatabaseValue(Character value) {
    if (value == null) {
      return null;
    }
    return (int) value.charValue();
  }

  @Override
  public Character fromCursor(Cursor cursor, int columnIndex) {
    if (cursor.isNull(columnIndex)) return null;
    else return (char) cursor.getInt(columnIndex);
  }
}
