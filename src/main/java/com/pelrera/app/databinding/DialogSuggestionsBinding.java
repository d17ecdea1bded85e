/*
 * Binds the dialog_suggestions layout: under a RelativeLayout root it exposes a title, a subtitle,
 * a text view for a contact email link and an editable suggestions field. Creation runs through
 * bind, which checks the four children in order and throws on the first missing ID, so a built
 * binding holds all four.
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

public final class DialogSuggestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain TextView; this class sets no text, movement method or listener on it.
   */
  @NonNull
  public final TextView contactEmailLink;

  @NonNull
  public final TextView labelSubtitle;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final EditText suggestionsText;

  private DialogSuggestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactEmailLink, @NonNull TextView labelSubtitle,
      @NonNull TextView labelTitle, @NonNull EditText suggestionsText) {
    this.rootView = rootView;
    this.contactEmailLink = contactEmailLink;
    this.labelSubtitle = labelSubtitle;
    this.labelTitle = labelTitle;
    this.suggestionsText = suggestionsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater hands back this layout's own root, which
    // bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuggestionsBinding bind(@NonNull View rootView) {
    int id;
    // contact_email_link is checked first, so a layout missing it reports that ID even if
    // suggestions_text is missing too.
    missingId: {
      id = R.id.contact_email_link;
      TextView contactEmailLink = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLink == null) {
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

      id = R.id.suggestions_text;
      EditText suggestionsText = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the type getRoot
      // declares.
      return new DialogSuggestionsBinding((RelativeLayout) rootView, contactEmailLink, labelSubtitle,
          labelTitle, suggestionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
