/*
 * Assigns the service's five @Inject fields from dependency providers. A component builds an
 * instance through create, passing one provider per field, then calls injectMembers on the
 * service; that method takes one get() from each provider and stores the result through the
 * matching static setter, in the order settings broker, user broker, analytics, shared prefs
 * repository, file repository. The static setters write the package-private fields directly, which
 * requires this class to share the service's package. Each setter can also be called on its own.
 */
package africa.roam.horizontal.services.fcm;

import africa.roam.horizontal.brokers.SettingsBroker;
import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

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
public final class HorizontalMessagingService_MembersInjector implements MembersInjector<HorizontalMessagingService> {
  // Providers are stored rather than values, so each injectMembers call asks them again for
  // objects.
  private final Provider<SettingsBroker> settingsBrokerProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  public HorizontalMessagingService_MembersInjector(Provider<SettingsBroker> settingsBrokerProvider,
      Provider<UserBroker> userBrokerProvider, Provider<Analytics> analyticsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    this.settingsBrokerProvider = settingsBrokerProvider;
    this.userBrokerProvider = userBrokerProvider;
    this.analyticsProvider = analyticsProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  // Static factory that does the same as the constructor, taking the providers in the same order.
  public static MembersInjector<HorizontalMessagingService> create(
      Provider<SettingsBroker> settingsBrokerProvider, Provider<UserBroker> userBrokerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider) {
    return new HorizontalMessagingService_MembersInjector(
        settingsBrokerProvider,
        userBrokerProvider,
        analyticsProvider,
        sharedPrefsRepositoryProvider,
        fileRepositoryProvider);
  }

  // Every field is overwritten on each call, so injecting the same service twice replaces the
  // earlier values.
  @Override
  public void injectMembers(HorizontalMessagingService instance) {
    injectMSettingsBroker(instance, settingsBrokerProvider.get());
    injectMUserBroker(instance, userBrokerProvider.get());
    injectMAnalytics(instance, analyticsProvider.get());
    injectMSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
    injectMFileRepository(instance, fileRepositoryProvider.get());
  }

  // The annotation gives the fully qualified name of the field this setter writes.
  @InjectedFieldSignature("africa.roam.horizontal.services.fcm.HorizontalMessagingService.mSettingsBroker")
  public static void injectMSettingsBroker(
      HorizontalMessagingService instance, SettingsBroker settingsBroker) {
    instance.mSettingsBroker = settingsBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.services.fcm.HorizontalMessagingService.mUserBroker")
  public static void injectMUserBroker(
      HorizontalMessagingService instance, UserBroker userBroker) {
    instance.mUserBroker = userBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.services.fcm.HorizontalMessagingService.mAnalytics")
  public static void injectMAnalytics(HorizontalMessagingService instance, Analytics analytics) {
    instance.mAnalytics = analytics;
  }

  @InjectedFieldSignature("africa.roam.horizontal.services.fcm.HorizontalMessagingService.mSharedPrefsRepository")
  public static void injectMSharedPrefsRepository(
      HorizontalMessagingService instance, SharedPrefsRepository sharedPrefsRepository) {
    instance.mSharedPrefsRepository = sharedPrefsRepository;
  }

  @InjectedFieldSignature("africa.roam.horizontal.services.fcm.HorizontalMessagingService.mFileRepository")
  public static void injectMFileRepository(
      HorizontalMessagingService instance, FileRepository fileRepository) {
    instance.mFileRepository = fileRepository;
  }
}
