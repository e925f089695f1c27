package africa.roam.horizontal.repositories;

import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.User;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Local store of the data the app keeps between runs: the user, alerts, categories, the user's
 * listings and businesses, and the cached landing listings. A getter returns null when nothing is
 * stored.
 */
public interface FileRepository {
    void deleteAlerts();

    void deleteCategories();

    void deleteUser();

    Alert getAlert(long alertId);

    ArrayList<Alert> getAlerts();

    ArrayList<Category> getCategories();

    ArrayList<Listing> getMyBusinesses();

    ArrayList<Listing> getMyListings();

    User getUser();

    HashMap<String, ArrayList<Listing>> loadCacheListings();

    void saveAlerts(ArrayList<Alert> alerts);

    void saveCacheListings(HashMap<String, ArrayList<Listing>> cacheListings);

    void saveCategories(ArrayList<Category> categories);

    void saveMyBusinesses(ArrayList<Listing> myBusinesses);

    void saveMyListings(ArrayList<Listing> myListings);

    void saveUser(User user);
}
