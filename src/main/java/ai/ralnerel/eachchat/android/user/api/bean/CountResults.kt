package ai.ralnerel.eachchat.android.user.api.bean

/** The video minutes used by the organisation (GET /api/apps/org/v1/count/video). */
data class CountVideoResult(val count: Long = 0)

/** The voice minutes used by the organisation (GET /api/apps/org/v1/count/audio). */
data class CountAudioResult(val count: Long = 0)

/** The media files stored by the organisation and their size in bytes (GET /api/apps/org/v1/count/media). */
data class CountMediaResult(val count: Long = 0, val totalSize: Long = 0)
