// Stand-in for the shrunk androidx fragment subclass that ConnectionFragment extends.
package androidx.fragment.app;

public class o_2 extends Fragment {
}
