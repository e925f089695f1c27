/*
 * Fills BusinessDetailsFragment's injected fields from seven providers. injectMembers first sets
 * the fields that the two base classes own, through their own injectors, and then sets the three
 * fields declared on BusinessDetailsFragment. Each provider is asked once per injectMembers call.
 * The base-class and subclass SettingsRepository, UserBroker and RemoteConfig fields are therefore
 * filled from separate providers and match only if those providers hand out shared instances. The
 * static inject methods let each subclass field be set on its own.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.config.RemoteConfig;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class BusinessDetailsFragment_MembersInjector implements MembersInjector<BusinessDetailsFragment> {
  /**
   * Providers whose names start with list or adapter feed base-class fields; sharedPrefsProvider
   * and the field-prefixed providers feed fields declared on BusinessDetailsFragment.
   */
  private final Provider<SettingsRepository> listSettingsRepositoryProvider;

  private final Provider<RemoteConfig> listRemoteConfigProvider;

  private final Provider<SettingsRepository> adapterSettingsRepositoryProvider;

  private final Provider<UserBroker> listUserBrokerProvider;

  private final Provider<SettingsRepository> sharedPrefsProvider;

  private final Provider<UserBroker> fieldUserBrokerProvider;

  private final Provider<RemoteConfig> fieldRemoteConfigProvider;

  /**
   * Parameter order matters because create and callers pass the providers positionally, and
   * several share the same type, so a swap would compile yet inject the wrong source.
   */
  public BusinessDetailsFragment_MembersInjector(
      Provider<SettingsRepository> listSettingsRepositoryProvider,
      Provider<RemoteConfig> listRemoteConfigProvider,
      Provider<SettingsRepository> adapterSettingsRepositoryProvider,
      Provider<UserBroker> listUserBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider,
      Provider<UserBroker> fieldUserBrokerProvider,
      Provider<RemoteConfig> fieldRemoteConfigProvider) {
    this.listSettingsRepositoryProvider = listSettingsRepositoryProvider;
    this.listRemoteConfigProvider = listRemoteConfigProvider;
    this.adapterSettingsRepositoryProvider = adapterSettingsRepositoryProvider;
    this.listUserBrokerProvider = listUserBrokerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.fieldUserBrokerProvider = fieldUserBrokerProvider;
    this.fieldRemoteConfigProvider = fieldRemoteConfigProvider;
  }

  /**
   * Static factory with the same positional provider order as the constructor.
   */
  public static MembersInjector<BusinessDetailsFragment> create(
      Provider<SettingsRepository> listSettingsRepositoryProvider,
      Provider<RemoteConfig> listRemoteConfigProvider,
      Provider<SettingsRepository> adapterSettingsRepositoryProvider,
      Provider<UserBroker> listUserBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider,
      Provider<UserBroker> fieldUserBrokerProvider,
      Provider<RemoteConfig> fieldRemoteConfigProvider) {
    return new BusinessDetailsFragment_MembersInjector(listSettingsRepositoryProvider, listRemoteConfigProvider, adapterSettingsRepositoryProvider, listUserBrokerProvider, sharedPrefsProvider, fieldUserBrokerProvider, fieldRemoteConfigProvider);
  }

  @Override
  public void injectMembers(BusinessDetailsFragment instance) {
    // Base-class fields are set before the subclass fields, working up from BaseListFragment
    // through BaseListingListFragment.
    BaseListFragment_MembersInjector.injectMSettingsRepository(instance, listSettingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMRemoteConfig(instance, listRemoteConfigProvider.get());
    BaseListingListFragment_MembersInjector.injectMSettingsRepository(instance, adapterSettingsRepositoryProvider.get());
    BaseListingListFragment_MembersInjector.injectMUserBroker(instance, listUserBrokerProvider.get());
    // Fills the subclass field sharedPrefs, which is separate from the base-class
    // SettingsRepository set above.
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
    injectMUserBroker(instance, fieldUserBrokerProvider.get());
    injectMRemoteConfig(instance, fieldRemoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BusinessDetailsFragment.mSharedPrefs")
  public static void injectMSharedPrefs(BusinessDetailsFragment instance,
      SettingsRepository mSharedPrefs) {
    // Writes the field directly, which requires the field to be visible from this package rather
    // than private.
    instance.sharedPrefs = mSharedPrefs;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BusinessDetailsFragment.mUserBroker")
  public static void injectMUserBroker(BusinessDetailsFragment instance, UserBroker mUserBroker) {
    // Sets the subclass's own userBroker, distinct from the UserBroker the base class receives.
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BusinessDetailsFragment.mRemoteConfig")
  public static void injectMRemoteConfig(BusinessDetailsFragment instance,
      RemoteConfig mRemoteConfig) {
    // remoteConfig is set apart from the RemoteConfig the base class receives, and it comes
    // from a different provider.
    instance.remoteConfig = mRemoteConfig;
  }
}
