package unnamed;

import org.apache.lucene.analysis.cn.smart.SmartChineseAnalyzer;

/**
 * Uses Lucene's SmartChineseAnalyzer with its default settings as the wrapped analyzer.
 */
public class ChineseSmartAnalyzer extends AnalyzerBase {
    public ChineseSmartAnalyzer() {
        super(new SmartChineseAnalyzer());
    }
}
