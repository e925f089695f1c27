package africa.roam.horizontal.utils;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * In-memory cache of the home screen's listing rows, kept per tag and language. The rows are
 * read from FileRepository once, written back by save(), and go stale an hour after they were
 * put.
 */
public class CacheListings {

    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;

    private static CacheListings instance;

    @Inject
    FileRepository mFileRepository;

    @Inject
    SettingsRepository mSharedPrefs;

    private HashMap<String, ArrayList<Listing>> listings;

    private CacheListings() {
        HorizontalApplication.component().inject(this);
        listings = mFileRepository.loadCacheListings();
        if (listings == null) {
            listings = new HashMap<>();
        }
    }

    public static synchronized CacheListings getInstance() {
        if (instance == null) {
            instance = new CacheListings();
        }
        return instance;
    }

    /**
     * e.g. tag "listing_featured" in Swahili gives "listing_featured_sw".
     */
    private String getKey(String tag) {
        return tag + "_" + LanguageManager.getLanguage().getIso();
    }

    public ArrayList<Listing> get(String tag) {
        return listings.get(getKey(tag));
    }

    public void put(String tag, ArrayList<Listing> tagListings) {
        listings.put(getKey(tag), tagListings);
        mSharedPrefs.addCacheListingExpiry(getKey(tag), System.currentTimeMillis() + EXPIRY_MILLIS);
    }

    public boolean shouldUpdate(String tag) {
        Long expireAt = mSharedPrefs.getCacheListingExpiry(getKey(tag));
        return expireAt == null || expireAt < System.currentTimeMillis();
    }

    public void save() {
        mFileRepository.saveCacheListings(listings);
    }
}
