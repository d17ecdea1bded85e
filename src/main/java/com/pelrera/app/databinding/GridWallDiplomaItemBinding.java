/*
 * Wraps the grid_wall_diploma_item layout, whose root is itself the only bound view, an ImageView.
 * As a result, getRoot and imageDiploma return the same object, and bind needs no child lookups.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class GridWallDiplomaItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageDiploma;

  private GridWallDiplomaItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageDiploma) {
    this.rootView = rootView;
    this.imageDiploma = imageDiploma;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWallDiplomaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWallDiplomaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_wall_diploma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWallDiplomaItemBinding bind(@NonNull View rootView) {
    // The check is explicit because the @NonNull annotation is not enforced at runtime. It turns a
    // null argument into a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly instead of being found by id, so any ImageView root is accepted
    // whatever its id. A root of another type throws ClassCastException.
    ImageView imageDiploma = (ImageView) rootView;

    return new GridWallDiplomaItemBinding((ImageView) rootView, imageDiploma);
  }
}
