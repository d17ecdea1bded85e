/*
 * Maps the activity_intro layout, rooted in a ConstraintLayout, to eleven typed fields. inflate
 * creates the tree and bind looks up every field by ID in a fixed order, from the KenBurnsView
 * background through the sign-in buttons, containers and guidelines to the logo image. Unlike the
 * screens that carry an error container and toolbar, no child here is wrapped in a nested binding,
 * and the root is exposed only through getRoot. bind either returns an instance with every field
 * set or throws, naming the first ID it could not find.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityIntroBinding implements ViewBinding {
  /**
   * No public field aliases the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KenBurnsView backgroundKenBurns;

  @NonNull
  public final TextView buttonFacebook;

  @NonNull
  public final TextView buttonGoogle;

  /**
   * A LinearLayout rather than a TextView like the other buttons; if the layout's view at this ID
   * is a different type, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonSignIn;

  @NonNull
  public final TextView buttonSignUp;

  @NonNull
  public final LinearLayout containerButtons;

  @NonNull
  public final FrameLayout containerLogo;

  @NonNull
  public final Guideline guidelineDivider;

  @NonNull
  public final Guideline guidelineOuterLeft;

  @NonNull
  public final Guideline guidelineOuterRight;

  @NonNull
  public final ImageView imageLogo;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull KenBurnsView backgroundKenBurns, @NonNull TextView buttonFacebook,
      @NonNull TextView buttonGoogle, @NonNull LinearLayout buttonSignIn,
      @NonNull TextView buttonSignUp, @NonNull LinearLayout containerButtons,
      @NonNull FrameLayout containerLogo, @NonNull Guideline guidelineDivider,
      @NonNull Guideline guidelineOuterLeft, @NonNull Guideline guidelineOuterRight,
      @NonNull ImageView imageLogo) {
    this.rootView = rootView;
    this.backgroundKenBurns = backgroundKenBurns;
    this.buttonFacebook = buttonFacebook;
    this.buttonGoogle = buttonGoogle;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUp = buttonSignUp;
    this.containerButtons = containerButtons;
    this.containerLogo = containerLogo;
    this.guidelineDivider = guidelineDivider;
    this.guidelineOuterLeft = guidelineOuterLeft;
    this.guidelineOuterRight = guidelineOuterRight;
    this.imageLogo = imageLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root that bind casts, instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.background_ken_burns;
      // findChildViewById is generic, so each assignment casts to the declared type; a view of
      // another type under this ID throws ClassCastException instead of breaking out.
      KenBurnsView backgroundKenBurns = ViewBindings.findChildViewById(rootView, id);
      if (backgroundKenBurns == null) {
        break missingId;
      }

      id = R.id.button_facebook;
      TextView buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.button_google;
      TextView buttonGoogle = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      LinearLayout buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      TextView buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.container_buttons;
      LinearLayout containerButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerButtons == null) {
        break missingId;
      }

      id = R.id.container_logo;
      FrameLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      // The three guidelines are required like the other views; a layout without any one of them
      // fails binding.
      id = R.id.guideline_divider;
      Guideline guidelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivider == null) {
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

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a ConstraintLayout is reported
      // after all eleven lookups have succeeded.
      return new ActivityIntroBinding((ConstraintLayout) rootView, backgroundKenBurns,
          buttonFacebook, buttonGoogle, buttonSignIn, buttonSignUp, containerButtons, containerLogo,
          guidelineDivider, guidelineOuterLeft, guidelineOuterRight, imageLogo);
    }
    // With container_logo absent, for example, id still holds it and the message ends in a name of
    // the form package:id/container_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
