/*
 * Shows one scan result passed in through the launching Intent. The record's name is shown as the
 * value and its code picks a type label. The open, copy and share buttons each fetch the same
 * record through getResultData and do nothing when it is null. Open is shown only for code 1. The
 * title bar icon and the back callback both finish the activity. As an AdHost, it supplies its
 * message container, lifecycle, position and entrance name, and leaves refresh time and render
 * options to the interface defaults.
 */
package com.obmeren.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.app.ui.TitleBarView;

import java.io.Serializable;

import kotlin.Unit;

import unnamed.AdDisplayOptions;
import unnamed.AdHost;
import unnamed.AndroidHelpers;
import androidx.activity.OnBackPressedCallback;
import unnamed.BaseActivity;
import unnamed.AdUtils;
import unnamed.AppContext;
import unnamed.ClipboardUtilsKt;
import unnamed.DelegatingAdsFacade;
import unnamed.EventBuilder;
import unnamed.LayoutIds3;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.ScanAnimator;
import unnamed.ScanResultBinding;
import unnamed.StoredRecord;
import unnamed.ScannerStrings;
import unnamed.XorCipher;

public final class ScanResultActivity extends BaseActivity implements AdHost {

    /**
     * Wraps readResultFromIntent; getResultData reads it through getValue, so the Intent is not
     * read in the constructor.
     */
    public final LazyValue resultData;
    public final LazyValue scanAnimator;

