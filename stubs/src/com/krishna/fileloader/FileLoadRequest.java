package com.krishna.fileloader;

/** Stand-in (see FileLoader): the load that a listener is answered for. */
public class FileLoadRequest {
    private final String uri;

    public FileLoadRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
