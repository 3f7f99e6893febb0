package com.krishna.fileloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the file-loader library, written from its callers: downloads a URL into a folder of
 * the app's files dir on a background thread and answers on the main thread, or empties that folder.
 */
public class FileLoader {
    public static final int DIR_INTERNAL = 1;

    private final Context context;
    private String url;
    private boolean forceLoad;
    private File directory;

    private FileLoader(Context context) {
        this.context = context;
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    public static FileLoader deleteWith(Context context) {
        return new FileLoader(context);
    }

    public FileLoader load(String url, boolean forceLoad) {
        this.url = url;
        this.forceLoad = forceLoad;
        return this;
    }

    /** Only DIR_INTERNAL, the app's files dir, is offered. */
    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directory = new File(context.getFilesDir(), directoryName);
        return this;
    }

    public void asFile(FileRequestListener<File> listener) {
        FileLoadRequest request = new FileLoadRequest();
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File file = download();
                mainHandler.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    /** A file already saved for the URL is reused unless forceLoad was asked for. */
    private File download() throws IOException {
        directory.mkdirs();
        File file = new File(directory, URLEncoder.encode(url, StandardCharsets.UTF_8.name()));
        if (forceLoad || !file.exists()) {
            try (InputStream input = new URL(url).openStream()) {
                Files.copy(input, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return file;
    }

    public void deleteAllFiles() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
