/*
 * Sets up Gson in two ways: one shared instance, built when first asked for, that reads API
 * responses through a custom deserializer for each listed type, and new default Gson objects for
 * turning objects into JSON and for reading stored lists and maps of Long values. getForServer is
 * synchronized and keeps its result in a static field, so the first caller builds the instance and
 * every later caller, on any thread, gets that same one. Both typed readers go through a private
 * fromJson that turns empty or unreadable input into null, and the public methods then swap that
 * null for the caller's fallback. No call order is needed.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.deserializers.AlertDeserializer;
import africa.roam.horizontal.deserializers.BusinessDeserializer;
import africa.roam.horizontal.deserializers.CategoryDeserializer;
import africa.roam.horizontal.deserializers.CategoryFilterDeserializer;
import africa.roam.horizontal.deserializers.CategoryLimitDeserializer;
import africa.roam.horizontal.deserializers.CategoryPropertyDeserializer;
import africa.roam.horizontal.deserializers.CategorySponsorDeserializer;
import africa.roam.horizontal.deserializers.CreditsDeserializer;
import africa.roam.horizontal.deserializers.EnquiryDeserializer;
import africa.roam.horizontal.deserializers.FieldDeserializer;
import africa.roam.horizontal.deserializers.FieldSelectTreeOptionDeserializer;
import africa.roam.horizontal.deserializers.KeyValuePairDeserializer;
import africa.roam.horizontal.deserializers.ListingContactDeserializer;
import africa.roam.horizontal.deserializers.LookupOptionDeserializer;
import africa.roam.horizontal.deserializers.OrderDeserializer;
import africa.roam.horizontal.deserializers.ProductDeserializer;
import africa.roam.horizontal.deserializers.UserDeserializer;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.NoDataResponseWrapper;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.alerts.AlertSaveResponseWrapper;
import africa.roam.horizontal.objects.alerts.AlertsResponseWrapper;
import africa.roam.horizontal.objects.categories.CategoriesResponseWrapper;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.categories.CategoryFilter;
import africa.roam.horizontal.objects.categories.CategoryProperty;
import africa.roam.horizontal.objects.categories.CategoryPropertyResponseWrapper;
import africa.roam.horizontal.objects.categories.CategorySponsor;
import africa.roam.horizontal.objects.categories.CategorySponsorResponseWrapper;
import africa.roam.horizontal.objects.categorylimit.CategoryLimit;
import africa.roam.horizontal.objects.categorylimit.CategoryLimitResponseWrapper;
import africa.roam.horizontal.objects.checkout.CheckoutResponseWrapper;
import africa.roam.horizontal.objects.checkout.Order;
import africa.roam.horizontal.objects.checkout.OrdersResponseWrapper;
import africa.roam.horizontal.objects.checkout.PurchaseCreditsResponseWrapper;
import africa.roam.horizontal.objects.contactus.ContactUsResponseWrapper;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.enquiries.EnquiriesResponseWrapper;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.objects.enquiries.SingleEnquiryResponseWrapper;
import africa.roam.horizontal.objects.listings.AlertListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.BulkUpdateResponseWrapper;
import africa.roam.horizontal.objects.listings.Document;
import africa.roam.horizontal.objects.listings.DocumentDeserializer;
import africa.roam.horizontal.objects.listings.FavouriteResponseWrapper;
import africa.roam.horizontal.objects.listings.FavouritesResponseWrapper;
import africa.roam.horizontal.objects.listings.LandingListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingContact;
import africa.roam.horizontal.objects.listings.ListingDeserializer;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.objects.listings.ListingImageDeserializer;
import africa.roam.horizontal.objects.listings.ListingImagesResponseWrapper;
import africa.roam.horizontal.objects.listings.ListingsResponseWrapper;
import africa.roam.horizontal.objects.listings.ResponseMetaPagination;
import africa.roam.horizontal.objects.listings.Schedule;
import africa.roam.horizontal.objects.listings.ScheduleDeserializer;
import africa.roam.horizontal.objects.listings.SingleListingResponseWrapper;
import africa.roam.horizontal.objects.listings.Theatre;
import africa.roam.horizontal.objects.listings.TheatreDeserializer;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;
import africa.roam.horizontal.objects.lookups.LocationsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupOption;
import africa.roam.horizontal.objects.lookups.LookupOptionsResponseWrapper;
import africa.roam.horizontal.objects.lookups.LookupsResponseWrapper;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.objects.product.ProductResponseWrapper;
import africa.roam.horizontal.objects.uri.IndexingUriResponseWrapper;
import africa.roam.horizontal.objects.user.BusinessResponseWrapper;
import africa.roam.horizontal.objects.user.BusinessSummary;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson helpers. getForServer reads the API's JSON through the deserializers; the other methods
 * use a plain Gson for values kept on the device.
 */
