package unnamed;

import cn.hutool.core.collection.ComputeIter;
import cn.hutool.extra.tokenizer.Result;
import cn.hutool.extra.tokenizer.Word;

/**
 * computeNext() calls nextWord() every time, so each call returns whatever new Word nextWord() builds.
 */
public abstract class ObjectProvider extends ComputeIter<Word> implements Result {
    @Override
    public Word computeNext() {
        return nextWord();
    }

    public abstract Word nextWord();
}
