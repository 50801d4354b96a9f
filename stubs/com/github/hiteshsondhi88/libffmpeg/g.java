// Stand-in for the load-binary response handler of the FFmpegAndroid library
// (com.writingminds:FFmpegAndroid), which is not served. c.a(g) calls a() on failure, b() on
// success and then c() when done; each does nothing unless overridden.
package com.github.hiteshsondhi88.libffmpeg;

public class g {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
