/*
 * Dagger members injector for AlertsLoader. injectMembers pulls a FileRepository from its provider
 * and stores it in the loader's mFileRepository field through the static setter.
 */
package africa.roam.horizontal.loaders;

import africa.roam.horizontal.repositories.FileRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AlertsLoader_MembersInjector implements MembersInjector<AlertsLoader> {
  private final Provider<FileRepository> fileRepositoryProvider;

  public AlertsLoader_MembersInjector(Provider<FileRepository> fileRepositoryProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
  }

  public static MembersInjector<AlertsLoader> create(Provider<FileRepository> fileRepositoryProvider) {
    return new AlertsLoader_MembersInjector(fileRepositoryProvider);
  }

  @Override
  public void injectMembers(AlertsLoader instance) {
    // Asks the provider on each injection, so every loader gets whatever FileRepository the
    // provider returns then.
    injectMFileRepository(instance, fileRepositoryProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.loaders.AlertsLoader.mFileRepository")
  public static void injectMFileRepository(AlertsLoader instance, FileRepository mFileRepository) {
    // Assigns the package-private field directly; this is possible because the injector is in the
    // loaders package too.
    instance.mFileRepository = mFileRepository;
  }
}
