// Stand-in for AndroidX's linear layout manager: the direction that RecyclerView lays rows out in.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    final int orientation;
    final boolean reverseLayout;

    /**
     * AndroidX's constructors all take a Context first.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
