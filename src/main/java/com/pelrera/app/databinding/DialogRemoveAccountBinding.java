/*
 * Binds the dialog_remove_account layout, a RelativeLayout root holding a title, a subtitle and an
 * editable password field. The inflate overloads delegate to bind, which resolves the three
 * children by ID and throws if any is missing, so the binding exposes them as non-null fields.
 */
package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;

public final class DialogRemoveAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  /**
   * An EditText, so callers read the typed password from it; the binding itself keeps no copy of
   * the text.
   */
  @NonNull
  public final EditText passwordText;

  private DialogRemoveAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelSubtitle, @NonNull TextView labelTitle,
      @NonNull EditText passwordText) {
    this.rootView = rootView;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.passwordText = passwordText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAccountBinding bind(@NonNull View rootView) {
    int id;
    // Only three lookups guard this block; if password_text is missing, the two labels are found
    // first and id is left at R.id.password_text for the message below.
    missingId: {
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

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      return new DialogRemoveAccountBinding((RelativeLayout) rootView, labelSubtitle, labelTitle,
          passwordText);
    }
    // getResourceName resolves the stored ID into its full name, so the exception text ends in
    // id/password_text for that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
