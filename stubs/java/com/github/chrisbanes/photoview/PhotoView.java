package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the PhotoView library (com.github.chrisbanes.photoview): an ImageView (the picture
 * fitted and centred), without the library's pinch zoom.
 */
public class PhotoView extends ImageView {

    /**
     * The only constructor; PhotoView also has (Context) and (Context, AttributeSet, int).
     */
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
