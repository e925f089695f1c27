/*
 * A click handler tied to one ImageViewPager and one direction that works out the neighbouring
 * page index and animates to it.
 */
package africa.roam.image;

import android.view.View;

/**
 * Moves the pager one page in its direction, when there is a page there.
 */
public class OnImageScrollClicked implements View.OnClickListener {

    private ImageViewPager viewPager;
    private Direction direction;

    public OnImageScrollClicked(ImageViewPager viewPager, Direction direction) {
        this.viewPager = viewPager;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        // With no adapter there are no pages to count.
        if (viewPager.getAdapter() == null) {
            return;
        }
        // For example, on page 0 LEFT gives -1, and the check below drops it. With 3 pages, RIGHT
        // from page 2 gives 3, which is also dropped.
        int target = viewPager.getCurrentItem() + (direction == Direction.LEFT ? -1 : 1);
        if (target >= 0 && target < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(target, true);
        }
    }

    public enum Direction {
        LEFT,
        RIGHT
    }
}
