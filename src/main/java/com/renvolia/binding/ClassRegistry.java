/*
 * Keeps a list of class references from many packages in one array field: activities, fragments,
 * services, workers, view models, custom views, and Room database classes alongside their
 * generated _Impl classes. The class declares no methods or constructor, so its only behaviour is
 * building that array each time an instance is created. Every entry is a compile-time class
 * literal, so each listed type must be on the classpath for this file to compile.
 */
package com.renvolia.binding;

import com.ads.consent.ConsentViewModel;
import com.update.worker.UpdateCheckWorker;
import com.keep.service.KeptService;
import com.axi.l.BaseActionActivity;
import com.bo.os.AdManager;
import com.bsg.z.AppStrings;
import com.galraren.push.PushLoadingActivity;
import com.c.ev.DocumentViewModel;
import com.cv.g.RemoteConfigManager;
import com.callano.cache.NotificationCache;
import com.app.shim.DefaultLabelProvider;
import com.app.shim.FlashlightActivity;
import com.app.shim.TempLineView;
import com.app.shim.WrappedLauncher;
import com.app.shim.DottedSeekBar;
import com.lorsatix.g.AppShortcut;
import com.dz.wc.VerifyFragment;
import com.app.database.LocalDatabase;
import com.app.database.LocalDatabase_Impl;
import com.app.callbacks.LifecycleCallbacks;
import com.app.ads.LauncherAdsController;
import com.app.wallpaper.WallpaperDownloader;
import com.quararo.factory.FragmentFactory;
import com.quararo.holder.ContainerHolder;
import com.pelnotia.LabelProviderA;
import com.pelnotia.LabelProviderB;
import com.pelnotia.SwipeLayout;
import com.pelnotia.ServiceClassProvider;
import com.pelnotia.WebActivity;
import com.pelnotia.GradientButton;
import com.pelnotia.LabelProviderC;
import com.pelnotia.FsWeatherDetailActivity;
import com.pelnotia.BiblePrayerResultActivity;
import com.pelnotia.PrayerHostActivity;
import com.web.launcher.WebLauncher;
import com.sytedex.SearchActivity;
import com.sytedex.DevotionTextBase;
import com.sytedex.SwitchButton;
import com.sytedex.DevotionActivity;
import com.sytedex.LogWriter;
import com.sytedex.SettingsActivity2;
import com.sytedex.CommonSettingActivity;
import com.sytedex.LauncherTipsActivity;
import com.sytedex.DevotionService;
import com.sync.config.ConfigSyncManager;
import com.model.data.DataRecord;
import com.ui.feed.FeedAdapter;
import com.telnerio.checkout.CheckoutFragment;
import com.io.ko.ActivityLauncher;
import com.mellavex.feed.GridFragment;
import com.j.e.TimeIndex;
import com.lanbetec.dex.ItemsViewModel;
import com.app.widget.HighlightTextView;
import com.app.bible.BibleChooseBookActivity;
import com.app.fullscreen.FullscreenActivity;
import com.reader.screens.ScreensHostActivity;
import com.reader.tools.ToolsHostActivity;
import com.reader.ReaderHostActivity;
import com.reader.core.CoreHostActivity;
import com.reader.ChapterReaderActivity;
import com.screen.host.ScreenHost;
import com.lp.refresh.RefreshWorker;
import com.app.consent.ConsentHelper;
import com.veltazo.detail.DetailFragment;
import com.flow.checkout.CheckoutListener;
import com.ng.keepalive.KeepAliveService;
import com.ads.banner.AdContainer;
import com.session.clock.SessionTimer;
import com.handler.event.EventHandler;
import com.ui.tabs.TabbedFragments;
import com.welnonex.SearchBarLayout;
import com.welnonex.LauncherRouterActivity;
import com.welnonex.BiblePrayerActivity;
import com.welnonex.ForegroundNotificationService;
import com.welnonex.MagnifierActivity;
import com.welnonex.TitledToolActivity;
import com.welnonex.PrepareBiblePrayerActivity;
import com.welnonex.DefaultLauncherActivity;
import com.home.content.ContentFragment;
import com.common.state.ValueHolder;
import com.melvirex.fcm.PushMessagingService;
import com.veldator.home.MainActivity;
import com.veldator.home.ResetHomescreenActivity;
import com.main.dashboard.DashboardHomeActivity;
import com.app.scan.MbScanCodeActivity;
import com.veldator.renvolia.WebPageActivity;
import com.rensatia.dialog.ImageDialogFragment;
import com.ads.bridge.AdsBridge;
import com.app.ui.TitleBarView;
import com.app.ui.ShareVersesActivity;
import com.app.ui.LanguageActivity;
import com.app.ui.BeatPeekApplication;
import com.app.ui.BaseScreen;
import com.app.ui.MoodHomeActivity;
import com.app.ui.ContentActivity;
import com.app.ui.PermissionActivity;
import com.app.ui.QuizActivity;
import com.app.ui.VerseView;
import com.app.ui.RedPointNotification;
import com.app.ui.VerseListView;
import com.verses.ContainerBinding;
import com.verses.ToolbarView;
import com.app.ui.TitleProvider;
import com.app.data.AppDatabase;
import com.room.database.AppDatabase_Impl;
import com.app.data.DatabaseConfigBase;
import com.room.database.DatabaseConfigBase_Impl;
import com.app.data.ConfigDatabase;
import com.app.data.ConfigDatabase_Impl;
import com.app.data.SessionDatabase;
import com.app.data.SessionDatabase_Impl;
import com.w.base.AbstractBase;
import com.w.store.RecordStoreGateway;
import com.x.cleanup.CacheCleanupWorker;
import com.x.result.ResultState;
import com.renvolia.overlay.HoleOverlayView;
import com.renvolia.loading.LoadingActivity;
import com.prinevik.SignInActivity;
import com.obmeren.app.ScanResultActivity;
import com.obmeren.app.ScanningCodeActivity;
import com.ralvira.itemlist.ItemListFragment;
import com.telemetry.report.ReportClient;

