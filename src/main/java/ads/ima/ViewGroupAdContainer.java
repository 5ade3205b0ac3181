/*
 * Supplies IMA with an AdDisplayContainer built on one fixed ViewGroup and wired to the given
 * VideoAdPlayerImpl, so ad UI is shown in that view and media plays through the player.
 */
package ads.ima;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;

import java.util.Objects;

public class ViewGroupAdContainer implements AdDisplayContainerProvider {
    public final ViewGroup container;

    public ViewGroupAdContainer(@NonNull ViewGroup viewGroup) {
        // A null view group fails here rather than when the container is created.
        this.container = Objects.requireNonNull(viewGroup);
    }

    @Override
    public AdDisplayContainer createAdDisplayContainer(VideoAdPlayerImpl videoAdPlayerImpl) {
        return ImaSdkFactory.createAdDisplayContainer(getViewGroup(), videoAdPlayerImpl);
    }

    @Override
    public ViewGroup getViewGroup() {
        return this.container;
    }
}
