package app.report;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileOpener {

    /**
     * startActivity throws ActivityNotFoundException when no app handles the type; that exception
     * is not caught here.
     */
    public static void openFile(Context context, File url) {
        // Create URI
        String PACKAGE_NAME = context.getApplicationContext().getPackageName();
        Uri uri = FileProvider.a(context, PACKAGE_NAME + ".provider").b(url);
        // Check what kind of file you are trying to open, by comparing the url with extensions.
        // When the if condition is matched, the correct intent (mime) type is set,
        // so Android knows what application to use to open the file
        String urlString = url.toString().toLowerCase();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A read grant goes to every activity that resolves the bare ACTION_VIEW intent, before
        // any data or type is set. The grant list therefore does not depend on the MIME type
        // chosen below.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Each test checks whether the lowercased path contains the extension anywhere, and the
        // first branch that matches wins. So "a.docx" is caught by ".doc" and "b.pdf.txt" opens as
        // PDF.
        if (urlString.toLowerCase().contains(".doc") || urlString.toLowerCase().contains(".docx")) {
            // Word document
            intent.setDataAndType(uri, "application/msword");
        } else if (urlString.toLowerCase().contains(".pdf")) {
            // PDF file
            intent.setDataAndType(uri, "application/pdf");
        } else if (urlString.toLowerCase().contains(".ppt") || urlString.toLowerCase().contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        } else if (urlString.toLowerCase().contains(".xls") || urlString.toLowerCase().contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(uri, "application/vnd.ms-excel");
        } else if (urlString.toLowerCase().contains(".zip") || urlString.toLowerCase().contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(uri, urlString.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
        } else if (urlString.toLowerCase().contains(".rtf")) {
            // RTF file
            intent.setDataAndType(uri, "application/rtf");
        } else if (urlString.toLowerCase().contains(".wav") || urlString.toLowerCase().contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(uri, "audio/*");
        } else if (urlString.toLowerCase().contains(".gif")) {
            // GIF file
            intent.setDataAndType(uri, "image/gif");
        } else if (urlString.toLowerCase().contains(".jpg") || urlString.toLowerCase().contains(".jpeg")) {
            // JPG file
            intent.setDataAndType(uri, "image/jpeg");
        } else if (urlString.toLowerCase().contains(".png")) {
            // PNG file
            intent.setDataAndType(uri, "image/png");
        } else if (urlString.toLowerCase().contains(".txt")) {
            // Text file
            intent.setDataAndType(uri, "text/plain");
        } else if (urlString.toLowerCase().contains(".3gp") || urlString.toLowerCase().contains(".mpg") ||
                urlString.toLowerCase().contains(".mpeg") || urlString.toLowerCase().contains(".mpe") || urlString.toLowerCase().contains(".mp4") || urlString.toLowerCase().contains(".avi")) {
            // Video files
            intent.setDataAndType(uri, "video/*");
        } else {
            // For any other extension, Android will show all applications installed on the device
            // so you can choose which application to use
            intent.setDataAndType(uri, "*/*");
        }

        // NEW_TASK is needed because the context may be an application context rather than an
        // Activity. NO_HISTORY keeps the viewer out of the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

}