// 클래스 참조를 한곳에 모아 유지하는 목록
public class ClassRegistry 
{
    /**
     * The field is an instance field, not static or final, and has no access modifier, so each new
     * object holds its own array and code in the same package can read or reassign it. Class is
     * used as a raw type, so the array accepts any class. Writing a class literal loads the class
     * but does not run its static initializers; that happens only on later use such as
     * instantiation or static member access. Three classes share the simple name SplashActivity,
     * so they are written with full package names instead of imports to avoid a name clash.
     * BindingMapper needs no import because it sits in this same package. The array can contain
     * the same class more than once, as ConsentHelper shows, so its length is not a count of
     * distinct classes.
     */
    Class[] clzz =
            {
                PushMessagingService.class,
                CacheCleanupWorker.class,
                UpdateCheckWorker.class,
                SessionTimer.class,
                RemoteConfigManager.class,
                KeptService.class,
                ValueHolder.class,
                AdContainer.class,
                ContainerHolder.class,
                WallpaperDownloader.class,
                CheckoutListener.class,
                FeedAdapter.class,
                CheckoutFragment.class,
                DetailFragment.class,
                ImageDialogFragment.class,
                GridFragment.class,
                ItemListFragment.class,
                ItemsViewModel.class,
                DocumentViewModel.class,
                DataRecord.class,
                RecordStoreGateway.class,
                TimeIndex.class,
                AppStrings.class,
                ConfigSyncManager.class,
                AdsBridge.class,
                WebLauncher.class,
                ConsentHelper.class,
                ContentFragment.class,
                ConsentHelper.class,
                LauncherAdsController.class,
                NotificationCache.class,
                AppShortcut.class,
                ResultState.class,
                ConsentViewModel.class,
                KeepAliveService.class,
                BaseActionActivity.class,
                VerifyFragment.class,
                AbstractBase.class,
                FragmentFactory.class,
                ActivityLauncher.class,
                EventHandler.class,
                ScreenHost.class,
                AdManager.class,
                TabbedFragments.class,
                RefreshWorker.class,
                ReportClient.class,
                AppDatabase.class,
                AppDatabase_Impl.class,
                SessionDatabase.class,
                SessionDatabase_Impl.class,
                BindingMapper.class,
                DatabaseConfigBase_Impl.class,
                ConfigDatabase_Impl.class,
                LocalDatabase_Impl.class,
                LifecycleCallbacks.class,
                DatabaseConfigBase.class,
                ConfigDatabase.class,
                LocalDatabase.class,
                com.app.ui.SplashActivity.class,
                LogWriter.class,
                LauncherRouterActivity.class,
                WebPageActivity.class,
                CommonSettingActivity.class,
                LoadingActivity.class,
                TitleProvider.class,
                ContentActivity.class,
                FsWeatherDetailActivity.class,
                LabelProviderC.class,
                TitledToolActivity.class,
                MoodHomeActivity.class,
                BeatPeekApplication.class,
                ScanningCodeActivity.class,
                RedPointNotification.class,
                SettingsActivity2.class,
                BiblePrayerActivity.class,
                SearchActivity.class,
                ResetHomescreenActivity.class,
                com.obmeren.app.SplashActivity.class,
                ChapterReaderActivity.class,
                LabelProviderB.class,
                LabelProviderA.class,
                DefaultLabelProvider.class,
                WrappedLauncher.class,
                BibleChooseBookActivity.class,
                DashboardHomeActivity.class,
                LauncherTipsActivity.class,
                ServiceClassProvider.class,
                PushLoadingActivity.class,
                MbScanCodeActivity.class,
                DefaultLauncherActivity.class,
                ShareVersesActivity.class,
                LanguageActivity.class,
                BaseScreen.class,
                PermissionActivity.class,
                PrayerHostActivity.class,
                MainActivity.class,
                ReaderHostActivity.class,
                PrepareBiblePrayerActivity.class,
                DevotionTextBase.class,
                ForegroundNotificationService.class,
                CoreHostActivity.class,
                com.reader.screens.SplashActivity.class,
                ScanResultActivity.class,
                QuizActivity.class,
                FlashlightActivity.class,
                BiblePrayerResultActivity.class,
                WebActivity.class,
                DevotionActivity.class,
                FullscreenActivity.class,
                SignInActivity.class,
                MagnifierActivity.class,
                ToolbarView.class,
                VerseListView.class,
                HighlightTextView.class,
                GradientButton.class,
                ScreensHostActivity.class,
                TitleBarView.class,
                DottedSeekBar.class,
                HoleOverlayView.class,
                ContainerBinding.class,
                SwitchButton.class,
                SwipeLayout.class,
                TempLineView.class,
                VerseView.class,
                DevotionService.class,
                ToolsHostActivity.class,
                SearchBarLayout.class
        };
}
