/*
 * Binds the include_checkpoint_intro_medal layout, which is inflated straight into a
 * caller-supplied parent rather than as a standalone root. inflate adds the layout's views to
 * parent and then binds against parent itself. getRoot therefore returns that parent, and the
 * eight required views are looked up beneath it. This class has no parentless inflate, and bind
 * does not cast its root, so any View type works as long as the ids are found under it.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.MedalView;

public final class IncludeCheckpointIntroMedalBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate, this is the caller's parent, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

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
  public final TextView textGrades;

  @NonNull
  public final TextView textPoints;

  private IncludeCheckpointIntroMedalBinding(@NonNull View rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineRight, @NonNull MedalView imageMedal,
      @NonNull ImageView imageMedalNecklace, @NonNull TextView labelTitle,
      @NonNull TextView textGrades, @NonNull TextView textPoints) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineRight = guidelineRight;
    this.imageMedal = imageMedal;
    this.imageMedalNecklace = imageMedalNecklace;
    this.labelTitle = labelTitle;
    this.textGrades = textGrades;
    this.textPoints = textPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckpointIntroMedalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it. The explicit
    // check rejects null by name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. Its return value, which
    // with a non-null parent is the parent itself, is ignored, and bind searches parent directly.
    inflater.inflate(R.layout.include_checkpoint_intro_medal, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeCheckpointIntroMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id still set to it, and no later lookup runs. For example,
    // if guideline_left is absent, the message names guideline_left even if other ids are missing
    // too.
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

      id = R.id.text_grades;
      TextView textGrades = ViewBindings.findChildViewById(rootView, id);
      if (textGrades == null) {
        break missingId;
      }

      id = R.id.text_points;
      TextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      return new IncludeCheckpointIntroMedalBinding(rootView, guidelineLeft, guidelineMiddle,
          guidelineRight, imageMedal, imageMedalNecklace, labelTitle, textGrades, textPoints);
    }
    // The id is converted to its package:type/entry resource name for the message, so a missing
    // text_points gives a message ending in id/text_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
