/*
 * A helper for fragment transitions. Abstract methods let a subclass operate on its own transition
 * objects, typed as Object, and canHandle says whether a subclass applies to a given transition.
 * The concrete methods collect views by visibility and transition name, compute on-screen
 * epicenter bounds, and swap transition names between entering and exiting views. The swap methods
 * rename views and register a OneShotPreDrawListener on a container, so the final names are
 * applied just before the next draw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.os.CancellationSignal;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class FragmentTransitionSupport {

    /**
     * A null list counts the same as an empty one.
     */
    public static boolean isNullOrEmpty(List transitions) {
        return transitions == null || transitions.isEmpty();
    }

    /**
     * Appends view and its descendants that carry transition names, but descends only through
     * views that are themselves named and appended. Example: named A with a named child B and an
     * unnamed child C that holds a named D gives A and B; D is never reached. An unnamed view adds
     * nothing at all.
     */
    public static void addTransitioningViews(List<View> views, View view) {
        int startIndex = views.size();
        if (containsViewBefore(views, view, startIndex)) {
            return; // This child has already been added since it has a transition name
        }
        if (ViewCompat.getTransitionName(view) != null) {
            views.add(view);
        }
        // views.size() is re-read on each pass, so newly appended views are visited too, giving a
        // breadth-first walk over named views.
        for (int index = startIndex; index < views.size(); index++) {
            View child = views.get(index);
            if (child instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) child;
                final int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View nested = viewGroup.getChildAt(childIndex);
                    // Only entries that were present before this call are checked for duplicates.
                    if (containsViewBefore(views, nested, startIndex)) {
                        continue; // This child has already been added since it has a transition name
                    }
                    if (ViewCompat.getTransitionName(nested) == null) {
                        continue;
                    }
                    views.add(nested);
                }
            }
        }
    }

    /**
     * Compares by identity, not equals, and scans only the first endIndex entries; endIndex must
     * not exceed the list size.
     */
    public static boolean containsViewBefore(List<View> views, View toFind, int endIndex) {
        for (int index = 0; index < endIndex; index++) {
            if (views.get(index) == toFind) {
                return true; // This child is already added, so just stop here.
            }
        }
        return false;
    }

    /**
     * A linear reverse lookup. If several keys share the value, the first one in the map's
     * iteration order wins; null is returned if none match. value must be non-null because equals
     * is called on it.
     */
    public static String findKeyForValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Whether this implementation can operate on the given transition object; the remaining
     * abstract methods assume it can.
     */
    public abstract boolean canHandle(Object transition);

    public abstract Object wrapTransition(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitionsTogether(Object transition1, Object transition2,
                                                    Object transition3);

    public abstract Object mergeTransitionsSequentially(Object transitionOut,
                                                        Object transitionIn, Object sharedTransition);

    public abstract void setSharedElementTargets(Object transition, View nonExistentView,
                                                 ArrayList<View> sharedViews);

    public abstract void swapTargets(Object sharedTransition,
                                     ArrayList<View> enteringViews, ArrayList<View> exitingViews);

    public abstract void replaceTargets(Object transition,
                                        ArrayList<View> inViews, ArrayList<View> outViews);

    public abstract void setEpicenterView(Object transition, View view);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    public abstract void addTargetView(Object transition, View target);

    public abstract void removeTargetView(Object transition, View target);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract void mergeAllTransitions(Object together, Object intoOut,
                                             ArrayList<View> outViews, Object intoIn,
                                             ArrayList<View> inViews, Object intoSharedElement,
                                             ArrayList<View> sharedViews);

    public abstract void setTargetViews(Object transition, View view,
                                        ArrayList<View> views);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    /**
     * Runs the given action right away.
     */
    public void runAfterTransitionSetup(@NonNull Fragment fragment,
                                        @NonNull Object transition,
                                        @NonNull CancellationSignal signal,
                                        @NonNull Runnable runnable) {
        // fragment, transition and signal are not used; the runnable runs synchronously on the
        // calling thread.
        runnable.run();
    }

    /**
     * Computes the on-screen bounds of a view, applying the scroll and transform of each ancestor.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        // If the view is not laid out, epicenter keeps whatever values it already held.
        if (!ViewCompat.isLaidOut(view)) {
            return;
        }
        RectF bounds = new RectF();
        // Starts from the view's size in its own coordinates, applies its transform matrix, then
        // shifts by its position within its parent.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = view.getMatrix();
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        // Each ancestor removes its scroll, applies its own matrix and adds its position, until a
        // parent that is not a View ends the loop.
        while (parent instanceof View) {
            View parentView = (View) parent;
            // Offset for scroll
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            matrix = parentView.getMatrix();
            matrix.mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        // Adds the root view's screen location. Example: view top 20, parent scrolled by 30 at top
        // 100, root at screen y 50, identity matrices: 20 - 30 + 100 + 50 = 140.
        int[] loc = new int[2];
        view.getRootView().getLocationOnScreen(loc);
        bounds.offset(loc[0], loc[1]);
        // Rounds each float edge to the nearest int.
        epicenter.set(
                Math.round(bounds.left),
                Math.round(bounds.top),
                Math.round(bounds.right),
                Math.round(bounds.bottom)
        );
    }

    /**
     * Collects all visible views that have a transition name, keyed by that name.
     */
    public void captureNamedViews(Map<String, View> namedViews, @NonNull View view) {
        // A non-visible view ends the recursion, so its descendants are skipped even if they are
        // visible.
        if (view.getVisibility() != View.VISIBLE) {
            return; // don't get views that are invisible.
        }
        String transitionName = ViewCompat.getTransitionName(view);
        if (transitionName != null) {
            // The walk is depth-first pre-order, so when several views share a name, the last one
            // in that order stays in the map.
            namedViews.put(transitionName, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                captureNamedViews(namedViews, viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Adds visible leaf views. A ViewGroup flagged as a transition group is added whole in place
     * of its children, and invisible subtrees are skipped.
     */
    public void addVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return; // ignore invisible Views
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            if (ViewGroupCompat.isTransitionGroup(parent)) {
                views.add(parent);
            } else {
                final int count = parent.getChildCount();
                for (int i = 0; i < count; i++) {
                    addVisibleViews(views, parent.getChildAt(i));
                }
            }
        } else {
            views.add(view);
        }
    }

    /**
     * On the next pre-draw, each view's current name is mapped through tempOutViews. A name
     * missing from the map becomes null, and the list is read at that later time, not now.
     */
    public void applyViewNames(ViewGroup viewGroup,
                               ArrayList<View> views, Map<String, String> tempOutViews) {
        OneShotPreDrawListener.add(viewGroup, new Runnable() {
            @Override
            public void run() {
                int count = views.size();
                for (int index = 0; index < count; index++) {
                    View view = views.get(index);
                    String transitionName = ViewCompat.getTransitionName(view);
                    ViewCompat.setTransitionName(view, tempOutViews.get(transitionName));
                }
            }
        });
    }

    /**
     * On the next pre-draw, each named view is renamed to the key whose value equals its current
     * name. Unnamed views are left alone, and a name found as no value becomes null.
     */
    public void applyViewNamesOnLayout(View view,
                                       ArrayList<View> views, Map<String, String> tempOutViews) {
        OneShotPreDrawListener.add(view, new Runnable() {
            @Override
            public void run() {
                int count = views.size();
                for (int index = 0; index < count; index++) {
                    View view = views.get(index);
                    String transitionName = ViewCompat.getTransitionName(view);
                    if (transitionName != null) {
                        String overrideName = findKeyForValue(tempOutViews, transitionName);
                        ViewCompat.setTransitionName(view, overrideName);
                    }
                }
            }
        });
    }

    /**
     * Records each name in list order, nulls included, then clears it, so index i of the result
     * belongs to views.get(i).
     */
    public ArrayList<String> captureViewNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int count = views.size();
        for (int index = 0; index < count; index++) {
            View view = views.get(index);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * Moves each in view's transition name onto the out view whose name it maps to;
     * the original names are restored on the next pre-draw.
     */
    public void setupNamedViews(View container,
                                final ArrayList<View> inNamedViews,
                                final ArrayList<View> outNamedViews,
                                final ArrayList<String> tempInViewToNames,
                                final Map<String, String> overrideViewNamesIn) {
        // count comes from outNamedViews but also indexes inNamedViews and tempInViewToNames, so
        // all three lists need at least that length. Every non-null in name must be a key of
        // overrideViewNamesIn, because its value has equals called on it.
        final int count = outNamedViews.size();
        final ArrayList<String> outNames = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            View view = inNamedViews.get(index);
            String transitionName = ViewCompat.getTransitionName(view);
            outNames.add(transitionName);
            if (transitionName != null) {
                ViewCompat.setTransitionName(view, null);
                String referenceName = overrideViewNamesIn.get(transitionName);
                // Finds the out view whose recorded name matches. Example: in name "a", override
                // "a"->"x", tempInViewToNames ["y","x"]: outNamedViews[1] is given "a".
                for (int inIndex = 0; inIndex < count; inIndex++) {
                    String inName = tempInViewToNames.get(inIndex);
                    if (referenceName.equals(inName)) {
                        ViewCompat.setTransitionName(outNamedViews.get(inIndex), transitionName);
                        break;
                    }
                }
            }
        }
        // Before the next draw, out views get back their recorded tempInViewToNames entries and in
        // views their saved names, index by index.
        OneShotPreDrawListener.add(container, new Runnable() {
            @Override
            public void run() {
                for (int index = 0; index < count; index++) {
                    ViewCompat.setTransitionName(outNamedViews.get(index), tempInViewToNames.get(index));
                    ViewCompat.setTransitionName(inNamedViews.get(index), outNames.get(index));
                }
            }
        });
    }
}
