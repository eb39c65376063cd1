/*
 * Produces a VersionDao by taking the DevicesDatabase from its provider and passing it to
 * AppContainer.provideVersionDao. Like the other DAO factories, it depends on the database
 * binding.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.DevicesDatabase;
import ca.evratec.wlednativeandroid.repository.VersionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideVersionDaoFactory implements Factory<VersionDao> {
  private final Provider<DevicesDatabase> appDatabaseProvider;

  public AppContainer_ProvideVersionDaoFactory(Provider<DevicesDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public VersionDao get() {
    // The database is requested again on each get(); no DAO is cached here.
    return provideVersionDao(appDatabaseProvider.get());
  }

  public static AppContainer_ProvideVersionDaoFactory create(
      Provider<DevicesDatabase> appDatabaseProvider) {
    return new AppContainer_ProvideVersionDaoFactory(appDatabaseProvider);
  }

  public static VersionDao provideVersionDao(DevicesDatabase appDatabase) {
    // If AppContainer returns null, Dagger's check throws.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideVersionDao(appDatabase));
  }
}
