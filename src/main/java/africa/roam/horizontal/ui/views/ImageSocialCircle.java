/*
 * Shows a round social-media or website icon that opens a link when tapped, and stays hidden until
 * setup is given a usable link. Type holds each network's icon, analytics label, attribute key and
 * profile URL prefix. setup either takes a type or detects one from the URL, checks the link, and
 * then sets the icon, the analytics label and an external click handler. The result of the last
 * check is kept for isValid.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.ui.helpers.ExternalClickListener;
import africa.roam.horizontal.utils.ViewUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageSocialCircle extends FrameLayout
{
    /**
     * Updated by every setup call through isValidLink.
     */
    private boolean linkValid = false;
    
    public boolean isValid() {
        return linkValid;
    }
    
    /**
     * Declaration order matters to fromUrl, which returns the first match it finds.
     */
    public enum Type
    {
        FACEBOOK(R.drawable.ic_facebook_circular, "facebook", "facebook-name", "https://www.facebook.com/"),
        GOOGLE_PLUS(R.drawable.ic_google_plus_circular, "google_plus", "google-id", "https://plus.google.com/"),
        INSTAGRAM(R.drawable.ic_instagram_circular, "instagram", "instagram-name", "https://instagram.com/"),
        LINKEDIN(R.drawable.ic_linkedin_circular, "linkedin", "linkedin-path", "https://www.linkedin.com/"),
        TWITTER(R.drawable.ic_twitter_circular, "twitter", "twitter-name", "https://twitter.com/"),
        YOUTUBE(R.drawable.ic_youtube_circular, "youtube", "youtube-name", "https://youtube.com/"),
        /**
         * Has no attribute key or link prefix, so neither lookup ever returns it.
         */
        PINTEREST(R.drawable.ic_pinterest_circular, "pinterest", null, null),
        GENERAL(R.drawable.ic_website_circular, "website", "application-url", null);
        
        /**
         * Returns the type whose attribute key matches exactly, or null. Types without a key are
         * skipped.
         */
        public static Type fromAttribute(String attributeKey)
        {
            for(Type type : values())
            {
                if(type.getAttributeKey() == null)
                    continue;
                
                if(type.getAttributeKey().equals(attributeKey))
                    return type;
            }
            
            return null;
        }
    
        public static Type fromUrl(String url)
        {
            if(!TextUtils.isEmpty(url))
            {
                for(Type type : values())
                {
                    switch(type)
                    {
                        case GENERAL:
                            if(url.startsWith("http"))
                                return type;
                            
                            break;
    
                        case PINTEREST:
                            // No standard format to check.
                            break;
                        // Only types with a non-null prefix reach this case, because GENERAL and
                        // PINTEREST have their own cases.
                        default:
                            if(url.startsWith(type.getDefaultLink()))
                                return type;
                            
                            break;
                    }
                }
            }
    
            return null;
        }
    
        private int     mIconResId;
        private String  mAnalyticsValue;
        private String  mAttributeKey;
        private String  mDefaultLink;
        
        Type(int iconResId, String analyticsValue, String attributeKey, String defaultLink)
        {
            this.mIconResId         = iconResId;
            this.mAnalyticsValue    = analyticsValue;
            this.mAttributeKey      = attributeKey;
            this.mDefaultLink       = defaultLink;
        }
        
        public String getAnalyticsValue()
        {
            return mAnalyticsValue;
        }
    
        public String getAttributeKey()
        {
            return mAttributeKey;
        }
    
        public String getDefaultLink()
        {
            return mDefaultLink;
        }
        
        public int getIconResId()
        {
            return mIconResId;
        }
    }
    
    public ImageSocialCircle(@NonNull Context context)
    {
        super(context);
        initialize(null);
    }
    
    public ImageSocialCircle(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs);
    }
    
    public ImageSocialCircle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }
    
    /**
     * Hidden by default; only a successful setup makes it visible.
     */
    private void initialize(AttributeSet attrs)
    {
        inflate(getContext(), R.layout.view_social_circle, this);
        
        setVisibility(View.GONE);
    }
    
    /**
     * A URL with no detectable type fails validation and leaves the view unchanged.
     */
    public void setup(String url, AnalyticsBuilder analyticsBuilder)
    {
        Type type = Type.fromUrl(url);
    
        setup(type, url, analyticsBuilder);
    }
    
    /**
     * A valid link needs a non-null analyticsBuilder. An invalid link leaves visibility, icon and
     * click handler as they were.
     */
    public void setup(ImageSocialCircle.Type type, String url, AnalyticsBuilder analyticsBuilder)
    {
        if(isValidLink(type, url))
        {
            analyticsBuilder.setLabel(type.getAnalyticsValue());
            
            if(!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
            
            ImageView imageView = findViewById(R.id.image_icon);
            imageView.setImageResource(type.getIconResId());
    
            setOnClickListener(new ExternalClickListener(ViewUtils.getActivity(getContext()), ExternalClickListener.Type.WEBSITE,
                    url, analyticsBuilder, null));
    
            setVisibility(View.VISIBLE);
        }
    }
    
    private boolean isValidLink(ImageSocialCircle.Type type, String url) {
        if (type == null || TextUtils.isEmpty(url) || url.equals(type.getDefaultLink())) {
            linkValid = false;
        } else {
            linkValid = true;
        }
        return linkValid;
    }
}
