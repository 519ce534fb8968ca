/*
 * Stand-in for androidx.databinding.ViewDataBinding of the data binding runtime (not served by a
 * reachable registry): the base of the generated bindings, holding the bound layout's root view.
 * Called members only.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Applies the variables set so far to the views at once. */
    public void executePendingBindings() {
        executeBindings();
    }
}
