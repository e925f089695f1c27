/*
 * Fills a UserVerify's dependencies from two providers. The network utility goes into the
 * base-class field through BaseInjectorJob_MembersInjector, and the value from the UserBroker
 * provider goes into userBroker. create() is a static factory for the injector, and
 * injectMUserBroker sets only the broker field.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVerify_MembersInjector implements MembersInjector<UserVerify> {
  private final Provider<NetworkUtil> networkUtilProvider;
  private final Provider<UserBroker> userBrokerProvider;

  public UserVerify_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    // These null checks run only when Java assertions are enabled; without them, a null provider
    // is stored as given.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<UserVerify> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    return new UserVerify_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(UserVerify instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    // The provider is asked again on every call, so whether jobs share one broker depends on the
    // provider.
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Sets only userBroker and leaves the network utility untouched.
   */
  public static void injectMUserBroker(UserVerify instance, Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }
}
