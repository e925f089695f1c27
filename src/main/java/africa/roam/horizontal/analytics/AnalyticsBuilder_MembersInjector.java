/*
 * Dagger members injector that fills the three @Inject fields of AnalyticsBuilder from providers.
 * The AnalyticsBuilder constructor asks the application component for injection and reads
 * settingsBroker and userBroker right after. Because of that, all fields must be set by the time
 * injectMembers returns.
 */
package africa.roam.horizontal.analytics;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;

import com.oneafricamedia.library.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsBuilder_MembersInjector implements MembersInjector<AnalyticsBuilder> {
  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<UserBroker> mUserBrokerProvider;

  private final Provider<SettingsBroker> mSettingsBrokerProvider;

  public AnalyticsBuilder_MembersInjector(Provider<Analytics> mAnalyticsProvider,
      Provider<UserBroker> mUserBrokerProvider, Provider<SettingsBroker> mSettingsBrokerProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mUserBrokerProvider = mUserBrokerProvider;
    this.mSettingsBrokerProvider = mSettingsBrokerProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<AnalyticsBuilder> create(Provider<Analytics> mAnalyticsProvider,
      Provider<UserBroker> mUserBrokerProvider, Provider<SettingsBroker> mSettingsBrokerProvider) {
    return new AnalyticsBuilder_MembersInjector(mAnalyticsProvider, mUserBrokerProvider, mSettingsBrokerProvider);
  }

  @Override
  public void injectMembers(AnalyticsBuilder instance) {
    // Each provider is queried at injection time, once per builder instance, in the order
    // analytics, user broker, settings broker.
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMUserBroker(instance, mUserBrokerProvider.get());
    injectMSettingsBroker(instance, mSettingsBrokerProvider.get());
  }

  // Assigns the field directly, which works because the field has package access and this class is
  // in the same package.
  @InjectedFieldSignature("africa.roam.horizontal.analytics.AnalyticsBuilder.mAnalytics")
  public static void injectMAnalytics(AnalyticsBuilder instance, Analytics mAnalytics) {
    instance.analytics = mAnalytics;
  }

  @InjectedFieldSignature("africa.roam.horizontal.analytics.AnalyticsBuilder.mUserBroker")
  public static void injectMUserBroker(AnalyticsBuilder instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.analytics.AnalyticsBuilder.mSettingsBroker")
  public static void injectMSettingsBroker(AnalyticsBuilder instance,
      SettingsBroker mSettingsBroker) {
    instance.settingsBroker = mSettingsBroker;
  }
}
