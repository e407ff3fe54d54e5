package unnamed;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.seg.Segment;

public class HanLpTokenizer implements TokenizerFactory {

    public final Segment segment;

    public HanLpTokenizer() {
        // The default segmenter comes from HanLP.newSegment().
        this(HanLP.newSegment());
    }

    public HanLpTokenizer(Segment segment) {
        this.segment = segment;
    }

    @Override
    public Provider2 tokenize(CharSequence sentence) {
        // The sentence is converted to text first, and the term list is wrapped in SegmentResult.
        return new SegmentResult(segment.seg(StringUtil.toText(sentence)));
    }
}
