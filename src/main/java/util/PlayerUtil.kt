/*
 * Stateless: every call builds a new factory chain around the given context, so separate players
 * share no data source state through this object.
 */
package util

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource

object PlayerUtil {
    /**
     * Media and DRM requests: http(s) through DefaultHttpDataSource, following redirects between
     * http and https; local and asset addresses as DefaultDataSource reads them.
     */
    fun getDataSourceFactory(context: Context): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
}
