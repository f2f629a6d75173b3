/* Small working version of Matisse for this build: from(Activity/Fragment).choose(...) starts a
 * SelectionCreator whose forResult opens the system picker (stand-in for Matisse's own screen).
 * obtainResult / obtainPathResult read the picked items out of the result Intent: Matisse's
 * selection extras if present, else its ClipData, else its data Uri. Paths: file Uris give their
 * path; content Uris give the media store file path, or else a copy in the app's cache folder. */
package com.zhihu.matisse;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Builds picker requests for an Activity or Fragment that it holds only weakly, and reads the
 * picked items back from a result Intent. Matisse's own obtainResult and obtainPathResult return
 * only its selection extras; the ClipData, data Uri and Uri-to-path fallbacks here have no
 * counterpart there.
 */
public final class Matisse {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes == null || mimeTypes.isEmpty() ? MimeType.ofImage() : mimeTypes);
    }

    public SelectionCreator choose(MimeType type, MimeType... rest) {
        EnumSet<MimeType> set = EnumSet.of(type);
        set.addAll(Arrays.asList(rest));
        return choose(set);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    /** The picked items as Uris, or null when there is no result Intent. */
    public static List<Uri> obtainResult(Intent data) {
        // A missing Intent gives null here. Matisse reads the extra straight from the Intent, so a
        // null Intent throws there.
        if (data == null) return null;
        List<Uri> uris = new ArrayList<>();
        ArrayList<Uri> selected = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        if (selected != null) {
            uris.addAll(selected);
            return uris;
        }
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) {
            for (String p : paths) uris.add(Uri.fromFile(new File(p)));
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
            return uris;
        }
        if (data.getData() != null) uris.add(data.getData());
        return uris;
    }

    /** The picked items as file paths, or null when there is no result Intent. */
    public static List<String> obtainPathResult(Intent data) {
        if (data == null) return null;
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null) return new ArrayList<>(paths);
        List<String> result = new ArrayList<>();
        List<Uri> uris = obtainResult(data);
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) result.add(path);
        }
        return result;
    }

    private static String toPath(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) return uri.getPath();
        Context context = currentApp();
        if (context == null) return null;
        if ("content".equals(scheme)) {
            try (Cursor c = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int col = c.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (col >= 0) {
                        String p = c.getString(col);
                        if (p != null && new File(p).canRead()) return p;
                    }
                }
            } catch (Exception ignored) {
                // no data column: copy the content below
            }
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "picked";
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        File out = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }

    private static Context currentApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
