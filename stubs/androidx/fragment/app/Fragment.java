// Stand-in for androidx.fragment.app.Fragment (shrunk member names) on the platform's android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** The super-call flag; the platform's own one is set by the super calls below. */
    public boolean R_2;

    /** requireContext(): the host activity. */
    public Context y() {
        return getActivity();
    }

    /** requireActivity(). */
    public FragmentActivity u() {
        return (FragmentActivity) getActivity();
    }

    /** startActivity(Intent). */
    public void H0(Intent intent) {
        startActivity(intent);
    }

    /** getLayoutInflater(). */
    public LayoutInflater F() {
        return getLayoutInflater();
    }

    /** getResources(). */
    public Resources M() {
        return getResources();
    }

    /** onCreateView under its shrunk name. */
    public View b0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return b0(inflater, container, savedInstanceState);
    }

    /** onActivityResult under its shrunk name. */
    public void Y(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Y(requestCode, resultCode, data);
    }

    /** onRequestPermissionsResult under its shrunk name. */
    public void i0(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        i0(requestCode, permissions, grantResults);
    }

    /** onResume under its shrunk name. */
    public void j0() {
    }

    @Override
    public void onResume() {
        super.onResume();
        j0();
    }

    /** onPause under its shrunk name. */
    public void h0() {
    }

    @Override
    public void onPause() {
        super.onPause();
        h0();
    }
}
