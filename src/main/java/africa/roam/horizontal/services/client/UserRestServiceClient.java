/*
 * Maps account calls onto Retrofit. Registration, profile update and code verification send
 * form-encoded fields to paths with a fixed verbose query. Login reads v2/me with a
 * caller-supplied Authorization value. Devices are added with a JSON body and removed by id. The
 * registration check and credits are plain GETs.
 */
package africa.roam.horizontal.services.client;

import africa.roam.horizontal.objects.device.Device;
import africa.roam.horizontal.objects.device.DeviceResponseWrapper;
import africa.roam.horizontal.objects.user.CreditsResponseWrapper;
import africa.roam.horizontal.objects.user.IsRegisteredResponseWrapper;
import africa.roam.horizontal.objects.user.UserResponseWrapper;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserRestServiceClient {

    /**
     * Each map entry becomes one form field of the registration POST.
     */
    @FormUrlEncoded
    @POST("v2/users?verbose=true")
    Call<UserResponseWrapper> register(@FieldMap Map<String, String> register);

    /**
     * Only the Authorization header is sent, so the credentials must already be encoded in that
     * value.
     */
    @GET("v2/me")
    Call<UserResponseWrapper> login(@Header("Authorization") String bearer);

    @FormUrlEncoded
    @PUT("v2/me?verbose=true")
    Call<UserResponseWrapper> update(@FieldMap Map<String, String> update);

    /**
     * The single code value is sent as the form field code. The mobile check below works the same
     * way.
     */
    @FormUrlEncoded
    @PUT("v2/user/verify/email?verbose=true")
    Call<UserResponseWrapper> verifyEmail(@Field("code") String code);

    @FormUrlEncoded
    @PUT("v2/user/verify/mobile?verbose=true")
    Call<UserResponseWrapper> verifyMobile(@Field("code") String code);

    /**
     * Device is serialised by the converter as the JSON body.
     */
    @POST("v2/user/devices?verbose=true")
    Call<DeviceResponseWrapper> registerDevice(@Body Device body);

    /**
     * The device to remove is named by a numeric id in the path.
     */
    @DELETE("v2/user/devices/{id}")
    Call<DeviceResponseWrapper> deregisterDevice(@Path("id") long id);

    /**
     * The number goes into the mobile_number query parameter. Retrofit omits the parameter
     * entirely if the value is null.
     */
    @GET("v2/users")
    Call<IsRegisteredResponseWrapper> isRegistered(@Query("mobile_number") String mobileNumber);

    @GET("v2/user/credits")
    Call<CreditsResponseWrapper> creditsGet();

}
