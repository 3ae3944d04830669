package unnamed;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

import java.util.Iterator;
import java.util.List;

/**
 * Works around devices listed with the torch-closes-after-capture quirk. It can copy a capture
 * configuration with flash forced off, and it can detect whether a batch of capture requests asks
 * for the torch.
 */
public class FlashModeHelper {
    /**
     * Read once from the device quirk list when the helper is built; when false,
     * containsTorchRequest always returns false.
     */
    public final boolean torchClosesAfterCapture = DeviceQuirks.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;

    public CaptureConfig applyFlashOff(CaptureConfig captureConfig) {
        // The copy keeps the original template type, capture callbacks and implementation options,
        // then adds a separate options bundle that sets FLASH_MODE to off.
        CaptureConfig.Builder builder = new CaptureConfig.Builder();
        builder.setTemplateType(captureConfig.getTemplateType());
        Iterator it = captureConfig.getCameraCaptureCallbacks().iterator();
        while (it.hasNext()) {
            builder.addCameraCaptureCallback((CameraCaptureCallback) it.next());
        }
        builder.addImplementationOptions(captureConfig.getImplementationOptions());
        CaptureRequestOptions.Builder builder2 = new CaptureRequestOptions.Builder();
        // 0 is CaptureRequest.FLASH_MODE_OFF
        builder2.setCaptureRequestOption(CaptureRequest.FLASH_MODE, 0);
        builder.addImplementationOptions(builder2.build());
        return builder.build();
    }

    public boolean containsTorchRequest(List<CaptureRequest> list, boolean shouldCheck) {
        if (!this.torchClosesAfterCapture || !shouldCheck) {
            return false;
        }
        Iterator<CaptureRequest> it = list.iterator();
        while (it.hasNext()) {
            // Requests without a FLASH_MODE value return null and are skipped, and the first torch
            // request found ends the scan.
            Integer num = (Integer) it.next().get(CaptureRequest.FLASH_MODE);
            // 2 is CaptureRequest.FLASH_MODE_TORCH
            if (num != null && num.intValue() == 2) {
                return true;
            }
        }
        return false;
    }
}
