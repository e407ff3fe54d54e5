/*
 * Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime), which the
 * registry does not serve.
 */
package androidx.databinding;

/**
 * Supplies the binding adapters of a binding; the app declares none.
 */
public interface DataBindingComponent {
}
