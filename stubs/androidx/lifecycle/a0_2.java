// Stand-in for androidx.lifecycle.ViewModel (shrunk name a0_2): the base of the app's view models.
package androidx.lifecycle;

public abstract class a0_2 {
}
