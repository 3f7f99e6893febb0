package com.krishna.fileloader;

/** Stand-in (see FileLoader): the load that a listener is answered for. */
public class FileLoadRequest {
}
