/*
 * Fills the mCategoriesBroker field of a CategoriesLoader with a broker taken from the provider
 * given at construction. injectMembers asks the provider and hands the result to the static
 * setter, which can also be called directly with a broker.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.brokers.CategoriesBroker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CategoriesLoader_MembersInjector implements MembersInjector<CategoriesLoader> {
  private final Provider<CategoriesBroker> categoriesBrokerProvider;

  public CategoriesLoader_MembersInjector(Provider<CategoriesBroker> categoriesBrokerProvider) {
    this.categoriesBrokerProvider = categoriesBrokerProvider;
  }

  public static MembersInjector<CategoriesLoader> create(Provider<CategoriesBroker> categoriesBrokerProvider) {
    return new CategoriesLoader_MembersInjector(categoriesBrokerProvider);
  }

  @Override
  public void injectMembers(CategoriesLoader instance) {
    // The provider is asked once per call, so each loader gets whatever broker the provider
    // returns at that moment.
    injectMCategoriesBroker(instance, categoriesBrokerProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.loaders.CategoriesLoader.mCategoriesBroker")
  public static void injectMCategoriesBroker(CategoriesLoader instance, CategoriesBroker mCategoriesBroker) {
    // Writes the field directly, so mCategoriesBroker must stay non-private and in this package.
    instance.mCategoriesBroker = mCategoriesBroker;
  }
}
