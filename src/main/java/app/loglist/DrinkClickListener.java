package app.loglist;

import android.view.View;

import app.consent.ConsentStatusBundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public final class DrinkClickListener implements View.OnClickListener
{
    public final LogListAdapter adapter;
    public final LogItem item;

    @Override
    public final void onClick( final View v )
    {
        // Every fourth tap shows an interstitial ad before the editor opens
        final boolean showAd = ( ++adapter.listActivity.position % 4 ) == 0;

        // position lives on the activity and counts taps on every row, so taps 4, 8 and 12 land
        // here whichever row was tapped.
        if ( showAd )
        {
            // Read at tap time, so this is the helper from the most recently created view holder.
            final ConsentStatusBundle adHelper = adapter.adHelper;

            final InterstitialAd showLogAd = adHelper.showLogAd;
            final AdListener adListener = new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    // When the ad is shown, the editor is started from this callback once it
                    // closes.
                    LogListAdapter.startLogEditor( DrinkClickListener.this.adapter, DrinkClickListener.this.item );
                }
            };
            showLogAd.setAdListener( adListener );

            final ConsentStatusBundle adHelper2 = adapter.adHelper;
            if ( adHelper2.showLogAd.isLoaded() )
            {
                adHelper2.showLogAd.show();
            }
            else
            {
                // No ad has finished loading, so the editor opens at once.
                LogListAdapter.startLogEditor( adapter, item );
            }
        }
        else
        {
            // The other three of every four taps open the editor at once.
            LogListAdapter.startLogEditor( adapter, item );
        }
    }

    public DrinkClickListener( final LogListAdapter adapter, final LogItem item )
    {
        this.adapter = adapter;
        this.item = item;
    }
}
