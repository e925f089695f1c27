/*
 * Dagger member injector for FabContact. It takes a UserBroker from its provider and assigns it to
 * the instance's userBroker field, either through injectMembers or by calling the static inject
 * method directly.
 */
package africa.roam.horizontal.ui.views;

import africa.roam.horizontal.brokers.UserBroker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FabContact_MembersInjector implements MembersInjector<FabContact> {
  private final Provider<UserBroker> userBrokerProvider;

  public FabContact_MembersInjector(Provider<UserBroker> userBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
  }

  public static MembersInjector<FabContact> create(Provider<UserBroker> userBrokerProvider) {
    return new FabContact_MembersInjector(userBrokerProvider);
  }

  @Override
  public void injectMembers(FabContact instance) {
    // Calls the provider again on every injection, so each instance gets whatever the provider
    // returns at that time.
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.views.FabContact.mUserBroker")
  public static void injectMUserBroker(FabContact instance, UserBroker mUserBroker) {
    instance.userBroker = mUserBroker;
  }
}