    public ScanResultActivity() {
        super(LayoutIds3.activity_mb_scan_code_result);
        resultData = LazyFactory.lazy(() -> readResultFromIntent(this));
        scanAnimator = LazyFactory.lazy(() -> createScanAnimator(this));
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Sends an event on DelegatingAdsFacade each time the views are initialized.
        EventBuilder.create(DelegatingAdsFacade.INSTANCE,
                XorCipher.decodeToString(new byte[]{},
                new byte[]{})).send();
        TitleBarView titleBarView = ((ScanResultBinding) getBinding()).titleBar.setLeftIconClickListener(() -> onBackClicked(this));
        String title = getString(ScannerStrings.fs_scan_result);
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        titleBarView.setTitle(title);
        StoredRecord storedRecord = getResultData();
        // The default label is fs_text. Codes 1, 2 and 3 map to website, contacts and wifi, and
        // any other code keeps the text label. Example: a record with code 3 shows fs_wifi.
        int typeSv = ScannerStrings.fs_text;
        // With no record, the value and type texts keep whatever the layout gives them.
        if (storedRecord != null) {
            ((ScanResultBinding) getBinding()).valueText.setText(storedRecord.getName());
            switch (storedRecord.getCode()) {
                case 1:
                    typeSv = ScannerStrings.fs_website;
                    break;
                case 2:
                    typeSv = ScannerStrings.fs_contacts;
                    break;
                case 3:
                    typeSv = ScannerStrings.fs_wifi;
                    break;
                default:
                    break;
            }
            ((ScanResultBinding) getBinding()).typeText.setText(getString(typeSv));
        }
        TextView view = ((ScanResultBinding) getBinding()).openLinkButton;
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        boolean visible = false;
        StoredRecord data = getResultData();
        // Only code 1 records get the open button; a null record hides it too.
        if (data != null && data.getCode() == 1) {
            visible = true;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
        view.setVisibility(visible ? 0 : 8);
        TextView open = ((ScanResultBinding) getBinding()).openLinkButton;
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        // The handlers return Unit because the debounced listener takes a Kotlin function.
        AndroidHelpers.setDebouncedClickListener(open, clicked -> onOpenLinkClicked(this, clicked));
        TextView copy = ((ScanResultBinding) getBinding()).copyButton;
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        AndroidHelpers.setDebouncedClickListener(copy, clicked -> onCopyClicked(this, clicked));
        TextView share = ((ScanResultBinding) getBinding()).shareButton;
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        AndroidHelpers.setDebouncedClickListener(share, clicked -> onShareClicked(this, clicked));
        // The animation starts only after texts, visibility and listeners are set.
        getScanAnimator().getAnimatorSet().start();
        // Back behaves the same as the title bar icon: it finishes only this activity.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeScreen(ScanResultActivity.this);
            }
        });
    }

    public static final void closeScreen(ScanResultActivity activity) {
        activity.finishScreen();
    }

    public static final Unit onBackClicked(ScanResultActivity activity) {
        activity.finishScreen();
        return Unit.INSTANCE;
    }

    public static final Unit onOpenLinkClicked(ScanResultActivity activity, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        StoredRecord storedRecord = activity.getResultData();
        if (storedRecord != null) {
            // The record's name is parsed as a Uri and passed to AdUtils.openUri; a null record
            // makes the click do nothing.
            Uri uri = Uri.parse(storedRecord.getName());
            XorCipher.decodeToString(new byte[]{},
                    new byte[]{});
            AdUtils.openUri(activity, uri);
        }
        return Unit.INSTANCE;
    }

    public static final Unit onCopyClicked(ScanResultActivity activity, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        StoredRecord storedRecord = activity.getResultData();
        if (storedRecord != null) {
            // Copies the raw name text. The success toast appears only when a record exists.
            ClipboardUtilsKt.copyToClipboard(storedRecord.getName());
            AppContext.showToast(activity.getString(ScannerStrings.fs_copy_success));
        }
        return Unit.INSTANCE;
    }

    public static final Unit onShareClicked(ScanResultActivity activity, View it) {
        XorCipher.decodeToString(new byte[]{}, new byte[]{});
        StoredRecord storedRecord = activity.getResultData();
        if (storedRecord != null) {
            // Shares the name text, with the fs_scan_result string as the share title.
            String text = storedRecord.getName();
            String title = activity.getString(ScannerStrings.fs_scan_result);
            XorCipher.decodeToString(new byte[]{},
                    new byte[]{});
            AdUtils.shareText(activity, text, title);
        }
        return Unit.INSTANCE;
    }

    public final StoredRecord getResultData() {
        return (StoredRecord) this.resultData.getValue();
    }

    private final ScanAnimator getScanAnimator() {
        return (ScanAnimator) this.scanAnimator.getValue();
    }

    private final void finishScreen() {
        finish();
    }

    public static final ScanAnimator createScanAnimator(ScanResultActivity activity) {
        return new ScanAnimator(activity);
    }

    /**
     * Returns null when there is no Intent, no extras, or the extra is missing or not a
     * StoredRecord. The instanceof check also rejects null, so callers must handle null.
     */
    public static final StoredRecord readResultFromIntent(ScanResultActivity activity) {
        Serializable serializable;
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            serializable = null;
        } else {
            serializable = extras.getSerializable(XorCipher.decodeToString(new byte[]{},
                    new byte[]{}));
        }
        if (serializable instanceof StoredRecord) {
            return (StoredRecord) serializable;
        }
        return null;
    }

    @Override // unnamed.AdHost
    public ViewGroup getMsgView() {
        // Container from the binding that the AdHost uses as its message view.
        return ((ScanResultBinding) getBinding()).msgView;
    }

    @Override // unnamed.AdHost
    public Lifecycle getOwnerLifecycle() {
        Lifecycle lifecycle = getLifecycle();
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        return lifecycle;
    }

    @Override // unnamed.AdHost
    public String getPosition() {
        return XorCipher.decodeToString(new byte[]{},
                new byte[]{});
    }

    @Override // unnamed.AdHost
    public String getEntrance() {
        // The entrance is the class's simple name, "ScanResultActivity".
        String simpleName = ScanResultActivity.class.getSimpleName();
        XorCipher.decodeToString(new byte[]{},
                new byte[]{});
        return simpleName;
    }

    @Override // unnamed.AdHost
    public long getRefreshTime() {
        // Refresh time and render options fall back to the AdHost defaults.
        return AdHost.DefaultImpls.getRefreshTime(this);
    }

    @Override // unnamed.AdHost
    public AdDisplayOptions getRender() {
        return AdHost.DefaultImpls.getRender(this);
    }
}
