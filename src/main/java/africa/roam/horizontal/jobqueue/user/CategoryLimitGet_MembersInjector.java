package africa.roam.horizontal.jobqueue.user;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a CategoryLimitGet in two steps: the inherited NetworkUtil through the base injector, then
 * the CategoriesBroker field directly. The providers are only stored at construction. Each
 * injectMembers call asks both of them for a value again.
 */
public final class CategoryLimitGet_MembersInjector implements MembersInjector<CategoryLimitGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public CategoryLimitGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    // The asserts run only with JVM assertions enabled; otherwise a null provider fails later, at
    // injection time.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mCategoriesBrokerProvider != null;
    this.categoriesBrokerProvider = mCategoriesBrokerProvider;
  }

  public static MembersInjector<CategoryLimitGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    return new CategoryLimitGet_MembersInjector(mNetworkUtilProvider, mCategoriesBrokerProvider);
  }

  @Override
  public void injectMembers(CategoryLimitGet instance) {
    // A null job is rejected before any provider is touched, so no provider's get runs for a
    // failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.categoriesBroker = categoriesBrokerProvider.get();
  }

  /**
   * Sets only the broker field and leaves the inherited NetworkUtil as it is.
   */
  public static void injectMCategoriesBroker(
      CategoryLimitGet instance, Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    instance.categoriesBroker = mCategoriesBrokerProvider.get();
  }
}
