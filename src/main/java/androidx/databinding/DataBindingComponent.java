package androidx.databinding;

// The app declares no binding adapters that need a component; the data binding plugin would generate this
public interface DataBindingComponent {
}
