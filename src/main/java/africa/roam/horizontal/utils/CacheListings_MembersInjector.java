/*
 * Fills the mFileRepository and mSharedPrefs fields of a CacheListings instance from two Providers
 * kept since construction. injectMembers fetches a FileRepository and then a SettingsRepository,
 * and hands each to its static setter, which assigns the field directly.
 */
package africa.roam.horizontal.utils;

import africa.roam.horizontal.repositories.FileRepository;
import africa.roam.horizontal.repositories.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CacheListings_MembersInjector implements MembersInjector<CacheListings> {
  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<SettingsRepository> sharedPrefsProvider;

  public CacheListings_MembersInjector(Provider<FileRepository> fileRepositoryProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static MembersInjector<CacheListings> create(Provider<FileRepository> fileRepositoryProvider,
      Provider<SettingsRepository> sharedPrefsProvider) {
    return new CacheListings_MembersInjector(fileRepositoryProvider, sharedPrefsProvider);
  }

  @Override
  public void injectMembers(CacheListings instance) {
    // The CacheListings constructor calls mFileRepository.loadCacheListings() right after its
    // inject call, so that injection must have filled this field first.
    injectMFileRepository(instance, fileRepositoryProvider.get());
    injectMSharedPrefs(instance, sharedPrefsProvider.get());
  }

  @InjectedFieldSignature("africa.roam.horizontal.utils.CacheListings.mFileRepository")
  public static void injectMFileRepository(CacheListings instance, FileRepository mFileRepository) {
    // The assignment is made from outside the class, so the fields in CacheListings must stay
    // non-private.
    instance.mFileRepository = mFileRepository;
  }

  @InjectedFieldSignature("africa.roam.horizontal.utils.CacheListings.mSharedPrefs")
  public static void injectMSharedPrefs(CacheListings instance, SettingsRepository mSharedPrefs) {
    instance.mSharedPrefs = mSharedPrefs;
  }
}
