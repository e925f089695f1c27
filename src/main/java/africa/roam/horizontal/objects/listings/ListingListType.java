package africa.roam.horizontal.objects.listings;

/**
 * Which listings a list shows: the search results, the featured ones, or the user's own.
 */
public enum ListingListType {
    STANDARD,
    FEATURED,
    MINE
}
