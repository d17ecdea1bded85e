/*
 * Holds typed references into the activity_help layout: an error container, a LinePageIndicator,
 * the toolbar and a ViewPager under a FrameLayout root. inflate creates the tree and bind resolves
 * the children by ID in a fixed order, wrapping the error container and toolbar in their own
 * bindings. rootLayout is the root itself. bind returns a full instance or throws on the first
 * missing view.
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
import androidx.viewpager.widget.ViewPager;

import com.pelrera.app.R;
import com.pelrera.app.views.viewpagerindicator.LinePageIndicator;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final LinePageIndicator pageIndicator;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHelpBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorLayoutBinding containerError, @NonNull LinePageIndicator pageIndicator,
      @NonNull FrameLayout rootLayout, @NonNull ViewToolbarBinding toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.pageIndicator = pageIndicator;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.container_error;
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.page_indicator;
      LinePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding binding_toolbar = ViewToolbarBinding.bind(toolbar);

      // view_pager is checked last, so when the toolbar is also missing the exception names the
      // toolbar, not the pager.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHelpBinding((FrameLayout) rootView, binding_containerError, pageIndicator,
          rootLayout, binding_toolbar, viewPager);
    }
    // For a missing page_indicator the message ends in a name of the form
    // package:id/page_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
