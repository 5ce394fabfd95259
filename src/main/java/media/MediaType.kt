package media

/**
 * Kind of media a story shows, with the type value the server sends for it. Parceled by name, so
 * the constant names must stay as they are.
 */
enum class MediaType(val type: String) {
    PHOTO("photo"),
    VIDEO("video");

    companion object {
        /**
         * Anything other than the video type is treated as a photo, since it is served as an image.
         */
        fun from(type: String): MediaType = if (type == VIDEO.type) VIDEO else PHOTO
    }
}
