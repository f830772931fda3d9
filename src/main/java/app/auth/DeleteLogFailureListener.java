/*
 * Shows a short "Failed to delete log" toast in the given context when a delete task fails; the
 * exception itself is neither inspected nor logged.
 */
package app.auth;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeleteLogFailureListener implements OnFailureListener
{
    public final Context context;

    @Override
    public final void onFailure(final Exception exception) {
        Toast.makeText(this.context, "Failed to delete log", Toast.LENGTH_SHORT).show();
    }

    public DeleteLogFailureListener(final Context context) {
        this.context = context;
    }
}
