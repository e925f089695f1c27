package africa.roam.horizontal.ui.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

/**
 * The material drawer view the app's NavigationView builds on. Screens are started through
 * startActivity, which a subclass may route through its host activity.
 */
public class ConfigNavigationView extends com.google.android.material.navigation.NavigationView {

    public ConfigNavigationView(Context context) {
        super(context);
    }

    public ConfigNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfigNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startActivity(Intent intent) {
        getContext().startActivity(intent);
    }
}
