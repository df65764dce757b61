// Stand-in for the androidx data-binding runtime (not served here): the component handed to bindings; no members are used.
package androidx.databinding;

public interface DataBindingComponent {
}
