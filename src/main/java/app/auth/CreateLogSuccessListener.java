/*
 * Closes the log editor screen through closeWithAd once a create-log task succeeds; the Void
 * result carries nothing and is ignored.
 */
package app.auth;

import com.braronia.beertracker.CreateLogActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CreateLogSuccessListener implements OnSuccessListener<Void> {
    public final CreateLogActivity activity;

    @Override
    public void onSuccess(final Void result) {
        this.activity.closeWithAd();
    }

    public CreateLogSuccessListener(final CreateLogActivity activity) {
        this.activity = activity;
    }
}
