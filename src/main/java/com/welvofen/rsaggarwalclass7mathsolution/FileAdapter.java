/*
 * Lists downloadable files in a RecyclerView, with names and urls as parallel collections indexed
 * by position. Each row shows a download state or a delete state, depending on whether a file with
 * the row's name exists in the app's private files directory. Row clicks go through the card and
 * button listeners, which set the shared localFile field before calling downloadFile or openFile.
 * Both of those methods read that field rather than rebuilding the path. The context is cast both
 * to Activity and to OnlineFile, which supplies refreshList and deleteDownloadedFile.
 */
package com.welvofen.rsaggarwalclass7mathsolution;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

import dialogs.ActionDialog;
import dialogs.DismissListener;

public class FileAdapter extends RecyclerView.Adapter {
    /**
     * names holds file names as plain objects that are cast to String wherever they are read, and
     * index i pairs with urls[i].
     */
    final ArrayList names;
    final String[] urls;
    final Context context;
    /**
     * This is the shared, mutable target of the last click. The click listeners set it, and it is
     * then read by openFile and by the download task, both on the background thread and when the
     * task's dialog is dismissed.
     */
    File localFile;
    private int[] icons;
    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Resolves the name inside the app's private files directory, the same place the click
     * listeners look and where downloads are written.
     */
    private boolean fileExists(String fname){
        File file = context.getFileStreamPath(fname);
        return file.exists();
    }

