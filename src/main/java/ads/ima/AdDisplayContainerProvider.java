/*
 * Contract for supplying the ViewGroup used for ads and an IMA AdDisplayContainer bound to a given
 * VideoAdPlayerImpl.
 */
package ads.ima;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;

public interface AdDisplayContainerProvider {
    AdDisplayContainer createAdDisplayContainer(VideoAdPlayerImpl videoAdPlayerImpl);
    ViewGroup getViewGroup();
}