public class GsonUtils {

    /**
     * The shared server Gson. It stays null until the first getForServer call, and it is read and
     * written only inside that synchronized method, so no thread sees it half-built. Once created,
     * a Gson object can be used from many threads at once.
     */
    private static Gson serverGson;

    /**
     * The class has only static helpers, so nothing creates an instance.
     */
    private GsonUtils() { }

    /**
     * Built once: each domain object and each response wrapper is read by its own deserializer.
     */
    public static synchronized Gson getForServer() {
        // The method is synchronized on the class, so two threads cannot both find null here and
        // build two instances. The long registration chain below runs only once per loaded class.
        if (serverGson == null) {
            // registerTypeAdapter with a class covers exactly that type, not its subclasses, so a
            // subclass of any type listed here is read by reflection. When a deserializer hands a
            // nested value to its JsonDeserializationContext, Gson uses the adapters registered
            // here, so nested objects go through their own deserializers too. Only deserializers
            // are registered, so writing these types with this Gson still uses default reflection.
            // A new type that should be read from the API needs its own line here, before
            // create().
            serverGson = new GsonBuilder()
                    .registerTypeAdapter(Alert.class, new AlertDeserializer())
                    .registerTypeAdapter(BusinessSummary.class, new BusinessDeserializer())
                    .registerTypeAdapter(Category.class, new CategoryDeserializer())
                    .registerTypeAdapter(CategoryFilter.class, new CategoryFilterDeserializer())
                    .registerTypeAdapter(CategoryLimit.class, new CategoryLimitDeserializer())
                    .registerTypeAdapter(CategoryProperty.class, new CategoryPropertyDeserializer())
                    .registerTypeAdapter(CategorySponsor.class, new CategorySponsorDeserializer())
                    .registerTypeAdapter(Credits.class, new CreditsDeserializer())
                    .registerTypeAdapter(Enquiry.class, new EnquiryDeserializer())
                    .registerTypeAdapter(Field.class, new FieldDeserializer(true))
                    .registerTypeAdapter(FieldSelectTreeOption.class, new FieldSelectTreeOptionDeserializer())
                    .registerTypeAdapter(KeyValuePair.class, new KeyValuePairDeserializer())
                    .registerTypeAdapter(ListingContact.class, new ListingContactDeserializer())
                    .registerTypeAdapter(LookupOption.class, new LookupOptionDeserializer())
                    .registerTypeAdapter(Order.class, new OrderDeserializer())
                    .registerTypeAdapter(Product.class, new ProductDeserializer())
                    .registerTypeAdapter(User.class, new UserDeserializer())
                    .registerTypeAdapter(Document.class, new DocumentDeserializer())
                    .registerTypeAdapter(Listing.class, new ListingDeserializer())
                    .registerTypeAdapter(ListingImage.class, new ListingImageDeserializer())
                    .registerTypeAdapter(Schedule.class, new ScheduleDeserializer())
                    .registerTypeAdapter(Theatre.class, new TheatreDeserializer())
                    .registerTypeAdapter(ResponseMetaPagination.class, new ResponseMetaPagination.Deserializer())
                    .registerTypeAdapter(NoDataResponseWrapper.class, new NoDataResponseWrapper.Deserializer())
                    .registerTypeAdapter(AlertsResponseWrapper.class, new AlertsResponseWrapper.Deserializer())
                    .registerTypeAdapter(AlertSaveResponseWrapper.class, new AlertSaveResponseWrapper.Deserializer())
                    .registerTypeAdapter(CategoriesResponseWrapper.class, new CategoriesResponseWrapper.Deserializer())
                    .registerTypeAdapter(CategoryPropertyResponseWrapper.class, new CategoryPropertyResponseWrapper.Deserializer())
                    .registerTypeAdapter(CategorySponsorResponseWrapper.class, new CategorySponsorResponseWrapper.Deserializer())
                    .registerTypeAdapter(CategoryLimitResponseWrapper.class, new CategoryLimitResponseWrapper.Deserializer())
                    .registerTypeAdapter(CheckoutResponseWrapper.class, new CheckoutResponseWrapper.Deserializer())
                    .registerTypeAdapter(OrdersResponseWrapper.class, new OrdersResponseWrapper.Deserializer())
                    .registerTypeAdapter(PurchaseCreditsResponseWrapper.class, new PurchaseCreditsResponseWrapper.Deserializer())
                    .registerTypeAdapter(ContactUsResponseWrapper.class, new ContactUsResponseWrapper.Deserializer())
                    .registerTypeAdapter(DeviceResponseWrapper.class, new DeviceResponseWrapper.Deserializer())
                    .registerTypeAdapter(EnquiriesResponseWrapper.class, new EnquiriesResponseWrapper.Deserializer())
                    .registerTypeAdapter(SingleEnquiryResponseWrapper.class, new SingleEnquiryResponseWrapper.Deserializer())
                    .registerTypeAdapter(AlertListingsResponseWrapper.class, new AlertListingsResponseWrapper.Deserializer())
                    .registerTypeAdapter(BulkUpdateResponseWrapper.class, new BulkUpdateResponseWrapper.Deserializer())
                    .registerTypeAdapter(FavouriteResponseWrapper.class, new FavouriteResponseWrapper.Deserializer())
                    .registerTypeAdapter(FavouritesResponseWrapper.class, new FavouritesResponseWrapper.Deserializer())
                    .registerTypeAdapter(LandingListingsResponseWrapper.class, new LandingListingsResponseWrapper.Deserializer())
                    .registerTypeAdapter(ListingImagesResponseWrapper.class, new ListingImagesResponseWrapper.Deserializer())
                    .registerTypeAdapter(ListingsResponseWrapper.class, new ListingsResponseWrapper.Deserializer())
                    .registerTypeAdapter(SingleListingResponseWrapper.class, new SingleListingResponseWrapper.Deserializer())
                    .registerTypeAdapter(LocationsResponseWrapper.class, new LocationsResponseWrapper.Deserializer())
                    .registerTypeAdapter(LookupOptionsResponseWrapper.class, new LookupOptionsResponseWrapper.Deserializer())
                    .registerTypeAdapter(LookupsResponseWrapper.class, new LookupsResponseWrapper.Deserializer())
                    .registerTypeAdapter(ProductResponseWrapper.class, new ProductResponseWrapper.Deserializer())
                    .registerTypeAdapter(IndexingUriResponseWrapper.class, new IndexingUriResponseWrapper.Deserializer())
                    .registerTypeAdapter(BusinessResponseWrapper.class, new BusinessResponseWrapper.Deserializer())
                    .registerTypeAdapter(CreditsResponseWrapper.class, new CreditsResponseWrapper.Deserializer())
                    .registerTypeAdapter(IsRegisteredResponseWrapper.class, new IsRegisteredResponseWrapper.Deserializer())
                    .registerTypeAdapter(UserResponseWrapper.class, new UserResponseWrapper.Deserializer())
                    .create();
        }
        // Every caller gets the same object, so callers must not expect a fresh one per call.
        return serverGson;
    }

