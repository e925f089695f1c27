/*
 * Fills SettingsFragment's single injected field, mSharedPrefs, from one SettingsRepository
 * provider. injectMembers fetches the value anew on each call, and the static injectMSharedPrefs
 * can write the field on its own without a provider.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsRepository> sharedPrefsProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsRepository> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsRepository> sharedPrefsProvider) {
    return new SettingsFragment_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Only the class's own field is injected; no base-class field is filled here.
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.SettingsFragment.mSharedPrefs")
  public static void injectMSharedPrefs(SettingsFragment instance, SettingsRepository mSharedPrefs) {
    // Replaces any earlier value.
    instance.mSharedPrefs = mSharedPrefs;
  }
}
