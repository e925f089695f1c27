/*
 * Fills the remoteConfig field of a CardSupportPlans instance. The Provider is kept from
 * construction, and each injectMembers call asks it for a RemoteConfig and passes that to the
 * static setter, which can also be called on its own.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.config.RemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CardSupportPlans_MembersInjector implements MembersInjector<CardSupportPlans> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public CardSupportPlans_MembersInjector(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<CardSupportPlans> create(Provider<RemoteConfig> remoteConfigProvider) {
    return new CardSupportPlans_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(CardSupportPlans instance) {
    // get() runs on every injection, so whether two views share one RemoteConfig depends on how
    // the Provider is bound.
    injectMRemoteConfig(instance, remoteConfigProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.CardSupportPlans.remoteConfig")
  public static void injectMRemoteConfig(CardSupportPlans instance, RemoteConfig mRemoteConfig) {
    // The field is assigned from outside its class, so remoteConfig must not be made private.
    instance.remoteConfig = mRemoteConfig;
  }
}
