/*
 * Opens a delete warning dialog for the pressed list entry, shown through the list activity's
 * fragment manager with an empty tag.
 */
package app.loglist;

import android.view.View;

import app.consent.dialog.DeleteEntryWarningDialog;

public final class DrinkLongClickListener implements View.OnLongClickListener
{
    public final LogListAdapter adapter;
    public final LogItem item;

    @Override
    public final boolean onLongClick(final View v)
    {
        final DeleteEntryWarningDialog dialog = new DeleteEntryWarningDialog( adapter.listActivity, item );
        dialog.show( adapter.listActivity.getSupportFragmentManager(), "" );

        // Returning true consumes the long press, so the card's click listener does not also fire.
        return true;
    }

    public DrinkLongClickListener(final LogListAdapter adapter, final LogItem item )
    {
        this.adapter = adapter;
        this.item = item;
    }
}
