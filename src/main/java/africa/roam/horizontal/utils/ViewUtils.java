package africa.roam.horizontal.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class ViewUtils {

    private ViewUtils() { }

    /**
     * The activity a view's context belongs to, unwrapping context wrappers; null if there is
     * none.
     */
    public static AppCompatActivity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Once the view is laid out, gives it a pill-shaped background in the colour (ends rounded by
     * half its height), then stops listening.
     */
    public static class RoundedBackgroundGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private TextView view;
        private int colorResId;
        private Resources resources;

        public RoundedBackgroundGlobalLayoutListener(TextView view, @ColorRes int colorResId, Resources resources) {
            this.view = view;
            this.colorResId = colorResId;
            this.resources = resources;
        }

        @Override
        public void onGlobalLayout() {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            GradientDrawable background = new GradientDrawable();
            background.setColor(ResourcesCompat.getColor(resources, colorResId, null));
            background.setCornerRadius(view.getHeight() / 2f);
            view.setBackground(background);
        }
    }
}