    /**
     * Uses a new default Gson, not serverGson, so none of the deserializers matter here; fields
     * are written by reflection. For example, a list holding 1 and 2 becomes "[1,2]", and a null
     * object becomes the text "null".
     */
    public static String convert(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * The fallback comes back for null, blank or unreadable JSON.
     */
    public static ArrayList<Long> asLongArray(String json, ArrayList<Long> fallback) {
        // The anonymous TypeToken subclass keeps the full type ArrayList<Long>, so Gson builds
        // Long elements. For example, "[3,5]" gives the list 3L, 5L. The fallback is returned as
        // the same object the caller passed in, not a copy.
        ArrayList<Long> result = fromJson(json, new TypeToken<ArrayList<Long>>() { });
        // The result is null for null or empty text, for unreadable JSON, and for the JSON literal
        // null, so "null" also yields the fallback.
        return result != null ? result : fallback;
    }

    /**
     * JSON object keys are always strings, and Gson parses each one into a Long key. For example,
     * {"12":3} gives the map 12L to 3L. A key that is not a number, such as {"a":3}, fails to
     * parse, so the fallback is returned.
     */
    public static HashMap<Long, Long> asLongLongHashMap(String json, HashMap<Long, Long> fallback) {
        // The TypeToken carries both type arguments, so keys and values are both read as Long. As
        // in asLongArray, the fallback comes back whenever fromJson returns null.
        HashMap<Long, Long> result = fromJson(json, new TypeToken<HashMap<Long, Long>>() { });
        return result != null ? result : fallback;
    }

    /**
     * The private helper that both public readers share. It returns null instead of throwing,
     * which lets each caller choose its own default.
     */
    private static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // TextUtils.isEmpty is true for null and for "", so neither reaches Gson. Text made only
        // of spaces passes this check, but Gson reads it as an empty document and returns null,
        // which has the same result.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The catch below handles only parse errors; any other runtime exception from Gson still
        // reaches the caller.
        try {
            // A new default Gson is enough here because Long lists and maps need no custom
            // deserializer.
            return new Gson().fromJson(json, typeToken.getType());
        } catch (JsonParseException e) {
            // JsonParseException also covers JsonSyntaxException. That means both malformed text
            // and type mismatches end here, for example "[\"a\"]" read as a list of Long values.
            return null;
        }
    }
}
