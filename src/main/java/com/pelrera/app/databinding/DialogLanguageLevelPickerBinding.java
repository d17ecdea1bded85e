/*
 * Binds the language-level picker dialog's LinearLayout root and its two children: a title label
 * and a LinearLayout named levelsList. inflate builds R.layout.dialog_language_level_picker and
 * passes it to bind. bind finds both ids in order and throws a NullPointerException naming
 * whichever is absent first.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class DialogLanguageLevelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelTitle;

  /**
   * levelsList is typed as a LinearLayout container, not a list adapter view. Anything placed in
   * it is added to it as a child view.
   */
  @NonNull
  public final LinearLayout levelsList;

  private DialogLanguageLevelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelTitle, @NonNull LinearLayout levelsList) {
    this.rootView = rootView;
    this.labelTitle = labelTitle;
    this.levelsList = levelsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageLevelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageLevelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the dialog's own root. Attachment, when requested, is done
    // separately.
    View root = inflater.inflate(R.layout.dialog_language_level_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageLevelPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If label_title is absent, id stays at R.id.label_title and levels_list is never searched.
    missingId: {
      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.levels_list;
      LinearLayout levelsList = ViewBindings.findChildViewById(rootView, id);
      if (levelsList == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout or this cast throws.
      return new DialogLanguageLevelPickerBinding((LinearLayout) rootView, labelTitle, levelsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
