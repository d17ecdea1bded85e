/*
 * Wraps the sign-in screen's inflated view tree in an object whose final fields hold typed
 * references to the root ConstraintLayout and eleven child views. Callers either call inflate,
 * which inflates R.layout.activity_sign_in and hands the result to bind, or call bind directly on
 * a tree they already hold. bind looks up every child by id in a fixed order and builds the object
 * only if all of them are found. Otherwise it throws a NullPointerException naming the first id it
 * could not find. After construction the object keeps no other state and does no further lookups.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.pelrera.app.R;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KenBurnsView backgroundKenBurns;

  @NonNull
  public final TextView buttonRecoverPassword;

  @NonNull
  public final TextView buttonSignIn;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  /**
   * The four Guideline fields are bound exactly like the visible views. A layout without any one
   * of them fails bind just the same.
   */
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

  private ActivitySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull KenBurnsView backgroundKenBurns, @NonNull TextView buttonRecoverPassword,
      @NonNull TextView buttonSignIn, @NonNull EditText editTextEmail,
      @NonNull EditText editTextPassword, @NonNull Guideline guidelineInnerLeft,
      @NonNull Guideline guidelineInnerRight, @NonNull Guideline guidelineOuterLeft,
      @NonNull Guideline guidelineOuterRight, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle) {
    // The constructor only assigns. It is private, so bind is its only caller, and bind has
    // already rejected every null before getting here.
    this.rootView = rootView;
    this.backgroundKenBurns = backgroundKenBurns;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.buttonSignIn = buttonSignIn;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineOuterLeft = guidelineOuterLeft;
    this.guidelineOuterRight = guidelineOuterRight;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is used only to build the root's layout params,
    // and inflate then returns the layout's own root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument overload passes null with
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run top to bottom. For example, if edit_text_email is absent, the first three
    // succeed, id is left at R.id.edit_text_email, and the break skips the return and lands on the
    // throw below.
    missingId: {
      id = R.id.background_ken_burns;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing carries the id.
      KenBurnsView backgroundKenBurns = ViewBindings.findChildViewById(rootView, id);
      if (backgroundKenBurns == null) {
        break missingId;
      }

      id = R.id.button_recover_password;
      TextView buttonRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      TextView buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      EditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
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

      // This is reached only when all eleven lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySignInBinding((ConstraintLayout) rootView, backgroundKenBurns,
          buttonRecoverPassword, buttonSignIn, editTextEmail, editTextPassword, guidelineInnerLeft,
          guidelineInnerRight, guidelineOuterLeft, guidelineOuterRight, labelSubtitle, labelTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.pelrera.app:id/edit_text_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
