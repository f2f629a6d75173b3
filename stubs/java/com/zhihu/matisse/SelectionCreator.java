/* Small working version of Matisse's SelectionCreator for this build: collects the picker
 * settings; forResult opens the system picker (the stand-in for Matisse's own screen): an
 * ACTION_GET_CONTENT for the chosen MIME types, multiple selection allowed when more than one may
 * be picked, or ACTION_PICK from the media store when nothing handles GET_CONTENT. The result comes
 * back to the Activity/Fragment's onActivityResult and is read with Matisse.obtainResult /
 * obtainPathResult. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionCreator {

    /** The most items the caller wants; put on the picker intent. */
    public static final String EXTRA_MAX_SELECTABLE = "com.zhihu.matisse.extra.MAX_SELECTABLE";

    private final Matisse matisse;
    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private int maxSelectable = 1;
    private ImageEngine imageEngine;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        // Stored but never read here, while Matisse's own screen numbers the picked items when
        // set.
        this.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mainType());
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType t : mimeTypes) types[i++] = t.toString();
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        // The system picker is told only single or multiple, while Matisse's own screen stops at
        // maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        intent.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
        try {
            start(activity, intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType(mainType());
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            pick.putExtra(EXTRA_MAX_SELECTABLE, maxSelectable);
            start(activity, pick, requestCode);
        }
    }

    private void start(Activity activity, Intent intent, int requestCode) {
        Fragment fragment = matisse.getFragment();
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    private String mainType() {
        boolean images = false;
        boolean videos = false;
        for (MimeType t : mimeTypes) {
            if (t.toString().startsWith("image/")) images = true;
            else videos = true;
        }
        if (images && !videos) return "image/*";
        if (videos && !images) return "video/*";
        return "*/*";
    }
}
