/*
 * Resolves app storage directories and reads and writes private app files. getCachePath and
 * getFilePath choose external app directories when StorageUtils.checkSDCard() passes, and internal
 * private ones otherwise. readByte and readStram load a whole internal file into memory; readStram
 * does so by passing the opened stream to getInputStream. The save overloads write data back under
 * a file name, replacing earlier content. Read failures are only printed, so callers get a null or
 * partial result instead of an exception.
 */
package com.obvivex.control.phone.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件操作类
 */
public class FileUtils {
    public static final String KANKETV_INTERNAL_CACHE_DIR = "ObvivexTVCache";
    public static final String KANKETV_INTERNAL_FILE_DIR = "ObvivexTVFile";
    public static final String APK_NAME = "ObvivexPlayerUrl.apk";
    /** 根文件夹名 */
    public static final String KANKETV_DIR = File.separator + "sdcard" + File.separator + "ObvivexTV";
    /** 用来存放一些压缩文件，文件信息等 */
    public static final String KANKETV_DOWNLOAD_DIR = KANKETV_DIR + File.separator + "DownLoad";
    /** 用来存放缓存的一些图片数据 */
    public static final String KANKETV_CACHE_DIR = KANKETV_DIR + File.separator + "Cache";
    /** 用来存放背景资源 */
    public static final String KANKETV_BACKGROUND_DIR = KANKETV_DIR + File.separator + "Background";
    /** 存放应用打包之后的apk文件 */
    public static final String KANKETV_APP_DIR = KANKETV_DIR + File.separator + "App";

    /** 直播文件名 */
    public final static String KANKETV_INTERNAL_ONLIVE_CHANNEL_FILE = "onlive.json";

    public final static String KANKETV_INTERNAL_Z_JSON_FILE = "Z.JSON";

    public static String getCachePath(Context context) {
        if (StorageUtils.checkSDCard()) {
            File file = context.getExternalCacheDir();
            // When external storage is unavailable this call yields null. The caller then gets an
            // empty string, not the internal fallback, so it must check for "" before building
            // paths.
            if (file == null) {
                return "";
            }
            return file.getAbsolutePath();
        }
        // getDir creates the directory if needed, and Android prefixes its name with "app_".
        return context.getDir(KANKETV_INTERNAL_CACHE_DIR, Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static String getFilePath(Context context) {
        if (StorageUtils.checkSDCard()) {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                return "";
            }
            return file.getAbsolutePath();
        }
        return context.getDir(KANKETV_INTERNAL_FILE_DIR, Context.MODE_PRIVATE).getAbsolutePath();
    }

    /**
     * Copies the whole stream into memory in 4 KB chunks and returns a ByteArrayInputStream over
     * the copy, so the caller may close fis at once. Closing a ByteArrayInputStream has no effect,
     * so the stream closed in finally stays readable. On an IOException the result is null.
     */
    public static InputStream getInputStream(FileInputStream fis) {
        InputStream is = null;
        try {
            byte[] data = new byte[1024 * 4];
            // 创建output对象，方便读取InputStream
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int len;
            while ((len = fis.read(data)) != -1) {
                output.write(data, 0, len);
            }
            byte[] imagedata = output.toByteArray();
            is = new ByteArrayInputStream(imagedata);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return is;
    }

    /**
     * 判断文件是否存在
     */
    public static boolean isFileExists(String fileName) {
        // Null and empty names count as missing without touching the file system.
        if (TextUtils.isEmpty(fileName)) {
            return false;
        } else {
            return new File(fileName).exists();
        }
    }

    /**
     * 读取内部存储文件的全部字节
     */
    public static byte[] readByte(Context context, String fileName) {
        if (context == null) {
            new NullPointerException("Context is not null.");
        }
        if (TextUtils.isEmpty(fileName)) {
            new NullPointerException("FileName is not null.");
        }
        FileInputStream fis = null;
        ByteArrayOutputStream output = null;
        try {
            // 内部存储文件
            fis = context.openFileInput(fileName);
            output = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int len;
            while ((len = fis.read(data)) != -1) {
                output.write(data, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing file leaves output null, so the result is null. A read error mid-file returns
        // the bytes read so far, and an empty file gives a zero-length array.
        return output == null ? null : output.toByteArray();
    }

    /**
     * 通过文件流读取文件
     */
    public static InputStream readStram(Context context, String fileName) {
        InputStream input = null;
        FileInputStream fis = null;
        if (context == null) {
            new NullPointerException("Context is not null.");
        }
        if (TextUtils.isEmpty(fileName)) {
            new NullPointerException("FileName is not null.");
        }
        try {
            // 内部存储文件
            fis = context.openFileInput(fileName);
            // 拷贝一份流，读取里面的数据
            input = getInputStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return input;
    }

    public static void save(Context context, String fileName, InputStream input) throws IOException {
        // Opening truncates any existing file of that name. A failure here propagates as
        // IOException before anything is written.
        FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        BufferedOutputStream bos = new BufferedOutputStream(fos);
        int data_length = 0;
        byte[] data = new byte[1024];
        try {
            // Reads in 1 KB chunks until -1. A read or write error is only printed, so the partly
            // written file is still flushed and kept.
            while (true) {
                data_length = input.read(data);
                if (data_length == -1)
                    break;
                bos.write(data, 0, data_length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bos.flush();
        bos.close();
        fos.close();
        Log2.d("saveFile " + fileName);
    }

    public static void save(Context context, String fileName, String data) throws IOException {
        FileOutputStream outStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        // getBytes uses the platform default charset, which on Android is UTF-8.
        outStream.write(data.getBytes());
        outStream.close();
        Log2.d("saveFile " + fileName);
    }
}
