/*
 * Shows the app's themes as a grid of colour swatches and returns the index of the tapped one to
 * the activity that started it. onCreate sets the layout, finds the recycler view and calls load,
 * which builds one colour per style named Theme_0 up to Theme_(count-1) through
 * ThemeHelper.INSTANCE and hands the list to ThemeAdapter. A tap on a swatch calls closeWithTheme,
 * which returns RESULT_OK with an Intent carrying the THEME_RESULT_ACTION action and the index
 * under the "themeIndex" extra, then finishes.
 */
package lib.theme;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lib.external.AutofitRecyclerView;

public class ThemesActivity extends AppCompatActivity
{
    public static final String THEME_RESULT_ACTION="T_C";

    /**
     * Not read anywhere in this class; it is public for a caller that starts this screen for a
     * result.
     */
    public static final int REQUEST_CODE=9929;

    /**
     * Stays null until onCreate assigns it, so load must not run before onCreate.
     */
    public AutofitRecyclerView recyclerView;

    public void load()
    {
        List<Integer> themes=new ArrayList<>();

        // The loop index serves as both the style name suffix and the list position, so a swatch's
        // adapter position is its theme index; the third swatch is position 2, built from
        // "Theme_2", and returns themeIndex 2.
        for (int i=0;i<ThemeHelper.INSTANCE.getThemeCount();i++)
         themes.add(ThemeHelper.INSTANCE.resolvePrimaryColor(this,ThemeHelper.INSTANCE.getStyleId(this,"Theme_"+i)));

        recyclerView.setAdapter(new ThemeAdapter(themes));
    }

    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public final class ThemeViewHolder extends RecyclerView.ViewHolder
        {
            public ThemeViewHolder(@NonNull View itemView)
            {
                super(itemView);
            }
        }

        public List<Integer> colors;

        public ThemeAdapter(List<Integer> colors)
        {
         this.colors=colors;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View v= LayoutInflater.from(parent.getContext()).inflate(ThemeResources.Layouts.layout1,parent,false);
            return new ThemeViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            ThemeViewHolder viewHolder=(ThemeViewHolder) holder;
            // The Integer goes straight to setBackgroundColor, so the list must hold resolved
            // colour values, not colour resource ids.
            int color=colors.get(position);

            viewHolder.itemView.setBackgroundColor(color);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Uses the position captured when this holder was bound; every rebind sets a
                    // new listener, which replaces this one with the holder's new position.
                    closeWithTheme(position);
                }
            });

        }

        @Override
        public int getItemCount()
        {
            // A null list counts as empty, so the grid shows no items instead of throwing.
            return colors==null?0:colors.size();
        }
    }

    // layout3 == activity, layout1 == theme item
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(ThemeResources.Layouts.layout3);

        recyclerView=findViewById(ThemeResources.Ids.id11);

        load();

    }

    public void closeWithTheme(int position)
    {
        Intent i=new Intent();
        i.putExtra("themeIndex",position);

        i.setAction(THEME_RESULT_ACTION);

        // The result has to be set before finish, or the caller receives it without this Intent.
        setResult(RESULT_OK,i);

        finish();
    }

}
