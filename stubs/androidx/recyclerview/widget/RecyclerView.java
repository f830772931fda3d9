// Stand-in for AndroidX's RecyclerView: a LinearLayout that shows one row per adapter item, keeps
// the row holders it made, and redraws when the adapter says its data changed.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends LinearLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private boolean reverseLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
        reverseLayout = layoutManager.reverseLayout;
        redraw();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        holders.clear();
        adapter.mObservable.observers.add(this);
        redraw();
    }

    // Unlike AndroidX's RecyclerView, this one builds a view for every item, not only the visible
    // ones, and every notifyChanged rebinds all rows. Holders are reused by position.
    void redraw() {
        removeAllViews();
        for (int position = 0; adapter != null && position < adapter.getItemCount(); position++) {
            if (position == holders.size()) {
                holders.add(adapter.onCreateViewHolder(this, 0));
            }
            ViewHolder holder = holders.get(position);
            adapter.onBindViewHolder(holder, position);
            // With reverseLayout each row is inserted at the front, so item 0 ends up last, as
            // AndroidX's reversed layout shows it.
            addView(holder.itemView, reverseLayout ? 0 : position);
        }
    }

    /** The adapter: makes row holders and binds them to items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        /** Makes a new holder. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Binds the holder to the item at the position. */
        public abstract void onBindViewHolder(VH holder, int position);

        /** How many items there are. */
        public abstract int getItemCount();
    }

    /** The lists that show an adapter's data. */
    public static final class AdapterDataObservable {
        final List<RecyclerView> observers = new ArrayList<>();

        /** Says that the data changed, so that every list showing it redraws. */
        public void notifyChanged() {
            for (RecyclerView view : observers) {
                view.redraw();
            }
        }
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
