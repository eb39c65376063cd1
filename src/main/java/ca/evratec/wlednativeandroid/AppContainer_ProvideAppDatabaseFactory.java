/*
 * Builds a DevicesDatabase for Dagger by taking a Context from the injected provider and passing
 * it to AppContainer.provideAppDatabase. The static create and provideAppDatabase methods let
 * callers build the factory, or get a database directly, without going through get().
 */
package ca.evratec.wlednativeandroid;

import android.content.Context;

import ca.evratec.wlednativeandroid.repository.DevicesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideAppDatabaseFactory implements Factory<DevicesDatabase> {
  private final Provider<Context> appContextProvider;

  public AppContainer_ProvideAppDatabaseFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DevicesDatabase get() {
    // No caching happens here. Each get() asks the provider for a Context again and calls
    // AppContainer again.
    return provideAppDatabase(appContextProvider.get());
  }

  public static AppContainer_ProvideAppDatabaseFactory create(
      Provider<Context> appContextProvider) {
    return new AppContainer_ProvideAppDatabaseFactory(appContextProvider);
  }

  public static DevicesDatabase provideAppDatabase(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideAppDatabase(appContext));
  }
}
