package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import com.zenveria.app.global.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The browser's tools and per-page menus, moved unchanged from AppUtils (a merged class that stays
 * out of the build): the per-page ad-block row (AdblockNotice), the tools dialog (OfflineMenu) and
 * the page-watch interval menu (PageWatchIntervalMenu). Names renamed in place: Composer2 = p53,
 * RecomposeScope = t36, ActionDispatcher2 = BrowserPresenter, Dispatcher = Modifier, MenuItem =
 * DialogMenuItem (the build's MenuItem is the proxy menu's row), the layout
 * and text calls to the adapters the build names (Rows, Columns, Rect4, Texts, fk3, fi4, ...).
 */
public final class ToolsMenus {
    private ToolsMenus() {
    }

    /**
     * Draws a row holding a block icon, a column with a title and a status line, and a switch. The
     * switch and the click handler both use enabled = !allowed, so a page that is allowed shows a
     * switch that is off and a row that is not clickable. The status line shows a fixed string
     * when allowed is true and otherwise a string formatted with blockedCount.
     */
    public static final void AdblockNotice(int blockedCount, int changed, Action onToggle, p53 composer, boolean allowed) {
        composer.X(1742150580);
        // Each argument adds one of two values depending on its composer check: 4 or 2 for
        // allowed, 32 or 16 for blockedCount, 256 or 128 for onToggle. The three lower values sum
        // to 146.
        int dirty = changed | (composer.g(allowed) ? 4 : 2) | (composer.d(blockedCount) ? 32 : 16) | (composer.h(onToggle) ? 256 : 128);
        // The second argument is false only when all three checks gave their lower value and bit 0
        // is clear, since then dirty & 0x93 is 2 + 16 + 128 = 146. If allowed gives 4 instead,
        // that bit falls outside the mask, the sum becomes 144, and content is emitted.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier rowModifier = SizeModifiers.fillMaxWidth(SizeModifiers.heightIn(Modifier.Companion, 72.0F, 0.0F, 2), 1.0F);
            boolean enabled = !allowed;
            ToggleRole role = new ToggleRole(2);
            // 0x380 covers the onToggle pair; the dq callback is rebuilt and passed to f0 only
            // when that pair holds 256, from a true composer.h(onToggle), or when K returned the
            // ComposerCompanion.empty value.
            int actionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object toggleCallback = composer.K();
            if (actionChanged != 0 || toggleCallback == ComposerCompanion.empty) {
                toggleCallback = new dq(onToggle, (byte) 6);
                composer.f0(toggleCallback);
            }
            Modifier toggleModifier = Paddings.paddingSymmetricWithMask(ClickableComponents.A0(rowModifier, enabled, role, (Callback2) toggleCallback), 16.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = Rect4.centerVertically;
            MeasurePolicy rowPolicy = Rows.measurePolicy(UiDefaults.startArrangement, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            CompositionLocalMap locals = composer.l();
            Modifier rowMaterialized = Closeables.materialize(composer, toggleModifier);
            UiNodeInfo.companion.getClass();
            // Starts the row node: when composer.S is set a node is created through k with the
            // NodeConstructors.X0 constructor, otherwise i0 is called; the inner column repeats
            // the same choice.
            composer.Z();
            boolean inserting = composer.S;
            Function0 constructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            Function2 setMeasurePolicy = Rect4.setMeasurePolicy;
            // The four ProgressIndicator.J calls apply, in this order, the row policy, the locals
            // map, the key hash and the materialized modifier; the column below keeps the order,
            // with FormatUtils.v taking the key-hash step.
            ProgressIndicator.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocals = Rect4.setLocalMap;
            ProgressIndicator.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = Rect4.setCompositeHash;
            ProgressIndicator.set(setKeyHash, composer, keyHashValue);
            ProgressIndicator.updateKeyHash(composer);
            Function2 setModifier = Rect4.setModifier;
            ProgressIndicator.set(setModifier, composer, rowMaterialized);
            // Emitted before the column is opened, so the icon comes first among the row's
            // children.
            fk3.c(ActivityExtensions.painter(R.drawable.ic_block, 0, composer), null, null, 0L, composer, 56, 12);
            Modifier columnModifier = Paddings.paddingSymmetric(new LayoutWeightElement(1.0F, true), 16.0F, 12.0F);
            MeasurePolicy columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, Rect4.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            CompositionLocalMap columnLocals = composer.l();
            Modifier columnMaterialized = Closeables.materialize(composer, columnModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ProgressIndicator.set(setMeasurePolicy, composer, columnPolicy);
            ProgressIndicator.set(setLocals, composer, columnLocals);
            NodeHashes.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ProgressIndicator.set(setModifier, composer, columnMaterialized);
            String title = ActivityExtensions.string(R.string.page_adblock, composer);
            LocalKey typographyLocal = Typographies.local;
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.j(typographyLocal)).title, composer, 0, 0, 131070);
            String status;
            // When allowed is false, blockedCount is the single format argument for
            // page_adblock_blocked, read between W(-1422268418) and p(false); the allowed branch
            // passes its own key to StringConcatKt.j instead.
            if (allowed) {
                status = ActivityExtensions.groupedString(composer, -1422359341, R.string.page_adblock_allowed, composer, false);
            } else {
                composer.W(-1422268418);
                status = ActivityExtensions.formattedString(R.string.page_adblock_blocked, new Object[] { blockedCount }, composer);
                composer.p(false);
            }
            TextStyle statusStyle = ((TextStyles) composer.j(typographyLocal)).body;
            Texts.text(status, null, ((StyleState) composer.j(StyleReader.local)).subtleText, 0L, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer, 0, 0, 131066);
            // This p(true) closes the column opened above, and the one after the switch closes the
            // row, so the switch becomes the row's last child.
            composer.p(true);
            ToggleSwitch.a(enabled, null, null, false, null, composer, 48, 124);
            composer.p(true);
        }
        else {
            // The skip path calls Q instead of emitting anything; the scope update below runs on
            // both paths.
            composer.Q();
        }
        // i20 is built from the four original arguments and changed, not from the dirty mask
        // computed here.
        final t36 r = composer.r();
        if (r != null) {
            r.d = new i20(blockedCount, changed, onToggle, allowed);
        }
    }

