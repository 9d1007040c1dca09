package androidx.databinding;

/**
 * The app's binding component: data binding generates this per app; the app's layouts use no
 * binding adapters that need an instance, so it has no getters.
 */
public interface DataBindingComponent {
}
