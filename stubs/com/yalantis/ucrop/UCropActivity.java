// Stand-in for uCrop, written for this project: crops the input to the asked aspect ratio about its centre, scales it
// down to the maximum size, writes it to the output and finishes with the result; it shows no crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(in, input, output);
            // Only the output Uri goes into the result; uCrop also returns the crop's aspect
            // ratio, output width and height, and x and y offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Intent in, Uri input, Uri output) throws IOException {
        if (input == null || output == null) throw new IOException("Both input and output Uri must be specified");
        Bitmap source;
        try (InputStream stream = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(stream);
        }
        if (source == null) throw new IOException("Cannot decode " + input);
        float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int w = source.getWidth();
        int h = source.getHeight();
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) w = Math.max(1, Math.round(h * ax / ay));
            else h = Math.max(1, Math.round(w * ay / ax));
        }
        Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        int maxX = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = in.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (w > maxX || h > maxY)) {
            float scale = Math.min((float) maxX / w, (float) maxY / h);
            result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        }
        String format = in.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null) throw new IOException("Cannot write " + output);
            result.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
