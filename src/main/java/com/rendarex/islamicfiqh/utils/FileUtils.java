package com.rendarex.islamicfiqh.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Appends to guide_log.txt in the public Downloads directory. Any exception is printed and
     * swallowed, so callers never learn of a failed write.
     */
    public static void writeToLogFile(String data) {
        try {

            String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;

            File file = new File(extStorageDirectory, "guide_log.txt");
            if (file.exists()) file.createNewFile();
            // true opens in append mode, and FileWriter creates the file if it is absent.
            FileWriter fw = new FileWriter(file, true);
            fw.append(data);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads an app-private file as one string. On IOException it returns whatever was read so far,
     * which may be "".
     */
    public static String readFileFromInternalStorage(Context mContext, String filename) {
        String content = "";

        try {
            FileInputStream fis = mContext.openFileInput(filename);

            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Line breaks become single spaces and the result keeps a trailing space: "a\nb"
                // yields "a b ".
                content += line + " ";

            }
            bufferedReader.close();

        } catch (IOException e) {
            Log.e("tag", "Failed to read file.", e);
        }
        return content;
    }


    /**
     * Copies the asset of the same name into getFilesDir(). Failures are logged, not thrown.
     */
    public static void copyFileFromAssetsToInternalStorage(Context mContext, String filename) {
        // Get the asset manager to give us access to the asset.
        AssetManager assetManager = mContext.getAssets();

        // Pull the list of assets from the root of the assets folder.
        try {
            assetManager.list("");
        } catch (IOException e) {
            Log.e("tag", "Failed to get asset file list.", e);
        }

        // Copy the asset from the assets folder to the internal
        // storage directory.
        try {
            // Open the input stream to the asset
            InputStream in = assetManager.open(filename);
            // Open the output stream to the internal storage directory,
            // this is where the file will be copied to.
            File outFile = new File(mContext.getFilesDir(), filename);
            // Without the append flag, an existing file of that name is truncated and overwritten.
            OutputStream out = new FileOutputStream(outFile);

            // Copy asset to destination folder
            copyFile(in, out);
            in.close();
            out.flush();
            out.close();
        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + filename, e);
        }

    }

    /**
     * Copies until end of stream in 1024-byte chunks. Neither stream is closed here; the caller
     * owns both.
     */
    public static void copyFile(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            // Only `read` bytes are written because the last chunk may be partial: a 2500-byte
            // stream goes out as 1024 + 1024 + 452.
            out.write(buffer, 0, read);
        }
    }

    /**
     * Appends to a file in getFilesDir() and creates it if absent. No newline is added between
     * calls.
     */
    public static void appendTextToInternalFile(Context context, String internalFileName, String data) {
        try {
            File internalFile = new File(context.getFilesDir(), internalFileName);
            FileWriter fw = new FileWriter(internalFile, true);
            fw.append(data);
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
