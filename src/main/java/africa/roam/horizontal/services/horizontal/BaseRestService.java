package africa.roam.horizontal.services.horizontal;

import africa.roam.horizontal.api.ApiHelper;
import africa.roam.horizontal.dagger.InjectWrapperUserBroker;
import africa.roam.horizontal.objects.user.User;
import africa.roam.horizontal.utils.GsonUtils;
import africa.roam.horizontal.utils.LanguageManager;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the Retrofit services: builds the client of getClientClass() on the API base URL that
 * ApiHelper reads, reading responses with GsonUtils.getForServer(). Every request carries the
 * Api builder's locale and app version headers (not its user agent: the server answers a refused
 * field with 400 here, as BaseInjectorJob reads, and with 422 to the Api builder's agent); a
 * request without its own Authorization gets the logged-in user's.
 */
public abstract class BaseRestService<C> {

    private Context context;

    private C client;

    public BaseRestService(Context context) {
        this.context = context;
    }

    protected abstract Class<C> getClientClass();

    protected Context getContext() {
        return context;
    }

    protected synchronized C getClient() {
        if (client == null) {
            String baseUrl = ApiHelper.getInstance(context).getBaseApiUrl();
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(httpClient)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtils.getForServer()))
                    .build()
                    .create(getClientClass());
        }
        return client;
    }

    protected <R> Response<R> call(Call<R> call) throws IOException {
        return call.execute();
    }

    /**
     * The logged-in user's auth, or the anonymous auth when nobody is logged in.
     */
    public static String getBasicAuth() {
        return getBasicAuth(true);
    }

    /**
     * The logged-in user's auth; when nobody is logged in, the anonymous auth if allowAnonymous,
     * else null (no Authorization header).
     */
    public static String getBasicAuth(boolean allowAnonymous) {
        // One read of the stored user: a stored user is a logged-in one.
        User user = new InjectWrapperUserBroker().getUserBroker().getUser();
        if (user != null) {
            return user.getAuth();
        }
        return allowAnonymous ? getAnonAuth() : null;
    }

    /**
     * e.g. ("0712", "pw") gives "Basic MDcxMjpwdw==".
     */
    public static String getBasicAuth(String username, String password) {
        String credential = String.format("%s:%s", username, password);
        return String.format("Basic %s", Base64.encodeToString(credential.getBytes(), Base64.NO_WRAP));
    }

    public static String getAnonAuth() {
        return getBasicAuth("anonymous", "anonymous");
    }

    private static class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("locale", LanguageManager.getLanguage().getIso())
                    .header("X-App-Version", "1.0.85");
            if (request.header("Authorization") == null) {
                String auth = getBasicAuth(false);
                if (auth != null) {
                    builder.header("Authorization", auth);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
