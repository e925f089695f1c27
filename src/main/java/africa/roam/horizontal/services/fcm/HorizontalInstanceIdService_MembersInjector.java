/*
 * Fills the userBroker field of a HorizontalInstanceIdService with a UserBroker taken from the
 * Provider it was built with. It can be built directly or through create, and offers both an
 * instance method and a static method that do the assignment.
 */
package africa.roam.horizontal.services.fcm;

import africa.roam.horizontal.brokers.UserBroker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HorizontalInstanceIdService_MembersInjector implements MembersInjector<HorizontalInstanceIdService> {
  private final Provider<UserBroker> userBrokerProvider;

  public HorizontalInstanceIdService_MembersInjector(Provider<UserBroker> mUserBrokerProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider first fails
    // when injectMembers calls get().
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<HorizontalInstanceIdService> create(Provider<UserBroker> mUserBrokerProvider) {  
      return new HorizontalInstanceIdService_MembersInjector(mUserBrokerProvider);
  }

  @Override
  public void injectMembers(HorizontalInstanceIdService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether two services share one UserBroker depends on
    // the provider.
    instance.userBroker = this.userBrokerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null, so a null instance throws on the
   * field write.
   */
  public static void injectMUserBroker(HorizontalInstanceIdService instance, Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }
}
