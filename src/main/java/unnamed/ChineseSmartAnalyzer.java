/*
 * Plugs Lucene's smart Chinese analyzer into Hutool's tokenizer as its analysis engine.
 */
package unnamed;

import cn.hutool.extra.tokenizer.engine.analysis.AnalysisEngine;

import org.apache.lucene.analysis.cn.smart.SmartChineseAnalyzer;

public class ChineseSmartAnalyzer extends AnalysisEngine {
    public ChineseSmartAnalyzer() {
        super(new SmartChineseAnalyzer());
    }
}
