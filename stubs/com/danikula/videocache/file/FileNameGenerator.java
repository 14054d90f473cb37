// Stand-in for videocache's cache file naming contract (com.danikula.videocache), which no registry serves.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
