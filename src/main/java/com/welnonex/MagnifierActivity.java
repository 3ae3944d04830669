/*
 * Shows a magnified camera preview only once a runtime permission is held. initViews sets up the
 * title bar, then either starts the preview at once or shows an explanation dialog. The dialog's
 * grant action requests the permission, and the outcome goes through permissionCallback, which
 * starts the preview on success and finishes the activity otherwise. Starting the preview runs the
 * base class's view setup and then binds the lazily built SeekBarController to the current camera
 * controller. Scan results are ignored, and the controller is disabled when it is configured.
 */
package com.welnonex;

import androidx.camera.view.PreviewView;

import com.app.ui.TitleBarView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContext;
import unnamed.CameraActivity;
import unnamed.CameraController;
import unnamed.DrawableIds;
import unnamed.LayoutIds3;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.PermissionChecker;
import unnamed.PermissionCallback;
import unnamed.PreviewZoomController;
import unnamed.ScanResult;
import unnamed.SeekBarController;
import unnamed.StringIds;
import unnamed.ViewIds6;
import unnamed.WeightPermissionDialog;
import unnamed.XorCipher;

public final class MagnifierActivity extends CameraActivity {

    /**
     * Built on first use from the window's decor view, so it is only created when startMagnifier
     * asks for it, after the layout is in place.
     */
    public final LazyValue cameraHolder = LazyFactory.create(() -> new SeekBarController(getWindow().getDecorView()));
    /**
     * Single sink for the permission outcome: true starts the magnifier, false closes the
     * activity. The argument is cast to boolean and unboxed, so a null would throw.
     */
    public final Function1 permissionCallback = granted -> {
        if ((boolean) granted) {
            startMagnifier();
        } else {
            finish();
        }
        return Unit.INSTANCE;
    };

    public final SeekBarController getCameraHolder() {
        return (SeekBarController) cameraHolder.getValue();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds3.activity_mb_magnifier;
    }

    @Override
    public void initViews() {
        TitleBarView titleBar = findViewById(ViewIds6.title);
        titleBar.setLeftIconResource(DrawableIds.ic_back_white)
                .setLeftIconLongClickListener(() -> {
                    finish();
                    return Unit.INSTANCE;
                });
        // super.initViews is not called here; startMagnifier calls it only once the permission is
        // held, so the base camera setup never runs before then.
        if (hasCameraPermission()) {
            startMagnifier();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public CameraController createCameraController(PreviewView previewView) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        return new PreviewZoomController(this, previewView);
    }

    @Override
    public void configureController(CameraController controller) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
        controller.setEnabled(false);
    }

    @Override
    public void onScanResultCallback(@NotNull ScanResult scanResult) {
        XorCipher.decodeToString(new byte[0], new byte[0]);
    }

    public final boolean hasCameraPermission() {
        return PermissionChecker.INSTANCE.hasPermission(this, XorCipher.decodeToString(new byte[0], new byte[0]));
    }

    /**
     * onGranted always passes true and onDenied always shows a toast and passes false, whatever
     * allGranted or doNotAskAgain report.
     */
    public final void requestCameraPermission() {
        PermissionChecker.INSTANCE.with(this)
                .permission(XorCipher.decodeToString(new byte[0], new byte[0]))
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List permissions, boolean allGranted) {
                        XorCipher.decodeToString(new byte[0], new byte[0]);
                        permissionCallback.invoke(true);
                    }

                    @Override
                    public void onDenied(List permissions, boolean doNotAskAgain) {
                        XorCipher.decodeToString(new byte[0], new byte[0]);
                        AppContext.showToast(XorCipher.decodeToString(new byte[0], new byte[0]));
                        permissionCallback.invoke(false);
                    }
                });
    }

    public final void startMagnifier() {
        // Runs the base class's view setup before reading the controller. If the controller is not
        // a PreviewZoomController, the seek bar is bound with null.
        super.initViews();
        SeekBarController seekBarController = getCameraHolder();
        CameraController controller = getCameraController();
        seekBarController.bind(this, controller instanceof PreviewZoomController ? (PreviewZoomController) controller : null);
    }

    /**
     * Cancelling the dialog finishes the activity. Granting only starts the system request, and
     * its result comes back later through permissionCallback.
     */
    public final void showPermissionDialog() {
        WeightPermissionDialog dialog = new WeightPermissionDialog();
        dialog.setOnGrant(() -> {
            requestCameraPermission();
            return Unit.INSTANCE;
        });
        dialog.setOnCancel(() -> {
            finish();
            return Unit.INSTANCE;
        });
        dialog.setTitleAndMessage(StringIds.mb_magnifier, StringIds.mb_magnifier_permission_tip)
                .show(getSupportFragmentManager(), WeightPermissionDialog.class.getSimpleName());
    }
}
