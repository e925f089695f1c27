/*
 * Gson deserializer base that stores the call's context and root object, then hands off to the
 * subclass's parse(), which reads fields through the protected getters. Every typed getter goes
 * through one core lookup. That lookup returns a fallback when the object is null, the key is
 * absent, Gson yields null or parsing throws a JsonParseException, so a bad field becomes null,
 * zero, false or an empty value instead of failing the whole object. Varargs overloads treat all
 * but the last key as a path of nested objects and read the last key from the object they reach.
 * The context and root are instance state replaced by each deserialize call, so parse() and the
 * getters only work during that call.
 */
package africa.roam.horizontal.deserializers;

import africa.roam.horizontal.comparators.CategoriesComparator;
import africa.roam.horizontal.objects.KeyValuePair;
import africa.roam.horizontal.objects.Location;
import africa.roam.horizontal.objects.NumberUnit;
import africa.roam.horizontal.objects.ResponseMeta;
import africa.roam.horizontal.objects.alerts.Alert;
import africa.roam.horizontal.objects.categories.Category;
import africa.roam.horizontal.objects.categories.CategoryFilter;
import africa.roam.horizontal.objects.categories.CategoryProperty;
import africa.roam.horizontal.objects.categories.CategorySponsor;
import africa.roam.horizontal.objects.categorylimit.CategoryLimit;
import africa.roam.horizontal.objects.checkout.Order;
import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.enquiries.Enquiry;
import africa.roam.horizontal.objects.listings.Document;
import africa.roam.horizontal.objects.listings.Listing;
import africa.roam.horizontal.objects.listings.ListingContact;
import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.objects.listings.PhoneNumber;
import africa.roam.horizontal.objects.listings.ResponseMetaPagination;
import africa.roam.horizontal.objects.listings.Schedule;
import africa.roam.horizontal.objects.listings.Theatre;
import africa.roam.horizontal.objects.lookups.Field;
import africa.roam.horizontal.objects.lookups.FieldNumber;
import africa.roam.horizontal.objects.lookups.FieldSelectOption;
import africa.roam.horizontal.objects.lookups.FieldSelectTreeOption;
import africa.roam.horizontal.objects.lookups.LookupOption;
import africa.roam.horizontal.objects.product.Product;
import africa.roam.horizontal.objects.uri.IndexingUri;
import africa.roam.horizontal.objects.user.BusinessSummary;
import africa.roam.horizontal.objects.user.Credits;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.objects.user.UserSocial;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Base class that deserialize a map and its nested items.
 */
public abstract class BaseDeserializer<T> implements JsonDeserializer<T> {
    /**
     * Log tag for the warning written when a string-map value cannot be read as a single string.
     */
    private static final String TAG = "BaseDeserializer";

    /**
     * Set anew by each deserialize call; getters hand nested values back to it, so they go through
     * whatever adapters that Gson instance has registered.
     */
    private JsonDeserializationContext mContext;
    /**
     * Object the single-key getters read from; replaced on every deserialize call, so a nested
     * call routed back to this same instance leaves it pointing at the nested object.
     */
    private JsonObject mJsonObject;

    protected void setContext(final JsonDeserializationContext context) {
        mContext = context;
    }

    /**
     * Protected so a subclass can point the getters at a sub-object, as the version-two base does
     * with its data object.
     */
    protected void setRootJsonObject(final JsonObject rootJsonObject) {
        mJsonObject = rootJsonObject;
    }

    /**
     * Called once per non-null element, after context and root are set, to build the result from
     * the getters.
     */
    public abstract T parse();

    @Override
    public T deserialize(final JsonElement jsonElement, final Type type,
                         final JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        final T result;
        // A null element gives null and leaves the previously stored context and root untouched.
        if (jsonElement != null) {
            setContext(jsonDeserializationContext);
            // getAsJsonObject throws IllegalStateException for arrays and primitives, so only
            // object payloads reach parse().
            setRootJsonObject(jsonElement.getAsJsonObject());
            result = parse();

        } else {
            result = null;
        }
        return result;
    }

    /**
     * Deserializes the whole root object, not one member, as asClass; passing the root as a
     * JsonElement selects the element overload below.
     */
    private <U> U get(final Class<U> asClass, final U defaultVal) {
        return get(mJsonObject, asClass, defaultVal);
    }

