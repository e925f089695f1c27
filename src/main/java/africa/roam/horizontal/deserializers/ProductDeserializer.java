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
        // lifetime, type and sort_order are ints, while id is a long.
        product.setLifetime(getInt("lifetime"));
        product.setPrice(getFloat("price"));
        // price holds the float value, while rendered_price keeps the ready-made display string.
        product.setPriceFormatted(getString("rendered_price"));
        product.setSlug(getString("slug"));
        product.setSortOrder(getInt("sort_order"));
        product.setTitle(getString("title"));
        return product;
    }

}
