package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a CustomAuth: first the inherited NetworkUtil through the base injector, then the
 * UserBroker field. The providers are held from construction, and get is called on each of them
 * during every injectMembers call.
 */
public final class CustomAuth_MembersInjector implements MembersInjector<CustomAuth> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public CustomAuth_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces at
    // injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<CustomAuth> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    return new CustomAuth_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(CustomAuth instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Sets only the broker field; the inherited NetworkUtil is left as it was.
   */
  public static void injectMUserBroker(CustomAuth instance, Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }
}
