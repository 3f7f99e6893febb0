package com.krishna.fileloader;

/** Stand-in (see FileLoader): what a load gave. */
public class FileResponse<T> {
    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
