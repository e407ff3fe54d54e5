/*
 * Immutable value pairing a RecyclerView with one of its child views. Equality, hashing and
 * toString are all based on both fields, and the constructor rejects null for either field.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A "view attached" event on {@link RecyclerView}.
 */
public final class RecyclerViewChildAttachEvent extends RecyclerViewEvent {

    public final RecyclerView view;
    public final View child;

    public RecyclerViewChildAttachEvent(RecyclerView view, View child) {
        // Each argument is checked before its field is set, and the exception message names which
        // argument was null.
        if (view == null) {
            throw new NullPointerException("Null view");
        }
        this.view = view;
        if (child == null) {
            throw new NullPointerException("Null child");
        }
        this.child = child;
    }

    @Override
    @NonNull
    public View getChild() {
        return child;
    }

    @Override
    @NonNull
    public RecyclerView getView() {
        return view;
    }

    @Override
    public String toString() {
        return "RecyclerViewChildAttachEvent{"
                + "view=" + view + ", "
                + "child=" + child
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only a RecyclerViewChildAttachEvent with an equal view and child matches.
        if (o instanceof RecyclerViewChildAttachEvent) {
            // Casting to the base type is enough because only getView and getChild are compared.
            RecyclerViewEvent g = (RecyclerViewEvent) o;
            return this.view.equals(g.getView())
                    && this.child.equals(g.getChild());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each xor mixes view and child in order, so events that are
        // equal by equals get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= child.hashCode();
        return h;
    }

}
