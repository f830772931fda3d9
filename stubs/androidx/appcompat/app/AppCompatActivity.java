// Stand-in for AndroidX AppCompat's activity: the framework's Activity does the work.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /** The fragment manager that dialogs are shown with. */
    public FragmentManager getSupportFragmentManager() {
        // Returns the framework FragmentManager, not AndroidX's.
        return getFragmentManager();
    }
}
