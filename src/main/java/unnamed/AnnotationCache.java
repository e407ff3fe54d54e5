/*
 * Snapshots the annotations of an AnnotatedElement into maps keyed by annotation type, then
 * answers the AnnotatedElement queries from those maps instead of from the element. The
 * constructor runs collect, which fills the declared map first and then the full map, and walks
 * meta-annotations recursively in both. An optional predicate decides which annotations are
 * stored, but a rejected annotation's own meta-annotations are still walked.
 */
package unnamed;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.map.TableMap;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.Arrays;
import java.util.Map;
import java.util.function.Predicate;

public class AnnotationCache implements AnnotatedElement, Serializable {

    private static final long serialVersionUID = 1L;

    public final Predicate<Annotation> filter;

    public Map<Class<? extends Annotation>, Annotation> declaredAnnotationMap;

    public Map<Class<? extends Annotation>, Annotation> all;

    /**
     * Constructs a new instance with a specified component
     * @param component the component
     */
    public AnnotationCache(AnnotatedElement component) {
        this(component, null);
    }

    public AnnotationCache(AnnotatedElement element, Predicate<Annotation> pred) {
        filter = pred;
        collect(element);
    }

    public final void collect(AnnotatedElement element) {
        Annotation[] declAnnotations = element.getDeclaredAnnotations();
        declaredAnnotationMap = new TableMap<>();
        collectDeclared(declAnnotations);

        Annotation[] annotations = element.getAnnotations();
        // When getAnnotations returns exactly the declared annotations, the full map shares the
        // declared map instead of being rebuilt. For example, an element with no inherited
        // annotations ends with all and declaredAnnotationMap being the same object.
        if (Arrays.equals(declAnnotations, annotations)) {
            all = declaredAnnotationMap;
        } else {
            all = new TableMap<>();
            collectInherited(annotations);
        }
    }

    public final void collectInherited(Annotation[] annotations) {
        // build the map of annotations, following meta-annotations recursively
        for (Annotation a : annotations) {
            Class<? extends Annotation> type = a.annotationType();
            // A type already in the map is skipped together with its meta-annotations, so the
            // first instance met for a type is the one kept.
            if (AnnotationUtil.isNotJdkMateAnnotation(type)
                    && !all.containsKey(type)) {
                if (accepts(a))
                    all.put(type, a);
                collectInherited(type.getAnnotations());
            }
        }
    }

    public final void collectDeclared(Annotation[] annotations) {
        // build the map of declared annotations, following meta-annotations recursively
        for (Annotation a : annotations) {
            Class<? extends Annotation> type = a.annotationType();
            if (AnnotationUtil.isNotJdkMateAnnotation(type)
                    && !declaredAnnotationMap.containsKey(type)) {
                if (accepts(a))
                    declaredAnnotationMap.put(type, a);
                // The recursion reads only declared meta-annotations, so this map never picks up
                // inherited ones.
                collectDeclared(type.getDeclaredAnnotations());
            }
        }
    }

    /**
     * A null filter accepts every annotation.
     */
    public final boolean accepts(Annotation annotation) {
        return filter == null || filter.test(annotation);
    }

    @Override
    public Annotation[] getAnnotations() {
        return all.values().toArray(new Annotation[0]);
    }

    @Override
    public <T extends Annotation> T getAnnotation(Class<T> annotationClass) {
        T a = (T) all.get(annotationClass);
        return a == null ? null : a;
    }

    @Override
    public Annotation[] getDeclaredAnnotations() {
        return declaredAnnotationMap.values().toArray(new Annotation[0]);
    }

    @Override
    public boolean isAnnotationPresent(Class<? extends Annotation> annotationClass) {
        return all.containsKey(annotationClass);
    }

    public static AnnotationCache wrap(AnnotatedElement component,
        Predicate<Annotation> pred) {
        return new AnnotationCache(component, pred);
    }
}
