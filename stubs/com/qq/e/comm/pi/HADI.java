package com.qq.e.comm.pi;

/** Stand-in for the GDT SDK's H5 ad page delegate interface. */
public interface HADI {
    void loadUrl(String url);
}
