package unnamed;

import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.basis.saf.SAFTransActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MediaStoreStorage {

    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String uriKey = "media_entry_id";
    private static final Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private static final String fileNamePrefix = "debug_settings_" + AppConstants.fileTag;
    private static final String relativePath = Environment.DIRECTORY_PICTURES + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String propertiesFilePath = AppConstants.StorageDirs.externalRoot + File.separator + relativePath + File.separator + fileNamePrefix + StringDecoder.decode(new byte[]{}, new byte[]{});

    private final Map<String, String> cache = new HashMap<>();

    private static volatile MediaStoreStorage instance;

    private final MMKV mmkv;
    private Uri cachedUri;

    private MediaStoreStorage() {
        mmkv = MMKV.mmkvWithID("media_store_storage");
    }

    public static MediaStoreStorage getInstance() {
        if (instance == null) {
            synchronized (MediaStoreStorage.class) {
                if (instance == null) {
                    instance = new MediaStoreStorage();
                }
            }
        }
        return instance;
    }

    public synchronized void putString(String key, String value) {
        if (!FeatureFlags2.isVerboseMode()) {
            return;
        }
        if (!PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            putViaMediaStore(key, value);
        } else {
            putToFile(key, value);
        }
    }

    public synchronized String getString(String key, String defValue) {
        if (!FeatureFlags2.isVerboseMode()) {
            return defValue;
        }
        if (!PermissionUtils.isGranted(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return defValue;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getFromMediaStore(key, defValue);
        } else {
            return getFromFile(key, defValue);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized void putViaMediaStore(String key, String value) {
        ensureEntry();
        Uri uri = findUri();
        if (uri != null) {
            ContentResolver resolver = AppUtils3.getApplication().getContentResolver();

            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                try {
                    inputStream = resolver.openInputStream(uri);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // the stored properties are read before the output stream cuts the file
                Properties properties = new Properties();
                if (inputStream != null) {
                    properties.load(inputStream);
                }
                try {
                    outputStream = resolver.openOutputStream(uri);
                } catch (Exception ignored) {
                }
                if (outputStream != null) {
                    cache.put(key, value);

                    properties.setProperty(key, value);
                    properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } catch (IOException e) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }

    private synchronized void putToFile(String key, String value) {
        if (!FeatureFlags2.isVerboseMode()) {
            return;
        }
        if (!PermissionUtils.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        FileUtils.createOrExistsFile(propertiesFilePath);
        Properties properties = new Properties();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(propertiesFilePath);
            properties.load(inputStream);
            outputStream = new FileOutputStream(propertiesFilePath);
            properties.setProperty(key, value);
            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private synchronized String getFromMediaStore(String key, String defValue) {
        // 第一步 先查mmkv中
        ensureEntry();

        // 第二步 查内存列表
        if (cache.containsKey(key)) {
            String cacheValue = cache.get(key);
            if (cacheValue != null) {
                return cacheValue;
            }
        }

        // 第三步 使用文件读取
        Uri uri = findUri();
        if (uri != null) {
            ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
            InputStream inputStream = null;
            try {
                inputStream = contentResolver.openInputStream(uri);
                Properties properties = new Properties();
                properties.load(inputStream);
                String value = properties.getProperty(key, defValue);
                cache.put(key, value);
                return value;
            } catch (Exception ignored) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {

                    }
                }
            }
        }
        return defValue;
    }

    private synchronized String getFromFile(String key, String defValue) {
        Properties properties = new Properties();
        try (FileInputStream fis = new FileInputStream(propertiesFilePath)) {
            properties.load(fis);
            return properties.getProperty(key, defValue);
        } catch (Exception ignored) {
        }
        return defValue;
    }

    private Uri findUri() {
        if (cachedUri != null) {
            return cachedUri;
        }

        // 查询是否有对应的id
        String id = mmkv.decodeString(uriKey, "");
        Uri findUri = null;

        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Uri uri = mediaUri;
        String[] projection = new String[]{};
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE '" + fileNamePrefix + id + "%'";
        String[] selectionArgs = new String[]{};
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToFirst()) {
            long id2 = cursor.getLong(0);
            findUri = ContentUris.withAppendedId(uri, id2);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + findUri;
        }
        if (cursor != null) {
            cursor.close();
        }

        if (findUri != null) {
            cachedUri = findUri;
        }

        return findUri;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void handleRecoverable(RecoverableSecurityException exception) {
    }

    public void ensureEntry() {
        String id = mmkv.decodeString(uriKey, "");
        if (!TextUtils.isEmpty(id)) {
            Uri uri = findUri();
            if (uri != null) {
                return;
            }
            mmkv.encode(uriKey, "");
        }
        Uri lastUri = findLastUri();

        String nameSalt = String.valueOf(System.currentTimeMillis());
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileNamePrefix + nameSalt);
        values.put(MediaStore.MediaColumns.TITLE, fileNamePrefix + nameSalt);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Uri uri = contentResolver.insert(mediaUri, values);
        if (uri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = contentResolver.openOutputStream(uri);
                if (outputStream != null) {
                    if (lastUri == null) {
                        Properties properties = new Properties();
                        properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        mmkv.encode(uriKey, nameSalt);
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        InputStream inputStream = null;
                        try {
                            try {
                                inputStream = contentResolver.openInputStream(lastUri);
                            } catch (Exception ignored) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            Properties properties = new Properties();
                            if (inputStream != null) {
                                properties.load(inputStream);
                            }

                            String x = StringDecoder.decode(new byte[]{}, new byte[]{}) + properties.stringPropertyNames();
                            StringDecoder.decode(new byte[]{}, new byte[]{});

                            properties.store(outputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            mmkv.encode(uriKey, nameSalt);
                        } catch (IOException e) {
                        } finally {
                            try {
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException ignored) {

                }
            }
        }
    }

    private Uri findLastUri() {
        Uri lastUri = null;
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Uri uri = mediaUri;
        String[] projection = new String[]{};
        String selection = MediaStore.MediaColumns.DISPLAY_NAME + " LIKE '" + fileNamePrefix + "%'";
        String[] selectionArgs = new String[]{};
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
        if (cursor != null && cursor.moveToLast()) {
            long id2 = cursor.getLong(0);
            lastUri = ContentUris.withAppendedId(uri, id2);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUri;
        }
        if (cursor != null) {
            cursor.close();
        }
        return lastUri;
    }

    public synchronized void deleteOtherEntries() {
        Uri safeFile = findUri();
        ContentResolver contentResolver = AppUtils3.getApplication().getContentResolver();
        Cursor cursor = contentResolver.query(mediaUri, new String[]{}, MediaStore.MediaColumns.DISPLAY_NAME + " LIKE '" + fileNamePrefix + "%'", new String[]{}, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                int i = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                String name = cursor.getString(i);
                long id = cursor.getLong(0);
                Uri uri = ContentUris.withAppendedId(mediaUri, id);
                if (safeFile.toString().equals(uri.toString())) {
                    continue;
                }
                try {
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + uri;
                    contentResolver.delete(uri, null, null);
                } catch (Exception e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (e instanceof RecoverableSecurityException) {
                            RecoverableSecurityException exception = (RecoverableSecurityException) e;
                            SAFTransActivity.startIntentSenderForResult(AppUtils3.getApplication(), exception, () -> {
                                deleteUri(contentResolver, uri);
                            });
                            break;
                        }
                    }
                }

            }
            cursor.close();
        }
    }

    private void deleteUri(ContentResolver contentResolver, Uri uri) {
        try {
            contentResolver.delete(uri, null, null);
            deleteOtherEntries();
        } catch (Exception ignored) {

        }
    }
}