    /**
     * Fallback for missing or unreadable meta: a new instance per call with success false, no
     * message and code 0, so one caller's changes never reach another's.
     */
    public static ResponseMeta getEmptyMeta() {
        final ResponseMeta meta = new ResponseMeta();
        meta.setSuccess(false);
        meta.setMessage(null);
        meta.setCode(0);
        return meta;
    }

    private <U> U get(final String key, final Type type, final U defaultReturn) {
        return get(mJsonObject, key, type, defaultReturn);
    }

    /**
     * A null object or absent key returns defaultVal at once; a present key, even one holding JSON
     * null, goes on to the context. Example: getInt on {"count":"abc"} fails to parse and returns
     * 0.
     */
    protected <U> U get(final JsonObject jsonObject, final String key, final Type type, final U defaultVal) {

        return isValid(jsonObject, key) ? get(jsonObject.get(key), type, defaultVal) : defaultVal;
    }

    /**
     * A null result, as Gson gives for JSON null, keeps the default just as a caught parse failure
     * does; exceptions other than JsonParseException and its subtypes are not caught and reach the
     * caller.
     */
    @SuppressWarnings("unchecked")
    private <U> U get(final JsonElement jsonElement, final Type type, final U defaultVal) {
        U val = defaultVal;
        if (jsonElement != null) {
            try {
                // Uses the call's context rather than a fresh Gson so adapters registered on the
                // running instance apply to nested values.
                final U expected = mContext.deserialize(jsonElement, type);
                if (expected != null) {
                    val = expected;
                }
            } catch (final JsonSyntaxException ignore) {
                // Fall back to the default value
            } catch (final JsonParseException ignore) {
                // Fall back to the default value
            }
        }
        return val;
    }

    /**
     * Re-reads the entire root as another class, giving null when Gson yields null or fails to
     * parse.
     */
    protected <U> U getAs(final Class<U> asClass) {
        return get(asClass, null);
    }

    private boolean isValid(final String key) {
        return isValid(mJsonObject, key);
    }

    /**
     * True for a present key even when its value is JSON null; a null object counts as having no
     * keys, so a path lookup that stopped at a missing level falls through to the default.
     */
    private boolean isValid(final JsonObject jsonObject, final String key) {
        return jsonObject != null && jsonObject.has(key);
    }

    /**
     * Copies all but the last key, giving the path of parent objects: ["data","owner","user"]
     * becomes ["data","owner"]. Callers must pass at least one key, because an empty array would
     * ask for a negative size.
     */
    private String[] removeLastKey(final String[] keyList) {
        final String[] list = new String[keyList.length - 1];
        for (int i = 0; i < list.length; i++) {
            list[i] = keyList[i];
        }
        return list;
    }

    /**
     * Null for a null or empty array, in which case the keyed lookup finds nothing and returns its
     * default.
     */
    private String getLastKey(final String[] keyList) {
        return keyList != null && keyList.length > 0 ? keyList[keyList.length - 1] : null;
    }

