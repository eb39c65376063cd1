/*
 * Assembles a StateFactory from two repositories, a DeviceRepository and a
 * VersionWithAssetsRepository, each pulled from its own provider and passed to
 * AppContainer.provideStateFactory. Both repositories sit at the end of DAO chains, so building a
 * StateFactory pulls the device chain and the version-and-asset chain in turn.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.DeviceRepository;
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository;
import ca.evratec.wlednativeandroid.service.device.StateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideStateFactoryFactory implements Factory<StateFactory> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<VersionWithAssetsRepository> versionWithAssetsRepositoryProvider;

  public AppContainer_ProvideStateFactoryFactory(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<VersionWithAssetsRepository> versionWithAssetsRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.versionWithAssetsRepositoryProvider = versionWithAssetsRepositoryProvider;
  }

  @Override
  public StateFactory get() {
    // Java evaluates arguments left to right. The device repository provider is therefore queried
    // before the version-and-assets one, and both are queried again on every call.
    return provideStateFactory(deviceRepositoryProvider.get(), versionWithAssetsRepositoryProvider.get());
  }

  public static AppContainer_ProvideStateFactoryFactory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<VersionWithAssetsRepository> versionWithAssetsRepositoryProvider) {
    return new AppContainer_ProvideStateFactoryFactory(deviceRepositoryProvider, versionWithAssetsRepositoryProvider);
  }

  public static StateFactory provideStateFactory(DeviceRepository deviceRepository,
      VersionWithAssetsRepository versionWithAssetsRepository) {
    // Dagger's check throws if AppContainer yields null. This applies whether the static method is
    // reached through get() or called directly with already-built repositories.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideStateFactory(deviceRepository, versionWithAssetsRepository));
  }
}
