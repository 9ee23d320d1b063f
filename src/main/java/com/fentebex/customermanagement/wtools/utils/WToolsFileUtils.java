/*
 * Static helpers for local files: making parent folders before a write, recursive delete and copy,
 * saving a Bitmap as PNG, and name and size formatting. They also close readers and streams, and
 * close errors are only printed. copyFolder leans on copyFile to create each target's parent
 * folders. deleteFile works depth-first so folders are empty before they are removed.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件工具
 */

public class WToolsFileUtils {
    /**
     * @param file 要创建的文件/文件夹
     * @return 如果原来存在，则返回true
     * 文件不存在时，创建其父文件夹
     */
    public static boolean createFileIfNotExist(File file) {
        // Only the parent folders are made and the file itself is not created, so false tells the
        // caller it still has to create it. The path must have a parent, because getParentFile
        // returns null otherwise.
        if (!file.exists()) {
            File pFile = file.getParentFile();
            pFile.mkdirs();
            return false;
        }
        return true;
    }

    /**
     * Same parent-folder step as createFileIfNotExist, but it returns the File without saying
     * whether it already existed. The file itself is never created here.
     */
    public static File createFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            File pFile = file.getParentFile();
            pFile.mkdirs();
        }
        return file;
    }

    /**
     * Children are deleted before their folder because File.delete fails on a non-empty directory.
     * The result comes only from the top-level delete, since child results are ignored. A path
     * that does not exist counts as success.
     */
    public static boolean deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {// 文件
                return file.delete();
            } else {
                File[] files = file.listFiles();
                // listFiles returns null when the folder cannot be listed; in that case only the
                // folder's own delete is attempted.
                if (files != null) {
                    for (File fileC : files) {
                        deleteFile(fileC);
                    }
                }
                return file.delete();
            }
        }
        return true;
    }

    /**
     * @Description: 文件夹拷贝
     */
    public static void copyFolder(File fromFolder, File toFolder) {
        // fromFolder must be a listable directory. Target files that already exist are skipped,
        // not overwritten. A subfolder target is not created up front, because copyFile makes
        // parents for each file, so an empty source subfolder produces nothing in the target.
        for (File file : fromFolder.listFiles()) {
            String toPathC = toFolder.getPath() + "/" + file.getName();
            if (file.isFile()) {
                if (!new File(toPathC).exists()) {
                    copyFile(file, new File(toPathC));
                }
            } else {
                copyFolder(file, new File(toPathC));
            }
        }
    }

    /**
     * @Description: 复制文件
     */
    public static void copyFile(File fromFile, File toFile) {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            if (!toFile.getParentFile().exists())
                toFile.getParentFile().mkdirs();

            fileInputStream = new FileInputStream(fromFile);
            fileOutputStream = new FileOutputStream(toFile);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = fileInputStream.read(buffer)) > 0)
                fileOutputStream.write(buffer, 0, readSize);
        } catch (Exception ex) {
            // Failures are rethrown unchecked so the caller can tell that a copy failed. A partly
            // written target may remain.
            throw new RuntimeException(ex);
        } finally {
            // The streams are closed in separate try blocks, so a failure closing the input still
            // lets the output be closed.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @Description: 将bitmap保存到本地
     */
    public static void saveBitmapToFile(Bitmap bitmap, String path) {
        OutputStream stream = null;
        try {
            File file = new File(path);
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();

            stream = new FileOutputStream(path);
            // PNG is lossless, so the quality of 100 has no effect on the output. Only
            // FileNotFoundException is caught, and the caller gets no sign that the save failed
            // beyond a printed stack trace.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取文件名 (带后缀)
     */
    public static String getStringFileName(String path) {
        // Splits on "/" only, so "a/b/c.txt" gives "c.txt". Trailing empty pieces are dropped by
        // split, so "a/b/" gives "b".
        String[] names = path.split("/");
        return names[names.length - 1];
    }

    /**
     * @Description: 关闭BufferedReader
     */
    public static void closeBufferedReader(BufferedReader bufferedReader) {
        // These close helpers accept null and print, rather than propagate, any IOException.
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @Description: 关闭InputStreamReader
     */
    public static void closeInputStreamReader(InputStreamReader inputStreamReader) {
        if (inputStreamReader != null) {
            try {
                inputStreamReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @Description: 关闭InputStream
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The thresholds are 1024, 1024² and 1024³ bytes. For example, 1536 bytes is 1536/1024 = 1.5,
     * giving "1.50K". The "#.00" pattern drops a zero integer part, so 0 bytes gives ".00B". A
     * null file or a directory gives "".
     */
    public static String getFileSize(File file) {
        if (file == null || file.isDirectory())
            return "";

        long fileSize = file.length();
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("#.00");
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

}
