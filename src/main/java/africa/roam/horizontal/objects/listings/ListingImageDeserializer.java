/*
 * Maps one file JSON object onto a ListingImage. The "entity_type" and "group" strings are
 * converted through Entity.fromServerValue and Group.fromServerValue, while the ids and url are
 * copied as read.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;
import africa.roam.horizontal.objects.Entity;
import africa.roam.horizontal.objects.Group;

public class ListingImageDeserializer extends BaseDeserializer<ListingImage> {
    @Override
    public ListingImage parse() {
        ListingImage image = new ListingImage();
        image.setEntity(Entity.fromServerValue(getString("entity_type")));
        image.setEntityId(getLong("entity_id"));
        image.setGroup(Group.fromServerValue(getString("group")));
        image.setId(getLong("id"));
        image.setUrl(getString("url"));
        return image;
    }
}
