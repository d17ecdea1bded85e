/*
 * Wraps the inflated password-recovery layout with typed references to its ten child views, among
 * them an EditText, several TextView objects and four Guideline objects. inflate builds the tree
 * and hands its root to bind. bind finds each child by id in a fixed order and then either calls
 * the private constructor or throws, naming the first missing id. The root must be a
 * ConstraintLayout, and no nested binding is involved.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.pelrera.app.R;

/**
 * Every field is final and non-null once built, since the constructor is private and bind calls it
 * only after all checks pass.
 */
public final class ActivityPasswordRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KenBurnsView backgroundKenBurns;

  @NonNull
  public final LinearLayout buttonNeedHelp;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under this id also fits.
   */
  @NonNull
  public final TextView buttonRecoverPassword;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  @NonNull
  public final Guideline guidelineOuterLeft;

  @NonNull
  public final Guideline guidelineOuterRight;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  private ActivityPasswordRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull KenBurnsView backgroundKenBurns, @NonNull LinearLayout buttonNeedHelp,
      @NonNull TextView buttonRecoverPassword, @NonNull EditText editTextEmail,
      @NonNull Guideline guidelineInnerLeft, @NonNull Guideline guidelineInnerRight,
      @NonNull Guideline guidelineOuterLeft, @NonNull Guideline guidelineOuterRight,
      @NonNull TextView labelSubtitle, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.backgroundKenBurns = backgroundKenBurns;
    this.buttonNeedHelp = buttonNeedHelp;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.editTextEmail = editTextEmail;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineOuterLeft = guidelineOuterLeft;
    this.guidelineOuterRight = guidelineOuterRight;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
  }

  /**
   * Returns the root with the ConstraintLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root and not the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_password_recovery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the id of a missing view can be reported below.
    int id;
    // Each failed lookup leaves this block with id still set, skipping the constructor call.
    missingId: {
      id = R.id.background_ken_burns;
      KenBurnsView backgroundKenBurns = ViewBindings.findChildViewById(rootView, id);
      if (backgroundKenBurns == null) {
        break missingId;
      }

      id = R.id.button_need_help;
      LinearLayout buttonNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeedHelp == null) {
        break missingId;
      }

      id = R.id.button_recover_password;
      TextView buttonRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails here with ClassCastException rather than yielding null.
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.guideline_inner_left;
      Guideline guidelineInnerLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerLeft == null) {
        break missingId;
      }

      id = R.id.guideline_inner_right;
      Guideline guidelineInnerRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInnerRight == null) {
        break missingId;
      }

      id = R.id.guideline_outer_left;
      Guideline guidelineOuterLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterLeft == null) {
        break missingId;
      }

      id = R.id.guideline_outer_right;
      Guideline guidelineOuterRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOuterRight == null) {
        break missingId;
      }

      id = R.id.label_subtitle;
      TextView labelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (labelSubtitle == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivityPasswordRecoveryBinding((ConstraintLayout) rootView, backgroundKenBurns,
          buttonNeedHelp, buttonRecoverPassword, editTextEmail, guidelineInnerLeft,
          guidelineInnerRight, guidelineOuterLeft, guidelineOuterRight, labelSubtitle, labelTitle);
    }
    // Reports only the first missing id: a tree lacking both label_subtitle and label_title names
    // label_subtitle, since that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
