/*
 * Binds the include_checkpoint_result_medal layout: a ConstraintLayout root with three guidelines,
 * a MedalView, a necklace image and two text views. Unlike the intro medal binding, this one
 * inflates a standalone root. Both inflate overloads create that root, optionally add it to a
 * parent, and pass it to bind. bind requires all seven child ids and casts the root to
 * ConstraintLayout.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.MedalView;

public final class IncludeCheckpointResultMedalBinding implements ViewBinding {
  /**
   * Root returned by getRoot: the inflated ConstraintLayout itself, never a caller's parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final MedalView imageMedal;

  @NonNull
  public final ImageView imageMedalNecklace;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final TextView textStats;

  private IncludeCheckpointResultMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull MedalView imageMedal,
      @NonNull ImageView imageMedalNecklace, @NonNull TextView labelTitle,
      @NonNull TextView textStats) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.imageMedal = imageMedal;
    this.imageMedalNecklace = imageMedalNecklace;
    this.labelTitle = labelTitle;
    this.textStats = textStats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckpointResultMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckpointResultMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching separately keeps the returned
    // root this layout's ConstraintLayout. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.include_checkpoint_result_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckpointResultMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the shared error path with id still holding that view's id.
    // Lookups run in the order below, so with label_title and text_stats both absent, only
    // label_title is reported.
    missingId: {
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.image_medal;
      MedalView imageMedal = ViewBindings.findChildViewById(rootView, id);
      if (imageMedal == null) {
        break missingId;
      }

      id = R.id.image_medal_necklace;
      ImageView imageMedalNecklace = ViewBindings.findChildViewById(rootView, id);
      if (imageMedalNecklace == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.text_stats;
      TextView textStats = ViewBindings.findChildViewById(rootView, id);
      if (textStats == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws ClassCastException if the
      // root is some other view type.
      return new IncludeCheckpointResultMedalBinding((ConstraintLayout) rootView, guidelineLeft,
          guidelineMiddle, guidelineRight, imageMedal, imageMedalNecklace, labelTitle, textStats);
    }
    // The id is turned into its package:type/entry name, so a missing text_stats gives a message
    // ending in id/text_stats. It is thrown as a NullPointerException rather than returning a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
