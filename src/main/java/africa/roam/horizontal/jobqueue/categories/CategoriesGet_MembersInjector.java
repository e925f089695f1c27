package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a CategoriesGet with its dependencies. The inherited network utility goes through the
 * base job's injector, then the category broker is set directly on the package-visible field. Each
 * call to injectMembers calls get on both providers again.
 */
public final class CategoriesGet_MembersInjector implements MembersInjector<CategoriesGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public CategoriesGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider is otherwise
    // only noticed when injection calls get.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mCategoriesBrokerProvider != null;
    this.categoriesBrokerProvider = mCategoriesBrokerProvider;
  }

  public static MembersInjector<CategoriesGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    return new CategoriesGet_MembersInjector(mNetworkUtilProvider, mCategoriesBrokerProvider);
  }

  @Override
  public void injectMembers(CategoriesGet instance) {
    // Rejects a null job up front, so neither field is set on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = categoriesBrokerProvider.get();
  }

  /**
   * Alternative static entry that sets only the broker, for callers that inject the base fields
   * separately.
   */
  public static void injectMCategoriesBroker(
      CategoriesGet instance, Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    instance.broker = mCategoriesBrokerProvider.get();
  }
}
