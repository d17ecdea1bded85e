/*
 * Holds typed references to the views of the table_format_7 layout, whose root must be a TableRow.
 * The two inflate methods build the view tree from R.layout.table_format_7 and hand it to bind.
 * bind looks up 36 required child views by ID in a fixed order and passes them, with the root, to
 * the private constructor. If any lookup finds nothing, bind throws before an instance exists, so
 * a returned binding has every field set. Callers use getRoot for the row itself and the public
 * fields to reach its cells, rows, separators, title and audio button.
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
 * Every field is final and set once from bind's results, so a binding stays tied to the one view
 * tree it was built from. Binding a different root needs a new call to bind.
 */
public final class TableFormat7Binding implements ViewBinding {
  /**
   * The inflated or passed-in layout root is kept private and exposed only through getRoot. bind
   * casts it to TableRow, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AudioButton buttonAudio;

  /**
   * The seventeen cell fields follow the layout's cell IDs one for one: cell00 to cell02, then two
   * per digit group from cell10 to cell71. Each is found below the root by findChildViewById, not
   * created here.
   */
  @NonNull
  public final TranslatableTextView cell00;

  @NonNull
  public final TranslatableTextView cell01;

  @NonNull
  public final TranslatableTextView cell02;

  @NonNull
  public final TranslatableTextView cell10;

  @NonNull
  public final TranslatableTextView cell11;

  @NonNull
  public final TranslatableTextView cell20;

  @NonNull
  public final TranslatableTextView cell21;

  @NonNull
  public final TranslatableTextView cell30;

  @NonNull
  public final TranslatableTextView cell31;

  @NonNull
  public final TranslatableTextView cell40;

  @NonNull
  public final TranslatableTextView cell41;

  @NonNull
  public final TranslatableTextView cell50;

  @NonNull
  public final TranslatableTextView cell51;

  @NonNull
  public final TranslatableTextView cell60;

  @NonNull
  public final TranslatableTextView cell61;

  @NonNull
  public final TranslatableTextView cell70;

  @NonNull
  public final TranslatableTextView cell71;

  /**
   * row0 to row7 are the eight TableRow children bound by ID. The root itself is a separate
   * TableRow held in rootView.
   */
  @NonNull
  public final TableRow row0;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TableRow row5;

  @NonNull
  public final TableRow row6;

  @NonNull
  public final TableRow row7;

  @NonNull
  public final TableRow rowSeparatorTitle;

