package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Stand-in for the BackgroundLibrary (com.noober.background). The real library hooks the layout
 * inflater to build backgrounds from bl_* layout attributes; the app's layouts use none, so there
 * is nothing to hook.
 */
public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
