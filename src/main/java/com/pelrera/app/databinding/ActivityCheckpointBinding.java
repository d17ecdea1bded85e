/*
 * Gives typed access to the views of the activity_checkpoint layout. One of the inflate overloads
 * creates the tree, and bind resolves the error container, fragment container, progress bar and
 * toolbar by ID, wrapping the error container and toolbar in nested bindings. The root FrameLayout
 * doubles as rootLayout. bind returns a complete instance or throws, naming the first view it
 * could not find.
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

public final class ActivityCheckpointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final FrameLayout fragmentsContainer;

  @NonNull
  public final LinearProgressBar linearProgressBar;

  /**
   * Points at the root view itself, since bind casts the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityCheckpointBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCheckpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; attaching,
    // if wanted, happens on the next step.
    View root = inflater.inflate(R.layout.activity_checkpoint, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckpointBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // The found view is handed to ErrorLayoutBinding.bind right away, so anything it throws
      // surfaces before fragments_container is checked.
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

      // A root that is not a FrameLayout throws ClassCastException here, before the toolbar lookup
      // runs.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivityCheckpointBinding((FrameLayout) rootView, binding_containerError,
          fragmentsContainer, linearProgressBar, rootLayout, binding_toolbar);
    }
    // Reached only through a break, so id names the missing view; for an absent toolbar the
    // message ends in a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
