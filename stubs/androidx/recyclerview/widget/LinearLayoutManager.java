// Stand-in for androidx's LinearLayoutManager (not served as a jar): only the orientation is kept.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored here, while the real LinearLayoutManager lays items out in
        // reverse when it is true.
        this.orientation = orientation;
    }
}
