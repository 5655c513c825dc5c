/*
 * Reads three font files from the assets when constructed and returns the same Typeface objects
 * from its getters, so callers share them instead of reloading them.
 */
package com.quavira.kz_order_maker.Utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads the app's three font faces from the assets once; MyApplication keeps the one instance.
 */
public class FontTypeFace {

    private Typeface gothamMedium;
    private Typeface gothamBold;
    private Typeface gothamBook;

    /**
     * All three loads happen here, so the object is fully usable as soon as it is built.
     */
    public FontTypeFace(Context context) {
        gothamMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Gotham-Medium.ttf");
        gothamBold = Typeface.createFromAsset(context.getAssets(), "fonts/Gotham-Bold.ttf");
        gothamBook = Typeface.createFromAsset(context.getAssets(), "fonts/Gotham-Book.ttf");
    }

    public Typeface getGothamMedium() {
        return gothamMedium;
    }

    public Typeface getGothamBold() {
        return gothamBold;
    }

    public Typeface getGothamBook() {
        return gothamBook;
    }
}
