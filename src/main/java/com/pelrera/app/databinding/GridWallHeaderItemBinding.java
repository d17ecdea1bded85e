/*
 * Wraps the grid_wall_header_item layout, whose root is a lone TextView. getRoot and textUnitTitle
 * therefore return the same view, and bind does no child lookups.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class GridWallHeaderItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textUnitTitle;

  private GridWallHeaderItemBinding(@NonNull TextView rootView, @NonNull TextView textUnitTitle) {
    this.rootView = rootView;
    this.textUnitTitle = textUnitTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridWallHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridWallHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_wall_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridWallHeaderItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly with the parameter name, since @NonNull is not checked at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting instead of searching by id means any TextView root is accepted whatever its id. A
    // non-TextView root throws ClassCastException.
    TextView textUnitTitle = (TextView) rootView;

    return new GridWallHeaderItemBinding((TextView) rootView, textUnitTitle);
  }
}
