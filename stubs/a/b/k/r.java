// Stand-in for AppCompat's precondition helper.
package a.b.k;

import android.text.TextUtils;

public final class r {
    /** Gives the string back; an empty or null one throws. */
    public static String b(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("An empty string was given");
        }
        return text;
    }
}
