package androidx.recyclerview.widget;

/** Stand-in for AndroidX's LinearLayoutManager: lays the items out in one row (0) or column (1). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
