// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, which no registry serves).
// The data-binding compiler generates this interface with one getter per binding-adapter class; this app
// has no adapters of its own, so it stays empty.
package androidx.databinding;

public interface DataBindingComponent {
}
