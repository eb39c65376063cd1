/*
 * Produces a DeviceDao for Dagger by taking the DevicesDatabase from its provider and passing it
 * to AppContainer.provideDeviceDao. The static helpers allow building the factory or getting a DAO
 * without an instance.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.DeviceDao;
import ca.evratec.wlednativeandroid.repository.DevicesDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
  private final Provider<DevicesDatabase> appDatabaseProvider;

  public AppContainer_ProvideDeviceDaoFactory(Provider<DevicesDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    // Nothing is stored between calls: each get() fetches the database again and asks AppContainer
    // for a DAO.
    return provideDeviceDao(appDatabaseProvider.get());
  }

  public static AppContainer_ProvideDeviceDaoFactory create(
      Provider<DevicesDatabase> appDatabaseProvider) {
    return new AppContainer_ProvideDeviceDaoFactory(appDatabaseProvider);
  }

  public static DeviceDao provideDeviceDao(DevicesDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideDeviceDao(appDatabase));
  }
}
