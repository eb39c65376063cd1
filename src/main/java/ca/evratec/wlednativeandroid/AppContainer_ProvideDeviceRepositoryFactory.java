/*
 * Builds a DeviceRepository on top of a DeviceDao taken from the injected provider, through
 * AppContainer.provideDeviceRepository. It forms one link in the chain Context to database to DAO
 * to repository.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.DeviceDao;
import ca.evratec.wlednativeandroid.repository.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final Provider<DeviceDao> deviceDaoProvider;

  public AppContainer_ProvideDeviceRepositoryFactory(Provider<DeviceDao> deviceDaoProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
  }

  @Override
  public DeviceRepository get() {
    // The DAO provider is consulted on every get(), so the repository's lifetime follows how that
    // provider and this binding are scoped.
    return provideDeviceRepository(deviceDaoProvider.get());
  }

  public static AppContainer_ProvideDeviceRepositoryFactory create(
      Provider<DeviceDao> deviceDaoProvider) {
    return new AppContainer_ProvideDeviceRepositoryFactory(deviceDaoProvider);
  }

  public static DeviceRepository provideDeviceRepository(DeviceDao deviceDao) {
    // A null result from AppContainer causes Dagger's check to throw rather than return null.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideDeviceRepository(deviceDao));
  }
}
