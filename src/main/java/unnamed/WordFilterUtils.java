package unnamed;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Filter;
import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.dfa.FoundWord;
import cn.hutool.dfa.SensitiveProcessor;
import cn.hutool.dfa.WordTree;
import cn.hutool.json.JSONUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: 敏感词过滤工具类</p>
 * <p>Description: 敏感词过滤工具类</p>
 */
public final class WordFilterUtils {

	public static final char SEPARATOR = ',';

	/** 敏感词trie */
	public static final WordTree wordTrie = new WordTree();

	/**
	 * 重置敏感词
	 * 关键词之间以逗号分隔
	 * @param words 要添加的关键词
	 */
	public static void addDelimited(String words, boolean async) {
		addDelimited(words, SEPARATOR, async);
	}

	/**
	 * 重置敏感词
	 * @param words 要添加的关键词
	 * @param separator 关键词分隔符
	 */
	public static void addDelimited(String words, char separator, boolean async) {
		// Empty input leaves the current words in place. Non-empty input replaces the whole set
		// rather than adding to it.
		if (StrUtil.isNotEmpty(words)) {
			final List<String> wordList = StrUtil.split(words, separator);
			updateWords(wordList, async);
		}
	}

	/** 覆写敏感词 */
	public static void replaceWords(Collection<String> wordCollection) {
		// Between clear and addWords the trie holds no words, so a lookup from another thread at
		// that moment finds nothing.
		WordFilterUtils.wordTrie.clear();
		WordFilterUtils.wordTrie.addWords(wordCollection);
	}

	/**
	 * 更新敏感词
	 * @param wordCollection 关键词
	 * @param async 是否异步
	 */
	public static void updateWords(Collection<String> wordCollection, boolean async) {
		// Only with async false are the new words in place when this returns.
		if (async) {
			ThreadUtil.execAsync(() -> {
				WordFilterUtils.replaceWords(wordCollection);
				return true;
			});
		} else {
			replaceWords(wordCollection);
		}
	}

	/** 是否具备关键词 */
	public static boolean hasWords() {
		return !wordTrie.isEmpty();
	}

	/**
	 * 在指定文本中，是否存在敏感关键词
	 * @param content 指定文本
	 * @return true/存在，false/不存在
	 */
	public static boolean containsObject(Object content) {
		return containsText(JSONUtil.toJsonStr(content));
	}

	/**
	 * 在指定文本中，是否存在敏感关键词
	 * @param content 指定文本
	 * @return true/存在，false/不存在
	 */
	public static boolean containsText(String content) {
		return wordTrie.isMatch(content);
	}

	/**
	 * 查找所有匹配词
	 * @param content 指定文本
	 * @return 匹配词列表
	 */
	public static List<FoundWord> findAllObject(Object content) {
		return findAllText(JSONUtil.toJsonStr(content));
	}

	/**
	 * 查找所有匹配词
	 * @param content 指定文本
	 * @return 匹配词列表
	 */
	public static List<FoundWord> findAllObjectWithFlags(Object content, boolean ignoreCase, boolean reverse) {
		return findAllTextWithFlags(JSONUtil.toJsonStr(content), ignoreCase, reverse);
	}

	/**
	 * 查找所有匹配词
	 * @param content 指定文本
	 * @return 匹配词列表
	 */
	public static List<FoundWord> findAllText(String content) {
		return wordTrie.matchAllWords(content);
	}

	/**
	 * 查找所有匹配词
	 * @param content 指定文本
	 * @return 匹配词列表
	 */
	public static List<FoundWord> findAllTextWithFlags(String content, boolean ignoreCase, boolean reverse) {
		return wordTrie.matchAllWords(content, -1, ignoreCase, reverse);
	}

	/**
	 * 第一个匹配词
	 * @param content 指定文本
	 * @return 第一个匹配词
	 */
	public static FoundWord findFirstObject(Object content) {
		return findFirstText(JSONUtil.toJsonStr(content));
	}

	/**
	 * 第一个匹配词
	 * @param content 指定文本
	 * @return 第一个匹配词
	 */
	public static FoundWord findFirstText(String content) {
		return wordTrie.matchWord(content);
	}

	/**
	 * 设置字符范围
	 * @param charSet 字符集合
	 */
	public static void setWordCharacters(Filter<Character> charSet) {
		// A null set is ignored, and the previous character range stays.
		if (charSet != null) {
			wordTrie.setCharFilter(charSet);
		}
	}

	/**
	 * 替换文本中敏感词
	 * @param text 指定文本
	 * @return 替换文本
	 */
	public static String replaceSensitiveDefault(String text) {
		return replaceSensitive(text, true, null);
	}

	/**
	 * 替换对象中敏感词
	 * @param object 指定对象
	 * @param replacer 替换器
	 * @return 替换后的对象
	 */
	public static <T> T filterObject(T object, boolean wholeWord, SensitiveProcessor replacer) {
		final String text = JSONUtil.toJsonStr(object);
		@SuppressWarnings("unchecked")
		final Class<T> clazz = (Class<T>)object.getClass();
		return JSONUtil.toBean(replaceSensitive(text, wholeWord, replacer), clazz);
	}

	/**
	 * 替换文本中敏感词
	 * @param text 指定文本
	 * @param replacer 替换器
	 * @return 替换文本
	 */
	public static String replaceSensitive(String text, boolean wholeWord, SensitiveProcessor replacer) {
		if (StrUtil.isEmpty(text)) {
			return text;
		}
		// Matching always ignores case, and wholeWord is passed as the reverse flag.
		final List<FoundWord> wordList = findAllTextWithFlags(text, true, wholeWord);
		if (CollUtil.isEmpty(wordList)) {
			return text;
		}
		if (replacer == null) {
			// With no replacer, the default SensitiveProcessor behaviour applies.
			replacer = new SensitiveProcessor() {};
		}
		// Keyed by start index, so when two matches share a start, the later one in the list wins.
		// Capacity equals the match count at load factor 1, so unique starts never cause a resize.
		final Map<Integer, FoundWord> wordMap = new HashMap<>(wordList.size(), 1f);
		wordList.forEach((word)-> putMatch(wordMap, word));
		final int length = text.length();
		final StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < length; i++) {
			final FoundWord word = wordMap.get(i);
			if (word != null) {
				buffer.append(replacer.process(word));
				// getEndIndex is used as the last replaced index. A match spanning 2 to 4 replaces
				// chars 2, 3 and 4, and the loop resumes at 5, so matches starting inside that
				// span are skipped.
				i = word.getEndIndex();
			} else {
				buffer.append(text.charAt(i));
			}
		}
		return buffer.toString();
	}

	private static void putMatch(Map<Integer, FoundWord> wordMap, FoundWord word) {
		wordMap.put(word.getStartIndex(), word);
	}

}
