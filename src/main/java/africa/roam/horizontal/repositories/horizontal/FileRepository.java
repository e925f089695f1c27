/*
 * Persists alerts, categories, the user, the user's own listings and businesses, and a listing
 * cache as JSON files through FileUtils, one fixed file name per kind of data. Each getter reads
 * its whole file back into a typed collection and each saver rewrites the whole file, so a caller
 * changing one item loads the list, edits it and saves it again. Gson type tokens built by the
 * private helpers carry the generic element types into each read and write. Deletes go straight to
 * the file under BaseManager's data directory.
 */
package africa.roam.horizontal.repositories.horizontal;

import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.utils.FileUtils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.oneafricamedia.library.core.manager.BaseManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class shares its simple name with the interface it implements, so the interface is named
 * with its full package to tell the two apart.
 */
public class FileRepository extends BaseManager implements africa.roam.horizontal.repositories.FileRepository {

    public FileRepository(Context context) {
        super(context);
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument that erasure would drop, so Gson
     * builds Alert objects instead of plain maps; the other type helpers do the same for their
     * element types.
     */
    private Type getAlertsType() {
        return new TypeToken<ArrayList<Alert>>() {
        }.getType();
    }

    private Type getCacheListingsType() {
        return new TypeToken<HashMap<String, ArrayList<Listing>>>() {
        }.getType();
    }

    private Type getCategoriesType() {
        return new TypeToken<ArrayList<Category>>() {
        }.getType();
    }

    private Type getListingsType() {
        return new TypeToken<ArrayList<Listing>>() {
        }.getType();
    }

    private Type getUserType() {
        return new TypeToken<User>() {
        }.getType();
    }

    @Override
    public void deleteAlerts() {
        deleteFile("alerts.json");
    }

    @Override
    public void deleteCategories() {
        deleteFile("categories.json");
    }

    @Override
    public void deleteUser() {
        deleteFile("user.json");
    }

    /**
     * Scans the alerts file linearly and returns the first alert with a matching id; null when
     * getAlerts yields null or no alert matches.
     */
    @Override
    public Alert getAlert(long alertId) {
        ArrayList<Alert> alerts = getAlerts();
        if (alerts != null) {
            for (Alert alert : alerts) {
                if (alert.getId() == alertId) {
                    return alert;
                }
            }
        }
        return null;
    }

    @Override
    public ArrayList<Alert> getAlerts() {
        return FileUtils.readJsonObjectFromFile(mContext, "alerts.json", getAlertsType(), ArrayList.class);
    }

    @Override
    public ArrayList<Category> getCategories() {
        return FileUtils.readJsonObjectFromFile(mContext, "categories.json", getCategoriesType(), ArrayList.class);
    }

    @Override
    public ArrayList<Listing> getMyBusinesses() {
        return FileUtils.readJsonObjectFromFile(mContext, "my_businesses.json", getListingsType(), ArrayList.class);
    }

    @Override
    public ArrayList<Listing> getMyListings() {
        return FileUtils.readJsonObjectFromFile(mContext, "my_listings.json", getListingsType(), ArrayList.class);
    }

    @Override
    public User getUser() {
        return FileUtils.readJsonObjectFromFile(mContext, "user.json", getUserType(), User.class);
    }

    @Override
    public HashMap<String, ArrayList<Listing>> loadCacheListings() {
        // Keys are strings, each mapped to its list of listings; saveCacheListings writes the
        // whole map, so every key must be present in the map passed there.
        return FileUtils.readJsonObjectFromFile(mContext, "cache.json", getCacheListingsType(), HashMap.class);
    }

    @Override
    public void saveAlerts(ArrayList<Alert> alerts) {
        FileUtils.writeJsonObjectFile(mContext, "alerts.json", alerts, getAlertsType());
    }

    @Override
    public void saveCacheListings(HashMap<String, ArrayList<Listing>> cacheListings) {
        FileUtils.writeJsonObjectFile(mContext, "cache.json", cacheListings, getCacheListingsType());
    }

    @Override
    public void saveCategories(ArrayList<Category> categories) {
        FileUtils.writeJsonObjectFile(mContext, "categories.json", categories, getCategoriesType());
    }

    @Override
    public void saveMyBusinesses(ArrayList<Listing> myBusinesses) {
        FileUtils.writeJsonObjectFile(mContext, "my_businesses.json", myBusinesses, getListingsType());
    }

    @Override
    public void saveMyListings(ArrayList<Listing> myListings) {
        FileUtils.writeJsonObjectFile(mContext, "my_listings.json", myListings, getListingsType());
    }

    @Override
    public void saveUser(User user) {
        FileUtils.writeJsonObjectFile(mContext, "user.json", user, getUserType());
    }

    /**
     * The name is resolved against getDataDir() from BaseManager, and a file that does not exist
     * is skipped, so deleting twice is harmless.
     */
    private void deleteFile(String path) {
        File file = new File(getDataDir(), path);
        if (file.exists()) {
            file.delete();
        }
    }

}
