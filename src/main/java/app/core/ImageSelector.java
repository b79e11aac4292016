/*
 * Gets an image for a fragment from the camera or the gallery, optionally crops it with UCrop, and
 * reports the resulting Uri or an error text to a SelectListener. takePhoto hands off to a lazily
 * built PhotoCapture, which creates a timestamped file in the temp directory and starts the camera
 * with request code 100; pickFromGallery starts a chooser with request code 101. The host must
 * forward its onActivityResult calls here: results for 100 and 101 go to the listener or into
 * startCrop, whose result returns under UCrop.REQUEST_CROP.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import logging.Logger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSelector {
    public static final Companion companion = new Companion(null);

    /**
     * Bounds handed to UCrop's withMaxResultSize; both stay 0 unless setMaxSize is called.
     */
    private int maxWidth;
    private int maxHeight;
    private SelectListener selectListener;
    /**
     * Built on the first crop and reused for every later one.
     */
    private UCrop.Options cropOptions;
    private boolean cropAfterSelect;
    private PhotoCapture photoCapture;
    private File tempDir;
    /**
     * Null when the fragment's host is not an AppCompatActivity, or it has no host, at
     * construction time.
     */
    private AppCompatActivity activity;
    private Fragment fragment;

    // Default-argument constructor: bit 2 of the mask means cropAfterSelect was omitted
    public ImageSelector(Fragment fragment, boolean cropAfterSelect, int mask, DefaultConstructorMarker marker) {
        this(fragment, (mask & 2) != 0 ? false : cropAfterSelect);
    }

    public ImageSelector(Fragment fragment, boolean cropAfterSelect) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.cropAfterSelect = cropAfterSelect;
        FragmentActivity hostActivity = fragment.getActivity();
        activity = (hostActivity instanceof AppCompatActivity) ? (AppCompatActivity) hostActivity : null;
        // With no activity or no external cache dir the parent is null, and java.io.File then
        // treats the name as a relative path.
        tempDir = new File(activity != null ? activity.getExternalCacheDir() : null, "temp_upload_avatar");
        if (!tempDir.exists()) {
            File file = tempDir;
            if (file != null) {
                file.mkdirs();
            }
        }
    }

    /**
     * Both branches use request code 100, the value onActivityResult expects for camera results.
     * The fragment branch throws IllegalArgumentException if the fragment is not attached to an
     * activity.
     */
    private PhotoCapture createPhotoCapture() {
        if (fragment != null) {
            Fragment fragment1 = fragment;
            Intrinsics.checkNotNull(fragment1);
            File file = tempDir;
            return new PhotoCapture(fragment1, file, 100);
        } else {
            AppCompatActivity activity1 = activity;
            File file = tempDir;
            return new PhotoCapture(activity1, file, 100);
        }

    }

    /**
     * Owns one camera launch: checks that a camera app exists, creates an empty file for the
     * photo, and starts the capture intent pointed at that file.
     */
    private static final class PhotoCapture {
        public static final Companion companion = new Companion(null);

        private Fragment fragment;
        private Activity activity;
        private File photoFile;
        private File dir;
        private int requestCode;


        public PhotoCapture(Activity activity, File dir, int requestCode) {
            this.activity = activity;
            this.dir = dir;
            this.requestCode = requestCode;
        }

        /**
         * Fails at once when the fragment has no activity, since the activity is needed for the
         * package manager and FileProvider.
         */
        public PhotoCapture(Fragment fragment, File dir, int requestCode) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            FragmentActivity attachedActivity = fragment.getActivity();
            if (attachedActivity == null) {
                throw new IllegalArgumentException("Activity is null");
            }
            this.activity = attachedActivity;
            this.fragment = fragment;
            this.dir = dir;
            this.requestCode = requestCode;
        }

        /**
         * True only when some installed activity handles ACTION_IMAGE_CAPTURE; with no activity it
         * returns false.
         */
        private boolean canResolveCamera() {

            PackageManager packageManager = activity != null ? activity.getPackageManager() : null;

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ComponentName componentName =
                    packageManager != null ? intent.resolveActivity(packageManager) : null;
            return componentName != null;
        }

        private boolean createTempFile() {
            if (dir == null) {
                Logger.getInstance().e("PhotographHelper", "photo dir is null");
                return false;
            }

            boolean dirMissing = dir != null && (!dir.exists());
            if (dirMissing) {
                dir.mkdirs();
            }
            // Names have one-second resolution; if the file already exists, createNewFile returns
            // false and takePhoto logs and stops.
            String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH).format(new Date());
            boolean isSuccess = false;
            photoFile = new File(dir, timeStamp + ".jpg");
            try {
                // An IOException is printed and reported to the caller only through the false
                // result.
                isSuccess = photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return isSuccess;
        }

        public void takePhoto() {
            if (!canResolveCamera()) {
                Logger.getInstance().e("PhotographHelper", "platform unsupport take photos");
                return;
            }


            if (!createTempFile()) {
                Logger.getInstance().e("PhotographHelper", "can not create temp file");
                return;
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Lets the receiving camera app read the Uri passed in EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Below Android N a plain file Uri is used; from N on the file goes through
            // FileProvider, whose authority is the package name plus .provider and must match a
            // provider declared in the manifest, or getUriForFile throws.
            Uri photoUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(photoFile) : FileProvider.getUriForFile(activity, (activity != null ? activity.getPackageName() : null) + ".provider", photoFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Launching from the fragment routes the result to the fragment's onActivityResult
            // rather than the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                Logger.getInstance().e("PhotographHelper", "fragment or activity can not null");
            }
        }


        public void setPhotoFile(File photoFile) {
            this.photoFile = photoFile;
        }

        public File getPhotoFile() {
            return photoFile;
        }


        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }

    public interface SelectListener {
        void onSelectFailed(String msg);

        void onSelectSuccess(Uri imageUri);
    }




    private void notifySelectFailed() {
        if (selectListener != null) {
            // The listener is told only when the message resolves through the activity; the error
            // is logged either way.
            String msg = activity != null ? activity.getString(2131952312) : null;
            if (msg != null) {
                selectListener.onSelectFailed(msg);
            }
        }
        Logger.getInstance().e("SelectPicHandler", "select image error");
    }

    private void startCrop(Uri uriOrigin) {
        // Each crop writes to a fresh random-named jpg in the temp directory, so earlier crop
        // results are not overwritten.
        File file = new File(tempDir, UUID.randomUUID().toString() + ".jpg");
        if (cropOptions == null) {
            cropOptions = new UCrop.Options();
            // Colors are read from the activity's resources, so this needs a non-null activity.
            cropOptions.setStatusBarColor(ContextCompat.getColor(activity, 2131099775));
            if (cropOptions != null) {
                cropOptions.setToolbarColor(ContextCompat.getColor(activity, 2131099774));
            }
            if (cropOptions != null) {
                cropOptions.setToolbarWidgetColor(ContextCompat.getColor(activity, 2131099772));
            }
            if (cropOptions != null) {
                cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            }
        }

        if (fragment != null) {
            // A 9:9 aspect ratio is 1:1, so the crop frame is square. The fragment overload
            // delivers the crop result to the fragment.
            UCrop.of(uriOrigin, Uri.fromFile(file))
                    .withOptions(cropOptions)
                    .withAspectRatio(9, 9)
                    .withMaxResultSize(maxWidth, maxHeight)
                    .start(activity,fragment);
        } else {
            UCrop.of(uriOrigin, Uri.fromFile(file))
                    .withOptions(cropOptions)
                    .withAspectRatio(9, 9)
                    .withMaxResultSize(maxWidth, maxHeight)
                    .start(activity);
        }

    }

    public void takePhoto() {
        if (photoCapture == null) {
            // Created on first use and kept, so the photo file from this launch is still held when
            // the result comes back.
            photoCapture = createPhotoCapture();
        }
        PhotoCapture photoCapture = this.photoCapture;
        if (photoCapture != null) {
            photoCapture.takePhoto();
        }

    }

    public ImageSelector setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public ImageSelector setMaxSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Null until a PhotoCapture exists and has created or been given a file.
     */
    public File getPhotoFile() {
        if (photoCapture != null) {
            PhotoCapture photoCapture = this.photoCapture;
            return photoCapture != null ? photoCapture.getPhotoFile() : null;
        }
        return null;
    }

    /**
     * Creates the PhotoCapture if needed, so a file set before any takePhoto call is the one read
     * when result 100 arrives.
     */
    public void setPhotoFile(File file) {
        if (photoCapture == null) {
            photoCapture = createPhotoCapture();
        }
        PhotoCapture photoCapture = this.photoCapture;
        if (photoCapture != null) {
            photoCapture.setPhotoFile(file);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100:
                // A cancelled camera and a missing PhotoCapture both report failure.
                if (resultCode == Activity.RESULT_OK && photoCapture != null) {
                    File photo = photoCapture != null ? photoCapture.getPhotoFile() : null;
                    if (cropAfterSelect) {
                        // The Uri points to the file created before launch, which the camera app
                        // wrote to through EXTRA_OUTPUT.
                        Uri uri = Uri.fromFile(photo);
                        Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
                        startCrop(uri);
                    } else {
                        if (selectListener != null && selectListener != null) {
                            Uri uri = Uri.fromFile(photo);
                            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(file)");
                            selectListener.onSelectSuccess(uri);
                        }
                    }
                } else {
                    notifySelectFailed();
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // A successful pick whose data has no Uri produces neither success nor
                    // failure.
                    Uri path = data != null ? data.getData() : null;
                    if (cropAfterSelect) {
                        if (path != null) {
                            startCrop(path);
                        }
                    } else {
                        if (selectListener != null && path != null && selectListener != null) {
                            selectListener.onSelectSuccess(path);
                        }
                    }
                } else {
                    notifySelectFailed();
                }
                break;

        }

        // Crop results come back in a separate call; success passes UCrop's output Uri, the file
        // made in startCrop, and any other result code reports the same failure text as
        // notifySelectFailed.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                if (selectListener != null) {
                    final Uri resultUri = data != null ? UCrop.getOutput(data) : null;
                    if (resultUri != null) {
                        if (selectListener != null) {
                            selectListener.onSelectSuccess(resultUri);
                        }
                    }
                }
            } else {
                if (selectListener != null) {

                    String msgLoadSelectedImageError = activity != null ? activity.getString(2131952312) : null;
                    if (msgLoadSelectedImageError != null) {
                        selectListener.onSelectFailed(msgLoadSelectedImageError);
                    }
                }
                Logger.getInstance().e("SelectPicHandler", "select image error");
            }
        }
    }

    public void pickFromGallery() {

        // ACTION_PICK on the external images collection; the chosen image returns as
        // data.getData() under request code 101.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        PackageManager packageManager = activity != null ? activity.getPackageManager() : null;
        ComponentName componentName =
                packageManager != null ? intent.resolveActivity(packageManager) : null;
        // If no app can handle the pick, only a log entry is written; the listener is not called.
        if (componentName != null) {
            if (fragment != null) {
                String pickTitle =
                        activity != null ? activity.getString(2131952249) : null;
                Intent intentPick = Intent.createChooser(intent, pickTitle);
                fragment.startActivityForResult(intentPick, 101);
            } else {
                String pickTitle =
                        activity != null ? activity.getString(2131952249) : null;
                Intent intentPick = Intent.createChooser(intent, pickTitle);
                if (activity != null) {
                    activity.startActivityForResult(intentPick, 101);
                }
            }
        } else {
            Logger.getInstance().e("SelectPicHandler", "system can not support gallery");
        }
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
