/*
 * Displays a list of apps in a RecyclerView using parallel arrays. Index i of names, icons,
 * packageNames and shareTexts all describe the same app. The row count comes from names, so the
 * other arrays must be at least as long. Each row is built by the inner holder: its open control
 * launches the installed app or else opens the app's store page, and its share control calls
 * shareApp. The holder reads the adapter's context and arrays, which is why it is an inner class
 * and why the constructor must set the context before any row is created.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class AppListAdapter extends RecyclerView.Adapter {

    private ArrayList<String> names;
    private String[] packageNames;
    private String[] shareTexts;
    private int[] icons;
    private Context context;


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AppViewHolder viewHolder = (AppViewHolder) holder;
        bindAppItem(viewHolder, position);

    }
    /**
     * Builds a plain-text send intent whose text is the app's share text, a comma, a fixed
     * invitation and the store link for its package name. The system then decides which apps can
     * receive it.
     */
    public void shareApp(int position) {
        String packageName = packageNames[position];
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTexts[position]+"," +
                "I am using this App,Must Install This!: "+"https://play.google.com/store/apps/details?id=" + packageName);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * Fills a row with the name and icon at the given position. The click handlers were attached
     * once in the holder and look up their own position when clicked.
     */
    public void bindAppItem(AppViewHolder holder, final int position){
        int max = 9;
        Random rand = new Random();
        rand.nextInt(max);
        holder.nameView.setText(names.get(position));
        holder.iconView.setImageResource(icons[position]);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
      private TextView nameView;
      private TextView detailView;
      private TextView labelView;
      private RelativeLayout shareLayout,openLayout;
      private ImageView iconView;

        public AppViewHolder(View itemView) {
            super(itemView);
             nameView = itemView.findViewById(R.id.title);
             detailView = itemView.findViewById(R.id.index);
             labelView = itemView.findViewById(R.id.label);
             shareLayout = itemView.findViewById(R.id.sharelayout);
            openLayout = itemView.findViewById(R.id.openlayout);
            // The position is read with getAdapterPosition at click time rather than captured, so
            // a recycled holder acts on the row it currently shows.
            openLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        packageManager.getPackageInfo(packageNames[getAdapterPosition()], PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed; handled by the check below
                    }
                    Intent intent;
                    if (AppUtils.isPackageInstalled(packageNames[getAdapterPosition()], context)) {
                        intent = context.getPackageManager().getLaunchIntentForPackage(packageNames[getAdapterPosition()]);
                        // An installed package with no launcher activity gives null here, and the
                        // click then does nothing.
                        if (null == intent) {
                            return;
                        }
                    } else {
                        // When the package is not installed, the click shows its store details
                        // page in whatever app handles the link.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageNames[getAdapterPosition()]));
                    }
                    context.startActivity(intent);
                }
            });
            shareLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    shareApp(getAdapterPosition());
                }
            });
             // The font is loaded from assets once per holder, not once per bind, and only the
             // name and label use it.
             Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                     String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf"));
             nameView.setTypeface(typeface);
             labelView.setTypeface(typeface);
            iconView = itemView.findViewById(R.id.icon);
             // The pulse animation starts when the holder is created, so a recycled row keeps
             // animating without being restarted on bind.
             PulsatorLayout pulsatorLayout = itemView.findViewById(R.id.pulsator);
             pulsatorLayout.start();
        }

    }
    /**
     * The arrays are stored as given, without copying, so later changes made by the caller show up
     * in the list.
     */
    public AppListAdapter(ArrayList names, int[] icons, Context context, String[] packageNames, String[] shareTexts) {
        this.names = names;
        this.icons = icons;
        this.context = context;
        this.packageNames = packageNames;
        this.shareTexts = shareTexts;
    }
}
