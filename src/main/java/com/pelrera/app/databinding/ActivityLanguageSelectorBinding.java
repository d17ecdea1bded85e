/*
 * Wraps the inflated language-selector layout and holds a typed reference to each of its fifteen
 * child views, found once by id so callers need no further lookups. inflate creates the view tree
 * from the layout resource and hands its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks the children up in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * root must be a FrameLayout, since bind casts it.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.pelrera.app.R;

/**
 * Instances do not change: every field is final and set only by the private constructor, which
 * bind calls after all lookups succeed, so no field of a built binding is null.
 */
public final class ActivityLanguageSelectorBinding implements ViewBinding {
  /**
   * The root of the tree, kept private and exposed through getRoot with its FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final KenBurnsView backgroundKenBurns;

  /**
   * Holds the binding of the nested error layout rather than the raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding containerError;

  @NonNull
  public final ConstraintLayout containerLanguages;

  @NonNull
  public final ConstraintLayout containerLevels;

  @NonNull
  public final Guideline guidelineInnerLeftLanguages;

  @NonNull
  public final Guideline guidelineInnerLeftLevels;

  @NonNull
  public final Guideline guidelineInnerRightLanguages;

  @NonNull
  public final Guideline guidelineInnerRightLevels;

  @NonNull
  public final Guideline guidelineOuterLeftLanguages;

  @NonNull
  public final Guideline guidelineOuterLeftLevels;

  @NonNull
  public final Guideline guidelineOuterRightLanguages;

  @NonNull
  public final Guideline guidelineOuterRightLevels;

  @NonNull
  public final LinearLayout listLanguages;

  @NonNull
  public final LinearLayout listLevels;

  @NonNull
  public final ViewSwitcher viewsSwitcher;

  /**
   * Takes views that are already resolved and checks none of them itself; it relies on bind having
   * rejected any missing one.
   */
  private ActivityLanguageSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull KenBurnsView backgroundKenBurns, @NonNull ErrorLayoutBinding containerError,
      @NonNull ConstraintLayout containerLanguages, @NonNull ConstraintLayout containerLevels,
      @NonNull Guideline guidelineInnerLeftLanguages, @NonNull Guideline guidelineInnerLeftLevels,
      @NonNull Guideline guidelineInnerRightLanguages, @NonNull Guideline guidelineInnerRightLevels,
      @NonNull Guideline guidelineOuterLeftLanguages, @NonNull Guideline guidelineOuterLeftLevels,
      @NonNull Guideline guidelineOuterRightLanguages, @NonNull Guideline guidelineOuterRightLevels,
      @NonNull LinearLayout listLanguages, @NonNull LinearLayout listLevels,
      @NonNull ViewSwitcher viewsSwitcher) {
    this.rootView = rootView;
    this.backgroundKenBurns = backgroundKenBurns;
    this.containerError = containerError;
    this.containerLanguages = containerLanguages;
    this.containerLevels = containerLevels;
    this.guidelineInnerLeftLanguages = guidelineInnerLeftLanguages;
    this.guidelineInnerLeftLevels = guidelineInnerLeftLevels;
    this.guidelineInnerRightLanguages = guidelineInnerRightLanguages;
    this.guidelineInnerRightLevels = guidelineInnerRightLevels;
    this.guidelineOuterLeftLanguages = guidelineOuterLeftLanguages;
    this.guidelineOuterLeftLevels = guidelineOuterLeftLevels;
    this.guidelineOuterRightLanguages = guidelineOuterRightLanguages;
    this.guidelineOuterRightLevels = guidelineOuterRightLevels;
    this.listLanguages = listLanguages;
    this.listLevels = listLevels;
    this.viewsSwitcher = viewsSwitcher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received as its root, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because LayoutInflater returns the
    // parent instead of the new root when asked to attach, and bind needs the layout's own root;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_language_selector, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout holding all fifteen ids; the first id found
   * missing ends the lookups, so later ids are not checked.
   */
  @NonNull
  public static ActivityLanguageSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported below.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.background_ken_burns;
      KenBurnsView backgroundKenBurns = ViewBindings.findChildViewById(rootView, id);
      if (backgroundKenBurns == null) {
        break missingId;
      }

      id = R.id.container_error;
      // Looked up as a plain View because only its nested binding is kept.
      View containerError = ViewBindings.findChildViewById(rootView, id);
      if (containerError == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      ErrorLayoutBinding binding_containerError = ErrorLayoutBinding.bind(containerError);

      id = R.id.container_languages;
      ConstraintLayout containerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (containerLanguages == null) {
        break missingId;
      }

      id = R.id.container_levels;
      ConstraintLayout containerLevels = ViewBindings.findChildViewById(rootView, id);
      if (containerLevels == null) {
        break missingId;
      }

      id = R.id.guideline_inner_left_languages;
      Guideline guidelineInnerLeftLanguages = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerLeftLanguages == null) {
        break missingId;
      }

      id = R.id.guideline_inner_left_levels;
      Guideline guidelineInnerLeftLevels = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerLeftLevels == null) {
        break missingId;
      }

      id = R.id.guideline_inner_right_languages;
      Guideline guidelineInnerRightLanguages = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerRightLanguages == null) {
        break missingId;
      }

      id = R.id.guideline_inner_right_levels;
      Guideline guidelineInnerRightLevels = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerRightLevels == null) {
        break missingId;
      }

      id = R.id.guideline_outer_left_languages;
      Guideline guidelineOuterLeftLanguages = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterLeftLanguages == null) {
        break missingId;
      }

      id = R.id.guideline_outer_left_levels;
      Guideline guidelineOuterLeftLevels = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterLeftLevels == null) {
        break missingId;
      }

      id = R.id.guideline_outer_right_languages;
      Guideline guidelineOuterRightLanguages = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterRightLanguages == null) {
        break missingId;
      }

      id = R.id.guideline_outer_right_levels;
      Guideline guidelineOuterRightLevels = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterRightLevels == null) {
        break missingId;
      }

      id = R.id.list_languages;
      LinearLayout listLanguages = ViewBindings.findChildViewById(rootView, id);
      if (listLanguages == null) {
        break missingId;
      }

      id = R.id.list_levels;
      LinearLayout listLevels = ViewBindings.findChildViewById(rootView, id);
      if (listLevels == null) {
        break missingId;
      }

      id = R.id.views_switcher;
      ViewSwitcher viewsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewsSwitcher == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityLanguageSelectorBinding((FrameLayout) rootView, backgroundKenBurns,
          binding_containerError, containerLanguages, containerLevels, guidelineInnerLeftLanguages,
          guidelineInnerLeftLevels, guidelineInnerRightLanguages, guidelineInnerRightLevels,
          guidelineOuterLeftLanguages, guidelineOuterLeftLevels, guidelineOuterRightLanguages,
          guidelineOuterRightLevels, listLanguages, listLevels, viewsSwitcher);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message;
    // for example, a tree that has every earlier id but lacks list_levels stops at that check and
    // reports the name of R.id.list_levels.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so inflate and bind declare nothing and a
    // missing view surfaces at the first binding call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
