// Stand-in for the Fragment library's dialog fragment: the framework's DialogFragment does the work.
package a.k.a;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;

public abstract class c_2 extends DialogFragment {
    /** Builds the dialog that this fragment shows. */
    public abstract Dialog f(Bundle savedInstanceState);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return f(savedInstanceState);
    }

    /** The host activity. */
    public Activity g() {
        return getActivity();
    }

    /** The context. */
    public Context k() {
        return getContext();
    }

    /** Runs when the fragment's view is destroyed. */
    public void x() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        x();
    }

    /** Shows the dialog with the given fragment manager, under the given tag. */
    public void a(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }
}
