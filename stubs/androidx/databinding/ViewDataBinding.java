/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime), which the registry
 * does not serve; the app names the type only.
 */
package androidx.databinding;

/**
 * Base of the bindings generated for layouts; the app has no such layouts.
 */
public abstract class ViewDataBinding {
}
