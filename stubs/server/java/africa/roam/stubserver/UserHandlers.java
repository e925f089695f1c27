package africa.roam.stubserver;

import africa.roam.stubserver.ApiServer.Handler;

import com.google.gson.JsonObject;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static africa.roam.stubserver.Store.id;
import static africa.roam.stubserver.Store.text;

/**
 * STAND-IN server part: users of the stand-in marketplace server. Log in (v2/me by the
 * authorization header), register, update, mobile/email verification and password reset with
 * codes the server makes (tests read them with ApiServer.getCode), devices and credits.
 */
class UserHandlers {

    private static final String[] DPI = {"ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi"};
    private static final String[] EDITABLE = {"email", "user_name", "firstname", "lastname", "name",
            "mobile_number", "mobile_number_country", "location_id", "firebase_uid"};

    static void register(ApiServer api) {
        Store store = api.store;

        api.on("GET", "v2/me", (request, reply) -> userReply(request, request.requireUser(), reply));
        api.on("PUT", "v2/me", (request, reply) -> {
            JsonObject user = request.requireUser();
            splitUsername(request, user);
            String mobile = e164(request.param("mobile_number"), request.param("mobile_number_country"));
            if (mobile != null && !Store.mobileKey(mobile).equals(Store.mobileKey(text(user, "mobile_number")))) {
                // a new number is verified again (v2/user/send-mobile-code, v2/user/verify/mobile)
                user.addProperty("mobile_number_verified", false);
                user.getAsJsonObject("verified_services").addProperty("phone", false);
            }
            for (String key : EDITABLE) {
                if (request.param(key) != null) {
                    user.addProperty(key, request.param(key));
                }
            }
            if (mobile != null) {
                user.addProperty("mobile_number", mobile);
            }
            if (request.param("password") != null) {
                store.passwords.put(id(user), request.param("password"));
            }
            for (String key : new String[] {"delivery-offered", "delivery-details"}) {
                // the profile form sends properties[key]
                String value = request.param("properties[" + key + "]");
                if (value != null) {
                    user.getAsJsonObject("properties").addProperty(key, value);
                }
            }
            JsonObject location = store.locationsById.get(text(user, "location_id"));
            user.addProperty("location_title", location == null ? "" : text(location, "title"));
            userReply(request, user, reply);
        });

        api.on("POST", "v2/users", (request, reply) -> {
            String mobile = request.require("mobile_number");
            request.require("password");
            if (store.userByMobile(mobile) != null) {
                throw request.invalid("mobile_number", "The mobile number has already been taken.");
            }
            JsonObject fields = new JsonObject();
            request.fields.forEach((key, values) -> fields.addProperty(key, values.get(0)));
            splitUsername(request, fields);
            JsonObject user = store.newUser(fields, store.newId());
            store.makeCode(mobile);
            userReply(request, user, reply);
        });
        api.on("GET", "v2/users", (request, reply) ->
                reply.data.addProperty("found", store.userByMobile(request.require("mobile_number")) != null));

        api.on("POST", "v2/users/password/reset-mobile", (request, reply) -> {
            String mobile = request.require("mobile_number");
            if (store.userByMobile(mobile) == null) {
                throw request.invalid("mobile_number", "No account uses this mobile number.");
            }
            store.makeCode(mobile);
            reply.message = "A reset code was sent to " + mobile + ".";
        });
        api.on("POST", "v2/users/password/update-mobile", (request, reply) -> {
            String mobile = request.require("mobile_number");
            String password = request.require("password");
            JsonObject user = store.userByMobile(mobile);
            String code = store.codes.get(Store.mobileKey(mobile));
            if (user == null || code == null || !code.equals(request.param("mobile_number_verification_code"))) {
                throw request.invalid("mobile_number_verification_code", "The verification code is wrong.");
            }
            store.codes.remove(Store.mobileKey(mobile));
            store.passwords.put(id(user), password);
            user.addProperty("mobile_number_verified", true);
            reply.message = "Your password was changed.";
        });
        api.on("POST", "v2/users/avatar", (request, reply) -> {
            JsonObject user = request.requireUser();
            request.files.stream().filter(file -> "avatar".equals(file.name)).findFirst().ifPresent(file -> {
                String link = store.keep(file);
                for (String dpi : DPI) {
                    user.getAsJsonObject("avatars").addProperty(dpi, link);
                }
            });
            userReply(request, user, reply);
        });

        Handler sendCode = (request, reply) -> store.makeCode(text(request.requireUser(), "mobile_number"));
        api.on("POST", "v2/user/send-mobile-code", sendCode);
        api.on("GET", "v2/user/send-mobile-code", sendCode);
        Handler verify = (request, reply) -> {
            JsonObject user = request.requireUser();
            String code = store.codes.get(Store.mobileKey(text(user, "mobile_number")));
            if (code == null || !code.equals(request.param("code"))) {
                throw request.invalid("code", "The verification code is wrong.");
            }
            boolean email = "email".equals(request.pathParams.get("kind"));
            user.addProperty(email ? "email_verified" : "mobile_number_verified", true);
            user.getAsJsonObject("verified_services").addProperty(email ? "email" : "phone", true);
            userReply(request, user, reply);
        };
        api.on("PUT", "v2/user/verify/{kind}", verify);
        api.on("POST", "v2/user/verify/{kind}", verify);

        // data is the Credits object itself, as CreditsDeserializer and CreditBundleActivity read it
        api.on("GET", "v2/user/credits", (request, reply) -> reply.data = request.requireUser().getAsJsonObject("credits"));

        api.on("POST", "v2/user/devices", (request, reply) -> {
            JsonObject user = request.requireUser();
            JsonObject device = request.json.deepCopy();
            request.fields.forEach((key, values) -> {
                if (!device.has(key)) {
                    device.addProperty(key, values.get(0));
                }
            });
            long deviceId = store.newId();
            device.addProperty("id", deviceId);
            device.addProperty("user_id", id(user));
            store.devices.put(deviceId, device);
            user.addProperty("has_device", true);
            reply.data.add("user_device", device);
        });
        api.on("DELETE", "v2/user/devices/{id}", (request, reply) -> {
            JsonObject user = request.requireUser();
            JsonObject device = store.devices.get(request.pathId("id"));
            if (device == null || device.get("user_id").getAsLong() != id(user)) {
                throw new ApiServer.ApiError(404, "Unknown device.");
            }
            store.devices.remove(request.pathId("id"));
            user.addProperty("has_device", store.devices.values().stream()
                    .anyMatch(d -> d.get("user_id").getAsLong() == id(user)));
            reply.data.add("user_device", device);
        });
    }

