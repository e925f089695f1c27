package africa.roam.horizontal.jobqueue.categories;

import africa.roam.horizontal.brokers.CategoriesBroker;
import africa.roam.horizontal.jobqueue.BaseInjectorJob_MembersInjector;
import africa.roam.horizontal.network.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a CategorySponsorGet's dependencies: first the inherited network utility via the base
 * job's injector, then the category broker assigned directly. Because get is called on every
 * injection, each job receives whatever instance the providers supply at that time.
 */
public final class CategorySponsorGet_MembersInjector implements MembersInjector<CategorySponsorGet> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public CategorySponsorGet_MembersInjector(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    // These checks take effect only when assertions are enabled; otherwise a null provider passes
    // construction and fails at injection.
    assert mNetworkUtilProvider != null;
    this.networkUtilProvider = mNetworkUtilProvider;
    assert mCategoriesBrokerProvider != null;
    this.categoriesBrokerProvider = mCategoriesBrokerProvider;
  }

  public static MembersInjector<CategorySponsorGet> create(
      Provider<NetworkUtil> mNetworkUtilProvider,
      Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    return new CategorySponsorGet_MembersInjector(mNetworkUtilProvider, mCategoriesBrokerProvider);
  }

  @Override
  public void injectMembers(CategorySponsorGet instance) {
    // Guards against a null job, so neither field assignment runs on a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseInjectorJob_MembersInjector.injectMNetworkUtil(instance, networkUtilProvider);
    instance.broker = categoriesBrokerProvider.get();
  }

  /**
   * Static variant that sets only the broker from the supplied provider, without touching the base
   * class's network utility.
   */
  public static void injectMCategoriesBroker(
      CategorySponsorGet instance, Provider<CategoriesBroker> mCategoriesBrokerProvider) {
    instance.broker = mCategoriesBrokerProvider.get();
  }
}
