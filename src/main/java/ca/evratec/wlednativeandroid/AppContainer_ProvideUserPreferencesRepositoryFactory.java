/*
 * Supplies a UserPreferencesRepository by passing a Context from the injected provider to
 * AppContainer.provideUserPreferencesRepository. The static methods offer the same result without
 * a factory instance.
 */
package ca.evratec.wlednativeandroid;

import android.content.Context;

import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideUserPreferencesRepositoryFactory implements Factory<UserPreferencesRepository> {
  private final Provider<Context> appContextProvider;

  public AppContainer_ProvideUserPreferencesRepositoryFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public UserPreferencesRepository get() {
    // Each get() re-reads the Context provider and calls AppContainer again. Any sharing of one
    // repository across calls depends on scoping outside this class.
    return provideUserPreferencesRepository(appContextProvider.get());
  }

  public static AppContainer_ProvideUserPreferencesRepositoryFactory create(
      Provider<Context> appContextProvider) {
    return new AppContainer_ProvideUserPreferencesRepositoryFactory(appContextProvider);
  }

  public static UserPreferencesRepository provideUserPreferencesRepository(Context appContext) {
    // Dagger's check turns a null return into an exception.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideUserPreferencesRepository(appContext));
  }
}
