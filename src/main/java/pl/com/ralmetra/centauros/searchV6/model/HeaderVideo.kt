/*
 * Holds an optional video URL and separate mobile and desktop cover image URLs.
 */
package pl.com.ralmetra.centauros.searchV6.model

data class HeaderVideo(var videoUrl: String?, var mobileVideoCoverImageUrl: String?, var desktopVideoCoverImageUrl: String?)
