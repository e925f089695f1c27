/*
 * Dagger member injector for BaseListFragment: each injectMembers call takes a SettingsRepository
 * from the provider and writes it straight into the fragment's package-private settingsRepository
 * field, which is why it shares the fragment's package.
 */
package africa.roam.horizontal.ui.fragments;

import africa.roam.horizontal.repositories.SettingsRepository;
import africa.roam.list.BaseListAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseListFragment_MembersInjector<T, U extends BaseListAdapter<T>> implements MembersInjector<BaseListFragment<T, U>> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public BaseListFragment_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static <T, U extends BaseListAdapter<T>> MembersInjector<BaseListFragment<T, U>> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new BaseListFragment_MembersInjector<T, U>(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, U> instance) {
    // The provider is queried on every injection, so any scoping of the repository is decided by
    // the provider, not here.
    injectMSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.fragments.BaseListFragment.mSettingsRepository")
  public static <T, U extends BaseListAdapter<T>> void injectMSettingsRepository(
      BaseListFragment<T, U> instance, SettingsRepository mSettingsRepository) {
    // A direct field write; the fragment reads this field first in onCreateView.
    instance.settingsRepository = mSettingsRepository;
  }
}
