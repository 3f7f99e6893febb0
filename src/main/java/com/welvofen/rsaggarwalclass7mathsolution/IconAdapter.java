/*
 * Feeds a RecyclerView with one row per entry in titles, each row showing the title, its 1-based
 * position and the drawable at the same index in iconIds. onCreateViewHolder inflates the two
 * layout into an IconHolder, which finds its views once and sets the title's asset font.
 * onBindViewHolder casts the holder and passes it to bindHolder for filling. The row count comes
 * from titles, so iconIds has to be at least as long.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class IconAdapter extends RecyclerView.Adapter {
    private Context context;
    private int[] iconIds;
    private ArrayList titles;

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder in this adapter always returns an IconHolder.
        bindHolder((IconHolder) viewHolder, i);
    }

    /**
     * Position i indexes both titles and iconIds. With 3 titles and 2 icon ids, binding position 2
     * throws ArrayIndexOutOfBoundsException. The shown number is i + 1, so position 0 reads "1".
     */
    public void bindHolder(IconHolder iconHolder, int i) {
        new Random().nextInt(9);
        iconHolder.title.setText((CharSequence) this.titles.get(i));
        iconHolder.icon.setImageResource(this.iconIds[i]);

        iconHolder.number.setText(Integer.toString(i + 1));
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new IconHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.two, viewGroup, false));
    }

    public IconAdapter(ArrayList titles, int[] iconIds, Context context) {
        this.titles = titles;
        this.iconIds = iconIds;
        this.context = context;
    }

    public class IconHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView number;
        private TextView title;

        public IconHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.session);
            this.number = view.findViewById(R.id.session_multi);
            // The font is loaded from "fonts/Alatsi-Regular.ttf" in assets each time a holder is
            // built, through the adapter's context.
            this.title.setTypeface(Typeface.createFromAsset(IconAdapter.this.context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));
            this.icon = view.findViewById(R.id.session_icon);
        }
    }
}
