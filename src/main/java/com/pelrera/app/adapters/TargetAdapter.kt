/*
 * Implements Picasso's Target with empty callbacks for load failure, preparation and success,
 * letting subclasses override only the image events they handle.
 */
package com.pelrera.app.adapters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

abstract class TargetAdapter: Target {
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
    }
}
