/*
 * Supplies ViewPager pages that each show one image, loaded by URL with Glide, in the layout
 * chosen at construction (inline or full-screen). The URL list is held by reference and can be
 * replaced or appended to; both paths call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, the pager then rebuilds every page instead of reusing old ones. instantiateItem
 * adds the inflated root to the container and returns that same view as the page key, which
 * isViewFromObject and destroyItem depend on.
 */
package africa.roam.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public static final int LAYOUT_FRAGMENT_IMAGE = R.layout.adapter_item_image;
    public static final int LAYOUT_FULLSCREEN_IMAGE = R.layout.adapter_item_full_screen_image;

    private Context context;
    private List<String> imageUrls;
    private int layoutResId;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;

    public ImagePagerAdapter(Context context, List<String> imageUrls, int layoutResId) {
        this(context, imageUrls, layoutResId, null);
    }

    public ImagePagerAdapter(Context context, List<String> imageUrls, int layoutResId, View.OnClickListener onClickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    /**
     * Appends to the current list in place, creating an ArrayList only when none exists, so a list
     * passed at construction must support addAll.
     */
    public void addImageUrls(List<String> imageUrls) {

        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
        }

        this.imageUrls.addAll(imageUrls);
        notifyDataSetChanged();
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt on every notifyDataSetChanged so they show the current list.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return this.imageUrls.size();
    }

    public List<String> getImageUrls() {
        return this.imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String url = this.imageUrls.get(position);
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        ViewGroup root = (ViewGroup) this.inflater.inflate(this.layoutResId, container, false);
        ImageView imageView = root.findViewById(R.id.image_image);

        // A null or empty URL clears any Glide request on the recycled view instead of loading,
        // which leaves that page blank.
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
        } else {
            Glide.with(this.context)
                    .load(url)
                    .into(imageView);
        }

        // One listener instance is shared by every page; it is set on the root so a tap anywhere
        // on the page triggers it.
        if (this.onClickListener != null) {
            root.setOnClickListener(this.onClickListener);
        }

        container.addView(root);
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page root itself as the key.
        return view.equals(object);
    }

}
