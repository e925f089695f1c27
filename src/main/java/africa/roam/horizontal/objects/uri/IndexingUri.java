package africa.roam.horizontal.objects.uri;

/**
 * What the server answers for an app-indexing uri (data.uri of v2/uri), read by Gson reflection.
 * No caller reads a member of it yet, so it holds none.
 */
public class IndexingUri {
}
