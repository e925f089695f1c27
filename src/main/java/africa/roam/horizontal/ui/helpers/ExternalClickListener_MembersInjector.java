/*
 * Fills ExternalClickListener's settingsRepository field from a SettingsRepository provider,
 * fetching the value anew each time injectMembers runs. The helper is not a fragment, but the same
 * steps apply: the constructor or create stores the provider, and injectMembers gets a value and
 * assigns it.
 */
package africa.roam.horizontal.ui.helpers;

import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ExternalClickListener_MembersInjector implements MembersInjector<ExternalClickListener> {
  private final Provider<SettingsRepository> sharedPrefsProvider;

  public ExternalClickListener_MembersInjector(Provider<SettingsRepository> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<ExternalClickListener> create(Provider<SettingsRepository> sharedPrefsProvider) {
    return new ExternalClickListener_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(ExternalClickListener instance) {
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  /**
   * The method name says sharedPrefs, but the field it writes is settingsRepository, as the
   * annotation records.
   */
  @InjectedFieldSignature("africa.roam.horizontal.ui.helpers.ExternalClickListener.settingsRepository")
  public static void injectMSharedPrefs(ExternalClickListener instance, SettingsRepository mSharedPrefs) {
    instance.settingsRepository = mSharedPrefs;
  }
}
