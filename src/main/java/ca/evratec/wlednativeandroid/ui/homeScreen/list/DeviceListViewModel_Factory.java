/*
 * Builds DeviceListViewModel instances for Dagger from three injected providers: a device
 * repository, a StateFactory and a user preferences repository. The static create only stores the
 * providers, so nothing is fetched until get runs. get resolves all three providers and passes
 * them to newInstance, which calls the view model's constructor. newInstance lets a caller that
 * already holds the dependencies skip the providers.
 */
package ca.evratec.wlednativeandroid.ui.homeScreen.list;

import ca.evratec.wlednativeandroid.repository.DeviceRepository;
import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository;
import ca.evratec.wlednativeandroid.service.device.StateFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListViewModel_Factory implements Factory<DeviceListViewModel> {
  private final Provider<DeviceRepository> repositoryProvider;

  private final Provider<StateFactory> stateFactoryProvider;

  private final Provider<UserPreferencesRepository> preferencesRepositoryProvider;

  public DeviceListViewModel_Factory(Provider<DeviceRepository> repositoryProvider,
      Provider<StateFactory> stateFactoryProvider,
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stateFactoryProvider = stateFactoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public DeviceListViewModel get() {
    // Each call asks every provider again and constructs a fresh view model, so whether the
    // dependencies are shared between view models depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), stateFactoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static DeviceListViewModel_Factory create(Provider<DeviceRepository> repositoryProvider,
      Provider<StateFactory> stateFactoryProvider,
      Provider<UserPreferencesRepository> preferencesRepositoryProvider) {
    return new DeviceListViewModel_Factory(repositoryProvider, stateFactoryProvider, preferencesRepositoryProvider);
  }

  public static DeviceListViewModel newInstance(DeviceRepository repository,
      StateFactory stateFactory, UserPreferencesRepository preferencesRepository) {
    return new DeviceListViewModel(repository, stateFactory, preferencesRepository);
  }
}
