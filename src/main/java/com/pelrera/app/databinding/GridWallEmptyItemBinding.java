/*
 * Wraps the grid_wall_empty_item layout, whose root is a plain View with no children. rootView and
 * emptyView are the same object, and bind accepts any non-null view.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class GridWallEmptyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View emptyView;

  private GridWallEmptyItemBinding(@NonNull View rootView, @NonNull View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWallEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWallEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_wall_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWallEmptyItemBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime, and it is the only way
    // this bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast to View cannot fail, so unlike the other single-view bindings in this package, bind
    // never throws ClassCastException.
    View emptyView = (View) rootView;

    return new GridWallEmptyItemBinding(rootView, emptyView);
  }
}
