/*
 * Fills a UserUpdate job's injectable fields from a network-utility provider and a user-broker
 * provider kept in final fields. injectMembers rejects a null job, delegates the network utility
 * to the base-class injector, then sets userBroker. Because values come from the providers at
 * injection time, each job gets whatever the providers return then.
 */
package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserUpdate_MembersInjector implements MembersInjector<UserUpdate> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  public UserUpdate_MembersInjector(Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {  
    // Java assertions, so these checks depend on assertions being enabled.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
  }

  public static MembersInjector<UserUpdate> create(Provider<NetworkUtil> mNetworkUtilProvider, Provider<UserBroker> mUserBrokerProvider) {  
      return new UserUpdate_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider);
  }

  @Override
  public void injectMembers(UserUpdate instance) {  
    // Fails fast with a clear message when asked to inject into null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
  }

  /**
   * Injects only the broker, leaving the network utility field as it was.
   */
  public static void injectMUserBroker(UserUpdate instance, Provider<UserBroker> mUserBrokerProvider) {  
    instance.userBroker = mUserBrokerProvider.get();
  }
}
