/*
 * Holds an ordered map of keys to image urls or objects, together with a current position, title,
 * extra params and flag. Entries are addressed by insertion position through linear walks over the
 * keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class GalleryModel {
    public static final String DEFAULT_URL_KEY = "URL_KEY_DEFAULT";
    /**
     * Insertion order defines the positions, and the single-value constructors store their value
     * under DEFAULT_URL_KEY at position 0.
     */
    public LinkedHashMap urlMap = new LinkedHashMap<>();
    public int currentIndex;
    public String title = "";
    public Object[] items;

    public HashMap<String, String> params = new HashMap<>();
    public boolean flag = false;

    /**
     * Only the map entries, not the values themselves, and the title are carried over.
     * currentIndex restarts at 0, and params, flag and items keep their defaults.
     */
    public GalleryModel copy() {
        LinkedHashMap map = new LinkedHashMap<>();
        map.putAll(urlMap);
        GalleryModel model = new GalleryModel(map, this.title);
        return model;
    }

    /**
     * Counts keys in order, so for keys a, b an index of 1 gives "b". A negative or too-large
     * index gives null.
     */
    public String getKey(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return key.toString();
            }
            i++;
        }
        return null;
    }


    public Object getValue(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return urlMap.get(key);
            }
            i++;
        }
        return null;
    }

    public GalleryModel(String url, String title) {
        urlMap.put(DEFAULT_URL_KEY, url);
        this.title = title;
        currentIndex = 0;
    }

    public GalleryModel(String url) {
        urlMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }

    public GalleryModel(Object url) {
        urlMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }

    public GalleryModel(LinkedHashMap map) {
        urlMap.clear();
        urlMap.putAll(map);
        currentIndex = 0;
    }

    public GalleryModel(LinkedHashMap map, String title) {
        urlMap.clear();
        urlMap.putAll(map);
        this.title = title;
        currentIndex = 0;
    }


    /**
     * Matches against values, not keys, and null never matches.
     */
    public boolean contains(Object url) {
        if (url != null) {
            return urlMap.containsValue(url);
        } else {
            return false;
        }
    }

    public Object getCurrentKey() {
        return getKey(currentIndex);
    }

    public Object getCurrentValue() {
        return getValue(currentIndex);
    }


}
