// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, HlsMediaSource), which is
// not served here. Its factory takes the HLS content type and hands each item to media3's
// progressive source, which plays a stream address that serves a media file; it reads no
// playlists. DefaultMediaSourceFactory finds it by name for .m3u8 addresses, as it finds the real one.
package androidx.media3.exoplayer.hls

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

object HlsMediaSource {
    class Factory(dataSourceFactory: DataSource.Factory) :
        MediaSource.Factory by ProgressiveMediaSource.Factory(dataSourceFactory) {
        override fun getSupportedTypes(): IntArray = intArrayOf(C.CONTENT_TYPE_HLS)
    }
}
