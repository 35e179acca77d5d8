/*
 * A transport contract: callers send tagged bodies carrying a URL, MIME type and optional bytes,
 * configure it with named, coded metadata, open input streams for URLs, and request ids.
 */
package com.efs.sdk.net.http;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

public interface Transport2 {

  void send(Body body);

  void configure(ExtendedMeta meta);

  interface Label {
    String getTag();
  }

  interface Body extends Label {
    String getUrl();
    String getMimeType();
    /**
     * May return null, and reading the bytes can throw IOException.
     */
    @Nullable byte[] getBytes() throws IOException;
  }

  @Nullable InputStream open(String url, @Nullable String mimeType, @Nullable String encoding, @Nullable InputStream inputStream);
  void close();
  String nextId();
  interface Meta {
    String getName();
    int getCode();
  }

  interface ExtendedMeta extends Meta {}
}
