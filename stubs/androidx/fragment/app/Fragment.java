// Stand-in for androidx.fragment.app.Fragment on the platform's android.app.Fragment: the lifecycle, inflater,
// resources, activity start and result callbacks are the platform's own; only requireContext and requireActivity are added.
package androidx.fragment.app;

import android.content.Context;

public class Fragment extends android.app.Fragment {
    /** requireContext(): the host activity. */
    public Context requireContext() {
        return getActivity();
    }

    /** requireActivity(). */
    public FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }
}
