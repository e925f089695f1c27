/*
 * Sets ChatFileUploadActivity's single injected field, its settings repository, from the provider
 * given to create. That activity extends AppCompatActivity rather than BaseActivity, so no
 * base-class fields are filled, unlike the other injectors here.
 */
package africa.roam.horizontal.ui.activities;

import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChatFileUploadActivity_MembersInjector implements MembersInjector<ChatFileUploadActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public ChatFileUploadActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<ChatFileUploadActivity> create(Provider<SettingsRepository> settingsRepositoryProvider) {
    return new ChatFileUploadActivity_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatFileUploadActivity instance) {
    // The repository is taken from the provider only when an activity is injected, not when the
    // injector is built.
    injectMSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.ui.activities.ChatFileUploadActivity.mSettingsRepository")
  public static void injectMSettingsRepository(ChatFileUploadActivity instance, SettingsRepository mSettingsRepository) {
    instance.mSettingsRepository = mSettingsRepository;
  }
}
