/*
 * Feeds the RecyclerView of drink logs. It inflates a card layout per view holder and binds each
 * LogItem's label, rating, percentage and type. On every bind it attaches fresh click and
 * long-click listeners for that entry, so a recycled card always acts on the item it currently
 * shows. Creating a holder also builds a new consent bundle and starts loading the interstitial
 * that the click listener may show. startLogEditor opens the editor with the item as the "log"
 * extra.
 */
package app.loglist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentStatusBundle;
import app.ViewIds;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.braronia.beertracker.CreateLogActivity;
import com.braronia.beertracker.LogListActivity;
import com.braronia.beertracker.R;

import java.util.ArrayList;

/**
 * Class that provides adapter from which the recycler view uses to grab view holder elements
 */
public final class LogListAdapter extends RecyclerView.Adapter<LogViewHolder>
{
    /**
     * Backing list; its size is the item count, and bind positions index into it directly.
     */
    public ArrayList<LogItem> items;
    public LogListActivity listActivity;
    /**
     * Replaced with a new bundle on every onCreateViewHolder call; click listeners read whichever
     * one is current when tapped.
     */
    public ConsentStatusBundle adHelper;

    @Override
    public LogViewHolder onCreateViewHolder( final ViewGroup parent, final int viewType )
    {
        final LogListActivity activity = listActivity;
        final ConsentStatusBundle adHelper = new ConsentStatusBundle( activity );
        this.adHelper = adHelper;
        adHelper.showLogAd.setAdUnitId( adHelper.context.getString( R.string.show_log_ad_id ) );
        // Load the interstitial unless it is already loading or loaded
        if ( !adHelper.showLogAd.isLoading() && !adHelper.showLogAd.isLoaded() )
        {
            final InterstitialAd ad = adHelper.showLogAd;
            final AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The bundle built by createConsentBundle is attached as network extras for the AdMob
            // adapter.
            requestBuilder.addNetworkExtrasBundle( AdMobAdapter.class, adHelper.createConsentBundle() );
            ad.loadAd( requestBuilder.build() );
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so its layout params resolve.
        final View cellForRow = LayoutInflater.from( parent.getContext() ).inflate( R.layout.recyclerview_item, parent, false );
        return new LogViewHolder( cellForRow );
    }

    @Override
    public void onBindViewHolder(final LogViewHolder holder, final int position) {
        // position must lie in 0 to items.size() - 1, the range the count method reports.
        final LogItem drinkCellRow = items.get(position);
        final TextView labelView = (TextView)holder.itemView.findViewById(ViewIds.drinkLabel);
        labelView.setText(drinkCellRow.label);
        final RatingBar ratingBar = (RatingBar)holder.itemView.findViewById(ViewIds.ratingBar);
        // rating must be empty or parse as a float, such as "3.5" giving 3.5 stars; other text
        // makes parseFloat throw.
        if (!"".equals(drinkCellRow.rating)) {
            ratingBar.setRating(Float.parseFloat(drinkCellRow.rating));
        } else {
            // A recycled row would otherwise keep the stars of the entry bound before.
            ratingBar.setRating(0f);
        }
        final TextView percentageView = (TextView)holder.itemView.findViewById(ViewIds.alcoholPercentage);
        // The percentage and a literal "%" are passed as format arguments to the percentage string
        // resource.
        percentageView.setText(this.listActivity.getString(R.string.percentage, drinkCellRow.percentage, "%"));
        final TextView typeView = (TextView)holder.itemView.findViewById(ViewIds.drinkType);
        typeView.setText(drinkCellRow.type);
        ((CardView)holder.itemView.findViewById(ViewIds.log_list_item_card)).setOnClickListener(new DrinkClickListener(this, drinkCellRow));
        ((CardView)holder.itemView.findViewById(ViewIds.log_list_item_card)).setOnLongClickListener(new DrinkLongClickListener(this, drinkCellRow));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public LogListAdapter(final ArrayList<LogItem> items, final LogListActivity listActivity) {
        this.items = items;
        this.listActivity = listActivity;
    }

    /**
     * Opens the log editor for the given entry
     */
    public static final void startLogEditor(final LogListAdapter adapter, final LogItem item) {
        // The item reaches the editor serialized under the "log" key, which is why LogItem is
        // Serializable.
        final Intent intent = new Intent(adapter.listActivity, CreateLogActivity.class);
        intent.putExtra("log", item);
        adapter.listActivity.startActivity(intent);
    }
}
