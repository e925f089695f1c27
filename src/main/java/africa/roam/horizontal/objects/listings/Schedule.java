package africa.roam.horizontal.objects.listings;

/**
 * A show time of a movie listing. Only its type is used, to register ScheduleDeserializer, which
 * parses it as a Listing.
 */
public class Schedule extends Listing {
}
