// Stand-in for the Fragment library's dialog fragment: the framework's DialogFragment does the work.
package androidx.fragment.app;

public class DialogFragment extends android.app.DialogFragment {
}