    /**
     * The position is read when the delete icon is clicked. Deleting is left to the hosting
     * OnlineFile, which is given the file name.
     */
    private void confirmDelete(final int position){
        AlertDialog.Builder alertDialogDelete = new AlertDialog.Builder(context);
        alertDialogDelete.setTitle("Delete !");
        alertDialogDelete.setMessage("Are You Sure Want to Delete File?");
        alertDialogDelete.setIcon(R.drawable.folder);
        alertDialogDelete.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                ((OnlineFile) context).deleteDownloadedFile((String)
                        names.get(position));
            }
        });
        alertDialogDelete.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogDelete.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        bindFileItem(viewHolder, position);
    }

    public void bindFileItem(FileViewHolder holder, final int position) {
        // A saved file hides the download controls and shows delete. A missing one makes delete
        // INVISIBLE, so the icon still takes up its space and the row layout does not shift.
        if (fileExists((String) names.get(position))) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.GONE);
        } else {
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText((String) names.get
                (position));
        // Rows are numbered from one, so position 0 shows 1 and position 9 shows 10.
        holder.indexView.setText(Integer.toString(position + 1));

        holder.iconView.setImageResource(R.drawable.common_square);
        // New listeners capturing this position are attached on every bind, so a recycled holder
        // does not keep an earlier row's position.
        holder.itemView.setOnClickListener(new CardClickListener(this,position));
         holder.downloadButton.setOnClickListener(new ButtonClickListener(this,position));
        holder.urlButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Viewing by URL needs no saved file, only a
                                                    // connection. The child activity gets the remote URL
                                                    // as Path and URL as Check, whereas openFile sends a
                                                    // local path with FILE.
                                                    if (AppUtils.isOnline(context)) {
                                                        new ActionDialog(
                                                                new DismissListener() {
                                                                    public void onDismiss() {
                                                                        Intent intent = new Intent(context,
                                                                                ChildActivity.class);
                                                                        intent.putExtra("Path", urls[position]);
                                                                        intent.putExtra("FileName", (String) names.get(position));
                                                                        intent.putExtra("Check", "URL");
                                                                        context.startActivity(intent);
                                                                    }
                                                                }
                                                        ).show((Activity) context, true);;
                                                    }
             else {
                                                      AppUtils.showInternetDialog(context);
                                                    }
                                                }
        });
    }

    /**
     * The path comes from localFile, not from the position, so a click listener must already have
     * set it to this row's file. The position only supplies the displayed name.
     */
    public void openFile(int position){
        Intent intent = new Intent(context,ChildActivity.class);
        intent.putExtra("Path",localFile.getPath());
        intent.putExtra("Check","FILE");
        intent.putExtra("FileName", (String) names.get(position));
        context.startActivity(intent);
    }

    /**
     * Downloads fileUrl into localFile, not into fileName; fileName is only passed on to the child
     * activity. execute is called with no arguments, so the task uses these captured parameters
     * instead of params.
     */
    final void downloadFile(final String fileUrl, final String fileName) {
       new AsyncTask<String, Integer, String>(){

           private ProgressDialog progressDialog;

           @Override
           protected void onPreExecute() {
               super.onPreExecute();
               progressDialog = new ProgressDialog(context);
               progressDialog.setTitle("Downloading in Progress...");
               progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
               progressDialog.setMax(100);
               progressDialog.setIcon(R.drawable.pdf);
               progressDialog.setProgress(0);
               progressDialog.setCancelable(false);
               progressDialog.show();
           }

           @Override
           protected String doInBackground(String... params) {
               try {

                   // A malformed URL throws here, before the output file is created, so that
                   // failure path has nothing to delete.
                   URL url = new URL(fileUrl);
                   URLConnection connection = url.openConnection();
                   connection.connect();
                   // getContentLength returns -1 when no length is sent, and also when the length
                   // does not fit in an int.
                   int fileLength = connection.getContentLength();
                   // Reads go through an 8192-byte buffer and are drained in 1024-byte chunks.
                   // Both streams are closed however the loop ends; closing input releases the connection.
                   try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                        OutputStream output = new FileOutputStream(localFile)) {

                       byte[] data = new byte[1024];
                       long total = 0;
                       int count;

                       // read returns -1 at the end of the stream. Since count can be smaller than
                       // the buffer, only count bytes are written each time.
                       while ((count = input.read(data)) != -1) {
                           total += count;
                           output.write(data, 0, count);
                           // Percent of the reported content length: 51200 of 204800 bytes gives 25.
                           // total is a long, so total * 100 cannot overflow int on files over about
                           // 21 MB. An unknown (-1) or zero length leaves the bar where it is.
                           if (fileLength > 0) {
                               int progress = (int) (total * 100 / fileLength);
                               publishProgress(progress);
                           }
                       }
                   }
               } catch (MalformedURLException e) {
                   e.printStackTrace();
                   return "Download Failed";
               } catch (IOException e) {
                   e.printStackTrace();
                   // A partial or empty file would show as downloaded, so it is removed.
                   localFile.delete();
                   return "Download Failed";
               }
               return "Download Complete";
           }

           // Refreshing the list makes the row switch to its delete state. The user is then
           // offered the saved file, or told that the download failed.
           @Override
           protected void onPostExecute(String msg) {
               // Runs on the UI thread after the background work, and the dialog is dismissed
               // first on both success and failure.
               progressDialog.dismiss();
               ((OnlineFile) context).refreshList();
               // The result is matched against the exact success string returned by
               // doInBackground. Any other value, including both failure messages, is shown as a
               // toast.
               if (!"Download Complete".equals(msg)) {
                   Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                   return;
               }
               new ActionDialog(
                       new DismissListener() {
                           public void onDismiss() {
                               Intent intent = new Intent(context, ChildActivity.class);
                               // localFile is read when the dialog is dismissed, so it gives
                               // whichever file was assigned to it last.
                               intent.putExtra("Path", localFile.getPath());
                               intent.putExtra("FileName", fileName);
                               intent.putExtra("Check", "FILE");
                               context.startActivity(intent);
                           }
                       }
               ).show((Activity) context, true);
           }

           @Override
           protected void onProgressUpdate(Integer... progress){
               super.onProgressUpdate(progress);
               // Runs on the UI thread for each publishProgress call. A large file sends the same
               // percentage many times, which only sets the bar to the value it already has.
               progressDialog.setProgress(progress[0]);
           }

       }.execute();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row, parent, false);
        return new FileViewHolder(v);
    }

    /**
     * The collections are kept by reference, not copied.
     */
    public FileAdapter(ArrayList names, int[] icons, Context context, String[] urls) {
        this.names = names;
        this.icons = icons;
        this.context = context;
        this.urls = urls;
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {
        private  final TextView titleView;
        private final TextView urlButton,downloadButton;
        private final CardView cardView;
        private final ImageView iconView,deleteButton;
        private final TextView indexView;

        public FileViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            cardView = itemView.findViewById(R.id.card);
            urlButton = itemView.findViewById(R.id.url);
            downloadButton = itemView.findViewById(R.id.download);
            iconView = itemView.findViewById(R.id.icon);
            indexView = itemView.findViewById(R.id.index);
            // The font is read from assets each time a holder is created, and it is applied to the
            // title, the index and both text buttons.
            Typeface typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                    String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf"));
            titleView.setTypeface(typeface);
            indexView.setTypeface(typeface);
            urlButton.setTypeface(typeface);
            downloadButton.setTypeface(typeface);
            deleteButton = itemView.findViewById(R.id.bottom_image);
            // Unlike the other row controls, delete looks up its position at click time through
            // getAdapterPosition.
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    confirmDelete(getAdapterPosition());
                }
            });
        }
    }
}
