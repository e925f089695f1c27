package africa.roam.image.interfaces;

/**
 * Told by ImageViewPager about the shown page: the 1-based position and the page count, and the
 * visibility (View.VISIBLE or View.INVISIBLE) each scroll arrow should take.
 */
public interface ImagePagerListener {

    void updateImagePosition(int current, int maxCount);

    void visibilityLeft(int visibility);

    void visibilityRight(int visibility);
}
