/*
 * Records an ordered list of placeholders, characters and text runs, each paired with a typeface,
 * and turns every entry into its own clone of a base FontSpanBuilder. The add methods append an
 * entry and return this for chaining, and build returns one builder per entry in insertion order.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.Pair;

import java.util.ArrayList;

public class FontSequenceBuilder {
	public ArrayList<Pair<Object, Typeface>> entries = new ArrayList<>();
	public FontSpanBuilder baseBuilder;
	
	public FontSequenceBuilder(FontSpanBuilder baseBuilder){
		this.baseBuilder = baseBuilder;
	}
	
	public FontSpanBuilder[] build(){
		FontSpanBuilder[] result = new FontSpanBuilder[entries.size()];
		for(int i = 0; i < entries.size(); i++){
			Pair<Object, Typeface> entry = entries.get(i);
			// Entries are told apart by the runtime type of their first element. Placeholders
			// carry a null typeface, which is not passed on.
			if (entry.first instanceof FontEntry){
				result[i] = baseBuilder.clone().withPlaceholder((FontEntry) entry.first);
			} else if (entry.first instanceof Character){
				result[i] = baseBuilder.clone().withCharacter((Character) entry.first, (Typeface) entry.second);
			} else if (entry.first instanceof String){
				result[i] = baseBuilder.clone().withText((String) entry.first, (Typeface) entry.second);
			}
		}
		return result;
	}
	
	public FontSequenceBuilder addPlaceholder(FontEntry value){
		entries.add(Pair.create((Object) value, (Typeface) null));
		return this;
	}
	
	public FontSequenceBuilder addCharacter(Character value){
		// Characters and text added without a typeface use Typeface.DEFAULT.
		return addCharacterWithTypeface(value, Typeface.DEFAULT);
	}
	
	public FontSequenceBuilder addCharacterWithTypeface(Character value, Typeface tf){
		entries.add(Pair.create((Object) value, tf));
		return this;
	}
	
	public FontSequenceBuilder addText(String value){
		return addTextWithTypeface(value, Typeface.DEFAULT);
	}
	
	public FontSequenceBuilder addTextWithTypeface(String text, Typeface tf){
		entries.add(Pair.create((Object) text, tf));
		return this;
	}
}
