// Stand-in for Zoomage's ZoomageView: an image view.
package com.jsibbold.zoomage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * No pinch zoom or panning here, unlike Zoomage's view.
 */
public class ZoomageView extends ImageView {
    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
