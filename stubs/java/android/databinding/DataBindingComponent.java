// Stand-in for the data binding runtime's DataBindingComponent (com.android.databinding:library 3.x).
package android.databinding;

public interface DataBindingComponent {
}
