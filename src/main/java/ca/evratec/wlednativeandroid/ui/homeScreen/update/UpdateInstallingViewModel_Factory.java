/*
 * Builds UpdateInstallingViewModel instances for Dagger from a device repository provider and a
 * StateFactory provider. The static create only wraps the two providers, so nothing is resolved at
 * that point. get fetches both dependencies and hands them to newInstance, which calls the
 * constructor directly.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.update;

import ca.evratec.wlednativeandroid.repository.DeviceRepository;
import ca.evratec.wlednativeandroid.service.device.StateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateInstallingViewModel_Factory implements Factory<UpdateInstallingViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<StateFactory> stateFactoryProvider;

  public UpdateInstallingViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<StateFactory> stateFactoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
  }

  @Override
  public UpdateInstallingViewModel get() {
    // Every call constructs a new view model, and the providers decide whether the repository and
    // StateFactory are shared between instances.
    return newInstance(deviceRepositoryProvider.get(), stateFactoryProvider.get());
  }

  public static UpdateInstallingViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<StateFactory> stateFactoryProvider) {
    return new UpdateInstallingViewModel_Factory(deviceRepositoryProvider, stateFactoryProvider);
  }

  public static UpdateInstallingViewModel newInstance(DeviceRepository deviceRepository,
      StateFactory stateFactory) {
    return new UpdateInstallingViewModel(deviceRepository, stateFactory);
  }
}
