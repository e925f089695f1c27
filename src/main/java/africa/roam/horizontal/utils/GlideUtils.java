package africa.roam.horizontal.utils;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideUtils {

    private GlideUtils() { }

    /**
     * A Glide request for the image url with the app's caching; callers pick the scaling and the
     * target view.
     */
    public static DrawableRequestBuilder<String> init(Context context, String url) {
        return Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
