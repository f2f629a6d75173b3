/* Small working version of voicerecorder's PathUtil for this build: createDirs makes the voice,
 * image, video and file folders under <app external files dir, else files dir>/<appKey>/<prefix>
 * (e.g. .../voice/chat/voice); the getters give those folders (null before createDirs). */
package com.ilike.voicerecorder.utils;

import android.content.Context;

import java.io.File;

public class PathUtil {

    private static PathUtil instance;

    private File voicePath;
    private File imagePath;
    private File videoPath;
    private File filePath;

    private PathUtil() {
    }

    public static synchronized PathUtil getInstance() {
        if (instance == null) instance = new PathUtil();
        return instance;
    }

    public void createDirs(String pathPrefix, String appKey, Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) base = context.getFilesDir();
        File root = new File(new File(base, appKey), pathPrefix);
        voicePath = mkdirs(new File(root, "voice"));
        imagePath = mkdirs(new File(root, "image"));
        videoPath = mkdirs(new File(root, "video"));
        filePath = mkdirs(new File(root, "file"));
    }

    private static File mkdirs(File dir) {
        if (!dir.isDirectory()) dir.mkdirs();
        return dir;
    }

    public File getVoicePath() {
        return voicePath;
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVideoPath() {
        return videoPath;
    }

    public File getFilePath() {
        return filePath;
    }
}
