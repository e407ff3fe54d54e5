package unnamed;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.ServiceLoaderUtil;

import java.io.Serializable;

/**
 * Base class for transforming objects with a {@link TransformRule}; the
 * implementation in use is loaded by {@link #getInstance()}.
 */
public abstract class Transformer2 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Transforms the object with the given rule using the loaded implementation.
     *
     * @param obj -
     *            transformable bean
     * @param rule -
     *            rule to apply
     * @return the object
     * @param <T> the generic type
     */
    public static <T> T transform(T obj, TransformRule rule) {
        // Every static entry goes through getInstance, so the loaded implementation decides the
        // result.
        return getInstance().transformImpl(obj, rule);
    }

    /**
     * Transforms the object with a rule instantiated from the given type.
     *
     * @param obj -
     *            transformable bean
     * @param ruleType -
     *            type of the rule to apply
     * @param <T> the generic type
     * @return the object
     */
    public static <T> T transformByType(T obj, Class<? extends TransformRule> ruleType) {
        // Instantiated with ReflectUtil.newInstance, while transformByClass uses
        // newInstanceIfPossible. ruleType must be instantiable by whichever is used.
        TransformRule rule = ReflectUtil.newInstance(ruleType);
        return transform(obj, rule);
    }

    /**
     * Implementation of the transformation.
     *
     * @param obj -
     *            transformable bean
     * @param rule -
     *            rule to apply
     * @param <T> the generic type
     * @return the object
     */
    public abstract <T> T transformImpl(T obj, TransformRule rule);

    /**
     * Transforms the object with a rule instantiated from the given type,
     * using this implementation.
     *
     * @param obj -
     *            transformable bean
     * @param ruleType -
     *            type of the rule to apply
     * @param <T> the generic type
     * @return the object
     */
    public <T> T transformByClass(T obj, Class<? extends TransformRule> ruleType) {
        TransformRule rule = ReflectUtil.newInstanceIfPossible(ruleType);
        // Applies the rule with this instance's transformImpl, not the loaded implementation.
        return transformImpl(obj, rule);
    }

    /**
     * Get the loaded implementation.
     *
     * @return the instance
     */
    public static Transformer2 getInstance() {
        // Delegates to ServiceLoaderUtil on every call. Whether the result is shared depends on that
        // loader.
        return ServiceLoaderUtil.loadFirstAvailable(Transformer2.class);
    }

}
