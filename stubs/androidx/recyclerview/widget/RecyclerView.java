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
    private final List<d0> holders = new ArrayList<>();
    private g adapter;
    private boolean reverseLayout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
        reverseLayout = layoutManager.reverseLayout;
        redraw();
    }

    public void setAdapter(g adapter) {
        this.adapter = adapter;
        holders.clear();
        adapter.a_5.observers.add(this);
        redraw();
    }

    void redraw() {
        removeAllViews();
        for (int position = 0; adapter != null && position < adapter.a(); position++) {
            if (position == holders.size()) {
                holders.add(adapter.a(this, 0));
            }
            d0 holder = holders.get(position);
            adapter.a(holder, position);
            addView(holder.a_5, reverseLayout ? 0 : position);
        }
    }

    /** The adapter: makes row holders and binds them to items. */
    public abstract static class g<VH extends d0> {
        public final DataObservers a_5 = new DataObservers();

        /** Makes a new holder. */
        public abstract VH a(ViewGroup parent, int viewType);

        /** Binds the holder to the item at the position. */
        public abstract void a(VH holder, int position);

        /** How many items there are. */
        public abstract int a();
    }

    /** The lists that show an adapter's data. */
    public static final class DataObservers {
        final List<RecyclerView> observers = new ArrayList<>();

        /** Says that the data changed, so that every list showing it redraws. */
        public void b() {
            for (RecyclerView view : observers) {
                view.redraw();
            }
        }
    }

    /** Holds one row's view. */
    public abstract static class d0 {
        public final View a_5;

        public d0(View itemView) {
            a_5 = itemView;
        }
    }
}
