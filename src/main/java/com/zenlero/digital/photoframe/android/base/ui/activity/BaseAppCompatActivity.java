/*
 * Supplies the shared behaviour of the app's screens: status-bar styling from overridable flags,
 * optional fade transitions on open and close, and EventBus delivery of EventCenter events to
 * onEventComing on the main thread. It also provides a reusable loading dialog, navigation and
 * toast helpers, and a runtime-permission flow. checkPermission either calls permissionGranted at
 * once or requests the missing permissions, possibly after an explanation dialog;
 * onRequestPermissionsResult then calls permissionGranted or hideViews and may offer the app
 * settings screen. onDestroy undoes the view binding, event registration and dialog that onCreate
 * and showLoading set up.
 */
package com.zenlero.digital.photoframe.android.base.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenlero.digital.photoframe.android.base.utils.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate reads the extras, sets the layout, binds the views, registers
 * for events and then runs init, initView, initData and initListener in that order.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Marks this class's permission requests, so onRequestPermissionsResult ignores results that
     * carry other codes.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x5e1;

    public enum TransitionMode {
        LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
    }

    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Off by default; only screens that return true from toggleOverridePendingTransition get
        // the fade.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        applyStatusBar();
        // getExtras returns null when the intent carries no extras, so getBundleExtras must accept
        // null.
        getBundleExtras(getIntent().getExtras());
        setContentView(getContentViewLayoutID());
        // Must come after setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        if (isBindEventBusHere()) {
            // Valid for every subclass, because onEventBus below supplies the required @Subscribe
            // method.
            EventBus.getDefault().register(this);
        }
        init(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void applyStatusBar() {
        Window window = getWindow();
        // Fullscreen hides the bar and skips the colour and icon settings entirely.
        if (isHideStatusBar()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        int flags = 0;
        // Needed for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (isStatusTransparent()) {
            // Lets content draw under the bar; toStatusTopMargin can push a view back below it.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else {
            // setStatusBarColor() returns a colour resource id, which is resolved here to a colour
            // value.
            window.setStatusBarColor(ContextCompat.getColor(this, setStatusBarColor()));
        }
        if (isUserLightMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces all system UI flags with the combined value; for example, a transparent
        // light-mode screen on M or later gets layout-fullscreen, layout-stable and
        // light-status-bar together.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Every mode fades; a screen without a mode gets the system transition. */
    private void overrideTransition() {
        if (getOverridePendingTransitionMode() != null) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the fade applies to the closing animation.
        if (toggleOverridePendingTransition()) {
            overrideTransition();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Registration is optional, so the screen is unregistered only when it was registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissed here so that a showing dialog does not outlive the Activity's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComing(EventCenter eventCenter);

    protected abstract TransitionMode getOverridePendingTransitionMode();

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected void getBundleExtras(Bundle extras) {
    }

    /** true: dark status-bar icons for a light bar. */
    protected boolean isUserLightMode() {
        return true;
    }

    protected boolean isStatusTransparent() {
        return false;
    }

    protected boolean isHideStatusBar() {
        return false;
    }

    /** The status-bar colour, as a colour resource. */
    protected int setStatusBarColor() {
        return android.R.color.white;
    }

    /**
     * The default asks for storage reading; returning null or an empty array makes checkPermission
     * grant at once.
     */
    protected String[] onPermission() {
        return new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * null means no explanation dialog, and the request goes straight to the system.
     */
    protected String onPermissionExplanation() {
        return null;
    }

    /**
     * null means no settings dialog after a permanent denial.
     */
    protected String onPermissionForce() {
        return null;
    }

    /**
     * Runs when every requested permission is held, either at check time or after the request.
     */
    protected void permissionGranted() {
    }

    /**
     * Runs on denial and when the explanation dialog is cancelled.
     */
    protected void hideViews() {
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle simply starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        // runOnUiThread makes this callable from any thread.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    protected void showLoading() {
        runOnUiThread(() -> {
            // Nothing is shown on a screen that is finishing.
            if (isFinishing()) {
                return;
            }
            // Created once and reused; it is not cancelable, so only dismissLoading or onDestroy
            // closes it.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(this);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(new ProgressBar(this));
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();
        });
    }

    protected void dismissLoading() {
        runOnUiThread(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    /** Moves a view below a transparent status bar. */
    protected void toStatusTopMargin(ViewGroup.MarginLayoutParams lp) {
        // Looks up the platform's status bar height; an id of 0 means there is none, and the
        // margin stays as it is. The height is added on each call: a 16 px margin with a 72 px bar
        // becomes 88 px, and a second call makes it 160.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            lp.topMargin += getResources().getDimensionPixelSize(id);
        }
    }

    protected void checkPermission() {
        String[] permissions = onPermission();
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // If nothing is missing, including when the permission list is null, no request is made at
        // all.
        if (missing.isEmpty()) {
            permissionGranted();
            return;
        }
        String[] request = missing.toArray(new String[0]);
        String explanation = onPermissionExplanation();
        boolean rationale = false;
        for (String permission : request) {
            // True if any missing permission was denied before and may be explained.
            rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        // The explanation dialog needs both a rationale and a text; otherwise the system request
        // is made directly.
        if (rationale && explanation != null) {
            new AlertDialog.Builder(this)
                    .setMessage(explanation)
                    .setPositiveButton(android.R.string.ok, (d, w) ->
                            ActivityCompat.requestPermissions(this, request, PERMISSION_REQUEST_CODE))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> hideViews())
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, request, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        // Empty results, as when the request is interrupted, count as not granted.
        boolean granted = grantResults.length > 0;
        boolean forbidden = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // After a denial, no rationale means the user chose not to be asked again, so only
                // the settings screen can grant the permission. Example: results [granted, denied]
                // with no rationale for the second give granted false and forbidden true.
                forbidden |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        if (granted) {
            permissionGranted();
            return;
        }
        hideViews();
        String force = onPermissionForce();
        if (forbidden && force != null) {
            // OK opens this app's details page in system settings, where its permissions can be
            // changed.
            new AlertDialog.Builder(this)
                    .setMessage(force)
                    .setPositiveButton(android.R.string.ok, (d, w) -> startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null))))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
