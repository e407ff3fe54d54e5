package unnamed;

import com.mayabot.nlp.segment.WordTerm;

public class SegmentTermAdapter implements Presenter {

    private static final long serialVersionUID = 1L;

    public final WordTerm term;

    public SegmentTermAdapter(WordTerm term) {
        this.term = term;
    }

    @Override
    public int getOffset() {
        return term.offset;
    }

    /**
     * The end is exclusive: offset plus word length, so offset 3 with a 2-character word gives 5.
     */
    @Override
    public int getEnd() {
        return getOffset() + term.word.length();
    }

    @Override
    public String getWord() {
        return term.getWord();
    }

    @Override
    public String toString() {
        return getWord();
    }
}
