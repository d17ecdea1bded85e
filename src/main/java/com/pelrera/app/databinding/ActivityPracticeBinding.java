/*
 * Wraps the inflated practice-screen layout with typed references to a fragments container, a
 * LinearProgressBar, the nested error and toolbar bindings, and the root itself. inflate builds
 * the tree and passes its root to bind. bind finds each child by id in order and then either calls
 * the private constructor or throws naming the first missing id. The root must be a FrameLayout.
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

public final class ActivityPracticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final FrameLayout fragmentsContainer;

  /**
   * Typed as the app's own LinearProgressBar, so a view of another class under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearProgressBar linearProgressBar;

  /**
   * Same object as rootView, taken straight from the root instead of found by id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityPracticeBinding(@NonNull FrameLayout rootView,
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
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported below.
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

      // The cast happens here, before the toolbar lookup, so a root that is not a FrameLayout
      // throws ClassCastException even when the toolbar is also missing.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      return new ActivityPracticeBinding((FrameLayout) rootView, binding_containerError,
          fragmentsContainer, linearProgressBar, rootLayout, binding_toolbar);
    }
    // For a tree lacking both fragments_container and toolbar, only fragments_container is named,
    // since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
