/*
 * Turns a Uri, or its string form, into a local file path. getFilePath first runs the legacy
 * lookups when the app is not targeting Q on a Q-or-newer device: document Uris from external
 * storage, downloads and media go through PictureUtil.getDataColumn, as do plain content Uris that
 * no FileProvider serves. It then checks, on every device, this app's own ".provider" authority,
 * which is resolved through FileProvider's non-public path strategy by reflection. Next come other
 * apps' file providers, whose content is copied into PathUtil's file directory. Finally it accepts
 * file-scheme Uris and bare absolute paths. Callers can receive a path, "", or null when the
 * own-provider lookup fails.
 */
package com.misarix.healthdoctor_gs.utils.im;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.misarix.healthdoctor_gs.utils.PictureUtil;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class UriUtils {
    private static final String TAG = "UriUtils";

    /**
     * @param uriStr uri.toString()
     * @return absolutePath
     */
    @RequiresApi(api = 19)
    public static String getFilePath(Context context, String uriStr) {
        // A null or empty string is returned as it is, so null stays null.
        if (TextUtils.isEmpty(uriStr)) {
            return uriStr;
        }
        Uri uri = Uri.parse(uriStr);
        return getFilePath(context, uri);
    }

    /**
     * Branches are tried in order, and the first one that returns wins. Uris that reach the end
     * without a match give "".
     */
    @RequiresApi(api = 19)
    public static String getFilePath(final Context context, final Uri
            uri) {
        if (uri == null) {
            return ("");
        }
        // When this is true, the document and data-column lookups are skipped entirely. Only the
        // provider, file and absolute-path checks below run.
        if (!isTargetQ(context)) {
            final boolean isKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES
                    .KITKAT;
            Uri externalContentUri = null;
            // DocumentProvider
            if (isKitkat && DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if (PictureUtil.isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    // Storage document ids have the form "type:relative path". For example,
                    // "primary:Download/a.pdf" becomes the external storage directory +
                    // "/Download/a.pdf". Any other type leaves this branch and falls through to
                    // the checks below.
                    final String[] split = docId.split(":");
                    final String type = split[0];

                    if ("primary".equalsIgnoreCase(type)) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (PictureUtil.isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // A numeric document id is appended to the public downloads content URI;
                    // any other id falls through to the checks below.
                    if (TextUtils.isDigitsOnly(id)) {
                        final Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long
                                        .valueOf(id));
                        return PictureUtil.getDataColumn(context, contentUri, null, null);
                    }
                } else if (PictureUtil.isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    // The prefix picks the media table and the part after ":" becomes the _id
                    // argument. For example, "image:42" queries the Images table for _id = 42.
                    final String type = split[0];

                    if ("image".equals(type)) {
                        externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        externalContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[]{
                            split[1]
                    };

                    return PictureUtil.getDataColumn(context, externalContentUri, selection,
                            selectionArgs);
                }
            } else if (uriStartWithContent(uri) && !isFileProvider(context, uri) && !isOtherFileProvider(context, uri)) {
                // Any other content Uri that no FileProvider serves is read through its data
                // column directly.
                return PictureUtil.getDataColumn(context, uri, null, null);
            }
        }

        // Own-provider Uris are checked before other providers. isOtherFileProvider alone would
        // not exclude the ".provider" authority, only the ".fileProvider" one.
        if (isFileProvider(context, uri)) {
            return getFPUriToPath(context, uri);
        } else if (isOtherFileProvider(context, uri)) {
            return copyFileProviderUri(context, uri);
        } else if (uriStartWithFile(uri)) {
            return uri.getPath();
        } else if (uri.toString().startsWith("/")) {
            // A bare absolute path parsed as a Uri has no scheme, and its string form is the path
            // itself.
            return uri.toString();
        }

        return ("");
    }

    public static boolean isTargetQ(Context context) {
        // Both conditions are needed: the device runs Q or later and the app's targetSdkVersion is
        // Q or later. Otherwise the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 判断targetAPI版本
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                return true;
            }
        }
        return false;
    }

    public static boolean uriStartWithContent(Uri uri) {
        return ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme());
    }

    public static boolean uriStartWithFile(Uri uri) {
        return (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())
                && uri.toString().length() > 7);
    }

    public static boolean isFileProvider(Context context, Uri uri) {
        // The authority is compared case-insensitively with package name + ".provider". A Uri
        // without an authority gives false.
        String apkFileProvider = context.getPackageName() + ".provider";
        return apkFileProvider.equalsIgnoreCase(uri.getAuthority());
    }

    private static String getFPUriToPath(Context context, Uri uri) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Every installed package's providers are scanned for the one whose authority equals
            // the Uri's. A null authority throws here and ends in the outer catch, which returns
            // null.
            List<PackageInfo> packs = packageManager.getInstalledPackages(PackageManager
                    .GET_PROVIDERS);
            if (packs != null) {
                String fileProviderClassName = FileProvider.class.getName();
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            if (uri.getAuthority().equals(provider.authority)) {
                                // Only a provider whose class is the support FileProvider is
                                // resolved. Any other class with the same authority yields
                                // nothing.
                                if (provider.name.equalsIgnoreCase(fileProviderClassName)) {
                                    try {
                                        // getPathStrategy is invoked with a null receiver, so it
                                        // is static. It rebuilds the provider's path mapping for
                                        // the authority, and getFileForUri then maps the Uri back
                                        // to its File.
                                        Method m = FileProvider.class.getDeclaredMethod
                                                ("getPathStrategy",
                                                        Context.class, String.class);
                                        m.setAccessible(true);
                                        Object strategy = m.invoke(null, context, uri
                                                .getAuthority());
                                        if (strategy != null) {
                                            String pathStrategyStringClass = FileProvider
                                                    .class.getName() +
                                                    "$PathStrategy";
                                            Class<?> pathStrategyClass = Class.forName
                                                    (pathStrategyStringClass);
                                            Method pathMethod = pathStrategyClass
                                                    .getDeclaredMethod
                                                    ("getFileForUri", Uri.class);
                                            pathMethod.setAccessible(true);
                                            Object path = pathMethod.invoke(strategy, uri);
                                            if (path instanceof File) {
                                                String realPath = ((File) path)
                                                        .getAbsolutePath();
                                                return realPath;
                                            }
                                        }
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The break leaves only the loop over this package's providers.
                                // The scan then continues with the remaining packages.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no matching FileProvider gives a File, or when any step throws. getFilePath
        // passes this null on to its caller.
        return null;
    }

    /**
     * 判断当前URI是否是其它APP的FileProvider
     */

    public static boolean isOtherFileProvider(Context context, Uri uri) {
        final String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        // False for a Uri with no scheme or no authority, and for this app's own package +
        // ".fileProvider" authority, compared case-insensitively.
        if (TextUtils.isEmpty(scheme)
                || TextUtils.isEmpty(authority)
                || (context.getApplicationInfo().packageName + ".fileProvider").equalsIgnoreCase
                (uri.getAuthority())) {
            return false;
        }
        // The authority is compared in lowercase, so ".fileProvider" matches in any case.
        return (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())
                && authority.toLowerCase().contains(".fileProvider".toLowerCase()));
    }

    /**
     * 将其它APP的FileProvider生成的Uri
     * 拷贝到本App沙箱下
     */
    private static String copyFileProviderUri(Context context, Uri uri) {
        // The last segment of the Uri string, behind a hash of the whole Uri, becomes the local
        // file name.
        String[] paths = uri.toString().split("/");
        // split drops trailing empty strings, so a string made only of "/" characters gives an
        // empty array. In that case "" is returned.
        if (paths.length <= 0) {
            return "";
        }
        // For example, ".../files/a.jpg" becomes "<hex hash of the whole Uri>_a.jpg". Two Uris
        // that end in the same segment therefore get different local files.
        String fileName = Integer.toHexString(uri.toString().hashCode()) + "_" + paths[paths.length - 1];
        String filePath = PathUtil.getInstance().getFilePath() + File
                .separator + fileName;
        File file = new File(filePath);
        // An existing file with that name is the earlier copy of the same Uri and is returned
        // without copying.
        if (file.exists()) {
            return filePath;
        }
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(filePath);
            // The stream is copied in 2048-byte chunks until read returns −1 at end of stream.
            byte[] buffer = new byte[2048];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            EMLog.d(TAG, "other fileProvider file path = " + filePath);
        } catch (IOException e) {
            e.printStackTrace();
            // A partial copy is no copy.
            file.delete();
        } finally {
            // Both streams are closed whether or not the copy succeeded, and a failure while
            // closing is only printed.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If opening, creating or copying the file failed, no file exists and "" is returned.
        if (!file.exists()) {
            return "";
        }
        return filePath;
    }

}
