/*
 * Provides a random UUID that stays fixed per app install. The first call writes it to a file in
 * the app's private files directory. Later calls read it back and cache it in a static field. The
 * accessor is synchronized so concurrent first calls cannot both generate and write a value.
 */
package com.fentebex.customermanagement.wtools.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 获取本应用唯一id
 */
public class WToolsInstallationUuid {
    private static final String INSTALLATION = "INSTALLATION";
    /**
     * Once set, the file is not read again for the rest of the process.
     */
    private static String sID = null;

    public synchronized static String UUID(Context context) {
        if (sID == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION);
            try {
                // Any failure to write or read is rethrown unchecked, and sID stays null, so the
                // next call retries.
                if (!installation.exists())
                    writeInstallationFile(installation);
                sID = readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return sID;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(installation, "r");
        byte[] bytes = new byte[(int) randomAccessFile.length()];
        randomAccessFile.readFully(bytes);
        randomAccessFile.close();
        // Bytes are written and read with the platform default charset; the UUID text is plain
        // ASCII, so it comes back unchanged.
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(installation);
        fileOutputStream.write(UUID.randomUUID().toString().getBytes());
        fileOutputStream.close();
    }
}
