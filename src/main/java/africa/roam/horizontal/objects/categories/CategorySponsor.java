/*
 * Holds a category's sponsor banner: a title, a description, a link, text and background colours,
 * and an image address. fromApi maps each element of a JSON array to one sponsor by key. The
 * setters also let other code fill one by hand.
 */
package africa.roam.horizontal.objects.categories;

import africa.roam.networking.JsonHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A sponsor banner shown at the top of a category's listings.
 */
public class CategorySponsor {
    private String mTitle;
    private String mDescription;
    private String mUrl;
    private String mColorText;
    private String mColorBackground;
    /**
     * Read from the JSON key "image".
     */
    private String mImageUrl;

    /**
     * Reads the keys CategorySponsorDeserializer reads.
     */
    public static ArrayList<CategorySponsor> fromApi(JSONArray jsonArray) {
        return JsonHelper.loop(jsonArray, new JsonHelper.LoopListener<CategorySponsor>() {
            @Override
            public CategorySponsor getItem(JSONObject jsonObject) {
                JsonHelper json = new JsonHelper(jsonObject);

                CategorySponsor sponsor = new CategorySponsor();
                // Each value is stored as read, with no check that the colours parse or the links
                // are well formed.
                sponsor.setTitle(json.getString("title"));
                sponsor.setDescription(json.getString("description"));
                sponsor.setUrl(json.getString("url"));
                // The JSON keys differ from the field names: text_color fills colorText,
                // background_color fills colorBackground and image fills imageUrl.
                sponsor.setColorText(json.getString("text_color"));
                sponsor.setColorBackground(json.getString("background_color"));
                sponsor.setImageUrl(json.getString("image"));

                return sponsor;
            }
        });
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * The address the banner links to, as read from the url key.
     */
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * A colour as text, such as "#FFFFFF".
     */
    public String getColorText() {
        return mColorText;
    }

    public void setColorText(String colorText) {
        mColorText = colorText;
    }

    /**
     * Background colour as text, in the same form as getColorText.
     */
    public String getColorBackground() {
        return mColorBackground;
    }

    public void setColorBackground(String colorBackground) {
        mColorBackground = colorBackground;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }
}
