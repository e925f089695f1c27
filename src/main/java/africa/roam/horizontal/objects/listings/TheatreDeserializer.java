/*
 * Adds nothing to ListingDeserializer; it parses with the inherited behaviour unchanged.
 */
package africa.roam.horizontal.objects.listings;

public class TheatreDeserializer extends ListingDeserializer {
}
