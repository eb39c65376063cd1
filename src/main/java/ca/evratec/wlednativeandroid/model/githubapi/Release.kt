package ca.evratec.wlednativeandroid.model.githubapi

import com.squareup.moshi.Json

/** One release of the release server's REST API. Author, Uploader and Reactions use their generated adapters. */
data class Release(
    @Json(name = "tag_name")
    val tagName: String,
    val name: String? = null,
    val body: String? = null,
    val prerelease: Boolean = false,
    @Json(name = "published_at")
    val publishedAt: String = "",
    @Json(name = "html_url")
    val htmlUrl: String = "",
    val author: Author? = null,
    val assets: List<ReleaseAsset> = emptyList(),
    val reactions: Reactions? = null,
)

data class ReleaseAsset(
    val id: Long,
    val name: String,
    val size: Long,
    @Json(name = "browser_download_url")
    val browserDownloadUrl: String,
    val uploader: Uploader? = null,
)
