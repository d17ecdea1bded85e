/*
 * Binds the list_language_manager_language_item layout, a LinearLayout root holding two
 * ImageViews, a nested LinearLayout and two TextViews, so a list row can be filled through typed
 * fields. inflate creates the tree and passes it to bind, which finds each child by id, reuses the
 * root as languageRow and builds the instance. A missing child makes bind throw
 * NullPointerException naming that child's id.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class ListLanguageManagerLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final ImageView imageSelected;

  /**
   * Filled with the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textLevel;

  private ListLanguageManagerLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFlag, @NonNull ImageView imageSelected,
      @NonNull LinearLayout languageRow, @NonNull LinearLayout textContainer,
      @NonNull TextView textLanguage, @NonNull TextView textLevel) {
    this.rootView = rootView;
    this.imageFlag = imageFlag;
    this.imageSelected = imageSelected;
    this.languageRow = languageRow;
    this.textContainer = textContainer;
    this.textLanguage = textLanguage;
    this.textLevel = textLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListLanguageManagerLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLanguageManagerLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters, and attachToRoot false makes
    // inflate return the item root rather than the parent. Attaching happens below only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_language_manager_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLanguageManagerLanguageItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below reports the first missing child in the order
    // image_flag, image_selected, text_container, text_language, text_level.
    int id;
    missingId: {
      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      // languageRow needs no lookup because it is the root; the cast throws ClassCastException if
      // bind is given any other kind of view.
      LinearLayout languageRow = (LinearLayout) rootView;

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.text_language;
      TextView textLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textLanguage == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      return new ListLanguageManagerLanguageItemBinding((LinearLayout) rootView, imageFlag,
          imageSelected, languageRow, textContainer, textLanguage, textLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
