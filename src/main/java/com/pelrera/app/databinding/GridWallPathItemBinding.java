/*
 * Wraps the grid_wall_path_item layout, whose root is a single PathSteps view. getRoot and
 * pathView return the same object, and bind performs no child lookups.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;
import com.pelrera.app.views.PathSteps;

public final class GridWallPathItemBinding implements ViewBinding {
  @NonNull
  private final PathSteps rootView;

  @NonNull
  public final PathSteps pathView;

  private GridWallPathItemBinding(@NonNull PathSteps rootView, @NonNull PathSteps pathView) {
    this.rootView = rootView;
    this.pathView = pathView;
  }

  @Override
  @NonNull
  public PathSteps getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWallPathItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWallPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching is done by hand so the returned root
    // stays the PathSteps view, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.grid_wall_path_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWallPathItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts instead of searching by id, so a root of any other type throws ClassCastException.
    PathSteps pathView = (PathSteps) rootView;

    return new GridWallPathItemBinding((PathSteps) rootView, pathView);
  }
}