  /**
   * Only separator is typed as a plain View, so any view class under that ID is accepted.
   * separator0 to separator6 must be TableRow instances, since bind assigns them to TableRow
   * locals.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TableRow separator0;

  @NonNull
  public final TableRow separator1;

  @NonNull
  public final TableRow separator2;

  @NonNull
  public final TableRow separator3;

  @NonNull
  public final TableRow separator4;

  @NonNull
  public final TableRow separator5;

  @NonNull
  public final TableRow separator6;

  @NonNull
  public final TranslatableTextView textTitle;

  /**
   * The constructor is private so that bind is the only way to create a binding. It only stores
   * its 37 arguments and relies on bind to have checked each for null.
   */
  private TableFormat7Binding(@NonNull TableRow rootView, @NonNull AudioButton buttonAudio,
      @NonNull TranslatableTextView cell00, @NonNull TranslatableTextView cell01,
      @NonNull TranslatableTextView cell02, @NonNull TranslatableTextView cell10,
      @NonNull TranslatableTextView cell11, @NonNull TranslatableTextView cell20,
      @NonNull TranslatableTextView cell21, @NonNull TranslatableTextView cell30,
      @NonNull TranslatableTextView cell31, @NonNull TranslatableTextView cell40,
      @NonNull TranslatableTextView cell41, @NonNull TranslatableTextView cell50,
      @NonNull TranslatableTextView cell51, @NonNull TranslatableTextView cell60,
      @NonNull TranslatableTextView cell61, @NonNull TranslatableTextView cell70,
      @NonNull TranslatableTextView cell71, @NonNull TableRow row0, @NonNull TableRow row1,
      @NonNull TableRow row2, @NonNull TableRow row3, @NonNull TableRow row4, @NonNull TableRow row5,
      @NonNull TableRow row6, @NonNull TableRow row7, @NonNull TableRow rowSeparatorTitle,
      @NonNull View separator, @NonNull TableRow separator0, @NonNull TableRow separator1,
      @NonNull TableRow separator2, @NonNull TableRow separator3, @NonNull TableRow separator4,
      @NonNull TableRow separator5, @NonNull TableRow separator6,
      @NonNull TranslatableTextView textTitle) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.cell00 = cell00;
    this.cell01 = cell01;
    this.cell02 = cell02;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell20 = cell20;
    this.cell21 = cell21;
    this.cell30 = cell30;
    this.cell31 = cell31;
    this.cell40 = cell40;
    this.cell41 = cell41;
    this.cell50 = cell50;
    this.cell51 = cell51;
    this.cell60 = cell60;
    this.cell61 = cell61;
    this.cell70 = cell70;
    this.cell71 = cell71;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.rowSeparatorTitle = rowSeparatorTitle;
    this.separator = separator;
    this.separator0 = separator0;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.textTitle = textTitle;
  }

  /**
   * Returns the same TableRow instance on every call, the one passed to bind.
   */
  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout parameters.
   * This is equivalent to inflate(inflater, null, false).
   */
  @NonNull
  public static TableFormat7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableFormat7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that match
    // the parent type. The attach step is left to the explicit addView below, so both paths return
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.table_format_7, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws after the row has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere as long as it is a TableRow holding all 36 required IDs.
   * Lookups go through ViewBindings.findChildViewById, which searches the root's children rather
   * than matching the root itself.
   */
  @NonNull
  public static TableFormat7Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each check below breaks out of this block on null. Reaching the return at its end means
    // nothing was missing, and breaking out leads straight to the exception.
    missingId: {
      // IDs are assigned before each lookup and checked in this fixed order, so only the first
      // missing ID is reported. For example, a layout lacking both cell31 and row2 reports cell31,
      // since its check comes earlier.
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

      id = R.id.cell01;
      TranslatableTextView cell01 = ViewBindings.findChildViewById(rootView, id);
      if (cell01 == null) {
        break missingId;
      }

      id = R.id.cell02;
      TranslatableTextView cell02 = ViewBindings.findChildViewById(rootView, id);
      if (cell02 == null) {
        break missingId;
      }

      id = R.id.cell10;
      TranslatableTextView cell10 = ViewBindings.findChildViewById(rootView, id);
      if (cell10 == null) {
        break missingId;
      }

      id = R.id.cell11;
      TranslatableTextView cell11 = ViewBindings.findChildViewById(rootView, id);
      if (cell11 == null) {
        break missingId;
      }

      id = R.id.cell20;
      TranslatableTextView cell20 = ViewBindings.findChildViewById(rootView, id);
      if (cell20 == null) {
        break missingId;
      }

      id = R.id.cell21;
      TranslatableTextView cell21 = ViewBindings.findChildViewById(rootView, id);
      if (cell21 == null) {
        break missingId;
      }

      id = R.id.cell30;
      TranslatableTextView cell30 = ViewBindings.findChildViewById(rootView, id);
      if (cell30 == null) {
        break missingId;
      }

      id = R.id.cell31;
      TranslatableTextView cell31 = ViewBindings.findChildViewById(rootView, id);
      if (cell31 == null) {
        break missingId;
      }

      id = R.id.cell40;
      TranslatableTextView cell40 = ViewBindings.findChildViewById(rootView, id);
      if (cell40 == null) {
        break missingId;
      }

      id = R.id.cell41;
      TranslatableTextView cell41 = ViewBindings.findChildViewById(rootView, id);
      if (cell41 == null) {
        break missingId;
      }

      id = R.id.cell50;
      TranslatableTextView cell50 = ViewBindings.findChildViewById(rootView, id);
      if (cell50 == null) {
        break missingId;
      }

      id = R.id.cell51;
      TranslatableTextView cell51 = ViewBindings.findChildViewById(rootView, id);
      if (cell51 == null) {
        break missingId;
      }

      id = R.id.cell60;
      TranslatableTextView cell60 = ViewBindings.findChildViewById(rootView, id);
      if (cell60 == null) {
        break missingId;
      }

      id = R.id.cell61;
      TranslatableTextView cell61 = ViewBindings.findChildViewById(rootView, id);
      if (cell61 == null) {
        break missingId;
      }

      id = R.id.cell70;
      TranslatableTextView cell70 = ViewBindings.findChildViewById(rootView, id);
      if (cell70 == null) {
        break missingId;
      }

      id = R.id.cell71;
      TranslatableTextView cell71 = ViewBindings.findChildViewById(rootView, id);
      if (cell71 == null) {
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

      id = R.id.row4;
      TableRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      TableRow row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      TableRow row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      TableRow row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row_separator_title;
      TableRow rowSeparatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSeparatorTitle == null) {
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

      id = R.id.separator3;
      TableRow separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      id = R.id.separator4;
      TableRow separator4 = ViewBindings.findChildViewById(rootView, id);
      if (separator4 == null) {
        break missingId;
      }

      id = R.id.separator5;
      TableRow separator5 = ViewBindings.findChildViewById(rootView, id);
      if (separator5 == null) {
        break missingId;
      }

      id = R.id.separator6;
      TableRow separator6 = ViewBindings.findChildViewById(rootView, id);
      if (separator6 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TranslatableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of the wrong type with all
      // IDs present therefore fails here with ClassCastException rather than with the missing-ID
      // error.
      return new TableFormat7Binding((TableRow) rootView, buttonAudio, cell00, cell01, cell02,
          cell10, cell11, cell20, cell21, cell30, cell31, cell40, cell41, cell50, cell51, cell60,
          cell61, cell70, cell71, row0, row1, row2, row3, row4, row5, row6, row7, rowSeparatorTitle,
          separator, separator0, separator1, separator2, separator3, separator4, separator5,
          separator6, textTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view is absent from the layout, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
