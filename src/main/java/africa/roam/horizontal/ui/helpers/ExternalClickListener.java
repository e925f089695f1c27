/*
 * Turns a tap on a contact value into an outgoing action and records it. onClick picks an intent
 * by Type (a mail compose, a web page, a dial, or a web link for WhatsApp). It hands that intent
 * to IntentUtils.showExternal with a Type-specific error string formatted with the contact value.
 * It then logs the optional analytics event and, when a conversion id was given, tracks the
 * conversion and queues a stats update for phone and WhatsApp contacts. An empty contact value
 * skips all of this and shows a generic error dialog instead.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.HorizontalApplication;
import africa.roam.horizontal.R;
import africa.roam.horizontal.analytics.AnalyticsBuilder;
import africa.roam.horizontal.api.StatsUpdateWorker;
import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.horizontal.utils.DialogUtil;
import africa.roam.horizontal.utils.IntentUtils;
import africa.roam.rtb.RtbTracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.IOException;
import java.net.URLEncoder;

import javax.inject.Inject;

public class ExternalClickListener implements View.OnClickListener {

  private String contactValue;
  private Activity activity;

  private Type type;
  private AnalyticsBuilder analyticsBuilder;
  @Inject SettingsRepository settingsRepository;
  private String conversionId; //The conversion we should track when the action takes place.

  public ExternalClickListener(
      Activity activity, Type type, String contactValue, String conversionId) {
    this(activity, type, contactValue, null, conversionId);
  }

  public ExternalClickListener(
      Activity activity,
      Type type,
      String contactValue,
      AnalyticsBuilder analyticsBuilder,
      String conversionId) {
    // Injection runs in the only constructor that does work, so settingsRepository is filled
    // before any click can arrive; the four-argument constructor delegates here with a null
    // analytics builder.
    HorizontalApplication.component().inject(this);
    this.contactValue = contactValue;
    this.type = type;
    this.activity = activity;
    this.analyticsBuilder = analyticsBuilder;
    this.conversionId = conversionId;
  }

  @Override
  public void onClick(View view) {

    Context context = view.getContext();
    if (!TextUtils.isEmpty(contactValue)) {
      Intent intent = null;
      String contactType = null;
      // Only PHONE and WHATSAPP set contactType, so only those two reach the stats worker below;
      // every case sets trackingAction.
      String trackingAction = null;

      switch (type) {
        case EMAIL:
          intent = new Intent(Intent.ACTION_SENDTO);
          intent.setData(Uri.parse("mailto:" + contactValue));
          trackingAction = "email";
          break;

        case WEBSITE:
          intent = IntentUtils.getWebIntent(contactValue);
          trackingAction = "website";
          break;

        case PHONE:
          intent = IntentUtils.getCallIntent(contactValue);
          contactType = type.getContactTypeName();
          trackingAction = "call";
          break;


        case WHATSAPP:
          intent = IntentUtils.getWebIntent(contactValue);
          trackingAction = "whatsapp";
          contactType = type.getContactTypeName();
          break;
      }

      // The Type's error resource is formatted with contactValue as its argument, so the message
      // can name the value that could not be opened.
      IntentUtils.showExternal(
          activity, intent, activity.getString(type.getErrorMessageResId(), contactValue),
          contactValue);

      if (analyticsBuilder != null) {
        if (!TextUtils.isEmpty(trackingAction)) {
          analyticsBuilder.setAction(trackingAction);
        }

        analyticsBuilder.log();
      }

      // Conversion tracking runs after showExternal returns and does not depend on analytics; with
      // a null conversionId neither RTB tracking nor the stats worker is touched.
      if (conversionId != null) {
        RtbTracking.getInstance().conversion(conversionId).track(context);

        if (contactType != null) {
          StatsUpdateWorker.enqueue(context, conversionId, contactType);
        }
      }
    } else {
      DialogUtil.error(activity, R.string.error_generic).show();
    }
  }

  /**
   * Prepares a deep linked whatsapp url which opens a chat with the supplied phone number and
   * message text
   *
   * @param phoneNo The phone number to send the whatsapp message to
   * @param message The message text to send
   * @return Properly encoded whatsapp deep link
   */
  public static String buildWhatsappLink(String phoneNo, String message) throws IOException {
    // %1$s takes the number as given and %2$s the encoded text; URLEncoder turns spaces into '+',
    // so ("123", "Hi there") fills the template to end in 123/?text=Hi+there.
    String template = "https://wa.me/%1$s/?text=%2$s";
    // The declared IOException covers the checked UnsupportedEncodingException that this encode
    // overload can throw.
    String encodedMessage = URLEncoder.encode(message, "UTF-8");

    return String.format(template, phoneNo, encodedMessage);
  }

  public enum Type {
    /**
     * Each constant pairs the string resource passed to showExternal as its error message with the
     * name sent to StatsUpdateWorker; only the PHONE and WHATSAPP names are ever sent.
     */
    WEBSITE(R.string.error_no_app_website, "website"), EMAIL(R.string.error_no_app_email, "email"),
    PHONE(R.string.error_no_app_phone, "phone"), WHATSAPP(R.string.error_no_whatsapp, "whatsapp");

    private int mErrorMessageResId;
    private String mContactTypeName;

    private Type(int errorMessageResId, String contactTypeName) {
      this.mErrorMessageResId = errorMessageResId;
      this.mContactTypeName = contactTypeName;
    }

    public int getErrorMessageResId() {
      return mErrorMessageResId;
    }

    public String getContactTypeName() {
      return mContactTypeName;
    }

  }
}
