/*
 * Wraps the list_language_manager_level_item layout, whose root is a RadioButton. getRoot and
 * levelRadioButton therefore return the same view, and no child lookups are needed. inflate builds
 * the item, optionally adds it to the parent, and passes it to bind.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrera.app.R;

public final class ListLanguageManagerLevelItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton levelRadioButton;

  private ListLanguageManagerLevelItemBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton levelRadioButton) {
    this.rootView = rootView;
    this.levelRadioButton = levelRadioButton;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLanguageManagerLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLanguageManagerLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RadioButton itself; a true attachToParent needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_language_manager_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLanguageManagerLevelItemBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; without this check the cast would let null through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton levelRadioButton = (RadioButton) rootView;

    return new ListLanguageManagerLevelItemBinding((RadioButton) rootView, levelRadioButton);
  }
}
