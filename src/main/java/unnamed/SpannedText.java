/*
 * Mutable holder pairing a SpannableStringBuilder with a linked list of SpanInfo entries; the
 * constructor stores both references as given.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.LinkedList;

public class SpannedText {
  
    public SpannedText(SpannableStringBuilder text,
                       LinkedList<SpanInfo> spans) {
      this.text = text;
      this.spans = spans;
    }
  
    public SpannableStringBuilder text;
    public LinkedList<SpanInfo> spans;
  }
