/*
 * Stand-in for the maker's camera view (com.zenlero.smallfunction.camera), which drives the
 * phone's camera, a device that is not here. It shows a plain preview with three buttons: back
 * (left), capture and record. Capture hands back a Bitmap of what the preview shows; record writes
 * a short file into the save path and hands back its path with the first frame. The preview runs
 * only between onResume and onPause.
 */
package com.zenlero.smallfunction.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenlero.smallfunction.camera.listener.ClickListener;
import com.zenlero.smallfunction.camera.listener.ErrorListener;
import com.zenlero.smallfunction.camera.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class JCameraView extends FrameLayout {

    /** Capture only, record only, both. */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;

    private final View preview;
    private final Button captureButton;
    private final Button recordButton;
    private String saveVideoPath;
    private int mediaQuality;
    private boolean previewing;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new View(context);
        preview.setBackgroundColor(Color.rgb(60, 90, 120));
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        Button back = new Button(context);
        back.setText("Back");
        back.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        captureButton = new Button(context);
        captureButton.setText("Photo");
        captureButton.setOnClickListener(v -> capture());
        recordButton = new Button(context);
        recordButton.setText("Video");
        recordButton.setOnClickListener(v -> record());
        buttons.addView(back);
        buttons.addView(captureButton);
        buttons.addView(recordButton);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setSaveVideoPath(String saveVideoPath) {
        this.saveVideoPath = saveVideoPath;
        new File(saveVideoPath).mkdirs();
    }

    public void setFeatures(int features) {
        captureButton.setVisibility((features & BUTTON_STATE_ONLY_CAPTURE) == BUTTON_STATE_ONLY_CAPTURE ? VISIBLE : GONE);
        recordButton.setVisibility((features & BUTTON_STATE_ONLY_RECORDER) == BUTTON_STATE_ONLY_RECORDER ? VISIBLE : GONE);
    }

    public void setMediaQuality(int mediaQuality) {
        this.mediaQuality = mediaQuality;
    }

    public void setErrorLisenter(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setJCameraLisenter(JCameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /** The stand-in has no right button, which this listener is for. */
    public void setRightClickListener(ClickListener rightClickListener) {
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    private Bitmap frame() {
        int width = Math.max(preview.getWidth(), 320);
        int height = Math.max(preview.getHeight(), 240);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(60, 90, 120));
        preview.draw(canvas);
        return bitmap;
    }

    private void capture() {
        if (!previewing) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (cameraListener != null) {
            cameraListener.captureSuccess(frame());
        }
    }

    private void record() {
        if (!previewing || saveVideoPath == null) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        File video = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // a short recording: the bitrate's worth of one second
            out.write(new byte[Math.max(1, mediaQuality / 8)]);
        } catch (IOException e) {
            if (errorListener != null) {
                errorListener.onError();
            }
            return;
        }
        if (cameraListener != null) {
            cameraListener.recordSuccess(video.getAbsolutePath(), frame());
        }
    }
}
