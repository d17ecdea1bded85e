/*
 * Binds the fragment_card_bottom_bar layout, a LinearLayout root with an answer Button and a help
 * ImageButton. The inflate overloads hand the new root to bind, which looks up the two children
 * and throws if either is missing, so callers get both as non-null fields.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class FragmentCardBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAnswer;

  /**
   * An ImageButton, so it shows a drawable and carries no text, unlike buttonAnswer.
   */
  @NonNull
  public final ImageButton buttonHelp;

  private FragmentCardBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAnswer, @NonNull ImageButton buttonHelp) {
    this.rootView = rootView;
    this.buttonAnswer = buttonAnswer;
    this.buttonHelp = buttonHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // button_answer is checked first; if both are absent only button_answer is named in the
    // exception.
    missingId: {
      id = R.id.button_answer;
      Button buttonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.button_help;
      ImageButton buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast to LinearLayout matches the type getRoot declares.
      return new FragmentCardBottomBarBinding((LinearLayout) rootView, buttonAnswer, buttonHelp);
    }
    // getResourceName turns the stored int ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
