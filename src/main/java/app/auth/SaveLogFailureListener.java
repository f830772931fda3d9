/*
 * Handles a failed log save on the create-log screen by showing a "Couldn't save log" toast and
 * turning the floating save button back on.
 */
package app.auth;

import android.widget.Toast;

import app.ViewIds;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.braronia.beertracker.CreateLogActivity;

public final class SaveLogFailureListener implements OnFailureListener
{
    public final CreateLogActivity activity;

    @Override
    public final void onFailure(final Exception exception) {
        Toast.makeText(this.activity, "Couldn't save log", Toast.LENGTH_SHORT).show();
        final FloatingActionButton saveLog = (FloatingActionButton)this.activity.findCachedView(ViewIds.saveLog);
        // The button is looked up by its id and cast to FloatingActionButton; enabling it allows
        // another save attempt.
        saveLog.setEnabled(true);
    }

    public SaveLogFailureListener(final CreateLogActivity activity) {
        this.activity = activity;
    }
}
