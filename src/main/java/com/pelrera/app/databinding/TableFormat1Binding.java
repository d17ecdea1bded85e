package com.pelrera.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrera.app.R;
import com.pelrera.app.views.AudioButton;
import com.pelrera.app.views.TranslatableTextView;

/**
 * Binds table_format_1, whose root must be a TableRow. Each field is a required descendant looked
 * up by id.
 */
public final class TableFormat1Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AudioButton buttonAudio;

  @NonNull
  public final TranslatableTextView cell00;

  @NonNull
  public final TableRow row0;

  @NonNull
  public final TableRow rowSeparatorTitle;

  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TranslatableTextView textTitle;

  private TableFormat1Binding(@NonNull TableRow rootView, @NonNull AudioButton buttonAudio,
      @NonNull TranslatableTextView cell00, @NonNull TableRow row0,
      @NonNull TableRow rowSeparatorTitle, @NonNull TableRow rowTitle, @NonNull View separator,
      @NonNull TranslatableTextView textTitle) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.cell00 = cell00;
    this.row0 = row0;
    this.rowSeparatorTitle = rowSeparatorTitle;
    this.rowTitle = rowTitle;
    this.separator = separator;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static TableFormat1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFormat1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout's own root comes back. When parent is given, it
    // only supplies layout params.
    View root = inflater.inflate(R.layout.table_format_1, parent, false);
    // Passing true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first id not found ends the lookup with a NullPointerException naming it. Later ids are
   * not checked.
   */
  @NonNull
  public static TableFormat1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_audio;
      AudioButton buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        break missingId;
      }

      id = R.id.cell00;
      TranslatableTextView cell00 = ViewBindings.findChildViewById(rootView, id);
      if (cell00 == null) {
        break missingId;
      }

      id = R.id.row0;
      TableRow row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row_separator_title;
      TableRow rowSeparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparatorTitle == null) {
        break missingId;
      }

      id = R.id.row_title;
      TableRow rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_title;
      TranslatableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after every id was found. A root that is not a TableRow throws
      // ClassCastException here instead of the missing-view error.
      return new TableFormat1Binding((TableRow) rootView, buttonAudio, cell00, row0,
          rowSeparatorTitle, rowTitle, separator, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
