package africa.roam.image;

import africa.roam.image.interfaces.ImagePagerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that reports the shown page and which scroll arrows apply to its listener, on each
 * page change, when an adapter is set, and when notifyPageChanged is called.
 */
public class ImageViewPager extends ViewPager {

    private ImagePagerListener listener;

    public ImageViewPager(Context context) {
        this(context, null);
    }

    public ImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                notifyPageChanged();
            }
        });
    }

    /**
     * The left arrow shows from the second page on, the right arrow up to the last but one page.
     * Without an adapter or listener nothing is reported.
     */
    public void notifyPageChanged() {
        PagerAdapter adapter = getAdapter();
        if (listener == null || adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int current = getCurrentItem();
        listener.updateImagePosition(count > 0 ? current + 1 : 0, count);
        listener.visibilityLeft(current > 0 ? View.VISIBLE : View.INVISIBLE);
        listener.visibilityRight(current < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        notifyPageChanged();
    }

    public void setListener(ImagePagerListener listener) {
        this.listener = listener;
    }
}
