/*
 * Binds the sign-up screen's inflated tree to an object exposing the root ConstraintLayout and
 * fourteen typed child views: text fields, a terms check box with its container and button, a
 * title, and five guidelines. inflate builds the tree from R.layout.activity_sign_up and defers to
 * bind. bind resolves each id in a fixed order and constructs the object only when every lookup
 * succeeds. On the first failed lookup it stops and throws a NullPointerException carrying that
 * id's resource name. The object is immutable and does no lookups after bind returns.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.pelrera.app.R;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot and holding the same object bind received, so a caller can tell
   * which tree a binding belongs to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KenBurnsView backgroundKenBurns;

  @NonNull
  public final TextView buttonSignUp;

  @NonNull
  public final TextView buttonTerms;

  /**
   * Typed as AppCompatCheckBox. The typed lookup in bind assigns without a check, so a plain view
   * with this id would fail with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxTerms;

  /**
   * Bound on its own, alongside the views it may contain. Lookups search the whole tree below the
   * root, so nesting inside this container does not change how buttonTerms or checkBoxTerms are
   * found.
   */
  @NonNull
  public final LinearLayout containerTerms;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextFullName;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final Guideline guidelineInnerLeft;

  @NonNull
  public final Guideline guidelineInnerRight;

  /**
   * guidelineMiddle exists only on this screen. The other four guidelines share their ids with the
   * sign-in layout, but each bind searches only the tree it is given.
   */
  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineOuterLeft;

  @NonNull
  public final Guideline guidelineOuterRight;

  @NonNull
  public final TextView labelTitle;

  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull KenBurnsView backgroundKenBurns, @NonNull TextView buttonSignUp,
      @NonNull TextView buttonTerms, @NonNull AppCompatCheckBox checkBoxTerms,
      @NonNull LinearLayout containerTerms, @NonNull EditText editTextEmail,
      @NonNull EditText editTextFullName, @NonNull EditText editTextPassword,
      @NonNull Guideline guidelineInnerLeft, @NonNull Guideline guidelineInnerRight,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineOuterLeft,
      @NonNull Guideline guidelineOuterRight, @NonNull TextView labelTitle) {
    // Every parameter was null-checked in bind before this private constructor runs. No other
    // caller exists in this class.
    this.rootView = rootView;
    this.backgroundKenBurns = backgroundKenBurns;
    this.buttonSignUp = buttonSignUp;
    this.buttonTerms = buttonTerms;
    this.checkBoxTerms = checkBoxTerms;
    this.containerTerms = containerTerms;
    this.editTextEmail = editTextEmail;
    this.editTextFullName = editTextFullName;
    this.editTextPassword = editTextPassword;
    this.guidelineInnerLeft = guidelineInnerLeft;
    this.guidelineInnerRight = guidelineInnerRight;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineOuterLeft = guidelineOuterLeft;
    this.guidelineOuterRight = guidelineOuterRight;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout's root view rather than the parent. The
    // parent, when given, only supplies layout params, and the attach happens just below.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // A null parent with attachToParent true fails at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check is a single exit. For example, if check_box_terms is absent, four lookups
    // succeed, id holds R.id.check_box_terms, and the remaining ten lookups are never attempted.
    missingId: {
      id = R.id.background_ken_burns;
      KenBurnsView backgroundKenBurns = ViewBindings.findChildViewById(rootView, id);
      if (backgroundKenBurns == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      TextView buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.button_terms;
      TextView buttonTerms = ViewBindings.findChildViewById(rootView, id);
      if (buttonTerms == null) {
        break missingId;
      }

      id = R.id.check_box_terms;
      // The result is returned as whatever type the assignment asks for, so a view of another
      // class with this id would surface as a ClassCastException at this line.
      AppCompatCheckBox checkBoxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerms == null) {
        break missingId;
      }

      id = R.id.container_terms;
      LinearLayout containerTerms = ViewBindings.findChildViewById(rootView, id);
      if (containerTerms == null) {
        break missingId;
      }

      id = R.id.edit_text_email;
      EditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_full_name;
      EditText editTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFullName == null) {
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

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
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

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The root must itself be a ConstraintLayout
      // or this cast throws.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, backgroundKenBurns,
          buttonSignUp, buttonTerms, checkBoxTerms, containerTerms, editTextEmail,
          editTextFullName, editTextPassword, guidelineInnerLeft, guidelineInnerRight,
          guidelineMiddle, guidelineOuterLeft, guidelineOuterRight, labelTitle);
    }
    // The id left in id is always the one that broke out of the block. Its resource name turns it
    // into readable text such as "com.pelrera.app:id/check_box_terms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
