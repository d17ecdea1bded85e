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
 * Binds table_format_2: a TableRow root holding a title row, rows row0 to row3 with cells cell00
 * to cell30, and separator rows separator0 to separator2, all required.
 */
public final class TableFormat2Binding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AudioButton buttonAudio;

  @NonNull
  public final TranslatableTextView cell00;

  @NonNull
  public final TranslatableTextView cell10;

  @NonNull
  public final TranslatableTextView cell20;

  @NonNull
  public final TranslatableTextView cell30;

  @NonNull
  public final TableRow row0;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow rowSeparatorTitle;

  @NonNull
  public final TableRow rowTitle;

  @NonNull
  public final View separator;

  @NonNull
  public final TableRow separator0;

  @NonNull
  public final TableRow separator1;

  @NonNull
  public final TableRow separator2;

  @NonNull
  public final TranslatableTextView textTitle;

  private TableFormat2Binding(@NonNull TableRow rootView, @NonNull AudioButton buttonAudio,
      @NonNull TranslatableTextView cell00, @NonNull TranslatableTextView cell10,
      @NonNull TranslatableTextView cell20, @NonNull TranslatableTextView cell30,
      @NonNull TableRow row0, @NonNull TableRow row1, @NonNull TableRow row2,
      @NonNull TableRow row3, @NonNull TableRow rowSeparatorTitle, @NonNull TableRow rowTitle,
      @NonNull View separator, @NonNull TableRow separator0, @NonNull TableRow separator1,
      @NonNull TableRow separator2, @NonNull TranslatableTextView textTitle) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.cell00 = cell00;
    this.cell10 = cell10;
    this.cell20 = cell20;
    this.cell30 = cell30;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.rowSeparatorTitle = rowSeparatorTitle;
    this.rowTitle = rowTitle;
    this.separator = separator;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is created detached and gets no layout params from a container.
   */
  @NonNull
  public static TableFormat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFormat2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root. parent, when present,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.table_format_2, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sixteen ids are checked in this order, and the first one absent ends the lookup. When
   * several are missing, only the earliest is named.
   */
  @NonNull
  public static TableFormat2Binding bind(@NonNull View rootView) {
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

      id = R.id.cell20;
      TranslatableTextView cell20 = ViewBindings.findChildViewById(rootView, id);
      if (cell20 == null) {
        break missingId;
      }

      id = R.id.cell30;
      TranslatableTextView cell30 = ViewBindings.findChildViewById(rootView, id);
      if (cell30 == null) {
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

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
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

      // A view of any class is accepted under separator. The separator0 to separator2 lookups
      // below must instead resolve to TableRow instances.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // A view found under this id that is not a TableRow fails the assignment with
      // ClassCastException rather than the missing-view message.
      id = R.id.separator0;
      TableRow separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator1;
      TableRow separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TableRow separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TranslatableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found. A non-TableRow root throws
      // ClassCastException here.
      return new TableFormat2Binding((TableRow) rootView, buttonAudio, cell00, cell10, cell20,
          cell30, row0, row1, row2, row3, rowSeparatorTitle, rowTitle, separator, separator0,
          separator1, separator2, textTitle);
    }
    // id holds the id of the failed lookup, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
