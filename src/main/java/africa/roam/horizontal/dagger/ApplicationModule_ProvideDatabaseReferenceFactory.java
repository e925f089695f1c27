/*
 * Turns a FirebaseDatabase into a DatabaseReference for Dagger injection. get() first resolves
 * firebaseDatabaseProvider, then passes that database to
 * ApplicationModule.provideDatabaseReference. Unlike most factories in this package it needs no
 * Application. Each call repeats both steps, with no caching here.
 */
package africa.roam.horizontal.dagger;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDatabaseReferenceFactory
    implements Factory<DatabaseReference> {
  private final ApplicationModule module;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public ApplicationModule_ProvideDatabaseReferenceFactory(
      ApplicationModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    // With assertions off these checks do nothing, so nulls pass through until get() dereferences
    // them.
    assert module != null;
    this.module = module;
    assert firebaseDatabaseProvider != null;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public DatabaseReference get() {
    // The provider is resolved before the module method runs. A null reference from the module
    // throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideDatabaseReference(firebaseDatabaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseReference> create(
      ApplicationModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new ApplicationModule_ProvideDatabaseReferenceFactory(module, firebaseDatabaseProvider);
  }
}
