/*
 * Builds requests to the backend REST API on top of NetworkRequest. with() creates a fresh
 * instance whose constructor sets the domain and the shared headers. One path method, such as
 * listings() or user(), then adds the v2 segment, a resource segment and any extra segments or
 * parameters. into() attaches the ApiResponse that gets the result, and the caller sends the
 * request through inherited methods, as ListingImageUploadWorker does with asForm() and post().
 * Path methods return this so calls chain, and the two static helpers reshape lists and string
 * maps for the request methods.
 */
package africa.roam.horizontal.api;

import africa.roam.horizontal.objects.listings.ListingImage;
import africa.roam.horizontal.services.horizontal.BaseRestService;
import africa.roam.horizontal.utils.LanguageManager;
import africa.roam.networking.NetworkRequest;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Api extends NetworkRequest {

	/**
	 * Keys each URI by its index in brackets, so baseKey "images" with two URIs gives "images[0]"
	 * and "images[1]". Returns null rather than an empty map when the list is null or empty.
	 */
	public static HashMap<String, Uri> toFileHashMap(String baseKey, ArrayList<Uri> uris) {
		if (uris != null && !uris.isEmpty()) {
			HashMap<String, Uri> files = new HashMap<>();

			for (int i = 0; i < uris.size(); i++) {
				files.put(String.format(baseKey + "[%1$s]", i), uris.get(i));
			}

			return files;
		}

		return null;
	}

	/**
	 * Widens the String values to Object so the map fits the request parameter methods; a null
	 * input gives null rather than an empty map.
	 */
	public static HashMap<String, Object> toObjectMap(HashMap<String, String> values) {

		HashMap<String, Object> params = null;

		if (values != null) {
			params = new HashMap<>();
			for (Map.Entry<String, String> entry : values.entrySet()) {

				params.put(entry.getKey(), entry.getValue());
			}
		}

		return params;
	}

	/**
	 * Each call makes a new Api, so segments, headers and parameters from one request do not carry
	 * into the next.
	 */
	public static Api with(Context context) {
		return new Api(context);
	}

	/**
	 * Private so that requests start through with(). The base URL comes from the ApiHelper
	 * singleton. The authorization, locale, app version and user agent headers are set here, so
	 * every request built through with() carries them.
	 */
	private Api(Context context) {
		super(context);

		domain(ApiHelper.getInstance(context).getBaseApiUrl());
		header("authorization", BaseRestService.getBasicAuth());
		header("locale", LanguageManager.getLanguage().getIso());
		header("X-App-Version", "1.0.85");
		userAgent("MARKETAPP/1.0.85");
	}

	public Api alerts(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.ALERTS);

		routes(appendages);

		return this;
	}

	public Api avatar() {
		return users(ApiKey.Route.AVATAR);
	}

	public Api categories(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CATEGORIES);

		routes(appendages);

		return this;
	}

	/**
	 * Goes through user() with arguments, so the segments are v2, user, categories, the slug and
	 * limits; for "cars" that ends in categories, cars, limits.
	 */
	public Api categoryLimits(String categorySlug) {
		return user(ApiKey.Route.CATEGORIES, categorySlug, ApiKey.Route.LIMITS);
	}

	/**
	 * Uses the singular listing segment, then the numeric category id and fields, unlike the
	 * plural listings() paths.
	 */
	public Api categoryProperties(long categoryId) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.LISTING);
		route(categoryId);
		route(ApiKey.Route.FIELDS);

		return this;
	}

	public Api categorySponsors(String address) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CATEGORY_SPONSORS);
		route(address);
		return this;
	}

	public Api categorySuggestion() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CATEGORY_SUGGESTIONS);
		return this;
	}

	public Api chat(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CHAT);

		routes(appendages);

		return this;
	}

	public Api checkout(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CHECKOUT);

		routes(appendages);

		return this;
	}

	public Api contactUs() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CONTACT_US);
		return this;
	}

	public Api creditBundle(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CREDIT_BUNDLES);

		routes(appendages);

		return this;
	}

	public Api credits() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.USER);
		route(ApiKey.Route.CREDITS);
		return this;
	}

	public Api creditsCheckout() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.CREDITS);
		route(ApiKey.Route.CHECKOUT);
		return this;
	}

	public Api enquiries(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.ENQUIRIES);

		routes(appendages);

		return this;
	}

	public Api favourites() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.FAVOURITES);
		return this;
	}

	/**
	 * Only registers the callback for the result; sending happens through the inherited request
	 * methods.
	 */
	public Api into(ApiResponse response) {
		setListener(response);
		return this;
	}

	public Api listingEnquiries(long listingId) {
		listings(listingId, ApiKey.Route.ENQUIRIES);
		return this;
	}

	public Api listings(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.LISTINGS);

		routes(appendages);

		return this;
	}

	/**
	 * Sends the ids as indexed parameters on the batch-listings path, not as segments: ids [7, 9]
	 * become ids[0]=7 and ids[1]=9 through the Param.IDS pattern.
	 */
	public Api listings(ArrayList<Long> idsArray) {

		HashMap<String, Object> ids = new HashMap<>();

		for (int i = 0; i < idsArray.size(); i++) {
			ids.put(String.format(ApiKey.Param.IDS, i), idsArray.get(i));
		}

		route(ApiKey.Version.TWO);
		route(ApiKey.Route.LISTINGS_BATCH);
		params(ids);

		return this;
	}

	/**
	 * Delegates to listings(), giving v2, listings, the id, files and the group's API key; the
	 * upload worker posts each image to this path.
	 */
	public Api listingsImages(long listingId, ListingImage.Group group) {
		listings(listingId, ApiKey.Route.FILES, group.getApiKey());
		return this;
	}

	public Api locations() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.LOCATIONS);
		return this;
	}

	public Api ordersGet() {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.ORDERS);
		return this;
	}

	public Api products(long productId) {
		return listings(productId, ApiKey.Route.PRODUCTS);
	}

	/**
	 * All three values go in as parameters under the property-options path, not as segments.
	 */
	public Api propertyOptions(String parent, String parentSlug, String group) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.PROPERTY_OPTIONS);

		param(ApiKey.Param.PARENT_GROUP, parent);
		param(ApiKey.Param.PARENT_SLUG, parentSlug);
		param(ApiKey.Param.GROUP, group);

		return this;
	}

	public Api releaseNotes(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.RELEASE_NOTES);

		routes(appendages);

		return this;
	}

	public Api resetPassword() {
		return users(ApiKey.Route.PASSWORD, ApiKey.Route.RESET_PASSWORD);
	}

	public Api sendVerifyMobileCode() {
		return user(ApiKey.Route.SEND_MOBILE_CODE);
	}

	public Api updatePassword() {
		return users(ApiKey.Route.PASSWORD, ApiKey.Route.UPDATE_PASSWORD);
	}

	public Api uri(String uri) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.URI);
		param(ApiKey.Param.URI, uri);
		return this;
	}

	/**
	 * categoryLimits, sendVerifyMobileCode and userVerify all pass arguments, so they always land
	 * under the user segment rather than me.
	 */
	public Api user(Object... appendages) {
		route(ApiKey.Version.TWO);

		if (appendages != null && appendages.length > 0) {
			route(ApiKey.Route.USER);
		}
		else {
			// no sub-route given: request the current user
			route(ApiKey.Route.ME);
		}

		routes(appendages);
		return this;
	}

	public Api userVerify() {
		return user(ApiKey.Route.VERIFY, ApiKey.Route.MOBILE);
	}

	/**
	 * Unlike user(), this always adds the plural users segment. avatar, resetPassword and
	 * updatePassword build on it; for example, resetPassword gives v2, users, password,
	 * reset-mobile.
	 */
	public Api users(Object... appendages) {
		route(ApiKey.Version.TWO);
		route(ApiKey.Route.USERS);

		routes(appendages);

		return this;
	}

	/**
	 * Adds verbose=true as a parameter and no path segment, so it can follow any path method in a
	 * chain.
	 */
	public Api verboseResponse() {
		param(ApiKey.Param.VERBOSE, true);
		return this;
	}

}
