package app.auth;

import b.b.b.a.k.e;

import com.braronia.beertracker.CreateLogActivity;

/**
 * The result value is unused; success always ends in closeWithAd.
 */
public final class CreateLogSuccessListener implements e<Void> {
    public final CreateLogActivity activity;

    @Override
    public void a(final Void result) {
        this.activity.closeWithAd();
    }

    public CreateLogSuccessListener(final CreateLogActivity activity) {
        this.activity = activity;
    }
}
