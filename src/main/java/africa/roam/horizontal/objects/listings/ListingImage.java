package africa.roam.horizontal.objects.listings;

import africa.roam.horizontal.objects.Entity;

/**
 * An uploaded image of a listing or business.
 */
public class ListingImage {
    private Entity mEntity;
    private long mEntityId;
    private africa.roam.horizontal.objects.Group mGroup;
    private long mId;
    private String mUrl;

    /**
     * The image groups a listing or business has; the api key is their files path segment.
     */
    public enum Group {
        LISTING("picture"),
        BUSINESS_LOGO("logo"),
        BUSINESS_GALLERY("picture");

        private String mApiKey;

        Group(String apiKey) {
            mApiKey = apiKey;
        }

        public String getApiKey() {
            return mApiKey;
        }
    }

    public void setEntity(Entity entity) {
        mEntity = entity;
    }

    /**
     * A null id (a missing key) gives 0.
     */
    public void setEntityId(Long entityId) {
        mEntityId = entityId != null ? entityId : 0;
    }

    public void setGroup(africa.roam.horizontal.objects.Group group) {
        mGroup = group;
    }

    public long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id != null ? id : 0;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }
}
