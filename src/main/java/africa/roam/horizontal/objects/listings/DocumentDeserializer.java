/*
 * Maps one document JSON object onto a Document by reading its id, group, full path, path and
 * lookup key. The display name is taken from the two keys "metadata" and "originalFilename" rather
 * than from a top-level field.
 */
package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.deserializers.BaseDeserializer;

public class DocumentDeserializer extends BaseDeserializer<Document> {
    @Override
    public Document parse() {
        Document document = new Document();
        document.setId(getLong("id"));
        document.setGroup(getString("group"));
        document.setFullPath(getString("full_path"));
        document.setPath(getString("path"));
        document.setName(getString("metadata", "originalFilename"));
        document.setLookupKey(getString("lookup_key"));
        return document;
    }
}
