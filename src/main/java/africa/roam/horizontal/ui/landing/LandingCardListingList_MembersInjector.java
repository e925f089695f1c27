/*
 * Fills LandingCardListingList's settingsRepository field. create wraps the provider in a new
 * injector. injectMembers gets one SettingsRepository from it per call and assigns it through
 * injectMSettingsRepository, which other code can also call with a ready value.
 */
package africa.roam.horizontal.ui.landing;

import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LandingCardListingList_MembersInjector implements MembersInjector<LandingCardListingList> {
  /**
   * The only dependency this landing card receives by injection.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public LandingCardListingList_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<LandingCardListingList> create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new LandingCardListingList_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(LandingCardListingList instance) {
    injectMSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.landing.LandingCardListingList.settingsRepository")
  public static void injectMSettingsRepository(LandingCardListingList instance, SettingsRepository mSettingsRepository) {
    // Overwrites any earlier repository, with no check on the value.
    instance.settingsRepository = mSettingsRepository;
  }
}
