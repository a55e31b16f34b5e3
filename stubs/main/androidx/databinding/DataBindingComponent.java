/* Replacement for the androidx data-binding runtime (databinding-runtime is not served by any registry), written from
   the checked-in binding classes of this app. */
package androidx.databinding;

/**
 * The component handed to bindings. This app's bindings use only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
