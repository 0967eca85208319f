/*
 * Stand-in for xUtils' (com.lidroid.xutils) BitmapUtils: display() shows the configured loading
 * image, then loads the picture at a URL (http/https, kept in the disk cache folder) or a file path
 * (plain or file://) on a background thread, keeps it in a memory cache and puts it into the
 * ImageView, unless that view has been given another address meanwhile (recycled list rows).
 * PauseOnScrollListener pauses this loader while a list scrolls. The disk cache size is not enforced.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    private final Object pauseLock = new Object();
    private boolean paused;

    private final File diskCacheDir;
    private final LruCache<String, Bitmap> memoryCache;
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ThreadPoolExecutor executor;
    private int threadPoolSize = 3;
    private int loadingImage;
    private boolean diskCacheEnabled = true;

    public BitmapUtils(Context context) {
        this(context, null);
    }

    public BitmapUtils(Context context, String diskCachePath) {
        this(context, diskCachePath, (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE), 0);
    }

    public BitmapUtils(Context context, String diskCachePath, int memoryCacheSize, int diskCacheSize) {
        this.diskCacheDir = diskCachePath != null && diskCachePath.length() > 0
                ? new File(diskCachePath) : new File(context.getCacheDir(), "xBitmapCache");
        this.memoryCache = new LruCache<String, Bitmap>(Math.max(memoryCacheSize, 1024 * 1024)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    /** The loader's thread count, for the executor made at the first display (the app sets it right after the constructor). */
    public synchronized void configThreadPoolSize(int size) {
        if (size > 0) {
            threadPoolSize = size;
        }
    }

    public void display(final ImageView view, final String uri) {
        pending.put(view, uri);
        Bitmap cached = uri == null ? null : memoryCache.get(uri);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (loadingImage != 0) {
            view.setImageResource(loadingImage);
        }
        // A null or empty address stops here with the loading image left in place; xUtils instead
        // reports a failed load and shows its load-failed image.
        if (uri == null || uri.trim().length() == 0) {
            return;
        }
        executor().execute(new Runnable() {
            @Override
            public void run() {
                waitWhilePaused();
                final Bitmap bitmap = load(uri);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        memoryCache.put(uri, bitmap);
                        if (uri.equals(pending.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public void pauseTasks() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public void resumeTasks() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    private void waitWhilePaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private synchronized ThreadPoolExecutor executor() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 10, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
            executor.allowCoreThreadTimeOut(true);
        }
        return executor;
    }

    /**
     * Each branch decodes the picture at its full size, while xUtils by default decodes it scaled
     * down to the size of the view or the screen.
     */
    private Bitmap load(String uri) {
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                if (!diskCacheEnabled) {
                    return download(uri, null);
                }
                File file = new File(diskCacheDir, md5(uri));
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    if (bitmap != null) {
                        return bitmap;
                    }
                }
                return download(uri, file);
            }
            String path = uri.startsWith("file://") ? uri.substring("file://".length()) : uri;
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            Log.w(TAG, "load failed: " + uri, e);
            return null;
        }
    }

    /** Downloads uri into file (then decodes it), or decodes the stream directly when file is null. */
    private Bitmap download(String uri, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            InputStream in = connection.getInputStream();
            if (file == null || !(diskCacheDir.isDirectory() || diskCacheDir.mkdirs())) {
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
            File temp = new File(file.getPath() + ".tmp");
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!temp.renameTo(file)) {
                temp.delete();
                return null;
            }
            return BitmapFactory.decodeFile(file.getPath());
        } finally {
            connection.disconnect();
        }
    }

    private static String md5(String s) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
