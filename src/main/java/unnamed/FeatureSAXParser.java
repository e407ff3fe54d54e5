package unnamed;

import java.util.Map;

import javax.xml.parsers.SAXParser;

import org.ccil.cowan.tagsoup.jaxp.SAX1ParserAdapter;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
 * 特征相关SAXParser，用于读取设置特征<br>
 * SAXParser相当于XMLReader的代理
 *
 */
public class FeatureSAXParser extends SAXParser {
	/**
	 * All state lives in this reader, and the parser only forwards to it.
	 */
	public final org.ccil.cowan.tagsoup.Parser reader;

	/**
	 * 构造
	 */
	
	public FeatureSAXParser() {
		reader = new org.ccil.cowan.tagsoup.Parser();
	}

	/**
	 * 创建{@link FeatureSAXParser}，并设置特征
	 *
	 * @param features 特征类，key为特征名，value为特征值
	 * @return {@link FeatureSAXParser}
	 * @throws SAXException 设置失败异常
	 */
	
	public static FeatureSAXParser create(Map<String, Boolean> features) throws SAXException {
		final FeatureSAXParser parser = new FeatureSAXParser();
		// A null map yields a parser with default features. The first feature the reader rejects
		// throws and stops the loop, and a null value throws NullPointerException when unboxed.
		if (features != null) {
			for (Map.Entry<String, Boolean> entry : features.entrySet()) {
				parser.setFeature(entry.getKey(), entry.getValue());
			}
		}

		return parser;
	}

	/**
	 * 获取特征，特征名通常为URI，类似于：
	 *
	 * <ul>
	 * <li>"http://xml.org/sax/features/validation"</li>
	 * <li>"http://xml.org/sax/features/namespaces"</li>
	 * <li>"http://xml.org/sax/features/string-interning"</li>
	 * </ul>
	 *
	 * @param name 特征名
	 * @return 特征
	 * @throws SAXNotRecognizedException 未识别异常
	 * @throws SAXNotSupportedException 不支持异常
	 */
	public boolean getFeature(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
		return reader.getFeature(name);
	}

	/**
	 * 设置特征，特征名通常为URI，类似于：
	 *
	 * <ul>
	 * <li>"http://xml.org/sax/features/validation"</li>
	 * <li>"http://xml.org/sax/features/namespaces"</li>
	 * <li>"http://xml.org/sax/features/string-interning"</li>
	 * </ul>
	 *
	 * @param name 特征名
	 * @param value 特征值
	 * @throws SAXNotRecognizedException 未识别异常
	 * @throws SAXNotSupportedException 不支持异常
	 */
	public void setFeature(String name, boolean value) throws SAXNotRecognizedException, SAXNotSupportedException {
		reader.setFeature(name, value);
	}

	@Override
	public Parser getParser() throws SAXException {
		// Each call wraps the same reader in a new SAX1ParserAdapter.
		return new SAX1ParserAdapter(reader);
	}

	@Override
	public Object getProperty(String name) throws SAXNotRecognizedException, SAXNotSupportedException {
		return reader.getProperty(name);
	}

	@Override
	public XMLReader getXMLReader() {
		// Always the same reader, so features set through this parser apply to it.
		return reader;
	}

	@Override
	public boolean isNamespaceAware() {
		try {
			// This method may not throw SAXException, so a lookup failure is rethrown as a
			// RuntimeException that carries only the message.
			return reader.getFeature("http://xml.org/sax/features/namespaces");
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public boolean isValidating() {
		try {
			return reader.getFeature("http://xml.org/sax/features/validation");
		} catch (SAXException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	@Override
	public void setProperty(String name, Object value) throws SAXNotRecognizedException, SAXNotSupportedException {
		reader.setProperty(name, value);
	}
}
