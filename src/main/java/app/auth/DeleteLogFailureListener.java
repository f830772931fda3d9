package app.auth;

import android.content.Context;
import android.widget.Toast;

import b.b.b.a.k.d;

public final class DeleteLogFailureListener implements d
{
    public final Context context;

    @Override
    public final void a(final Exception exception) {
        // Only a fixed message is shown; the exception is neither shown nor logged.
        Toast.makeText(this.context, "Failed to delete log", Toast.LENGTH_SHORT).show();
    }

    public DeleteLogFailureListener(final Context context) {
        this.context = context;
    }
}
