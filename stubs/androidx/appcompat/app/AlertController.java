// Stand-in for AppCompat's alert controller: only its parameters, which a.b.k.g.a_2 builds from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertController {
    public static final class b_2 {
        public final Context a;
        /** The title. */
        public CharSequence f;
        /** The message. */
        public CharSequence h;
        /** The positive button's text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** The negative button's text and listener; a null listener only closes the dialog. */
        public CharSequence k;
        public DialogInterface.OnClickListener l;

        public b_2(Context context) {
            a = context;
        }
    }
}
