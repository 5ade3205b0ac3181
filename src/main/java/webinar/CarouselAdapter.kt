/*
 * Feeds a ViewPager one freshly built VideoView per webinar video, each with its own
 * MediaController. The view itself is the page key, hence the identity check in isViewFromObject.
 * Playback follows setPrimaryItem, and destroyItem stops a page's playback before removing it from
 * the container.
 */
package webinar

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.viewpager.widget.PagerAdapter
import com.solrinix.ntv.data.network.model.response.program.WebinarVideoModel

/**
 * One page per webinar video, each a video view of the video's stream; with autoPlay the page in view
 * starts playing.
 */
class CarouselAdapter(private val context: Context, private val videos: List<WebinarVideoModel>, private val autoPlay: Boolean) : PagerAdapter() {

    /**
     * The page autoPlay last started; it stays null when autoPlay is false.
     */
    private var current: VideoView? = null

    override fun getCount(): Int = videos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val videoView = VideoView(context)
        videoView.setMediaController(MediaController(context))
        videoView.setVideoURI(Uri.parse(videos[position].url))
        container.addView(videoView)
        return videoView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, page: Any) {
        super.setPrimaryItem(container, position, page)
        // The identity check keeps repeated calls for the same page from restarting it; the
        // previous page is paused, not stopped, so it keeps its position.
        if (autoPlay && page !== current) {
            current?.pause()
            current = page as VideoView
            page.start()
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        (page as VideoView).stopPlayback()
        container.removeView(page)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun getPageTitle(position: Int): CharSequence = "${position + 1}"
}