    /** The profile form sends a national number beside its country: stored in E.164, as at register. */
    private static String e164(String number, String country) {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            return number == null ? null : util.format(util.parse(number, country), PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            return number;
        }
    }

    /** The app sends one "username" (register, profile): its first word is the first name, the rest the last name. */
    private static void splitUsername(Request request, JsonObject into) {
        String username = request.param("username");
        if (username != null) {
            String[] parts = username.trim().split("\\s+", 2);
            into.addProperty("firstname", parts[0]);
            into.addProperty("lastname", parts.length > 1 ? parts[1] : "");
            into.addProperty("name", username.trim());
        }
    }

    /** A Firebase custom token: a JWT naming the user's id as its uid, unsigned (no Firebase project checks it). */
    private static String customToken(String uid) {
        JsonObject payload = new JsonObject();
        payload.addProperty("uid", uid);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        // Firebase custom tokens are JWTs signed with RS256 by a service account key, and their
        // payload carries iss, sub, aud, iat and exp claims as well as uid. This token instead has
        // "alg":"none", an empty signature after the final dot and only uid in its payload, so
        // Firebase Authentication itself would reject it at sign-in.
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** data.user, plus meta.jwt (the Firebase custom token) and meta.user_social for social logins. */
    private static void userReply(Request request, JsonObject user, ApiServer.Reply reply) {
        reply.data.add("user", user);
        reply.meta.addProperty("jwt", customToken(text(user, "id")));
        JsonObject social = request.socialLogin();
        if (social != null) {
            reply.meta.add("user_social", social);
        }
    }
}
