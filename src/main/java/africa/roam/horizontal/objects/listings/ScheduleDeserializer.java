/*
 * Adds nothing to ListingDeserializer; it parses with the inherited behaviour unchanged.
 */
package africa.roam.horizontal.objects.listings;

public class ScheduleDeserializer extends ListingDeserializer {
}
