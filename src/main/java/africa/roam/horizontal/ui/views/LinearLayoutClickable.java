package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps every touch from its children, so a tap on the input inside it
 * reaches the layout's own click listener (which opens a picker) instead of focusing the input.
 */
public class LinearLayoutClickable extends LinearLayout {

    public LinearLayoutClickable(Context context) {
        super(context);
    }

    public LinearLayoutClickable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutClickable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
