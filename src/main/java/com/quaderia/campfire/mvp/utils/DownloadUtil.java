/*
 * Streams an okhttp ResponseBody into a file under the given directory, creating the directory
 * first. It reports success as a boolean instead of throwing. Bytes are copied in 4096-byte
 * chunks, and the running percentage goes to the verbose log.
 */
package com.quaderia.campfire.mvp.utils;

import com.quaderia.base.lib.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class DownloadUtil {
    public static boolean writeResponseBodyToDisk(ResponseBody body, String dir, String fileName) {
        try {
            File dirFile = new File(dir);
            // If the directory cannot be created, opening the output stream below throws and the
            // method returns false.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File apkFile = new File(dir + File.separator + fileName);
            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] buffer = new byte[4096];
                int len = 0;
                long contentLen = body.contentLength();
                long currentLen = 0;
                is = body.byteStream();
                os = new FileOutputStream(apkFile);
                // Each pass writes only the len bytes just read, because the last chunk rarely
                // fills the buffer.
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    currentLen += len;
                    // Example: after 8192 of 16384 bytes this logs 50.0.
                    Logger.v("download progress:" + currentLen * 100.0 / contentLen);
                }
                os.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // A failure while closing reaches the outer catch, so the method returns false
                // even after the copy succeeded.
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
