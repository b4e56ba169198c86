/*
 * Static helpers for an Android app. They post toasts onto the main thread and launch activities,
 * media viewers, browsers and email choosers. They also turn timestamps into relative phrases or
 * UTC strings, read theme colors and package info, choose a backup directory on removable storage,
 * and copy logcat output into a string or a file. No method keeps mutable state; the millisecond
 * constants feed getRelativeTimeSpan. toastSafely reads the SDK level on the calling thread and
 * then runs showToast on the main thread, and openMedia and openUrl report launch failures through
 * it.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

import toast.SafeToast;

public class AppUtils {

    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, which still fits in an int, so the chain of int products
     * does not overflow.
     */
    public static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    /**
     * Matches "<br>", "<br/>", "<br />" and any run of spaces before the optional slash, but only
     * in lowercase.
     */
    public static final Pattern BR_TAG_PATTERN = Pattern.compile("<br */?>");
    /**
     * String.format template: the first %s is the text color and the second %s is the image
     * max-width; the four %d values are body margins in CSS order top, right, bottom, left.
     */
    public static final String HTML_STYLE_TEMPLATE = "@font-face { font-family: 'Roboto-Light'; src: url('file:///android_asset/Roboto-Light.ttf'); } * { color: %s; font-family: roboto-Light; font-size: 12pt; } a { font-style: normal; text-decoration: none; font-weight: normal; color: #00A8DF; } a.timecode { color: #669900; } img { display: block; margin: 10 auto; max-width: %s; height: auto; } body { margin: %dpx %dpx %dpx %dpx; }";

    /**
     * Safe to call from any thread, because the toast itself is posted to the main thread; the
     * Android 7.1 check is evaluated before posting.
     */
    public static void toastSafely(final Context context, final String defaultMessage) {
        boolean androidVersionNougatMr1 = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            androidVersionNougatMr1 = true;
        }
        // The lambda can only capture an effectively final local, hence this copy.
        final boolean finalAndroidVersionNougatMr1 = androidVersionNougatMr1;
        MainThreadHelper.postToMainThread(() -> showToast(context, finalAndroidVersionNougatMr1, defaultMessage));
    }

    /**
     * NEW_TASK with CLEAR_TASK finishes every activity in the target task, so the given class
     * becomes its only activity; NEW_TASK also lets a non-activity context start it.
     */
    public static void startActivityClearTask(Context c, Class p) {
        Intent i = new Intent(c.getApplicationContext(), p);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c.startActivity(i);
    }

    public static void openMedia(Context c, String val, String contentType) {
        try {
            if (contentType == null || contentType.equals("")) {
                contentType = "video/*";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(val));
            // setData and setType each clear the other field, so both are set together here; this
            // replaces the data the constructor already set.
            intent.setDataAndType(Uri.parse(val), contentType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Always shows a chooser; any launch failure, such as no matching app, is shown as a
            // toast of the exception message.
            c.startActivity(Intent.createChooser(intent, "open with"));
        } catch (Exception ex) {
            toastSafely(c, ex.getMessage());
        }
    }

    public static void openUrl(Context c, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            c.startActivity(intent);
        } catch (Exception ex) {
            toastSafely(c, ex.getMessage());
        }
    }

    public static void sendFeedback(Activity a, String addr) {
        // The subject is built from the app's name, the body is empty and the chooser title is
        // "Send Email:".
        AppUtils.sendEmail(a, addr, "Feedback From " + a.getResources().getString(R.string.app_name) + " App", "", "" + "Send Email:");
    }

    public static void sendEmail(Context context, String addr, String subj, String msg, String title) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{addr});
        email.putExtra(Intent.EXTRA_SUBJECT, subj);
        email.putExtra(Intent.EXTRA_TEXT, msg);
        // The message/rfc822 type limits the chooser to apps that handle email.
        email.setType("message/rfc822");
        Intent chooser = Intent.createChooser(email, title);
        // NEW_TASK lets this start from a non-activity context such as the application context.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void configureWebView(WebView webview, String format) {
        // Turns off the wide viewport and lays content out in a single column, so page text wraps
        // to the view width.
        webview.getSettings().setUseWideViewPort(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * @param isAndroidVersionNougatMr1 whether the toast is shown through SafeToast (Android 7.1)
     */
    public static void showToast(Context c, boolean isAndroidVersionNougatMr1, String message) {
        try {
            // Skips the toast when the context is an activity that is finishing; any exception
            // while showing is swallowed by the catch below.
            if (c instanceof Activity && ((Activity) c).isFinishing()) {
                return;
            }

            int duration = Toast.LENGTH_LONG;
            if (isAndroidVersionNougatMr1) {
                // The "" + message concatenation makes a null message display as the text "null".
                SafeToast.makeText(c, "" + message, duration).show();
            } else {
                Toast.makeText(c, "" + message, duration).show();
            }
        } catch (Exception ignore) {

        }
    }

    public static String getRelativeTimeSpan(long val, Context c) {
        String relativeString = null;
        // Values below 10^12 are treated as seconds, e.g. 1,600,000,000 becomes 1,600,000,000,000
        // ms; values at or above the threshold pass through as milliseconds.
        if (val < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            val *= 1000;
        }

        // A val after now, or not positive, makes the method return null.
        long now = System.currentTimeMillis();
        if (val > now || val <= 0) {
            return relativeString;
        } else {
            long duration = now - val;
            // Bands are checked in ascending order with integer division: 45 minutes gives "45
            // minutes ago", 60 minutes gives "an hour ago", 5.5 hours gives "5 hours ago", 30
            // hours gives "yesterday" and 80 hours gives "3 days ago".
            if (duration < AppUtils.MILLIS_PER_MINUTE) {
                relativeString = "just now";
            } else if (duration < 2 * AppUtils.MILLIS_PER_MINUTE) {
                relativeString = "a minute ago";
            } else if (duration < 50 * AppUtils.MILLIS_PER_MINUTE) {
                relativeString = (duration / AppUtils.MILLIS_PER_MINUTE) + " minutes ago";
            } else if (duration < 90 * AppUtils.MILLIS_PER_MINUTE) {
                relativeString = "an hour ago";
            } else if (duration < 24 * AppUtils.MILLIS_PER_HOUR) {
                relativeString = (duration / AppUtils.MILLIS_PER_HOUR) + " hours ago";
            } else if (duration < 48 * AppUtils.MILLIS_PER_HOUR) {
                relativeString = "yesterday";
            } else {
                relativeString = (duration / AppUtils.MILLIS_PER_DAY) + " days ago";
            }
        }
        return relativeString;
    }

    public static int getThemeColor(Context context, int id) {
        TypedValue value = new TypedValue();
        // A new TypedValue has data 0, so 0 is passed as the style resource. The one-element array
        // asks for the attribute id alone.
        TypedArray arr =
                context.obtainStyledAttributes(value.data, new int[]{
                        id});
        // Index 0 is the single requested attribute; if it is missing or not a color, the default
        // 0 is returned.
        int primaryColor = arr.getColor(0, 0);
        // recycle must follow the read, because the TypedArray is unusable afterwards.
        arr.recycle();
        return primaryColor;
    }

    /**
     * Never returns null; on any failure it returns an empty PackageInfo whose fields keep their
     * defaults.
     */
    public static PackageInfo getPackageInfoSafely(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return new PackageInfo();
    }

    /**
     * Runs "logcat -t N", which prints the most recent N lines, and joins stdout with newlines. An
     * exception keeps the lines read so far, so the result may be partial or "".
     */
    public static String readLogcat(int linesCount) {
        StringBuffer output = new StringBuffer();
        try {
            Process process = Runtime.getRuntime().exec("logcat -t " + linesCount);
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));

            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                output.append(line + "\n");
            }

        } catch (Exception ex) {

        }
        return output.toString();
    }

    /**
     * Candidates are tried in order: the first entry of SECONDARY_STORAGE, then the first existing
     * known SD card mount, then the second app-specific external files directory. Each of the
     * first two must end in "Backups/" and be a writable directory.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getExternalBackupDir(Context ctx) {
        String selectedOutputPath = null;
        try {

            String secStore = System.getenv("SECONDARY_STORAGE");
            if (secStore != null) {
                // SECONDARY_STORAGE may list several colon-separated paths; only the first is
                // used.
                secStore = secStore.split(":")[0] + File.separator + "Backups/";
                final File f = new File(secStore);
                boolean isDirCreated = f.mkdir();
                // mkdir returns false when the directory already exists, so an existing directory
                // is accepted through isDirectory.
                boolean isExists = isDirCreated ? isDirCreated : f.isDirectory();
                boolean canWrite = new File(secStore).canWrite();
                if (isExists && canWrite) {
                    selectedOutputPath = secStore;
                } else {
                    secStore = null;
                }
            }

            if (secStore == null) {
                String storagePath = null;
                String[] paths = {"/Removable/MicroSD/", "/storage/extSdCard/", "/storage/sdcard1/", "/storage/usbcard1/", "/storage/external_SD/"};
                // Stops at the first path that exists.
                for (String path : paths) {
                    if (new File(path).exists()) {
                        storagePath = path;
                        break;
                    }
                }

                secStore = storagePath + "Backups/";
                final File f = new File(secStore);
                boolean isDirCreated = f.mkdir();
                boolean isExists = isDirCreated ? isDirCreated : f.isDirectory();
                boolean canWrite = new File(secStore).canWrite();
                if (isExists && canWrite) {
                    selectedOutputPath = secStore;
                } else {
                    secStore = null;
                }
            }

            if (secStore == null) {
                File[] media = ctx.getExternalFilesDirs(null);
                // Index 1 is taken only when the app has more than one external files directory.
                if (media.length > 1) {
                    selectedOutputPath = media[1].getAbsolutePath() + File.separator;
                }
            }
        } catch (Exception ex) {
            // An exception yields "", whereas finding no usable location yields null.
            selectedOutputPath = "";
        }
        return selectedOutputPath;
    }

    public static String codePointToString(int emoji) {
        // Code points above U+FFFF become a surrogate pair, e.g. 0x1F600 gives two chars; invalid
        // code points throw IllegalArgumentException.
        char[] chars = Character.toChars(emoji);
        return new String(chars);
    }

    public static long getUsedMemory() {
        long usedMem = -1;
        try {
            Runtime info = Runtime.getRuntime();
            long freeSize = info.freeMemory();
            long totalSize = info.totalMemory();
            // Measures heap the VM has already claimed minus its free part, not the maximum it may
            // grow to.
            usedMem = totalSize - freeSize;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return usedMem;
    }

    public static String exportErrorLog(Context context, String extDir) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        String model = Build.MODEL;
        // Adds the manufacturer only when the model string does not already begin with it.
        if (!model.startsWith(Build.MANUFACTURER)) {
            model = Build.MANUFACTURER + " " + model;
        }
        File log = new File(Environment.getExternalStorageDirectory() + "/" + extDir + "");
        if ((!log.exists())) {
            log.mkdirs();
        }
        String logPath = Environment.getExternalStorageDirectory() + "/" + extDir + "/error.log";

        File logFile = new File(logPath);
        // Deleting any previous file makes each export hold only this run's header and log.
        if (logFile.exists()) {
            logFile.delete();
        }

        InputStreamReader reader = null;
        FileWriter writer = null;
        try {
            // "-d" dumps the current buffer and exits, so the read loop below reaches end of
            // stream.
            String cmd = "logcat -d -v time";
            int sdk = Build.VERSION.SDK_INT;
            Process process = Runtime.getRuntime().exec(cmd);
            reader = new InputStreamReader(process.getInputStream());
            writer = new FileWriter(logFile);
            writer.write("Android version: " + sdk + "\n");
            writer.write("Device: " + model + "\n");
            // Writes versionCode, or "(null)" when the package lookup failed.
            writer.write("App version: " + (pInfo == null ? "(null)" : pInfo.versionCode) + "\n");

            char[] buffer = new char[10000];
            do {
                // Copies in chunks of up to 10,000 chars until read returns -1.
                int n = reader.read(buffer, 0, buffer.length);
                if (n == -1) {
                    break;
                }
                writer.write(buffer, 0, n);
            } while (true);

            reader.close();
            writer.close();
        } catch (IOException e) {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e1) {
                }
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException ignored) {
                }

            // On an IOException, both streams are closed quietly and null is returned instead of a
            // path.
            return null;
        }

        return logPath;
    }

    public static String formatIso8601(Date date) {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, out of
        // shared state.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));// Quoted "Z" to indicate UTC, no timezone offset

        return sdf.format(date);
    }
}
