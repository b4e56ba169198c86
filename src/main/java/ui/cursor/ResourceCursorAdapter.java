/*
 * Base CursorAdapter that creates each row by inflating a layout resource, with a separate layout
 * for drop-down rows. Each constructor sets both layouts to the same id and fetches the
 * LayoutInflater from the context; setViewResource and setDropDownViewResource change them later,
 * affecting only views inflated after the change. Subclasses still supply bindView.
 */
package ui.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class ResourceCursorAdapter extends CursorAdapter {

    public int layout;

    public LayoutInflater inflater;
    public int dropDownLayout;

    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c) {
        super(context, c);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setDropDownViewResource(int dropDownLayout) {
        this.dropDownLayout = dropDownLayout;
    }

     public void setViewResource(int layout) {
        this.layout = layout;
    }

     @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating with attachToRoot false applies the parent's layout params but leaves adding
        // the row to the adapter view.
        return inflater.inflate(dropDownLayout, parent, false);
    }

     @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }

    public ResourceCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ResourceCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, c, flags);
        this.layout = dropDownLayout = layout;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
