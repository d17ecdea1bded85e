/*
 * Holds typed references to the views of the table_format_9 layout, whose root is a TableRow, so
 * callers reach each one through a field instead of repeated id lookups. Either inflate overload
 * builds the view tree from that layout and hands its root to bind, and bind can also be called on
 * a tree the caller already has. bind looks up 43 child views by resource id in a fixed order. It
 * then passes all of them to the private constructor, or throws for the first one it cannot find.
 * Fields are final and set once, so a binding keeps pointing at the tree it was built from.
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
 * One instance matches one inflated tree, and its public fields are the child views found in it;
 * binding another tree means calling bind again and getting a new instance.
 */
public final class TableFormat9Binding implements ViewBinding {
  /**
   * Private because it is exposed through getRoot, the accessor the ViewBinding interface
   * requires; it is the same object bind received, cast to TableRow.
   */
  @NonNull
  private final TableRow rootView;

  /**
   * Every field below is assigned only in the constructor, and bind calls the constructor only
   * after each lookup returned non-null, so none of them is null on a built binding.
   */
  @NonNull
  public final AudioButton buttonAudio;

  /**
   * Twenty-four cell fields, cell00 through cell72, all of the same type; the first digit runs 0
   * to 7 and the second only 0 to 2. Code that walks them must name each field, since no array or
   * list of them exists.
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
  public final TranslatableTextView cell12;

  @NonNull
  public final TranslatableTextView cell20;

  @NonNull
  public final TranslatableTextView cell21;

  @NonNull
  public final TranslatableTextView cell22;

  @NonNull
  public final TranslatableTextView cell30;

  @NonNull
  public final TranslatableTextView cell31;

  @NonNull
  public final TranslatableTextView cell32;

  @NonNull
  public final TranslatableTextView cell40;

  @NonNull
  public final TranslatableTextView cell41;

  @NonNull
  public final TranslatableTextView cell42;

  @NonNull
  public final TranslatableTextView cell50;

  @NonNull
  public final TranslatableTextView cell51;

  @NonNull
  public final TranslatableTextView cell52;

  @NonNull
  public final TranslatableTextView cell60;

  @NonNull
  public final TranslatableTextView cell61;

  @NonNull
  public final TranslatableTextView cell62;

  @NonNull
  public final TranslatableTextView cell70;

  @NonNull
  public final TranslatableTextView cell71;

  @NonNull
  public final TranslatableTextView cell72;

  /**
   * Eight TableRow fields, row0 through row7, each found under the root by its own id; nothing
   * here ties a cell field to the row field that shares its first digit.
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

  /**
   * Typed as TableRow, unlike separator below, which bind accepts as any View.
   */
  @NonNull
  public final TableRow rowSeparatorTitle;

  /**
   * Declared as plain View, so bind accepts whatever widget has this id, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View separator;

  /**
   * Seven separator rows, separator0 through separator6, one fewer than the row fields.
   */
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

  /**
   * Looked up last in bind, so its absence is reported only when every other id was found.
   */
  @NonNull
  public final TranslatableTextView textTitle;

