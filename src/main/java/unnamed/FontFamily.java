/*
 * Contract for a font family: finding entries by query, loading its Typeface with an Android
 * Context, a map from names to characters, and descriptive metadata such as format, license,
 * weight, category and tags.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Collection;
import java.util.HashMap;

public interface FontFamily {
    FontEntry findEntry(String query);
    Typeface loadTypeface(Context context);
    HashMap<String, Character> getCharMap();
    String getDisplayName();

    String getFormat();
    String getAlias();
    String getDescription();
    String getLicense();
    int getWeight();
    String getCategory();
    String getUrl();
    Collection<String> getTags();
    String getVersion();

}
