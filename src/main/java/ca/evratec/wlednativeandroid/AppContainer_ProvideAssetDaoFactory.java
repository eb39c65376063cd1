/*
 * Turns a DevicesDatabase from the injected provider into an AssetDao by handing it to
 * AppContainer.provideAssetDao. The database binding must therefore resolve before any DAO can be
 * produced.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.AssetDao;
import ca.evratec.wlednativeandroid.repository.DevicesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideAssetDaoFactory implements Factory<AssetDao> {
  private final Provider<DevicesDatabase> appDatabaseProvider;

  public AppContainer_ProvideAssetDaoFactory(Provider<DevicesDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AssetDao get() {
    // Each call pulls the database from its provider anew; whether that is the same database
    // object is decided by the provider, not here.
    return provideAssetDao(appDatabaseProvider.get());
  }

  public static AppContainer_ProvideAssetDaoFactory create(
      Provider<DevicesDatabase> appDatabaseProvider) {
    return new AppContainer_ProvideAssetDaoFactory(appDatabaseProvider);
  }

  public static AssetDao provideAssetDao(DevicesDatabase appDatabase) {
    // If AppContainer returns null, Dagger's check throws instead of passing null on.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideAssetDao(appDatabase));
  }
}
