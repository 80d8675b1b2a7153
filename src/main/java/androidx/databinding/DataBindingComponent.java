package androidx.databinding;

/**
 * The app's binding component. No layout of the app binds through an instance adapter, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
