/*
 * Dagger members injector that fills the mUserBroker field of an InjectWrapperUserBroker.
 * injectMembers takes one UserBroker from the provider and writes it through the static
 * injectMUserBroker.
 */
package africa.roam.horizontal.dagger;

import africa.roam.horizontal.brokers.UserBroker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InjectWrapperUserBroker_MembersInjector implements MembersInjector<InjectWrapperUserBroker> {
  private final Provider<UserBroker> userBrokerProvider;

  public InjectWrapperUserBroker_MembersInjector(Provider<UserBroker> userBrokerProvider) {
    this.userBrokerProvider = userBrokerProvider;
  }

  public static MembersInjector<InjectWrapperUserBroker> create(Provider<UserBroker> userBrokerProvider) {
    return new InjectWrapperUserBroker_MembersInjector(userBrokerProvider);
  }

  @Override
  public void injectMembers(InjectWrapperUserBroker instance) {
    // Takes a broker from the provider on each injection, so each wrapper gets whatever the
    // provider returns at that moment.
    injectMUserBroker(instance, userBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.dagger.InjectWrapperUserBroker.mUserBroker")
  public static void injectMUserBroker(InjectWrapperUserBroker instance, UserBroker mUserBroker) {
    // Writes the package-private field directly. This works because the injector and
    // InjectWrapperUserBroker are in the same package.
    instance.mUserBroker = mUserBroker;
  }
}
