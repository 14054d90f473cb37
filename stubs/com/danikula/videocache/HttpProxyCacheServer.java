// Stand-in for videocache's local caching proxy (com.danikula.videocache), which no registry serves.
// The app only builds it with its settings; it keeps them and serves nothing.
package com.danikula.videocache;

import android.content.Context;

import com.danikula.videocache.file.FileNameGenerator;

public class HttpProxyCacheServer {

    private final Context context;
    private final long maxCacheSize;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        this.context = builder.context;
        this.maxCacheSize = builder.maxCacheSize;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public static final class Builder {
        private final Context context;
        private long maxCacheSize = 512L * 1024 * 1024;
        private FileNameGenerator fileNameGenerator;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        /**
         * In this stub build only keeps the settings, and a null file name generator stays null;
         * the library's build starts a local proxy server that caches video.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
