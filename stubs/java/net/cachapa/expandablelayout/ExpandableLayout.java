// Stands in for ExpandableLayout (net.cachapa.expandablelayout): a container that is shown when expanded and takes no height when collapsed.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
        requestLayout();
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
        requestLayout();
    }
}
