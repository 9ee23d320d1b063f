/*
 * Reports storage capacity for fixed mount paths and the device's total RAM. The long-returning
 * methods give raw bytes from StatFs. The Context overloads format those bytes with
 * Formatter.formatFileSize. The external variants use the first existing folder among /mnt/sdcard0
 * to /mnt/sdcard4 and return "" when none exists. getTotalRam parses /proc/meminfo instead of
 * using StatFs.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 内外存信息Utils
 */
public class WToolsMemoryInfo {

    /**
     * @Description: 获取内存文件  /mnt/sdcard
     */
    public static File getInternalMemoryFile() {
        return new File("/mnt/sdcard");
    }

    /**
     * @Description: 获取外存文件  /mnt/sdcard0 ~ /mnt/sdcard4
     */
    public static List<File> getExternalMemoryFiles() {
        // Stays null, not an empty list, when no candidate exists, so callers must check for null,
        // as getExternalFirstMemoryFile does.
        List<File> files = null;
        // Indices 0 to 4 are checked in order, so the lowest-numbered existing folder ends up
        // first.
        for (int i = 0; i < 5; i++) {
            File file = new File("/mnt/sdcard" + i);
            if (file.exists()) {
                if (files == null)
                    files = new ArrayList<File>();
                files.add(file);
            }
        }
        return files;
    }

    public static File getExternalFirstMemoryFile() {
        List<File> files = getExternalMemoryFiles();
        if (files != null && files.size() > 0) return files.get(0);
        return null;
    }

    /*内存总量*/
    public static String getInternalMemorySize(Context context) {
        return Formatter.formatFileSize(context, getInternalMemorySize());
    }

    public static long getInternalMemorySize() {
        return getTotalMemorySize(getInternalMemoryFile());
    }

    /*可用内存*/
    public static String getInternalAvailableMemorySize(Context context) {
        return Formatter.formatFileSize(context, getInternalAvailableMemorySize());
    }

    public static long getInternalAvailableMemorySize() {
        return getAvailableMemorySize(getInternalMemoryFile());
    }

    /*消耗内存*/
    public static String getInternalConsumeMemorySize(Context context) {
        return Formatter.formatFileSize(context, getInternalConsumeMemorySize());
    }

    public static long getInternalConsumeMemorySize() {
        return getConsumeMemorySize(getInternalMemoryFile());
    }

    /*第一个外存内存总量*/
    public static String getExternalMemorySize(Context context) {
        File file = getExternalFirstMemoryFile();
        if (file != null)
            return Formatter.formatFileSize(context, getTotalMemorySize(file));

        return "";
    }

    /*第一个外存可用内存*/
    public static String getExternalAvailableMemorySize(Context context) {
        File file = getExternalFirstMemoryFile();
        if (file != null)
            return Formatter.formatFileSize(context, getAvailableMemorySize(file));

        return "";
    }

    /*第一个外存消耗内存*/
    public static String getExternalConsumeMemorySize(Context context) {
        File file = getExternalFirstMemoryFile();
        if (file != null)
            return Formatter.formatFileSize(context, getConsumeMemorySize(file));

        return "";
    }

    // 获取某个内存空间的容量
    private static long getTotalMemorySize(File file) {
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // The total is block count times block size, computed in long: 1,000,000 blocks of 4096
        // bytes gives 4,096,000,000 bytes.
        return totalBlocks * blockSize;
    }

    // 获取某个内存空间的可用容量
    private static long getAvailableMemorySize(File file) {
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        // StatFs counts available blocks as those usable by apps, which excludes reserved blocks.
        long availableBlocks = stat.getAvailableBlocksLong();
        return availableBlocks * blockSize;
    }

    // 获取某个内存空间的消耗容量
    private static long getConsumeMemorySize(File file) {
        StatFs stat = new StatFs(file.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Used space is total minus app-available blocks, so any reserved blocks are counted as
        // consumed.
        return (totalBlocks - availableBlocks) * blockSize;
    }

    public static String getTotalRam() {
        String path = "/proc/meminfo";
        String firstLine = null;
        int totalRam = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            // Reads only the first line of /proc/meminfo, e.g. "MemTotal: 3875836 kB". Splitting
            // on whitespace puts the kB value at index 1.
            firstLine = br.readLine().split("\\s+")[1];
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (firstLine != null) {
            // Dividing kB by 1024² gives GB, rounded up: 3875836 / 1048576 ≈ 3.70, which gives
            // "4GB". If reading or splitting failed, firstLine stays null and the result is "0GB".
            totalRam = (int) Math.ceil((Float.valueOf(Float.valueOf(firstLine) / (1024 * 1024)).doubleValue()));
        }
        return totalRam + "GB";
    }
}
