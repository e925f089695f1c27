package africa.roam.horizontal.objects.listings;

/**
 * A theatre showing a movie listing. Only its type is used, to register TheatreDeserializer,
 * which parses it as a Listing.
 */
public class Theatre extends Listing {
}
