// Stand-in for the Fragment library's activity. Play services' tasks look for it when a listener
// belongs to an activity; the app's activities are framework ones, so none is an instance of it.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
