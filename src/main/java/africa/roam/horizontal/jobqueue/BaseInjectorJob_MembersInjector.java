/*
 * Dagger members injector that fills the networkUtil field of a BaseInjectorJob from a Provider.
 * Subclass injectors call the static injectMNetworkUtil to set this inherited field before their
 * own fields.
 */
package africa.roam.horizontal.jobqueue;

import africa.roam.horizontal.network.NetworkUtil;
import africa.roam.horizontal.objects.BaseResponseWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectorJob_MembersInjector<T extends BaseResponseWrapper> implements MembersInjector<BaseInjectorJob<T>> {
  private final Provider<NetworkUtil> networkUtilProvider;

  public BaseInjectorJob_MembersInjector(Provider<NetworkUtil> networkUtilProvider) {  
    // The assert only runs with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException.
    assert networkUtilProvider != null;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static <T extends BaseResponseWrapper> MembersInjector<BaseInjectorJob<T>> create(Provider<NetworkUtil> networkUtilProvider) {  
      return new BaseInjectorJob_MembersInjector<T>(networkUtilProvider);
  }

  @Override
  public void injectMembers(BaseInjectorJob<T> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each job receives whatever the provider hands out at
    // that moment.
    instance.networkUtil = networkUtilProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static <T extends BaseResponseWrapper> void injectMNetworkUtil(BaseInjectorJob<T> instance, Provider<NetworkUtil> networkUtilProvider) {  
    instance.networkUtil = networkUtilProvider.get();
  }
}
