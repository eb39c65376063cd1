/*
 * Holds the account fields of a release's author, as Release.author carries them; Moshi builds the
 * adapter from this class and reads each field under its property name.
 */
package ca.evratec.wlednativeandroid.model.githubapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Author(
    val login: String,
    val id: Int,
    val nodeId: String,
    val avatarUrl: String,
    val gravatarId: String,
    val url: String,
    val htmlUrl: String,
    val followersUrl: String,
    val followingUrl: String,
    val gistsUrl: String,
    val starredUrl: String,
    val subscriptionsUrl: String,
    val organizationsUrl: String,
    val reposUrl: String,
    val eventsUrl: String,
    val receivedEventsUrl: String,
    val type: String,
    val siteAdmin: Boolean,
)
