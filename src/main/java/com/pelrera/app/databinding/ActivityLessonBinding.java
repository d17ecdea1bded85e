/*
 * Wraps the inflated lesson-screen layout with typed references to its app bar, coordinator,
 * pull-to-refresh container and list, the nested error and toolbar bindings, and the root itself.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in order and
 * then either calls the private constructor or throws with the name of the first missing id. The
 * root must be a FrameLayout.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrera.app.R;

public final class ActivityLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLessonLayout;

  @NonNull
  public final RecyclerView recyclerViewLesson;

  /**
   * Points at the same object as rootView; bind takes it from the root directly instead of looking
   * up an id.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Holds the nested toolbar binding, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityLessonBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ErrorLayoutBinding containerError, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull SwipeRefreshLayout pullToRefreshLessonLayout,
      @NonNull RecyclerView recyclerViewLesson, @NonNull FrameLayout rootLayout,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerError = containerError;
    this.coordinatorLayout = coordinatorLayout;
    this.pullToRefreshLessonLayout = pullToRefreshLessonLayout;
    this.recyclerViewLesson = recyclerViewLesson;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root rather than the parent;
    // attaching, if asked for, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block with id set to the id of the lookup that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_lesson_layout;
      SwipeRefreshLayout pullToRefreshLessonLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLessonLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_lesson;
      RecyclerView recyclerViewLesson = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLesson == null) {
        break missingId;
      }

      // The root is taken as it is and cast without a check, so a root of another type throws
      // ClassCastException here, before the toolbar lookup runs.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded; rootView and rootLayout both receive the same
      // object.
      return new ActivityLessonBinding((FrameLayout) rootView, appBarLayout,
          binding_containerError, coordinatorLayout, pullToRefreshLessonLayout,
          recyclerViewLesson, rootLayout, binding_toolbar);
    }
    // Builds the message from the resource name of the first missing id; for example, a tree that
    // has the earlier ids but lacks recycler_view_lesson reports that name, and toolbar is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
