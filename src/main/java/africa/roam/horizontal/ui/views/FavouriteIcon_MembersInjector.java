/*
 * Fills the userBroker and settingsRepository fields of a FavouriteIcon. Both Providers are kept
 * from construction. injectMembers takes one value from each, user broker first and settings
 * repository second, and hands each to its static setter, which assigns the field directly.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FavouriteIcon_MembersInjector implements MembersInjector<FavouriteIcon> {
  private final Provider<UserBroker> userBrokerProvider;

  /**
   * Despite its name, this supplies the settingsRepository field.
   */
  private final Provider<SettingsRepository> sharedPrefsProvider;

  public FavouriteIcon_MembersInjector(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    this.userBrokerProvider = userBrokerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<FavouriteIcon> create(Provider<UserBroker> userBrokerProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    return new FavouriteIcon_MembersInjector(userBrokerProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(FavouriteIcon instance) {
    // Each setter writes one field only. If a Provider's get throws, injection stops there and the
    // fields after it stay unset.
    injectMUserBroker(instance, userBrokerProvider.get());
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.FavouriteIcon.userBroker")
  public static void injectMUserBroker(FavouriteIcon instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.FavouriteIcon.settingsRepository")
  public static void injectMSharedPrefs(FavouriteIcon instance, SettingsRepository mSharedPrefs) {
    instance.settingsRepository = mSharedPrefs;
  }
}
