package africa.roam.horizontal.objects.user;

/**
 * The social account a login or registration came from (meta.user_social), read by Gson
 * reflection: the field names are the JSON keys.
 */
public class UserSocial {
    public String provider;
    public String token;
}
