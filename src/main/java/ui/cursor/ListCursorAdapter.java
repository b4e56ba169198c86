/*
 * Binds cursor columns to views in each row, pairing columnNames[i] with viewIds[i]. Column names
 * are resolved to indices whenever a cursor arrives, through the constructors, swapCursor or
 * changeCursorAndColumns, and bindView then writes each column into its view: a ViewBinder gets
 * the first chance, and otherwise the column's string goes to a TextView as text or to an
 * ImageView as a resource id or Uri. convertToString prefers a StringConverter, then a chosen text
 * column, then the base adapter.
 */
package ui.cursor;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ListCursorAdapter extends ResourceCursorAdapter {


    public int[] viewIds;

    public int[] columnIndices;

    public ViewBinder viewBinder;

    public String[] columnNames;

    public StringConverter stringConverter;

    public interface ViewBinder {

        /**
         * Returns true when it has bound the view itself; false makes bindView fall back to the
         * default text or image binding.
         */
        boolean setViewValue(View view, Cursor cursor, int columnIndex);
    }

    public interface StringConverter {

        CharSequence convert(Cursor cursor);
    }

    @Deprecated
    public ListCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c);
        viewIds = to;
        columnNames = from;
        bindColumns(c, columnNames);
    }

    public int getTextColumn() {
        return textColumn;
    }

    public ViewBinder getViewBinder() {
        return viewBinder;
    }

    public void setStringConverter(StringConverter stringConverter) {
        this.stringConverter = stringConverter;
    }

    /**
     * -1 means no text column is set, so convertToString falls through to the base adapter.
     */
    public int textColumn = -1;

    public void setTextColumn(int textColumn) {
        this.textColumn = textColumn;
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Numeric text such as "12" is used as a drawable resource id; anything that does not parse as
     * an int is handed to Uri.parse instead.
     */
    public void setImageFromString(ImageView impl, String text) {
        try {
            impl.setImageResource(Integer.parseInt(text));
        } catch (NumberFormatException nfe) {
            impl.setImageURI(Uri.parse(text));
        }
    }

    public void setTextValue(TextView impl, String text) {
        impl.setText(text);
    }

    public StringConverter getStringConverter() {
        return stringConverter;
    }

    /**
     * Resolves each name to its column index; for names title and icon on a cursor with columns
     * _id, title, icon this gives 1 and 2. A name missing from the cursor makes
     * getColumnIndexOrThrow throw IllegalArgumentException. The index array is reused when its
     * length matches, and a null cursor clears it.
     */
    public final void bindColumns(Cursor c, String[] from) {
        if (c != null) {
            int           i;
            int           count = from.length;
            if (columnIndices == null || columnIndices.length != count) {
                columnIndices = new int[count];
            }
            for (i = 0; i < count; i++) {
                columnIndices[i] = c.getColumnIndexOrThrow(from[i]);
            }
        } else {
            columnIndices = null;
        }
    }

    public void changeCursorAndColumns(Cursor c, String[] from, int[] to) {
        // Names and ids are stored before binding so the lookup uses the new names, and the base
        // changeCursor goes through the overridden swapCursor as well.
        columnNames = from;
        viewIds = to;
        bindColumns(c, columnNames);
        super.changeCursor(c);
    }

    @Override
    public Cursor swapCursor(Cursor c) {
        // Indices are resolved before the base swap so rows are never bound against the new cursor
        // with old indices.
        bindColumns(c, columnNames);
        return super.swapCursor(c);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewBinder        binder = viewBinder;
        final int[]             to = viewIds;
        // The loop runs over viewIds, so columnIndices must be at least as long; rows whose layout
        // lacks a view id are skipped.
        final int               count = to.length;
        final int[]             from = columnIndices;

        for (int i = 0; i < count; i++) {
            final View v = view.findViewById(to[i]);
            if (v != null) {
                boolean         bound = false;
                if (binder != null) {
                    bound = binder.setViewValue(v, cursor, from[i]);
                }
                if (!bound) {
                    String           text = cursor.getString(from[i]);
                    // A null column value is bound as an empty string.
                    if (text == null) {
                        text = "";
                    }

                    if (v instanceof TextView) {
                        setTextValue((TextView) v, text);
                    } else if (v instanceof ImageView) {
                        setImageFromString((ImageView) v, text);
                    } else {
                        // Any view that is neither a TextView nor an ImageView, and that the
                        // binder did not handle, stops binding with this exception.
                        throw new IllegalStateException(
                                v.getClass().getName() +
                                        " is not a  view that can be bounds by this SimpleCursorAdapter");
                    }

                }
            }
        }
    }

    @Override
    public CharSequence convertToString(Cursor cursor) {
        final StringConverter stringConverter = this.stringConverter;
        return stringConverter != null ? stringConverter.convert(cursor) :
                (textColumn > -1 ? cursor.getString(textColumn) :
                        super.convertToString(cursor));
    }

    public ListCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, flags);
        viewIds = to;
        columnNames = from;
        bindColumns(c, columnNames);
    }
}
