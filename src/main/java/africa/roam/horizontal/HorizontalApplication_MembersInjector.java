/*
 * Sets the user broker field that HorizontalApplication receives by injection. injectMembers takes
 * one instance from the provider held since construction and writes it through the static
 * injectMUserBroker, which works on any instance. Each call asks the provider again, so the
 * provider's scope decides whether two instances share one broker.
 */
package africa.roam.horizontal;

import africa.roam.horizontal.brokers.UserBroker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class HorizontalApplication_MembersInjector implements MembersInjector<HorizontalApplication> {
  private final Provider<UserBroker> userBrokerProvider;

  public HorizontalApplication_MembersInjector(Provider<UserBroker> userBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
  }

  public static MembersInjector<HorizontalApplication> create(Provider<UserBroker> userBrokerProvider) {
    return new HorizontalApplication_MembersInjector(userBrokerProvider);
  }

  @Override
  public void injectMembers(HorizontalApplication instance) {
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.HorizontalApplication.mUserBroker")
  public static void injectMUserBroker(HorizontalApplication instance, UserBroker mUserBroker) {
    instance.mUserBroker = mUserBroker;
  }
}
