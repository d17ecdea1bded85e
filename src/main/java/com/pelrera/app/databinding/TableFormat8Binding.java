/*
 * Holds typed references to the views of the table_format_8 layout: a TableRow root with ten
 * required child views, including rowTitle, two cells and a single separator row. inflate builds
 * the tree from R.layout.table_format_8 and passes it to bind. bind looks each ID up in a fixed
 * order and either constructs the binding with all fields set or throws, naming the first missing
 * ID.
 */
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
 * Fields are final and set only by the private constructor, which bind alone calls once every
 * lookup has succeeded.
 */
public final class TableFormat8Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AudioButton buttonAudio;

  @NonNull
  public final TranslatableTextView cell00;

  @NonNull
  public final TranslatableTextView cell10;

  @NonNull
  public final TableRow row0;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow rowSeparatorTitle;

  /**
   * rowTitle has no counterpart in TableFormat7Binding. bind requires it, so a layout without a
   * row_title ID cannot be bound here.
   */
  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TableRow separator0;

  @NonNull
  public final TranslatableTextView textTitle;

  private TableFormat8Binding(@NonNull TableRow rootView, @NonNull AudioButton buttonAudio,
      @NonNull TranslatableTextView cell00, @NonNull TranslatableTextView cell10,
      @NonNull TableRow row0, @NonNull TableRow row1, @NonNull TableRow rowSeparatorTitle,
      @NonNull TableRow rowTitle, @NonNull View separator, @NonNull TableRow separator0,
      @NonNull TranslatableTextView textTitle) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.cell00 = cell00;
    this.cell10 = cell10;
    this.row0 = row0;
    this.row1 = row1;
    this.rowSeparatorTitle = rowSeparatorTitle;
    this.rowTitle = rowTitle;
    this.separator = separator;
    this.separator0 = separator0;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFormat8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFormat8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.table_format_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same labeled-block scheme as TableFormat7Binding: id keeps the last ID tried, so a
   * break leaves it pointing at the missing view. For a root with no children, the first name
   * reported is button_audio.
   */
  @NonNull
  public static TableFormat8Binding bind(@NonNull View rootView) {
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

      id = R.id.cell10;
      TranslatableTextView cell10 = ViewBindings.findChildViewById(rootView, id);
      if (cell10 == null) {
        break missingId;
      }

      id = R.id.row0;
      TableRow row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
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

      id = R.id.separator0;
      TableRow separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TranslatableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The TableRow cast runs only after all ten lookups pass, so a non-TableRow root with the
      // right IDs fails here with ClassCastException.
      return new TableFormat8Binding((TableRow) rootView, buttonAudio, cell00, cell10, row0, row1,
          rowSeparatorTitle, rowTitle, separator, separator0, textTitle);
    }
    // Builds the exception text from the resource name of the failing ID, for example the entry
    // for row_title when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
