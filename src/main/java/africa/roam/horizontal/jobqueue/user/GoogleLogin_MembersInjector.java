/*
 * Fills the injectable fields of a GoogleLogin instance from two providers, one for the network
 * utility and one for the user broker. create only wraps the constructor. injectMembers hands the
 * network utility to the BaseInjectorJob injector first, then assigns userBroker, asking each
 * provider for a value on every call.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleLogin_MembersInjector implements MembersInjector<GoogleLogin> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public GoogleLogin_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {  
    // These null checks are Java assertions, so they run only when assertions are enabled.
    // Otherwise a null provider shows up later as a NullPointerException during injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<GoogleLogin> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {  
      return new GoogleLogin_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(GoogleLogin instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Sets only userBroker and leaves the network utility field untouched.
   */
  public static void injectMUserBroker(GoogleLogin instance, Provider<UserBroker> mUserBrokerProvider) {  
    instance.userBroker = mUserBrokerProvider.get();
  }
}
