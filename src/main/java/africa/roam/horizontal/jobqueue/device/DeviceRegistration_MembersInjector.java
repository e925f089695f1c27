/*
 * Dagger member injector for DeviceRegistration. injectMembers first fills the inherited
 * NetworkUtil field through BaseInjectorJob_MembersInjector. It then sets userBroker and
 * sharedPrefsRepository, with one get call per field per injection. The static per-field methods
 * let a caller set a single field without touching the others.
 */
package africa.roam.horizontal.jobqueue.device;

import africa.roam.horizontal.brokers.UserBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.repositories.horizontal.SharedPrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceRegistration_MembersInjector implements MembersInjector<DeviceRegistration> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<UserBroker> userBrokerProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public DeviceRegistration_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {  
    // These null checks depend on Java assertions being enabled; without them a null provider is
    // accepted and fails at its first get.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mUserBrokerProvider != null;
    this.userBrokerProvider = mUserBrokerProvider;
    assert mSharedPrefsRepositoryProvider != null;
    this.sharedPrefsRepositoryProvider = mSharedPrefsRepositoryProvider;
  }

  public static MembersInjector<DeviceRegistration> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<UserBroker> mUserBrokerProvider,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {  
      return new DeviceRegistration_MembersInjector(mNetworkUtilProvider, mUserBrokerProvider, mSharedPrefsRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceRegistration instance) {
    // Rejects a null job with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.userBroker = userBrokerProvider.get();
    instance.sharedPrefsRepository = sharedPrefsRepositoryProvider.get();
  }

  public static void injectMUserBroker(DeviceRegistration instance,
      Provider<UserBroker> mUserBrokerProvider) {
    instance.userBroker = mUserBrokerProvider.get();
  }

  /**
   * Sets only sharedPrefsRepository. A null instance throws NullPointerException after the
   * provider's get has already run, because Java evaluates the right-hand side before checking the
   * assignment target.
   */
  public static void injectMSharedPrefsRepository(DeviceRegistration instance,
      Provider<SharedPrefsRepository> mSharedPrefsRepositoryProvider) {
    instance.sharedPrefsRepository = mSharedPrefsRepositoryProvider.get();
  }
}
