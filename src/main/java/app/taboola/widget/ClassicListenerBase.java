/*
 * Gives TBLClassicListener subclasses a no-op unitStateChanged, so overriding it is optional.
 */
package app.taboola.widget;

import com.cyratra.android.listeners.TBLClassicListener;

public abstract class ClassicListenerBase extends TBLClassicListener {

	public void unitStateChanged(int state, int height) {
		//do nothing
	}
}
