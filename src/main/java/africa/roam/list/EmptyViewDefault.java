package africa.roam.list;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The empty view shown by BaseListFragment when the fragment supplies none: a centred "no
 * results" title.
 */
public class EmptyViewDefault extends AppCompatTextView {

    public EmptyViewDefault(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setText(R.string.text_no_results_title_generic);
    }
}
