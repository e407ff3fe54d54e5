/*
 * Adapts a segmenter WordTerm to hutool's Word, exposing the term's text and character offsets.
 */
package unnamed;

import cn.hutool.extra.tokenizer.Word;

import com.mayabot.nlp.segment.WordTerm;

public class SegmentTermAdapter implements Word {

    private static final long serialVersionUID = 1L;

    public final WordTerm term;

    public SegmentTermAdapter(WordTerm term) {
        this.term = term;
    }

    @Override
    public int getStartOffset() {
        return term.offset;
    }

    @Override
    public int getEndOffset() {
        // The end offset is exclusive: offset 3 with a two-character word gives 5.
        return getStartOffset() + term.word.length();
    }

    @Override
    public String getText() {
        return term.getWord();
    }

    @Override
    public String toString() {
        return getText();
    }
}
