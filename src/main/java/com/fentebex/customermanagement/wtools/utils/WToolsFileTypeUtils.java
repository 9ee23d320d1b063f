/*
 * Classifies a path by its file-name extension into one of five media categories: audio, MIDI,
 * video, image or playlist. A static table is filled once when the class loads and is only read
 * after that. getFileType takes the text after the last dot, upper-cases it and looks it up.
 * isAudio builds on getFileType. Both lookups are instance methods, so callers need an instance
 * even though the table is shared.
 */
package com.fentebex.customermanagement.wtools.utils;

import java.util.HashMap;

/**
 * 文件类型工具
 */

public class WToolsFileTypeUtils {
    /**
     * These category codes are what FileType.fileType holds, and isAudio compares against AUDIO by
     * value, so the codes must stay distinct.
     */
    public static int AUDIO = 1;
    public static int MIDI = 2;
    public static int VIDEO = 3;
    public static int IMAGE = 4;
    public static int PLAY_LIST = 5;

    /**
     * The key is the extension without its dot, in upper case, because getFileType upper-cases
     * before looking up.
     */
    private static HashMap<String, FileType> mFileTypeMap = new HashMap<>();

    static {
        addFileType();// 添加文件类型
    }

    /**
     * For "clip.Mp4" the last dot is at index 4, so the key becomes "MP4" and the video entry is
     * returned. It returns null when there is no dot, or for an unknown key such as the empty key
     * from "name.". For "dir.v1/file" the key is "V1/FILE", which also gives null.
     */
    public FileType getFileType(String path) {
        int point = path.lastIndexOf(".");
        if (point < 0)
            return null;

        return mFileTypeMap.get(path.substring(point + 1).toUpperCase());
    }

    public boolean isAudio(String path) {
        FileType type = getFileType(path);
        // 无后缀或未知后缀时不是音频
        return type != null && type.fileType == AUDIO;
    }

    /**
     * Every key must be upper case, since a lower-case key could never match the upper-cased
     * lookup.
     */
    private static void addFileType() {
        //音频
        mFileTypeMap.put("MP3", new FileType(AUDIO, "mp3"));
        mFileTypeMap.put("M4A", new FileType(AUDIO, "mp4"));
        mFileTypeMap.put("WAV", new FileType(AUDIO, "wav"));
        mFileTypeMap.put("AMR", new FileType(AUDIO, "amr"));
        mFileTypeMap.put("AWB", new FileType(AUDIO, "awb"));
        mFileTypeMap.put("WMA", new FileType(AUDIO, "wma"));
        mFileTypeMap.put("OGG", new FileType(AUDIO, "ogg"));

        //mid
        mFileTypeMap.put("MID", new FileType(MIDI, "mid"));
        mFileTypeMap.put("XMF", new FileType(MIDI, "xmf"));
        mFileTypeMap.put("RTTTL", new FileType(MIDI, "rtttl"));
        mFileTypeMap.put("SMF", new FileType(MIDI, "smf"));
        mFileTypeMap.put("IMY", new FileType(MIDI, "imy"));

        //视频
        mFileTypeMap.put("MP4", new FileType(VIDEO, "mp4"));
        mFileTypeMap.put("M4V", new FileType(VIDEO, "m4v"));
        mFileTypeMap.put("3GP", new FileType(VIDEO, "3gp"));
        mFileTypeMap.put("3GPP", new FileType(VIDEO, "3gpp"));
        mFileTypeMap.put("3G2", new FileType(VIDEO, "3g2"));
        mFileTypeMap.put("3GPP2", new FileType(VIDEO, "3gpp2"));
        mFileTypeMap.put("WMV", new FileType(VIDEO, "wmv"));
        mFileTypeMap.put("AVI", new FileType(VIDEO, "avi"));
        mFileTypeMap.put("VDAT", new FileType(VIDEO, "vdat"));
        mFileTypeMap.put("MKV", new FileType(VIDEO, "mkv"));
        mFileTypeMap.put("RMVB", new FileType(VIDEO, "rmvb"));

        //图片
        mFileTypeMap.put("JPG", new FileType(IMAGE, "jpg"));
        mFileTypeMap.put("JPEG", new FileType(IMAGE, "jpeg"));
        mFileTypeMap.put("GIF", new FileType(IMAGE, "gif"));
        mFileTypeMap.put("PNG", new FileType(IMAGE, "png"));
        mFileTypeMap.put("BMP", new FileType(IMAGE, "bmp"));
        mFileTypeMap.put("WBMP", new FileType(IMAGE, "wbmp"));

        //播放列表
        mFileTypeMap.put("M3U", new FileType(PLAY_LIST, "m3u"));
        mFileTypeMap.put("PLS", new FileType(PLAY_LIST, "pls"));
        mFileTypeMap.put("WPL", new FileType(PLAY_LIST, "wpl"));
    }

    /**
     * Pairs a category code with a lower-case suffix string.
     */
    static class FileType {
        FileType(int fileType, String suffix) {
            this.fileType = fileType;
            this.suffix = suffix;
        }

        int fileType;
        String suffix;
    }
}
