/*
 * Writes the SettingsRepository that AnalyticsDebugger keeps its user path in into the debugger's
 * field. injectMembers draws one instance from the provider given at construction and passes it to
 * the static injectMSharedPrefs, which works on any instance. Each call asks the provider again,
 * so the provider's scope decides whether debuggers share the repository.
 */
package africa.roam.horizontal.analytics;

import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AnalyticsDebugger_MembersInjector implements MembersInjector<AnalyticsDebugger> {
  private final Provider<SettingsRepository> sharedPrefsProvider;

  public AnalyticsDebugger_MembersInjector(Provider<SettingsRepository> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<AnalyticsDebugger> create(Provider<SettingsRepository> sharedPrefsProvider) {
    return new AnalyticsDebugger_MembersInjector(sharedPrefsProvider);
  }

  @Override
  public void injectMembers(AnalyticsDebugger instance) {
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.analytics.AnalyticsDebugger.mSharedPrefs")
  public static void injectMSharedPrefs(AnalyticsDebugger instance, SettingsRepository mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }
}
