/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data binding runtime (not served
 * by a reachable registry): the optional component handed to generated bindings.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
