/*
 * Fills the three injected fields of an IntroActivity (settingsBroker, analytics and userBroker)
 * for Dagger. injectMembers asks each provider for a value when it runs and passes it to a static
 * helper that does one plain field write. The static helpers can also be called on their own to
 * set a single field.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;

import com.oneafricamedia.library.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  /**
   * One provider per field, kept so that every injectMembers call asks for a value again rather
   * than reusing one from construction time.
   */
  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public IntroActivity_MembersInjector(Provider<SettingsBroker> settingsBrokerProvider,
      Provider<Analytics> analyticsProvider, Provider<UserBroker> userBrokerProvider) {
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userBrokerProvider = userBrokerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SettingsBroker> settingsBrokerProvider, Provider<Analytics> analyticsProvider,
      Provider<UserBroker> userBrokerProvider) {
    return new IntroActivity_MembersInjector(settingsBrokerProvider, analyticsProvider, userBrokerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The order is settings broker, analytics, then user broker; each write stands alone, so the
    // order has no effect on the result.
    injectMSettingsBroker(instance, settingsBrokerProvider.get());
    injectMAnalytics(instance, analyticsProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.IntroActivity.mSettingsBroker")
  public static void injectMSettingsBroker(IntroActivity instance,
      SettingsBroker mSettingsBroker) {
    instance.settingsBroker = mSettingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.IntroActivity.mAnalytics")
  public static void injectMAnalytics(IntroActivity instance, Analytics mAnalytics) {
    instance.analytics = mAnalytics;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.IntroActivity.mUserBroker")
  public static void injectMUserBroker(IntroActivity instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }
}
