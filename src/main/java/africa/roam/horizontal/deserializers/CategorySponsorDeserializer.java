/*
 * Builds a CategorySponsor from six string keys read through the inherited getters. The sponsor's
 * text, link and color values all stay strings, with no parsing here.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.categories.CategorySponsor;

/**
 * Deserialize the CategorySponsor object coming from the API
 *
 */

public class CategorySponsorDeserializer extends BaseDeserializer<CategorySponsor> {
    @Override
    public CategorySponsor parse() {
        CategorySponsor categorySponsor = new CategorySponsor();
        categorySponsor.setTitle(getString("title"));
        categorySponsor.setDescription(getString("description"));
        categorySponsor.setUrl(getString("url"));
        // The API keys text_color, background_color and image differ from the setter names, so any
        // renamed key must be changed in this mapping as well.
        categorySponsor.setColorText(getString("text_color"));
        categorySponsor.setColorBackground(getString("background_color"));
        categorySponsor.setImageUrl(getString("image"));
        return categorySponsor;
    }
}
