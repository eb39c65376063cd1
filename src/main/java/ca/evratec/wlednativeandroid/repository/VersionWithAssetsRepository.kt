package ca.evratec.wlednativeandroid.repository

import ca.evratec.wlednativeandroid.model.Asset
import ca.evratec.wlednativeandroid.model.Branch
import ca.evratec.wlednativeandroid.model.Version
import ca.evratec.wlednativeandroid.model.githubapi.Release
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VersionWithAssetsRepository(
    private val versionDao: VersionDao,
    private val assetDao: AssetDao,
) {
    private val releasesAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        .adapter<List<Release>>(Types.newParameterizedType(List::class.java, Release::class.java))

    /** Fetches the releases and stores them as Version and Asset rows in place of the old ones. */
    suspend fun refreshVersions() {
        val url = "${System.getProperty(BASE_URL_SETTING) ?: DEFAULT_BASE_URL}/repos/" +
            "${System.getProperty(REPOSITORY_SETTING).orEmpty()}/releases"
        val releases = withContext(Dispatchers.IO) {
            releasesAdapter.fromJson(URL(url).readText()).orEmpty()
        }
        assetDao.deleteAll()
        versionDao.deleteAll()
        versionDao.insertMany(releases.map {
            Version(it.tagName, it.name ?: it.tagName, it.body.orEmpty(), it.prerelease, it.publishedAt, it.htmlUrl)
        })
        assetDao.insertMany(releases.flatMap { release ->
            release.assets.map { Asset(release.tagName, it.name, it.size, it.browserDownloadUrl, it.id) }
        })
    }

    /** The newest stored release of a branch: beta takes every release, the others only stable ones. */
    suspend fun getLatestVersionWithAssets(branch: Branch): VersionWithAssets? =
        versionDao.getVersionsWithAssets().firstOrNull { branch == Branch.BETA || !it.version.isPrerelease }

    suspend fun getVersionWithAssets(tagName: String): VersionWithAssets? = versionDao.getVersionByTag(tagName)

    companion object {
        /** System properties that point the app at a release server and repository. */
        const val BASE_URL_SETTING = "releases.baseUrl"
        const val REPOSITORY_SETTING = "releases.repository"
        private const val DEFAULT_BASE_URL = "https://api.github.com"
    }
}
