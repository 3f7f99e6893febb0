package com.krishna.fileloader;

/** Stand-in (see FileLoader): answers one load on the main thread. */
public interface FileRequestListener<T> {
    void onLoad(FileLoadRequest request, FileResponse<T> response);

    void onError(FileLoadRequest request, Throwable t);
}
