/*
 * Hands out a DataStore of UserPreferences by passing a Context from the injected provider to
 * AppContainer.provideUserPreferencesStore. It is the only binding shown that yields a DataStore
 * rather than a DAO or repository.
 */
package ca.evratec.wlednativeandroid;

import android.content.Context;

import androidx.datastore.core.DataStore;

import ca.evratec.wlednativeandroid.repository.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideUserPreferencesStoreFactory implements Factory<DataStore<UserPreferences>> {
  private final Provider<Context> appContextProvider;

  public AppContainer_ProvideUserPreferencesStoreFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<UserPreferences> get() {
    // This class keeps no store of its own. Whether repeated get() calls share one DataStore is
    // settled by AppContainer or by the binding's scope.
    return provideUserPreferencesStore(appContextProvider.get());
  }

  public static AppContainer_ProvideUserPreferencesStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppContainer_ProvideUserPreferencesStoreFactory(appContextProvider);
  }

  public static DataStore<UserPreferences> provideUserPreferencesStore(Context appContext) {
    // A null store is rejected by Dagger's check, which throws.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideUserPreferencesStore(appContext));
  }
}
