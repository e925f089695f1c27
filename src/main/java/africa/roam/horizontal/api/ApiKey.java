/*
 * Holds the string constants the API code shares. Param holds request parameter names, Response
 * holds keys read from the JSON reply, Route holds URL path segments and Version holds the version
 * segment. Api builds paths from Route and Version and adds Param names. ApiResponse and the
 * upload worker read data and meta through Response keys.
 */
package africa.roam.horizontal.api;

public class ApiKey {

	public static class Param {
		public static final String ID = "id";
		/**
		 * A format pattern, not a plain key: String.format(IDS, 0) gives ids[0], which is how
		 * listings(ArrayList) names each id.
		 */
		public static final String IDS = "ids[%1$s]";
		public static final String THREAD_ID = "thread_id";
		public static final String LISTING_ID = "listing_id";
		public static final String URI = "uri";
		public static final String PARENT_GROUP = "parent_group";
		public static final String PARENT_SLUG = "parent_slug";
		public static final String GROUP = "group";
		public static final String VERBOSE = "verbose";
		public static final String MESSAGE = "message";
		public static final String AMOUNT = "amount";
		public static final String LISTINGS = "listings";
		public static final String PAGE = "page";
		public static final String FAST_TRACK = "fast-track";
		public static final String FILE = "file";
		public static final String AVATAR = "avatar";
	}

	/**
	 * Keys looked up in the JSON body; data and meta are the two top-level objects that
	 * ApiResponse and the upload worker read from each reply.
	 */
	public static class Response {

		public static final String CHAT_THREADS = "chat_threads";
		public static final String CHAT_MESSAGES = "chat_messages";
		public static final String CHAT_MESSAGE = "chat_message";
		public static final String LISTINGS = "listings";
		public static final String PROPERTY_OPTIONS = "property_options";
		public static final String USER = "user";
		public static final String META = "meta";
		/**
		 * The ALERTS constant names the saved_searches key, matching the saved-searches route
		 * segment.
		 */
		public static final String ALERTS = "saved_searches";
		public static final String ATTACHMENT = "attachment";
		public static final String CATEGORIES = "categories";
		public static final String CATEGORY_LIMIT = "category_limit";
		public static final String CATEGORY_SPONSORS = "category_sponsors";
		public static final String CREDITS = "credits";
		public static final String CREDIT_BUNDLES = "credit_bundles";
		public static final String DATA = "data";
		public static final String ENQUIRIES = "enquiries";
		public static final String ERRORS = "errors";
		public static final String FAVOURITES = "favourites";
		public static final String FILES = "files";
		public static final String FOUND = "found";
		public static final String LISTING = "listing";
		public static final String LISTING_FIELDS = "listing_fields";
		public static final String LOCATIONS = "locations";
		public static final String ORDER = "order";
		public static final String ORDERS = "orders";
		public static final String PRODUCTS = "products";
		public static final String REDIRECT = "redirect";
		public static final String URI = "uri";
		public static final String URL = "url";
		public static final String USER_DEVICE = "user_device";
		public static final String FIREBASE_CUSTOM_TOKEN = "jwt";

	}

	/**
	 * Path segments; the string value, not the constant name, is what reaches the URL.
	 */
	public static class Route {

		public static final String CHAT = "chat";
		public static final String CHAT_THREADS = "threads";
		public static final String LISTINGS = "listings";
		/**
		 * Used by listings(ArrayList), which sends the ids as parameters under this segment
		 * instead of adding them to the path.
		 */
		public static final String LISTINGS_BATCH = "batch-listings";
		public static final String PROPERTY_OPTIONS = "property-options";
		public static final String USER = "user";
		public static final String LIMITS = "limits";
		public static final String ME = "me";
		public static final String VIEW = "view";
		public static final String VIEWS = "views";
		public static final String ALERTS = "saved-searches";
		public static final String AVATAR = "avatar";
		public static final String SUCCESS = "success";
		public static final String CATEGORIES = "categories";
		public static final String CATEGORY_SPONSORS = "category-sponsors";
		public static final String CATEGORY_SUGGESTIONS = "category-suggestions";
		public static final String CHECKOUT = "checkout";
		public static final String CLASSIFIED = "classified";
		/**
		 * contactUs() builds its path with this segment after v2.
		 */
		public static final String CONTACT_US = "contact-messages";
		public static final String CREDITS = "credits";
		public static final String CREDIT_BUNDLES = "credit-bundles";
		public static final String DEVICES = "devices";
		public static final String EMAIL = "email";
		public static final String ENQUIRIES = "enquiries";
		public static final String FAVOURITES = "favourites";
		public static final String FIELDS = "fields";
		public static final String FILES = "files";
		public static final String LISTING = "listing";
		public static final String LOCATIONS = "locations";
		public static final String MESSAGES = "messages";
		public static final String ORDERS = "orders";
		public static final String PRODUCTS = "products";
		public static final String RELEASE_NOTES = "release-notes";
		public static final String SEND_MOBILE_CODE = "send-mobile-code";
		public static final String STATS = "stats";
		public static final String URI = "uri";
		public static final String USERS = "users";
		public static final String MOBILE = "mobile";
		/**
		 * resetPassword() uses this after users and password; UPDATE_PASSWORD gives the matching
		 * update-mobile path for updatePassword().
		 */
		public static final String RESET_PASSWORD = "reset-mobile";
		public static final String PASSWORD = "password";
		public static final String UPDATE = "update";
		public static final String UPDATE_PASSWORD = "update-mobile";
		public static final String VERIFY = "verify";
		public static final String PREMIUM = "premium";
		public static final String BUSINESSES = "businesses";

	}

	/**
	 * Every path method in Api starts with TWO; none uses ONE.
	 */
	public static class Version {
		@Deprecated
		public static final String ONE = "v1";
		public static final String TWO = "v2";
	}


}
