package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a CreditsGet: first the inherited NetworkUtil through the base injector, then the
 * UserBroker field. The constructor and create only keep the providers. injectMembers calls get on
 * each provider every time it runs.
 */
public final class CreditsGet_MembersInjector implements MembersInjector<CreditsGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public CreditsGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    // Assertions are checked only when the JVM enables them; otherwise a null provider fails
    // later, on injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<CreditsGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {
    return new CreditsGet_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(CreditsGet instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Sets only the UserBroker field, leaving the inherited NetworkUtil unchanged.
   */
  public static void injectMUserBroker(
      CreditsGet instance, Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }
}