    /**
     * Builds the tools menu: ten DialogMenuItem entries passed through ListUtils.C to MenuDialog.e with
     * the dialog_tools_title string and a header lambda built from toggleEnabled, toggleOn, mode
     * and dispatcher. Each item's callback is an f72 holding dispatcher and a distinct byte tag.
     * The third DialogMenuItem argument follows imagesEnabled for the image item, pageLoaded for
     * automation, page watch, save page and cache articles, offlineUrl != null for the auto item,
     * and is true for the rest.
     */
    public static final void OfflineMenu(
        boolean toggleOn, 
        boolean toggleEnabled, 
        int mode, 
        boolean imagesEnabled, 
        boolean pageLoaded, 
        BrowserPresenter dispatcher, 
        String offlineUrl, 
        boolean autoOffline, 
        p53 composer, 
        int changed) {

        // Shared by the save-page, cache-articles and auto-offline items.
        Integer offlineIcon = R.drawable.ic_menu_offline;
        composer.X(-197186452);
        int dirty;
        // A pair the caller already set in changed is taken as it is and that argument is not
        // compared here; only empty pairs are filled from composer checks.
        if ((changed & 6) == 0) {
            dirty = (composer.g(toggleOn) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(toggleEnabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(mode) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.g(imagesEnabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(pageLoaded) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // Bit 0x40000 of changed chooses composer.h over composer.f for the dispatcher
            // comparison.
            dirty |= ((changed & 0x40000) == 0 ? composer.f(dispatcher) : composer.h(dispatcher)) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.f(offlineUrl) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= composer.g(autoOffline) ? 8388608 : 4194304;
        }
        // The lower values for the eight arguments sum to 4793490; with mask 0x492493 the body is
        // skipped only when all eight pairs hold those values and bit 0 is clear.
        if (composer.N(dirty & 1, (dirty & 0x492493) != 4793490)) {
            String title = ActivityExtensions.string(R.string.dialog_tools_title, composer);
            Integer imageIcon = R.drawable.ic_image;
            int dispatcherBits = 0x70000 & dirty;
            // A callback is rebuilt when the dispatcher pair is 131072, or when bit 0x40000 is set
            // and composer.h(dispatcher) is true; the same test is evaluated again for every item.
            int changedImages = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object imagesCallback = composer.K();
            Object empty = ComposerCompanion.empty;
            if (changedImages != 0 || imagesCallback == empty) {
                imagesCallback = new f72(dispatcher, (byte) 17);
                composer.f0(imagesCallback);
            }
            DialogMenuItem showImages = new DialogMenuItem(imageIcon, R.string.data_saver_show_images, imagesEnabled, (Action) imagesCallback, 2);
            Integer desktopIcon = R.drawable.ic_action_desktop;
            int changedDesktop = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object desktopCallback = composer.K();
            if (changedDesktop != 0 || desktopCallback == empty) {
                desktopCallback = new f72(dispatcher, (byte) 18);
                composer.f0(desktopCallback);
            }
            DialogMenuItem toggleDesktop = new DialogMenuItem(desktopIcon, R.string.dialog_toggle_desktop, true, (Action) desktopCallback, 2);
            Integer automationIcon = R.drawable.ic_automation;
            int changedAutomation = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object automationCallback = composer.K();
            if (changedAutomation != 0 || automationCallback == empty) {
                automationCallback = new f72(dispatcher, (byte) 19);
                composer.f0(automationCallback);
            }
            DialogMenuItem automation = new DialogMenuItem(automationIcon, R.string.automation, pageLoaded, (Action) automationCallback, 2);
            Integer pageWatchIcon = R.drawable.ic_page_watch;
            int changedPageWatch = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object pageWatchCallback = composer.K();
            if (changedPageWatch != 0 || pageWatchCallback == empty) {
                pageWatchCallback = new f72(dispatcher, (byte) 20);
                composer.f0(pageWatchCallback);
            }
            DialogMenuItem pageWatch = new DialogMenuItem(pageWatchIcon, R.string.page_watch, pageLoaded, (Action) pageWatchCallback, 2);
            int changedSavePage = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object savePageCallback = composer.K();
            if (changedSavePage != 0 || savePageCallback == empty) {
                savePageCallback = new f72(dispatcher, (byte) 21);
                composer.f0(savePageCallback);
            }
            DialogMenuItem savePage = new DialogMenuItem(offlineIcon, R.string.offline_save_page, pageLoaded, (Action) savePageCallback, 2);
            int changedCacheArticles = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object cacheArticlesCallback = composer.K();
            if (changedCacheArticles != 0 || cacheArticlesCallback == empty) {
                cacheArticlesCallback = new f72(dispatcher, (byte) 22);
                composer.f0(cacheArticlesCallback);
            }
            DialogMenuItem cacheArticles = new DialogMenuItem(offlineIcon, R.string.offline_cache_articles, pageLoaded, (Action) cacheArticlesCallback, 2);
            // Only the title follows autoOffline: the disable string when it is true, the enable
            // string when false.
            int autoTitle = autoOffline ? R.string.offline_auto_disable : R.string.offline_auto_enable;
            boolean hasOfflineUrl = offlineUrl != null;
            int changedAuto = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object autoCallback = composer.K();
            if (changedAuto != 0 || autoCallback == empty) {
                autoCallback = new f72(dispatcher, (byte) 9);
                composer.f0(autoCallback);
            }
            DialogMenuItem autoOfflineItem = new DialogMenuItem(offlineIcon, autoTitle, hasOfflineUrl, (Action) autoCallback, 2);
            Integer screenshotIcon = R.drawable.ic_screenshot;
            int changedScreenshot = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object screenshotCallback = composer.K();
            if (changedScreenshot != 0 || screenshotCallback == empty) {
                screenshotCallback = new f72(dispatcher, (byte) 10);
                composer.f0(screenshotCallback);
            }
            DialogMenuItem screenshot = new DialogMenuItem(screenshotIcon, R.string.long_screenshot, true, (Action) screenshotCallback, 2);
            Integer pdfIcon = R.drawable.ic_export_pdf;
            int changedPdf = dispatcherBits != 131072 && ((dirty & 0x40000) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object pdfCallback = composer.K();
            if (changedPdf != 0 || pdfCallback == empty) {
                pdfCallback = new f72(dispatcher, (byte) 11);
                composer.f0(pdfCallback);
            }
            DialogMenuItem exportPdf = new DialogMenuItem(pdfIcon, R.string.export_pdf, true, (Action) pdfCallback, 2);
            Integer readerIcon = R.drawable.ic_menu_reader;
            // Written as the positive form of the test used for the other items and gives the same
            // result.
            int changedMarkdown = dispatcherBits == 131072 || (dirty & 0x40000) != 0 && composer.h(dispatcher) ? 1 : 0;
            Object markdownCallback = composer.K();
            if (changedMarkdown != 0 || markdownCallback == empty) {
                markdownCallback = new f72(dispatcher, (byte) 12);
                composer.f0(markdownCallback);
            }
            DialogMenuItem exportMarkdown = new DialogMenuItem(readerIcon, R.string.export_markdown, true, (Action) markdownCallback, 2);
            List items = Arrays.asList(new DialogMenuItem[] { showImages, toggleDesktop, automation, pageWatch, savePage, cacheArticles, autoOfflineItem, screenshot, exportPdf, exportMarkdown });
            Function2 header = fi4.P(1482783726, new e20(toggleEnabled, toggleOn, mode, dispatcher), composer);
            List defaultItems = BrowserPresenter.DEFAULT_ACTIONS;
            // dirty >> 9 & 0x380 moves the dispatcher pair from 0x70000 into 0x380, matching
            // dispatcher's third position in this call; 0x30200 adds fixed bits.
            MenuDialog.e(title, items, dispatcher, null, null, header, composer, 0x30200 | dirty >> 9 & 0x380, 24);
        } else {
            composer.Q();
        }
        final t36 r = composer.r();
        if (r != null) {
            r.d = new mg5(toggleOn, toggleEnabled, mode, imagesEnabled, pageLoaded, dispatcher, offlineUrl, autoOffline, changed);
        }
    }

    /**
     * Shows the page_watch_interval menu with three items using the page_watch_hourly,
     * page_watch_every_6_hours and page_watch_daily strings, each with an f72 callback tagged 13,
     * 14 or 15. Only dispatcher is tracked, so dirty & 3 compared with 2 decides skipping.
     */
    public static final void PageWatchIntervalMenu(BrowserPresenter dispatcher, p53 composer, int changed) {
        composer.X(948668519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(dispatcher) : composer.h(dispatcher)) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            String title = ActivityExtensions.string(R.string.page_watch_interval, composer);
            int dispatcherBits = dirty & 0xE;
            // Rebuilt when the dispatcher pair equals 4, or when bit 8 is set and
            // composer.h(dispatcher) is true.
            int changedHourly = dispatcherBits != 4 && ((dirty & 8) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object hourlyCallback = composer.K();
            Object empty = ComposerCompanion.empty;
            if (changedHourly != 0 || hourlyCallback == empty) {
                hourlyCallback = new f72(dispatcher, (byte) 13);
                composer.f0(hourlyCallback);
            }
            DialogMenuItem hourly = new DialogMenuItem(null, R.string.page_watch_hourly, false, (Action) hourlyCallback, 11);
            int changedSixHours = dispatcherBits != 4 && ((dirty & 8) == 0 || !composer.h(dispatcher)) ? 0 : 1;
            Object sixHoursCallback = composer.K();
            if (changedSixHours != 0 || sixHoursCallback == empty) {
                sixHoursCallback = new f72(dispatcher, (byte) 14);
                composer.f0(sixHoursCallback);
            }
            DialogMenuItem everySixHours = new DialogMenuItem(null, R.string.page_watch_every_6_hours, false, (Action) sixHoursCallback, 11);
            int changedDaily = dispatcherBits == 4 || (dirty & 8) != 0 && composer.h(dispatcher) ? 1 : 0;
            Object dailyCallback = composer.K();
            if (changedDaily != 0 || dailyCallback == empty) {
                dailyCallback = new f72(dispatcher, (byte) 15);
                composer.f0(dailyCallback);
            }
            List items = Arrays.asList(new DialogMenuItem[] { hourly, everySixHours, new DialogMenuItem(null, R.string.page_watch_daily, false, (Action) dailyCallback, 11) });
            List defaultItems = BrowserPresenter.DEFAULT_ACTIONS;
            // dirty << 6 & 0x380 lifts the dispatcher pair from 0xE to 0x380, matching
            // dispatcher's third position in MenuDialog.e.
            MenuDialog.e(title, items, dispatcher, null, null, null, composer, 0x200 | dirty << 6 & 0x380, 56);
        } else {
            composer.Q();
        }
        final t36 r = composer.r();
        if (r != null) {
            r.d = new uj0(dispatcher, changed, (byte)5);
        }
    }
}
