package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a FacebookLogin in two steps: the inherited NetworkUtil through the base injector, then
 * the UserBroker. The providers are stored at construction. Every injectMembers call asks each
 * provider for a value.
 */
public final class FacebookLogin_MembersInjector implements MembersInjector<FacebookLogin> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public FacebookLogin_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    // Assertions run only when the JVM enables them; otherwise a null provider fails at injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<FacebookLogin> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    return new FacebookLogin_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(FacebookLogin instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Sets only the UserBroker field and leaves the NetworkUtil alone.
   */
  public static void injectMUserBroker(
      FacebookLogin instance, Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }
}
