// Stand-in for Luban (top.zibin.luban, io.github.lucksiege:compress; not served): only the builder
// calls PictureSelectUtils makes. launch() hands every source back unchanged.
package top.zibin.luban;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final List<Uri> sources = new ArrayList<>();
        private OnNewCompressListener listener;

        public <T> Builder load(List<T> list) {
            for (T t : list) if (t instanceof Uri) sources.add((Uri) t);
            return this;
        }

        public Builder ignoreBy(int size) {
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            return this;
        }

        public Builder setCompressListener(OnNewCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            if (listener == null) return;
            for (Uri uri : sources) {
                String path = uri.getPath();
                listener.onSuccess(uri.toString(), path == null ? null : new File(path));
            }
        }
    }
}
