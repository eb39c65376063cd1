/*
 * Builds a VersionWithAssetsRepository from two DAOs, a VersionDao and an AssetDao, each obtained
 * from its own provider and combined through AppContainer.provideVersionWithAssetsRepository. Both
 * DAOs come from DevicesDatabase bindings, so producing this repository first resolves the
 * database.
 */
package ca.evratec.wlednativeandroid;

import ca.evratec.wlednativeandroid.repository.AssetDao;
import ca.evratec.wlednativeandroid.repository.VersionDao;
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainer_ProvideVersionWithAssetsRepositoryFactory implements Factory<VersionWithAssetsRepository> {
  private final Provider<VersionDao> versionDaoProvider;

  private final Provider<AssetDao> assetDaoProvider;

  public AppContainer_ProvideVersionWithAssetsRepositoryFactory(
      Provider<VersionDao> versionDaoProvider, Provider<AssetDao> assetDaoProvider) {
    this.versionDaoProvider = versionDaoProvider;
    this.assetDaoProvider = assetDaoProvider;
  }

  @Override
  public VersionWithAssetsRepository get() {
    // Arguments are evaluated left to right, so the version DAO provider is asked before the asset
    // DAO provider. Both are asked again on every call, since nothing is cached here.
    return provideVersionWithAssetsRepository(versionDaoProvider.get(), assetDaoProvider.get());
  }

  public static AppContainer_ProvideVersionWithAssetsRepositoryFactory create(
      Provider<VersionDao> versionDaoProvider, Provider<AssetDao> assetDaoProvider) {
    return new AppContainer_ProvideVersionWithAssetsRepositoryFactory(versionDaoProvider, assetDaoProvider);
  }

  public static VersionWithAssetsRepository provideVersionWithAssetsRepository(
      VersionDao versionDao, AssetDao assetDao) {
    // Dagger's check throws rather than letting a null repository reach StateFactory or other
    // consumers.
    return Preconditions.checkNotNullFromProvides(AppContainer.INSTANCE.provideVersionWithAssetsRepository(versionDao, assetDao));
  }
}
