/*
 * Opens an existing file in whatever installed app handles its MIME type, and shows a toast when
 * the file is missing or no app matches. On API 24 and up the file is shared as a FileProvider
 * content uri with read permission granted; below that it is shared as a plain file uri.
 * getMimeType picks the type from the file's extension.
 */
package com.fentebex.customermanagement.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.fentebex.customermanagement.wtools.app.application.WApplication;

import java.io.File;
import java.util.Locale;

/**
 * 打开文件: hands a downloaded file to an app that can show its type.
 */
public class OpenFileUtil {

    public static void openFile(File file, Context context) {
        if (file == null || !file.exists()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, WApplication.fileProviderName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, getMimeType(file));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开该文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // The extension is lower-cased first, so "report.PDF" looks up "pdf" and gets
            // application/pdf.
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (type != null) {
                return type;
            }
        }
        // A name with no extension, such as "notes", or an unknown extension falls back to the
        // wildcard type, so any app can still be offered.
        return "*/*";
    }
}
