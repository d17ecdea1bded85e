/*
 * Binds the activity_language_manager layout, rooted in a FrameLayout, to typed fields for an app
 * bar, a coordinator layout, a ListView of languages, an error container and a toolbar. inflate
 * creates the tree and bind resolves each by ID in a fixed order, wrapping the error container and
 * toolbar in nested bindings. rootLayout is the root itself rather than a looked-up child. bind
 * gives back a fully populated instance or throws on the first missing view.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrera.app.R;

public final class ActivityLanguageManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ListView listLanguages;

  /**
   * Same object as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ViewToolbarBinding toolbar;

  private ActivityLanguageManagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ErrorLayoutBinding containerError,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ListView listLanguages,
      @NonNull FrameLayout rootLayout, @NonNull ViewToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerError = containerError;
    this.coordinatorLayout = coordinatorLayout;
    this.listLanguages = listLanguages;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root instead of the parent, which
    // bind casts.
    View root = inflater.inflate(R.layout.activity_language_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageManagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // This ID is written appBarLayout rather than in the snake case the other IDs use, so the
      // layout must declare it exactly that way for the lookup to succeed.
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
      // Any exception from ErrorLayoutBinding.bind propagates before coordinator_layout is
      // checked.
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.list_languages;
      ListView listLanguages = ViewBindings.findChildViewById(rootView, id);
      if (listLanguages == null) {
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

      // rootView is cast a second time for the constructor, so rootView and rootLayout end up as
      // the same object.
      return new ActivityLanguageManagerBinding((FrameLayout) rootView, appBarLayout,
          binding_containerError, coordinatorLayout, listLanguages, rootLayout, binding_toolbar);
    }
    // If list_languages is absent, id still names it and the message ends in a name of the form
    // package:id/list_languages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