  /**
   * Private, so the only way to get an instance is bind or the inflate overloads that end in bind.
   * The parameter order must match the argument order in bind's return statement: many arguments
   * share a type, so a swap would compile without error.
   */
  private TableFormat9Binding(@NonNull TableRow rootView, @NonNull AudioButton buttonAudio,
      @NonNull TranslatableTextView cell00, @NonNull TranslatableTextView cell01,
      @NonNull TranslatableTextView cell02, @NonNull TranslatableTextView cell10,
      @NonNull TranslatableTextView cell11, @NonNull TranslatableTextView cell12,
      @NonNull TranslatableTextView cell20, @NonNull TranslatableTextView cell21,
      @NonNull TranslatableTextView cell22, @NonNull TranslatableTextView cell30,
      @NonNull TranslatableTextView cell31, @NonNull TranslatableTextView cell32,
      @NonNull TranslatableTextView cell40, @NonNull TranslatableTextView cell41,
      @NonNull TranslatableTextView cell42, @NonNull TranslatableTextView cell50,
      @NonNull TranslatableTextView cell51, @NonNull TranslatableTextView cell52,
      @NonNull TranslatableTextView cell60, @NonNull TranslatableTextView cell61,
      @NonNull TranslatableTextView cell62, @NonNull TranslatableTextView cell70,
      @NonNull TranslatableTextView cell71, @NonNull TranslatableTextView cell72,
      @NonNull TableRow row0, @NonNull TableRow row1, @NonNull TableRow row2, @NonNull TableRow row3,
      @NonNull TableRow row4, @NonNull TableRow row5, @NonNull TableRow row6, @NonNull TableRow row7,
      @NonNull TableRow rowSeparatorTitle, @NonNull View separator,
      @NonNull TableRow separator0, @NonNull TableRow separator1, @NonNull TableRow separator2,
      @NonNull TableRow separator3, @NonNull TableRow separator4, @NonNull TableRow separator5,
      @NonNull TableRow separator6, @NonNull TranslatableTextView textTitle) {
    this.rootView = rootView;
    this.buttonAudio = buttonAudio;
    this.cell00 = cell00;
    this.cell01 = cell01;
    this.cell02 = cell02;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
    this.cell20 = cell20;
    this.cell21 = cell21;
    this.cell22 = cell22;
    this.cell30 = cell30;
    this.cell31 = cell31;
    this.cell32 = cell32;
    this.cell40 = cell40;
    this.cell41 = cell41;
    this.cell42 = cell42;
    this.cell50 = cell50;
    this.cell51 = cell51;
    this.cell52 = cell52;
    this.cell60 = cell60;
    this.cell61 = cell61;
    this.cell62 = cell62;
    this.cell70 = cell70;
    this.cell71 = cell71;
    this.cell72 = cell72;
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
   * Returns the narrower TableRow rather than View, so callers can use TableRow methods without a
   * cast.
   */
  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * the new row is left detached; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static TableFormat9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is passed straight to addView.
   */
  @NonNull
  public static TableFormat9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build the root's layout params from it. It always
    // passes false so that attaching is done by the addView below, which keeps the returned view
    // equal to the inflated row rather than the parent.
    View root = inflater.inflate(R.layout.table_format_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only once the row is already in the
    // parent.
    return bind(root);
  }

  /**
   * Turns an existing tree into a binding without inflating anything; both inflate overloads
   * delegate here, so all validation happens in this method.
   */
  @NonNull
  public static TableFormat9Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the code after the block can name it.
    missingId: {
      id = R.id.button_audio;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is inferred from the variable type, so a view with this id but of another class
      // fails with ClassCastException here rather than giving null.
      AudioButton buttonAudio = ViewBindings.findChildViewById(rootView, id);
      if (buttonAudio == null) {
        // Stops at the first missing view, and later ids are not checked. For example, if both
        // cell00 and row0 are absent, only cell00 is reported.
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

      id = R.id.cell12;
      TranslatableTextView cell12 = ViewBindings.findChildViewById(rootView, id);
      if (cell12 == null) {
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

      id = R.id.cell22;
      TranslatableTextView cell22 = ViewBindings.findChildViewById(rootView, id);
      if (cell22 == null) {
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

      id = R.id.cell32;
      TranslatableTextView cell32 = ViewBindings.findChildViewById(rootView, id);
      if (cell32 == null) {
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

      id = R.id.cell42;
      TranslatableTextView cell42 = ViewBindings.findChildViewById(rootView, id);
      if (cell42 == null) {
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

      id = R.id.cell52;
      TranslatableTextView cell52 = ViewBindings.findChildViewById(rootView, id);
      if (cell52 == null) {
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

      id = R.id.cell62;
      TranslatableTextView cell62 = ViewBindings.findChildViewById(rootView, id);
      if (cell62 == null) {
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

      id = R.id.cell72;
      TranslatableTextView cell72 = ViewBindings.findChildViewById(rootView, id);
      if (cell72 == null) {
        break missingId;
      }

      // From here the lookups move from cells to rows. The order in this block is the order in
      // which missing ids are reported, so reordering lookups changes which id appears in the
      // error.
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
      // Typed as View to match the field, so this lookup succeeds for any widget carrying the id.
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
      // Last of 43 lookups; reaching the return below means every required view exists.
      TranslatableTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The only path that yields a binding. rootView is cast to TableRow here, so a root of
      // another type fails only after all lookups have run.
      return new TableFormat9Binding((TableRow) rootView, buttonAudio, cell00, cell01, cell02,
          cell10, cell11, cell12, cell20, cell21, cell22, cell30, cell31, cell32, cell40, cell41,
          cell42, cell50, cell51, cell52, cell60, cell61, cell62, cell70, cell71, cell72, row0,
          row1, row2, row3, row4, row5, row6, row7, rowSeparatorTitle, separator, separator0,
          separator1, separator2, separator3, separator4, separator5, separator6, textTitle);
    }
    // Turns the numeric id into its package:type/entry name for the message. For example, a layout
    // without button_audio reports com.pelrera.app:id/button_audio.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Throwing means a binding with a null field is never built, and
    // the message carries the resource name so the missing id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
