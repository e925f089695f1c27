/*
 * Embeds a swipeable image pager with left and right scroll buttons and opens a full-screen dialog
 * pager when a page is tapped. addImages creates the adapter on its first call; later calls either
 * replace or append the URLs, and every call then tells the pager that its pages changed.
 * onCreateView must run before addImages or setup, since both use the pager it looks up. An
 * adapter created earlier is reattached when the view is recreated.
 */
package africa.roam.image;

import africa.roam.image.interfaces.ImagePagerListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerFragment extends Fragment {

    private ImageViewPager viewPager;

    private ImagePagerAdapter adapter;

    private ImagePagerFullScreenBuilder fullScreenBuilder;

    private View scrollLeft;

    private View scrollRight;

    public void addImages(List<String> imageUrls, boolean clearPrevious) {

        // The first call builds the adapter with the tap listener; clearPrevious only matters on
        // later calls.
        if (this.adapter == null) {
            this.adapter = new ImagePagerAdapter(getActivity(),
                    imageUrls,
                    ImagePagerAdapter.LAYOUT_FRAGMENT_IMAGE,
                    new FullScreenOpenListener());
            this.viewPager.setAdapter(this.adapter);
        } else {

            if (clearPrevious) {
                this.adapter.setImageUrls(imageUrls);
            } else {
                this.adapter.addImageUrls(imageUrls);
            }

        }

        this.viewPager.notifyPageChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_listing_images, container, false);

        this.viewPager = root.findViewById(R.id.fragment_listing_images_viewpager);

        if (this.adapter != null) {
            this.viewPager.setAdapter(this.adapter);
        }

        return root;
    }

    public void setup(View leftScroll, View rightScroll, ImagePagerFullScreenBuilder fullScreenBuilder, ImagePagerListener listener) {

        this.scrollLeft = leftScroll;
        this.scrollRight = rightScroll;

        // The scroll handlers capture the current viewPager reference, so this needs to run after
        // onCreateView.
        this.scrollLeft.setOnClickListener(new OnImageScrollClicked(this.viewPager, OnImageScrollClicked.Direction.LEFT));
        this.scrollRight.setOnClickListener(new OnImageScrollClicked(this.viewPager, OnImageScrollClicked.Direction.RIGHT));

        this.fullScreenBuilder = fullScreenBuilder;

        this.viewPager.setListener(listener);
    }

    private class FullScreenOpenListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // Opens the dialog only when setup supplied a builder, at least one image exists and
            // the activity is not finishing. The URLs are copied into a new ArrayList because the
            // dialog stores them as a Serializable argument. The current page becomes the start
            // position, so tapping the third page passes 2.
            if (ImagePagerFragment.this.fullScreenBuilder != null && ImagePagerFragment.this.adapter.getCount() > 0 && !getActivity().isFinishing()) {

                ImagePagerFullScreenFragment.newInstance(new ArrayList<>(ImagePagerFragment.this.adapter.getImageUrls()),
                        ImagePagerFragment.this.fullScreenBuilder,
                        ImagePagerFragment.this.viewPager.getCurrentItem())
                        .show(getActivity().getSupportFragmentManager(), ImagePagerFullScreenFragment.FRAGMENT_TAG);

            }

        }

    }

}
