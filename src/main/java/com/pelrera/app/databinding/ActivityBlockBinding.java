/*
 * Wraps the activity_block layout in a typed holder. inflate builds the view tree and bind then
 * looks up each required child by ID and keeps it in a final field, so callers reach the views
 * without repeated lookups. The error container and toolbar are wrapped in their own binding
 * objects, while the root FrameLayout is reachable both through getRoot and as rootLayout. The
 * constructor is private, so an instance comes only from bind, which either fills every field or
 * throws.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.LinearProgressBar;

public final class ActivityBlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final LinearProgressBar linearProgressBar;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of looking it up by
   * ID.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityBlockBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding containerError, @NonNull FrameLayout fragmentsContainer,
      @NonNull LinearProgressBar linearProgressBar, @NonNull FrameLayout rootLayout,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.fragmentsContainer = fragmentsContainer;
    this.linearProgressBar = linearProgressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind casts; the parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_block, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.fragments_container;
      FrameLayout fragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsContainer == null) {
        break missingId;
      }

      id = R.id.linear_progress_bar;
      LinearProgressBar linearProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; id is not changed here, so a
      // later miss still reports the right view.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivityBlockBinding((FrameLayout) rootView, binding_containerError,
          fragmentsContainer, linearProgressBar, rootLayout, binding_toolbar);
    }
    // id still holds the lookup that failed, so a layout without fragments_container yields a
    // message ending in a name of the form package:id/fragments_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
