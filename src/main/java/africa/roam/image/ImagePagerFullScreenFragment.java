/*
 * Shows the image list in a translucent full-screen dialog whose layout and view IDs all come from
 * a Parcelable builder. newInstance packs the URLs, start page and builder into the arguments.
 * onCreateView reads the builder to inflate its layout, onViewCreated finds the pager, scroll
 * buttons and counter by the builder's IDs and attaches a full-screen adapter, and onStart
 * stretches the window to fill the screen. As the pager's ImagePagerListener, the fragment applies
 * page counts and button visibilities to its counter text and scroll buttons.
 */
package africa.roam.image;

import africa.roam.image.interfaces.ImagePagerListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

public class ImagePagerFullScreenFragment extends DialogFragment implements ImagePagerListener {

    public static final String FRAGMENT_TAG = "ImagePagerFullScreenFragment";
    private TextView textPosition;

    private ImageViewPager viewPager;

    private View scrollLeft;

    private View scrollRight;

    private ArrayList<String> imageUrls;

    private ImagePagerFullScreenBuilder builder;

    public static ImagePagerFullScreenFragment newInstance(ArrayList<String> imageUrls,
                                                           ImagePagerFullScreenBuilder builder,
                                                           int startingPosition) {

        ImagePagerFullScreenFragment dialog = new ImagePagerFullScreenFragment();

        Bundle bundle = new Bundle();
        // These string keys must match the reads in onCreateView and onViewCreated. The position
        // is stored as a boxed Integer and read back with getInt.
        bundle.putSerializable("EXTRA_IMAGE_MODELS", imageUrls);
        bundle.putSerializable("EXTRA_POSITION", startingPosition);
        bundle.putParcelable("EXTRA_BUILDER", builder);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent no-title theme lets the background drawable set in onCreateView show
        // through around the content.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The builder is read here, before inflation, because the layout resource comes from it;
        // onViewCreated then reuses this field.
        this.builder = getArguments().getParcelable("EXTRA_BUILDER");

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(),
                R.color.full_screen_image_dialog_background)));

        return inflater.inflate(this.builder.getLayoutResId(), container);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, once the dialog window exists; MATCH_PARENT in both directions
            // makes the dialog cover the whole screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.viewPager = view.findViewById(this.builder.getViewPagerResId());
        this.scrollLeft = view.findViewById(this.builder.getScrollLeftResId());
        this.scrollRight = view.findViewById(this.builder.getScrollRightResId());
        this.textPosition = view.findViewById(this.builder.getTextPositionResId());

        this.scrollLeft.setOnClickListener(new OnImageScrollClicked(this.viewPager, OnImageScrollClicked.Direction.LEFT));
        this.scrollRight.setOnClickListener(new OnImageScrollClicked(this.viewPager, OnImageScrollClicked.Direction.RIGHT));

        this.imageUrls = (ArrayList<String>) getArguments().getSerializable("EXTRA_IMAGE_MODELS");

        // The listener is attached before the adapter and starting item are set, so any callback
        // those calls produce reaches this dialog's counter and buttons.
        this.viewPager.setListener(this);
        this.viewPager.setAdapter(new ImagePagerAdapter(getActivity(), this.imageUrls, ImagePagerAdapter.LAYOUT_FULLSCREEN_IMAGE));
        this.viewPager.setCurrentItem(getArguments().getInt("EXTRA_POSITION"));

    }

    @Override
    public void updateImagePosition(int current, int maxCount) {
        // Fills the builder's format string with both numbers as text; with current 3 and maxCount
        // 10 the two arguments are "3" and "10".
        this.textPosition.setText(getString(this.builder.getTextResId(), Integer.toString(current), Integer.toString(maxCount)));
    }

    @Override
    public void visibilityLeft(int visibility) {
        // Applies the View visibility constant from the pager unchanged; visibilityRight does the
        // same for the right button.
        this.scrollLeft.setVisibility(visibility);
    }

    @Override
    public void visibilityRight(int visibility) {
        this.scrollRight.setVisibility(visibility);
    }

}
