package unnamed;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.tokenizer.Result;
import cn.hutool.extra.tokenizer.TokenizerEngine;
import cn.hutool.extra.tokenizer.engine.hanlp.HanLPResult;

import com.hankcs.hanlp.HanLP;
import com.hankcs.hanlp.seg.Segment;

public class HanLpTokenizer implements TokenizerEngine {

    public final Segment segment;

    public HanLpTokenizer() {
        // The default segmenter comes from HanLP.newSegment().
        this(HanLP.newSegment());
    }

    public HanLpTokenizer(Segment segment) {
        this.segment = segment;
    }

    @Override
    public Result parse(CharSequence sentence) {
        // The sentence is converted to text first, and the term list is wrapped in HanLPResult.
        return new HanLPResult(segment.seg(StrUtil.str(sentence)));
    }
}
