/*
 * Copies files and deletes directory trees on a shared pool of five threads, and adds static
 * helpers that split names out of path strings. The async methods return at once. A copy reports
 * success or failure to its listener from a pool thread, while a directory delete reports nothing.
 * The instance is created lazily and shared process-wide.
 */
package com.zenlero.digital.polaroid.android.mobile.utils;

import com.zenlero.digital.photoframe.android.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUtils {

    private static FileUtils instance;
    private OnCopyFileListener onCopyFileListener;
    /**
     * Shared by every async call, so up to five copies or deletions can run at the same time.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5);

    /**
     * Double-checked locking, so only the first caller pays for synchronization.
     */
    public static FileUtils getInstance() {
        if (instance == null) {
            synchronized (FileUtils.class) {
                if (instance == null) {
                    instance = new FileUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 无依赖，文件复制方式
     *
     * @param oldPath             旧文件路径
     * @param newPath             新路径
     * @param onCopyFileListener 复制结果监听
     */
    public void copyToFile(final String oldPath, final String newPath, final OnCopyFileListener onCopyFileListener) {
        // The listener is called on a pool thread, so a caller that updates UI must move to the
        // main thread itself. A null listener is allowed.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (copyFile(oldPath, newPath)) {
                    if (onCopyFileListener != null) {
                        onCopyFileListener.onSuccess();
                    }
                } else {
                    if (onCopyFileListener != null) {
                        onCopyFileListener.onFailed();
                    }
                }
            }
        });

    }

    /**
     * 删除 文件 夹
     */
    public void deleteFileDirection(final File dir) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    deleteDirection(dir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 无依赖，文件复制方式
     *
     * @param oldPath 旧文件路径
     * @param newPath 新路径
     * @return 是否复制成功
     */
    private boolean copyFile(String oldPath, String newPath) {

        try {
            File oldFile = new File(oldPath);
            // Missing, non-regular or unreadable sources are logged and rejected before any output
            // file is opened.
            if (!oldFile.exists()) {
                LogUtils.i("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                LogUtils.i("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                LogUtils.i("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            // Both streams are closed by the try block. The file at newPath is created or
            // truncated even if reading later fails.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                // Copies in 1 KB chunks, writing only the bytes actually read in each pass.
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }

                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 删除 指定文件
     *
     * @param strFilePath 文件路径
     * @param strFileName 文件全名
     * @return boolean
     */
    public static boolean deleteFile(String strFilePath, String strFileName) {

        // Joins directory and name with the platform separator. It returns false both when the
        // file is absent and when the delete fails.
        File fileItem = new File(strFilePath + File.separator + strFileName);

        if (fileItem.exists() && fileItem.delete()) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 删除文件夹
     */
    private boolean deleteDirection(File dir) {
        // Recurses into subdirectories before removing the directory itself, since only an empty
        // directory can be deleted. Individual delete failures are ignored, and true is returned
        // whenever a directory was walked. Any exception thrown here is caught and printed by
        // deleteFileDirection.
        if (dir != null && dir.exists() && !dir.isFile()) {
            for (File file : dir.listFiles()) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDirection(file);
                }
            }
            dir.delete();
            return true;
        }
        return false;
    }


    /**
     * 通过路径 获取 文件名 (不带后缀)
     */
    public static String getFileName(String path) {
        // Cuts everything up to the last "/" and from the last "." on. For example,
        // "/a/b/clip.mp4" gives "clip", "x.tar.gz" gives "x.tar", and "name" is unchanged.
        String name = path;
        int pos = name.lastIndexOf("/");
        if (pos != -1) {
            name = name.substring(pos + 1);
        }
        pos = name.lastIndexOf(".");
        if (pos != -1) {
            name = name.substring(0, pos);
        }
        return name;
    }

    /**
     * 获取文件的后缀名
     */
    public static String getFileExt(String file) {
        // Takes the text after the last dot. For example, "a.b.jpg" gives "jpg", and a name with
        // no dot gives "".
        String ext = "";
        int pos = file.lastIndexOf(".");
        if (pos != -1) {
            ext = file.substring(pos + 1);
        }
        return ext;
    }


    /**
     * Implemented by callers of copyToFile; both callbacks run on a pool thread.
     */
    public interface OnCopyFileListener {//定义copy的状态监听

        void onSuccess();//copy成功

        void onFailed();//copy失败
    }
}
