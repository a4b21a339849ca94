// A small stand-in for the androidx data-binding runtime, which Maven Central doesn't serve, with
// only the members that the sources call.
package androidx.databinding;

/** Passed through to the bindings; the sources call nothing on it. */
public interface DataBindingComponent {
}
