/*
 * Process-wide registry mapping string keys to TaskListener objects, through which status, error,
 * message, range and progress updates are routed by key. Each operation is a single lookup in a
 * plain HashMap with no locking. For unknown keys setters do nothing and getters return null,
 * except getLength, which returns Long.MAX_VALUE.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public class TaskRegistry {
    public static final TaskRegistry INSTANCE = new TaskRegistry();

    public HashMap<String, TaskListener> entries = new HashMap<String, TaskListener>();

    public static TaskRegistry getInstance() {
        return INSTANCE;
    }
    public Set<String> getKeys() {
		// Returns the map's live key view, so later register and unregister calls show through it,
		// and removing from it removes entries.
		return entries.keySet();
	}
    public long getLength(String key) {
        TaskListener listener = entries.get(key);
        // An unknown key reports Long.MAX_VALUE rather than 0 or -1.
        return listener != null ? listener.getLength() : Long.MAX_VALUE;
    }
    public String getStatusText(String key) {
		TaskListener listener = entries.get(key);
		return listener != null ? listener.getStatusText() : null;
	}
	public String getDetailText(String key) {
		TaskListener listener = entries.get(key);
		return listener != null ? listener.getDetailText() : null;
	}
    public void setStatusCode(String key, int code) {
		TaskListener listener = entries.get(key);
		if (listener != null) listener.setStatusCode(code);
	}
    public void setErrorCode(String key, int code) {
		TaskListener listener = entries.get(key);
		if (listener != null) listener.setErrorCode(code);
	}
	public void setMessage(String key, String msg) {
		TaskListener listener = entries.get(key);
		if (listener != null) listener.setMessage(msg);
	}
	public void setRange(String key, int start, int end) {
		TaskListener listener = entries.get(key);
		if (listener != null) listener.setRange(start, end);
	}
    public void updateProgress(String key, float perc) {
        TaskListener listener = entries.get(key);
        if (listener != null) listener.onProgress(perc);
    }
    public void register(String key, TaskListener listener) {
        // Replaces any listener already under the key, so from then on updates reach only the
        // newest one.
        entries.put(key, listener);
    }
    public void unregister(String key, TaskListener listener) {
        // Removes the entry only while it still maps to this listener, so a different
        // listener registered later under the same key is kept.
        if (entries.get(key) == listener) entries.remove(key);
    }
}
