/*
 * Builds view events off the calling thread: executeAsync queues work on an eight-thread pool
 * owned by a lazily created shared instance. buildEvents gives each ImageView a hash, turns every
 * view event into an event, appends them to the request and dispatches it. Hashes live in the
 * static ViewHashCache.cache, keyed by the view's hashCode and shared by all pool threads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ImplEventAsyncExecutor {

    public static final String TAG = "GIO.ImplEventAsyncExecutor";
    public static ImplEventAsyncExecutor instance;
    public final Executor executor = Executors.newFixedThreadPool(8);

    public static ImplEventAsyncExecutor getInstance() {
        if (null == instance) {
            instance = new ImplEventAsyncExecutor();
        }
        return instance;
    }

    public void executeAsync(final EventRequest request, final List<ViewEvent> impViewList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                buildEvents(request, impViewList);
            }
        });
    }

    public final void buildEvents(EventRequest request, List<ViewEvent> impViewList) {
        try {
            List asyncEvents = new LinkedList<>();

            for (ViewEvent viewEvent : impViewList) {
                View view = viewEvent.view;
                ImageView v = view instanceof ImageView ? (ImageView) view : null;
                // A cache hit skips computeKey; views that are not ImageViews keep whatever hash
                // they already carried.
                if (v != null && !ViewHashCache.cache.containsKey(v.hashCode())) {
                    String p = ViewHashCache.computeKey(v);
                    viewEvent.hash = p;
                    ViewHashCache.cache.put(v.hashCode(), p);
                } else if (v != null) {
                    viewEvent.hash = ViewHashCache.cache.get(v.hashCode());
                }
                Logger2.debug(TAG, "Dhashcode: " + viewEvent.hash);
                asyncEvents.add(EventBuilder.create(viewEvent));
            }
            // New events are appended only after the whole loop finishes, so a failure partway
            // through dispatches the request with none of them.
            if (asyncEvents.size() > 0) {
                request.events.addAll(asyncEvents);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Because this runs in finally, the request is dispatched even when building events
            // throws.
            Analytics.getInstance().dispatch(request);
            // keep the view hash cache bounded
            if (ViewHashCache.cache.size() > 100) {
                ViewHashCache.cache.clear();
            }
        }
    }
}
