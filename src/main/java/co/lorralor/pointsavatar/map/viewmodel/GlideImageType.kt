/*
 * The image variant passed to BitmapProvider.getBitmap when a marker bitmap is loaded.
 */
package co.lorralor.pointsavatar.map.viewmodel

enum class GlideImageType { MAP, FRIENDS_VIEW, NORMAL }