    /**
     * Member names of the object under key, in the insertion order Gson's JsonObject keeps; the
     * value must be an object or getAsJsonObject throws.
     */
    private ArrayList<String> getKeys(final String key) {
        final ArrayList<String> keys = new ArrayList<>();
        if (isValid(key)) {
            final Set<Map.Entry<String, JsonElement>> entries = mJsonObject.get(key).getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                final String k = entry.getKey();
                keys.add(k);
            }
        }
        return keys;
    }

    protected String getString(final String key) {
        return getString(mJsonObject, key);
    }

    protected String getString(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, String.class, null);
    }

    /**
     * Boxed Integer with 0 as fallback, so an absent value and an unparseable one both read as 0.
     */
    protected Integer getInt(final String key) {
        return getInt(mJsonObject, key);
    }

    protected Integer getInt(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, Integer.class, 0);
    }

    protected Float getFloat(final String key) {
        return getFloat(mJsonObject, key);
    }

    protected Float getFloat(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, Float.class, 0.0f);
    }

    /**
     * Reads only the root; 0 when absent or unparseable.
     */
    protected Long getLong(final String key) {
        return get(key, Long.class, (long) 0);
    }

    protected Listing getSingleListing(final String key) {
        return get(key, Listing.class, null);
    }

    protected UserSocial getSingleUserSocial(final String key) {
        return get(key, UserSocial.class, null);
    }

    protected User getUser(final String key) {
        return getUser(mJsonObject, key);
    }

    protected User getUser(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, User.class, null);
    }

    /**
     * Path form: getUser("data", "owner") reads the owner member of the data object, and any
     * missing level gives null. A call with one String picks getUser(String), because Java prefers
     * the non-varargs overload; the same holds for every path overload below.
     */
    protected User getUser(final String... keys) {
        User user = null;
        if (keys != null) {
            String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            user = getUser(obj, lastKey);
        }
        return user;
    }

    protected Credits getCredits(final String key) {
        return get(key, Credits.class, null);
    }

    protected Credits getCredits(JsonObject jsonObject, final String key) {
        return get(jsonObject, key, Credits.class, null);
    }

    protected IndexingUri getIndexingUri(final String key) {
        return get(key, IndexingUri.class, null);
    }

    protected Enquiry getSingleEnquiry(final String key) {
        return get(key, Enquiry.class, null);
    }

    protected Device getSingleDevice(final String key) {
        return get(key, Device.class, null);
    }

    protected Location getLocation(final String key) {
        return get(key, Location.class, null);
    }

    protected Document getDocument(final String key) {
        return get(key, Document.class, null);
    }

    /**
     * Primitive boolean, so callers never see null; false when absent or unparseable.
     */
    protected boolean getBoolean(final String key) {
        return get(key, Boolean.class, false);
    }

    protected boolean getBoolean(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, Boolean.class, false);
    }

    protected CategoryLimit getCategoryLimit(final String key) {
        return get(key, CategoryLimit.class, null);
    }

    protected ListingContact getListingContact(final String key) {
        return get(key, ListingContact.class, null);
    }

    protected CategoryProperty getCategoryProperty(final String key) {
        return get(key, CategoryProperty.class, null);
    }

    /**
     * Falls back to a fresh empty meta, never null, so callers can read it without a null check.
     */
    protected ResponseMeta getMeta(final String key) {
        return get(key, ResponseMeta.class, getEmptyMeta());
    }

    protected Order getOrder(final String key) {
        return get(key, Order.class, null);
    }

    protected ResponseMetaPagination getResponseMetaPagination(final String key) {
        return get(key, ResponseMetaPagination.class, null);
    }

    /**
     * Both keys must be present on the root, otherwise the result is null rather than a partly
     * filled unit. The position comes from NumberUnit.Position.fromServer applied to the position
     * string.
     */
    protected NumberUnit getUnit(final String unitKey, final String positionKey) {
        NumberUnit unit = null;
        if (isValid(unitKey) && isValid(positionKey)) {
            unit = new NumberUnit();
            unit.setPosition(NumberUnit.Position.fromServer(getString(positionKey)));
            unit.setTitle(getString(unitKey));
        }
        return unit;
    }

    /**
     * Walks one object deeper per key. With no keys it returns jsonObject itself, and a missing
     * key at any level returns null, which every later lookup treats as absent. A present key
     * whose value is not an object, JSON null included, makes getAsJsonObject's cast throw
     * ClassCastException.
     */
    protected JsonObject getJsonObject(final JsonObject jsonObject, final String... keys) {
        JsonObject json = jsonObject;
        if (keys != null && keys.length > 0) {
            for (String key : keys) {
                if (isValid(json, key)) {
                    json = json.getAsJsonObject(key);
                } else {
                    json = null;
                    break;
                }
            }
        }
        return json;
    }

    protected LookupOption getLookupOption(final String key) {
        return get(key, LookupOption.class, null);
    }

    protected CategorySponsor getCategorySponsor(final String key) {
        return get(key, CategorySponsor.class, null);
    }

    /**
     * An absent key gives UNKNOWN; a present key goes through fromServer as a string, which is
     * null when the value is JSON null.
     */
    protected Field.Type getFieldType(final String key) {
        return isValid(key) ? Field.Type.fromServer(getString(key)) : Field.Type.UNKNOWN;
    }

    /**
     * Absent key defaults to OPEN.
     */
    protected CategoryFilter.State getFilterState(final String key) {
        return isValid(key) ? CategoryFilter.State.fromServer(getString(key)) : CategoryFilter.State.OPEN;
    }

    /**
     * Absent key defaults to ASCENDING.
     */
    protected FieldNumber.Direction getDirection(final String key) {
        return isValid(key) ? FieldNumber.Direction.fromServer(getString(key)) : FieldNumber.Direction.ASCENDING;
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson builds
     * Order elements instead of raw maps; every list getter below follows the same pattern and
     * returns null when the key is absent.
     */
    protected ArrayList<Order> getOrders(final String key) {
        return get(key, new TypeToken<ArrayList<Order>>() {
        }.getType(), null);
    }

    protected ArrayList<CategorySponsor> getCategorySponsors(final String key) {
        return get(key, new TypeToken<ArrayList<CategorySponsor>>() {
        }.getType(), null);
    }

    protected ArrayList<Product> getProducts(final String... keys) {
        ArrayList<Product> products = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            products = get(obj, lastKey, new TypeToken<ArrayList<Product>>() {
            }.getType(), null);
        }
        return products;
    }

    protected Listing getSingleListing(final String... keys) {
        Listing listing = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            listing = get(obj, lastKey, Listing.class, null);
        }
        return listing;
    }

    protected ArrayList<FieldSelectTreeOption> getFieldSelectTreeOptionList(final String key) {
        return get(key, new TypeToken<ArrayList<FieldSelectTreeOption>>() {
        }.getType(), null);
    }

    protected ArrayList<Listing> getListings(final String... keys) {
        ArrayList<Listing> listings = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            listings = get(obj, lastKey, new TypeToken<ArrayList<Listing>>() {
            }.getType(), null);
        }
        return listings;
    }

    /**
     * Chosen over the varargs form whenever exactly one key is passed, reading the root directly.
     */
    protected ArrayList<Listing> getListings(final String key) {
        return get(key, new TypeToken<ArrayList<Listing>>() {
        }.getType(), null);
    }

    protected ArrayList<ListingContact> getListingContacts(final String key) {
        return get(key, new TypeToken<ArrayList<ListingContact>>() {
        }.getType(), null);
    }

    protected ArrayList<Document> getDocuments(final String key) {
        return get(key, new TypeToken<ArrayList<Document>>() {
        }.getType(), null);
    }

    protected ArrayList<Listing> getSchedules(final String key) {
        return get(key, new TypeToken<ArrayList<Schedule>>() {
        }.getType(), null);
    }

    protected ArrayList<Listing> getTheatres(final String key) {
        return get(key, new TypeToken<ArrayList<Theatre>>() {
        }.getType(), null);
    }

    protected ArrayList<ListingImage> getListingImages(final String key) {
        return get(key, new TypeToken<ArrayList<ListingImage>>() {
        }.getType(), null);
    }

    protected ArrayList<BusinessSummary> getBusinessesSummary(final String key) {
        return get(key, new TypeToken<ArrayList<BusinessSummary>>() {
        }.getType(), null);
    }

    protected ArrayList<Enquiry> getEnquiries(final String key) {
        return get(key, new TypeToken<ArrayList<Enquiry>>() {
        }.getType(), null);
    }

    /**
     * Null, not an empty list, when the key is absent or the array fails to parse.
     */
    protected ArrayList<KeyValuePair> getKeyValuePair(final String key) {
        return get(key, new TypeToken<ArrayList<KeyValuePair>>() {
        }.getType(), null);
    }

    protected ArrayList<Alert> getAlerts(final String key) {
        return get(key, new TypeToken<ArrayList<Alert>>() {
        }.getType(), null);
    }

    protected HashMap<String, Object> getHashmap(final String key) {
        return getHashmap(mJsonObject, key);
    }

    protected ArrayList<ListingContact> getListingContacts(final String... keys) {
        ArrayList<ListingContact> listingContacts = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            listingContacts = get(obj, lastKey, new TypeToken<ArrayList<ListingContact>>() {
            }.getType(), null);
        }
        return listingContacts;
    }

    protected HashMap<String, Object> getHashmap(final String... keys) {
        HashMap<String, Object> hashMap = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            hashMap = getHashmap(obj, lastKey);
        }
        return hashMap;
    }

    protected String getString(final String... keys) {
        String string = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            string = getString(obj, lastKey);
        }
        return string;
    }

    protected boolean getBoolean(final String... keys) {
        boolean bool = false;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            bool = getBoolean(obj, lastKey);
        }
        return bool;
    }

    protected int getInt(final String... keys) {
        int value = 0;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            value = getInt(obj, lastKey);
        }
        return value;
    }

    protected Credits getCredits(final String... keys) {
        Credits credits = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            credits = getCredits(obj, lastKey);
        }
        return credits;
    }

    /**
     * The raw HashMap token leaves the value type as Object, so Gson's default object mapping
     * fills it: numbers become Double (5 reads as 5.0), nested objects become maps and arrays
     * become lists.
     */
    protected HashMap<String, Object> getHashmap(final JsonObject jsonObject, final String key) {
        return get(jsonObject, key, new TypeToken<HashMap>() {
        }.getType(), null);
    }

    /**
     * Falls back to an empty list instead of null; a new list per call, so results never share one
     * instance.
     */
    protected ArrayList<CategoryFilter> getCategoryFilters(final String key) {
        final ArrayList<CategoryFilter> empty = new ArrayList<>();
        return get(key, new TypeToken<ArrayList<CategoryFilter>>() {
        }.getType(), empty);
    }


    protected ArrayList<LookupOption> getLookupOptionList(final String key) {
        return get(key, new TypeToken<ArrayList<LookupOption>>() {
        }.getType(), null);
    }

    /**
     * A single key reads from the root, since the parent path left after removing it is empty.
     */
    protected ArrayList<String> getStringList(final String... keyList) {
        ArrayList<String> values = null;
        if (keyList != null) {
            final String lastKey = getLastKey(keyList);
            final JsonObject jsonObject = getJsonObject(mJsonObject, removeLastKey(keyList));
            if (isValid(jsonObject, lastKey)) {
                //  Accept either an array or a single string
                if (jsonObject.get(lastKey).isJsonArray()) {
                    values = get(jsonObject, lastKey, new TypeToken<ArrayList<String>>() {
                    }.getType(), null);
                } else {
                    // A non-empty string becomes a one-element list, so "red" gives [red]; an
                    // empty string or JSON null gives null, as does a missing key.
                    final String value = getString(jsonObject, lastKey);
                    if (!TextUtils.isEmpty(value)) {
                        values = new ArrayList<>();
                        values.add(value);
                    }
                }
            }
        }
        return values;
    }

    protected ArrayList<PhoneNumber> getPhoneNumberList(final String... keys) {
        ArrayList<PhoneNumber> phones = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            phones = get(obj, lastKey, new TypeToken<ArrayList<PhoneNumber>>() {
            }.getType(), null);
        }
        return phones;
    }

    protected ArrayList<Field> getFieldList(final String... keys) {
        ArrayList<Field> fields = null;
        if (keys != null) {
            //  get last key
            final String lastKey = getLastKey(keys);
            //  Remove the last key from the list
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            fields = get(obj, lastKey, new TypeToken<ArrayList<Field>>() {
            }.getType(), null);
        }
        return fields;
    }

    /**
     * With isAnExtraKey the value is an object whose members each parse as a Field and take the
     * member name as their key: {"size":{...},"color":{...}} yields two fields keyed size and
     * color, and members that fail to parse are skipped. Otherwise the value is parsed as an
     * array. An absent key gives an empty list.
     */
    protected ArrayList<Field> getFieldList(final String key, final boolean isAnExtraKey) {
        final ArrayList<Field> fields = new ArrayList<>();
        if (isValid(key)) {
            if (isAnExtraKey) {
                final Set<Map.Entry<String, JsonElement>> entries = mJsonObject.get(key).getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    String k = entry.getKey();
                    JsonElement e = entry.getValue();
                    final Field field = get(e, Field.class, null);
                    if (field != null) {
                        field.setKey(k);
                        fields.add(field);
                    }
                }

            } else {
                // Passing fields as the default means a failed array parse also gives an empty
                // list, never null.
                return get(key, new TypeToken<ArrayList<Field>>() {
                }.getType(), fields);
            }
        }
        return fields;
    }

    /**
     * Same two input shapes as getFieldList, but member names are dropped. The result, empty or
     * not, is sorted in place with CategoriesComparator before it is returned.
     */
    protected ArrayList<Category> getCategoryList(final String key, final boolean isAnExtraKey) {
        ArrayList<Category> categories = new ArrayList<>();
        if (isValid(key)) {
            if (isAnExtraKey) {
                final Set<Map.Entry<String, JsonElement>> entries = mJsonObject.get(key).getAsJsonObject().entrySet();
                for (Map.Entry<String, JsonElement> entry : entries) {
                    final JsonElement e = entry.getValue();
                    final Category category = get(e, Category.class, null);
                    if (category != null) {
                        categories.add(category);
                    }
                }

            } else {
                categories = get(key, new TypeToken<ArrayList<Category>>() {
                }.getType(), categories);
            }
        }
        Collections.sort(categories, new CategoriesComparator());
        return categories;
    }


    /**
     * Keeps the server order, mapping each string one to one through fromServer. A null or empty
     * value gives no formats.
     */
    protected ArrayList<FieldNumber.Format> getFormats(final String key) {
        // getStringList is called with one key, so it reads from the root and a lone string yields
        // a single format.
        final ArrayList<FieldNumber.Format> formatList = new ArrayList<>();
        if (isValid(key)) {
            final ArrayList<String> strFormatList = getStringList(key);
            if (strFormatList != null) {
                for (String strFormat : strFormatList) {
                    final FieldNumber.Format format = FieldNumber.Format.fromServer(strFormat);
                    formatList.add(format);
                }
            }
        }
        return formatList;
    }

    /**
     * Values of the object's members as strings, in member order; every value must be a primitive,
     * since getAsString throws for objects and JSON null.
     */
    private ArrayList<String> getStringValueList(final String key) {
        final ArrayList<String> values = new ArrayList<>();
        if (isValid(key)) {
            final Set<Map.Entry<String, JsonElement>> entries = mJsonObject.get(key).getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                final JsonElement e = entry.getValue();
                values.add(e.getAsString());
            }
        }
        return values;
    }

    /**
     * Pairs the two objects by position, not by key: the i-th title, the i-th slug and the i-th
     * member name of the title object make one option. Example: titles {"1":"New","2":"Used"} and
     * slugs {"1":"new","2":"used"} give (1, New, new) and (2, Used, used). Both objects must list
     * their members in the same order; the slug object's keys are never read.
     */
    protected ArrayList<FieldSelectOption> getSelectOptions(final String titleKey, final String slugKey) {
        final ArrayList<FieldSelectOption> list = new ArrayList<>();
        if (isValid(titleKey) && isValid(slugKey)) {
            final ArrayList<String> titleList = getStringValueList(titleKey);
            final ArrayList<String> slugList = getStringValueList(slugKey);
            final ArrayList<String> keyList = getKeys(titleKey);
            // Unequal sizes give an empty list rather than a partial pairing.
            if (titleList.size() == slugList.size()) {
                for (int i = 0; i < titleList.size(); i++) {
                    final String title = titleList.get(i);
                    final String slug = slugList.get(i);
                    final String id = keyList.get(i);

                    final FieldSelectOption option = new FieldSelectOption();
                    option.setSlug(slug);
                    option.setTitle(title);
                    option.setId(id);
                    list.add(option);
                }
            }
        }
        return list;
    }

    protected HashMap<String, String> getStringHashmap(final String key) {
        return getStringHashmap(mJsonObject, key);
    }

    protected HashMap<String, String> getStringHashmap(final String... keys) {
        HashMap<String, String> hashMap = null;
        if (keys != null) {
            final String lastKey = getLastKey(keys);
            final JsonObject obj = getJsonObject(mJsonObject, removeLastKey(keys));
            hashMap = getStringHashmap(obj, lastKey);

        }
        return hashMap;
    }

    /**
     * Never null: an absent key or null object gives an empty map. Each member keeps its name;
     * JSON null stores null and a primitive stores its string form, so 5 becomes "5" and true
     * becomes "true".
     */
    protected HashMap<String, String> getStringHashmap(final JsonObject jsonObject, final String key) {
        final HashMap<String, String> hashMap = new HashMap<>();
        if (isValid(jsonObject, key)) {
            // The value under key must be an object; getAsJsonObject throws otherwise.
            final Set<Map.Entry<String, JsonElement>> entries = jsonObject.get(key).getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                //  Check for null
                String value;
                try {
                    // Gson's getAsString unwraps a one-element array to its element; objects and
                    // arrays of other sizes throw and are caught below.
                    value = entry.getValue().isJsonNull() ? null : entry.getValue().getAsString();
                } catch (UnsupportedOperationException | IllegalStateException exception) {
                    //  The value is not a single primitive; store null instead
                    Log.w(TAG, exception.getMessage(), exception);
                    value = null;
                }

                hashMap.put(entry.getKey(), value);
            }
        }
        return hashMap;
    }

    /**
     * Maps each member name to its parsed list of listings; null when absent or unparseable.
     */
    protected HashMap<String, ArrayList<Listing>> getLandingListing(String key) {
        return get(key, new TypeToken<HashMap<String, ArrayList<Listing>>>() {
        }.getType(), null);
    }
}
