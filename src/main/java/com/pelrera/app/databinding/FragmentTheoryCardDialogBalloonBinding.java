/*
 * Binds one dialog-balloon row, with a LinearLayout root, to its audio button, balloon container
 * and translatable text view. bind resolves the three child ids in order and also exposes the root
 * itself as dialogRow. inflate creates the row from the layout resource and passes its root to
 * bind.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.AudioButton;
import com.pelrera.app.views.TranslatableTextView;

public final class FragmentTheoryCardDialogBalloonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioButton buttonAudio;

  @NonNull
  public final FrameLayout containerBalloon;

  /**
   * Same object as the private rootView: it is the root cast to LinearLayout, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout dialogRow;

  @NonNull
  public final TranslatableTextView textBalloon;

  private FragmentTheoryCardDialogBalloonBinding(@NonNull LinearLayout rootView,
      @NonNull AudioButton buttonAudio, @NonNull FrameLayout containerBalloon,
      @NonNull LinearLayout dialogRow, @NonNull TranslatableTextView textBalloon) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.containerBalloon = containerBalloon;
    this.dialogRow = dialogRow;
    this.textBalloon = textBalloon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheoryCardDialogBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheoryCardDialogBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, is done by addView
    // below, so the returned binding always wraps the row root.
    View root = inflater.inflate(R.layout.fragment_theory_card_dialog_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheoryCardDialogBalloonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_audio;
      AudioButton buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.container_balloon;
      FrameLayout containerBalloon = ViewBindings.findChildViewById(rootView, id);
      if (containerBalloon == null) {
        break missingId;
      }

      // Taken from the root because a child search would not find it. A root that is not a
      // LinearLayout throws ClassCastException here, before text_balloon is checked.
      LinearLayout dialogRow = (LinearLayout) rootView;

      id = R.id.text_balloon;
      TranslatableTextView textBalloon = ViewBindings.findChildViewById(rootView, id);
      if (textBalloon == null) {
        break missingId;
      }

      return new FragmentTheoryCardDialogBalloonBinding((LinearLayout) rootView, buttonAudio,
          containerBalloon, dialogRow, textBalloon);
    }
    // For example, a missing text_balloon passes the first two checks and the root cast, then
    // breaks with id set to R.id.text_balloon, which this message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
