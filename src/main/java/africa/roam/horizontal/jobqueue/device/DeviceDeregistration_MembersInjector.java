/*
 * Dagger member injector for DeviceDeregistration. Each injectMembers call first fills the
 * inherited NetworkUtil field through BaseInjectorJob_MembersInjector. It then asks the user
 * broker provider and the shared-prefs provider for a value and stores each in the job's field.
 * The static inject methods each set one field, for callers that inject fields one at a time.
 */
package africa.roam.horizontal.jobqueue.device;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDeregistration_MembersInjector implements MembersInjector<DeviceDeregistration> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public DeviceDeregistration_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {  
    // These checks run only with Java assertions enabled; with assertions off, a null user-broker
    // or prefs provider is stored and throws NullPointerException at its first get in
    // injectMembers.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
    assert mSharedPrefsRepositoryProvider != null;
    this.sharedPrefsRepositoryProvider = mSharedPrefsRepositoryProvider;
  }

  public static MembersInjector<DeviceDeregistration> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {  
      return new DeviceDeregistration_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider, mSharedPrefsRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceDeregistration instance) {
    // A null job is rejected with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
    instance.sharedPrefsRepository = sharedPrefsRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check. A null instance throws NullPointerException only
   * after the provider's get has run, because Java evaluates the right-hand side before checking
   * the target of a field assignment.
   */
  public static void injectMUserBroker(DeviceDeregistration instance,
      Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }

  public static void injectMSharedPrefsRepository(DeviceDeregistration instance,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {
    instance.sharedPrefsRepository = mSharedPrefsRepositoryProvider.get();
  }
}
