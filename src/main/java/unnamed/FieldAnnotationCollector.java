/*
 * Annotation scanner for fields only: scan walks a field's annotations, drops JDK
 * meta-annotations, applies the filter and reports each remaining annotation to the appender.
 */
package unnamed;

import cn.hutool.core.annotation.AnnotationUtil;
import cn.hutool.core.annotation.scanner.AnnotationScanner;
import cn.hutool.core.util.ObjectUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public class FieldAnnotationCollector implements AnnotationScanner {
    public static boolean alwaysAccept(Annotation annotation) {
        return true;
    }

    /**
     * The returned predicate ignores the predicate passed in and accepts every annotation through
     * alwaysAccept.
     */
    public static Predicate<Annotation> wrapPredicate(Predicate predicate) {
        return annotation -> FieldAnnotationCollector.alwaysAccept(annotation);
    }

    @Override
    public boolean support(AnnotatedElement rawTarget) {
        // Only Field instances are supported; methods, classes and any other element return false.
        return rawTarget instanceof Field;
    }

    @Override
    public void scan(BiConsumer<Integer, Annotation> annotationAppender, AnnotatedElement rawTarget, Predicate<Annotation> annotationFilter) {
        // The caller's filter is combined with wrapPredicate through ObjectUtil.defaultIfNull.
        Predicate compoundFilter = ObjectUtil.defaultIfNull(
                annotationFilter,
                FieldAnnotationCollector::wrapPredicate
        );
        // every matching annotation is reported at index 0
        for (Annotation annotation : rawTarget.getAnnotations()) {
            // The JDK meta-annotation check runs first, so the filter never sees those
            // annotations.
            if (AnnotationUtil.isNotJdkMateAnnotation(annotation.annotationType()) && compoundFilter.test(annotation)) {
                annotationAppender.accept(0, annotation);
            }
        }
    }
}
