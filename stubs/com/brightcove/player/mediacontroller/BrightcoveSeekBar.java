// Stand-in for the Brightcove Player SDK (com.brightcove.player, not served here): called members only.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.SeekBar;
import java.util.ArrayList;
import java.util.List;

/** The controller's seek bar, which draws a marker (such as an ad cue point) at each given position. */
public class BrightcoveSeekBar extends SeekBar {
    private final List<Integer> markers = new ArrayList<>();
    private final Paint paint = new Paint();
    private int markerHeight = 4;
    private int markerColor = 0xFFFFC107;

    public BrightcoveSeekBar(Context context) {
        super(context);
    }

    public void addMarker(int position) {
        markers.add(position);
        invalidate();
    }

    public int getMarkerHeight() {
        return markerHeight;
    }

    public void setMarkerHeight(int markerHeight) {
        this.markerHeight = markerHeight;
        invalidate();
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (getMax() <= 0 || width <= 0) {
            return;
        }
        paint.setColor(markerColor);
        float top = (getHeight() - markerHeight) / 2f;
        for (int marker : markers) {
            float x = getPaddingLeft() + width * Math.min(marker, getMax()) / (float) getMax();
            canvas.drawRect(x - 2, top, x + 2, top + markerHeight, paint);
        }
    }
}
