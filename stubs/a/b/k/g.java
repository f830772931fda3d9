// Stand-in for AppCompat's alert dialog and its builder: the framework's AlertDialog does the work.
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g extends AlertDialog {
    protected g(Context context) {
        super(context);
    }

    public static class a_2 {
        /** What the dialog is made of. */
        public final AlertController.b_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.b_2(context);
        }

        /** Creates the dialog: title, message, a positive and a negative button. */
        public g a() {
            g dialog = new g(a_5.a);
            dialog.setTitle(a_5.f);
            dialog.setMessage(a_5.h);
            dialog.setButton(BUTTON_POSITIVE, a_5.i, a_5.j);
            dialog.setButton(BUTTON_NEGATIVE, a_5.k, a_5.l);
            return dialog;
        }
    }
}
