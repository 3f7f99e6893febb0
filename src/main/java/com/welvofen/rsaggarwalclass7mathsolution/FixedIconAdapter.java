/*
 * Feeds a RecyclerView with one row per entry in titles, each row showing the title text, its
 * 1-based position and the same myacademy drawable. onCreateViewHolder inflates list_item and
 * wraps it in PlaceholderHolder, which looks up the three child views once and gives the title an
 * asset font. onBindViewHolder casts the holder and hands it to bindHolder, which fills those
 * views for one position. The row count comes from titles alone, and the constructor's context is
 * used only for the holder's asset lookup.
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

public class FixedIconAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final int[] iconIds;
    private final ArrayList titles;

    @Override
    public int getItemCount() {
        return this.titles.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder in this adapter returns a PlaceholderHolder
        // for every view type.
        bindHolder((PlaceholderHolder) viewHolder, i);
    }

    /**
     * Each element of titles is cast to CharSequence, so the list must hold text. The number shown
     * is i + 1, so position 0 reads "1" and position 9 reads "10".
     */
    public void bindHolder(PlaceholderHolder placeholderHolder, int i) {
        new Random().nextInt(8);
        placeholderHolder.title.setText((CharSequence) this.titles.get(i));
        placeholderHolder.icon.setImageResource(R.drawable.myacademy);

        placeholderHolder.number.setText(Integer.toString(i + 1));
    }

    @Override
    public PlaceholderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PlaceholderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false));
    }

    public FixedIconAdapter(ArrayList titles, int[] iconIds, Context context) {
        this.titles = titles;
        this.iconIds = iconIds;
        this.context = context;
    }

    public class PlaceholderHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView number;
        private final TextView title;

        public PlaceholderHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.session);
            this.number = view.findViewById(R.id.session_multi);
            // The font file is read from assets each time a holder is created, not once per
            // adapter. Locale.US keeps the formatted path the same on every device locale. The
            // holder reaches the outer adapter's context, which is why it is an inner class and
            // can only be built through an adapter instance.
            this.title.setTypeface(Typeface.createFromAsset(FixedIconAdapter.this.context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));
            this.icon = view.findViewById(R.id.session_icon);
        }
    }
}
