package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.objects.product.Product;

/**
 * Deserialize the Product object coming from the API
 *
 */

public class ProductDeserializer extends BaseDeserializer<Product> {
    @Override
    public Product parse() {
        Product product = new Product();
        product.setDescription(getString("description"));
        product.setType(getInt("type"));
        product.setId(getLong("id"));
        // type and sort_order are ints, while id is a long. The lifetime is display text.
        product.setLifetime(getString("display_lifetime"));
        product.setPrice(getFloat("price"));
        // price holds the float value, while rendered_price keeps the ready-made display string.
        product.setPriceFormatted(getString("rendered_price"));
        product.setSlug(getString("slug"));
        product.setSortOrder(getInt("sort_order"));
        product.setTitle(getString("display_title"));
        return product;
    }

}
