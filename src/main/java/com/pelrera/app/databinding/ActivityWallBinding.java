/*
 * Binds the wall screen's tree, rooted at a FrameLayout, to an object holding five plain views and
 * two nested bindings for included layouts. inflate builds R.layout.activity_wall and passes the
 * result to bind. bind looks up each id in order. For the error container and the toolbar it wraps
 * the found view in ErrorLayoutBinding or ViewToolbarBinding, so those fields expose the nested
 * bindings instead of raw views. The first id that is not found stops bind with a
 * NullPointerException naming it.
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

public final class ActivityWallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds the binding built from the container_error view, not the view itself. The nested
   * binding's getRoot reaches the view.
   */
  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshLayout;

  @NonNull
  public final RecyclerView recyclerViewWall;

  /**
   * This is the same object as the private rootView, typed as FrameLayout. The two fields always
   * refer to one view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityWallBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding containerError, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppBarLayout layoutAppBar, @NonNull SwipeRefreshLayout pullToRefreshLayout,
      @NonNull RecyclerView recyclerViewWall, @NonNull FrameLayout rootLayout,
      @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutAppBar = layoutAppBar;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recyclerViewWall = recyclerViewWall;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout's own root, which bind
    // requires. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_wall, parent, false);
    // This branch needs a non-null parent. The single-argument overload never takes it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup, so if container_error is absent, bind throws before any other view is
      // searched.
      id = R.id.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // ErrorLayoutBinding.bind runs as soon as its view is found, ahead of the remaining lookups.
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_app_bar;
      AppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      SwipeRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_wall;
      RecyclerView recyclerViewWall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWall == null) {
        break missingId;
      }

      // No lookup is made here. The root itself serves as rootLayout, and a child search would not
      // match the root.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with containerError, the found view is wrapped in ViewToolbarBinding.bind before being
      // stored.
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // rootView appears twice, once as the root field and once as rootLayout. Both casts throw
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityWallBinding((FrameLayout) rootView, binding_containerError,
          coordinatorLayout, layoutAppBar, pullToRefreshLayout, recyclerViewWall, rootLayout,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
