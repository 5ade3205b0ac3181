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
 * One page per webinar video, each a video view of the video's stream; with autoPlay a page starts
 * playing as soon as it is built.
 */
class CarouselAdapter(private val context: Context, private val videos: List<WebinarVideoModel>, private val autoPlay: Boolean) : PagerAdapter() {

    override fun getCount(): Int = videos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val videoView = VideoView(context)
        videoView.setMediaController(MediaController(context))
        videoView.setVideoURI(Uri.parse(videos[position].url))
        if (autoPlay) videoView.start()
        container.addView(videoView)
        return videoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        (page as VideoView).stopPlayback()
        container.removeView(page)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun getPageTitle(position: Int): CharSequence = "${position + 1}"
}
