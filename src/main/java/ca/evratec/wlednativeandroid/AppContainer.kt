/*
 * Supplies the app's shared objects to Hilt's singleton component: one Room database and its three
 * DAOs, the device and release repositories built on them, a state factory that combines both
 * repositories, the user-preferences DataStore with its repository, and a background coroutine
 * scope that the connectivity manager receives. Dagger fills each provider's parameters from the
 * other providers. So asking for a repository first builds the database, then the DAO the
 * repository needs.
 */
package ca.evratec.wlednativeandroid

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.room.Room
import ca.evratec.wlednativeandroid.repository.AssetDao
import ca.evratec.wlednativeandroid.repository.DeviceDao
import ca.evratec.wlednativeandroid.repository.DeviceRepository
import ca.evratec.wlednativeandroid.repository.DevicesDatabase
import ca.evratec.wlednativeandroid.repository.UserPreferences
import ca.evratec.wlednativeandroid.repository.UserPreferencesRepository
import ca.evratec.wlednativeandroid.repository.UserPreferencesSerializer
import ca.evratec.wlednativeandroid.repository.VersionDao
import ca.evratec.wlednativeandroid.repository.VersionWithAssetsRepository
import ca.evratec.wlednativeandroid.service.NetworkConnectivityManager
import ca.evratec.wlednativeandroid.service.device.StateFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.WeakHashMap
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppContainer {
    // DataStore allows one instance per file, so each application context keeps its own store.
    private val userPreferencesStores = WeakHashMap<Context, DataStore<UserPreferences>>()

    /**
     * The name is the database file inside the app's storage. Singleton keeps one Room instance,
     * and every DAO below is taken from it.
     */
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext appContext: Context): DevicesDatabase =
        Room.databaseBuilder(appContext, DevicesDatabase::class.java, "devices_database").build()

    /**
     * Left unscoped because DevicesDatabase_Impl already caches one DAO per database, so repeated
     * calls hand back the same object.
     */
    @Provides
    fun provideDeviceDao(appDatabase: DevicesDatabase): DeviceDao = appDatabase.deviceDao()

    @Provides
    fun provideVersionDao(appDatabase: DevicesDatabase): VersionDao = appDatabase.versionDao()

    @Provides
    fun provideAssetDao(appDatabase: DevicesDatabase): AssetDao = appDatabase.assetDao()

    @Provides
    @Singleton
    fun provideDeviceRepository(deviceDao: DeviceDao): DeviceRepository = DeviceRepository(deviceDao)

    @Provides
    @Singleton
    fun provideVersionWithAssetsRepository(
        versionDao: VersionDao,
        assetDao: AssetDao
    ): VersionWithAssetsRepository = VersionWithAssetsRepository(versionDao, assetDao)

    @Provides
    @Singleton
    fun provideStateFactory(
        deviceRepository: DeviceRepository,
        versionWithAssetsRepository: VersionWithAssetsRepository
    ): StateFactory = StateFactory(deviceRepository, versionWithAssetsRepository)

    @Provides
    @Singleton
    fun provideUserPreferencesStore(@ApplicationContext appContext: Context): DataStore<UserPreferences> =
        synchronized(userPreferencesStores) {
            // The lock and getOrPut make the first call for a context create the store. Every
            // later call for that context, including the direct call below, gets the same store
            // back.
            userPreferencesStores.getOrPut(appContext) {
                DataStoreFactory.create(UserPreferencesSerializer()) {
                    appContext.dataStoreFile("user_preferences.pb")
                }
            }
        }

    @Provides
    @Singleton
    fun provideUserPreferencesRepository(@ApplicationContext appContext: Context): UserPreferencesRepository =
        UserPreferencesRepository(provideUserPreferencesStore(appContext))

    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    @Singleton
    fun providesNetworkConnectivityManager(
        @ApplicationContext appContext: Context,
        coroutineScope: CoroutineScope
    ): NetworkConnectivityManager = NetworkConnectivityManager(appContext, coroutineScope)
}
