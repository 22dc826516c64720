package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;

import com.zenveria.app.global.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The image viewer bar's menu: one item (open with) that hands the shown uri to the callback and
 * closes the menu. Moved from ComposeContentLambda2 (case 6; that merged file stays out of the
 * build), with its names renamed in place (u33 = Callback2, r05 = MutableState, rc1 = ColumnScope,
 * p53 = Composer, l20.uriItemText = the item's label, qi.b = DropdownItems.item).
 */
public final class ImageViewerMenuItem implements Function3<Object, Object, Object, Object> {
    public final Object secondary;
    public final Object primary;
    public final Object tertiary;

    public ImageViewerMenuItem(Object obj, Object obj2, Object obj3) {
        this.secondary = obj;
        this.primary = obj2;
        this.tertiary = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object composerEmpty = ComposerCompanion.empty;
        Unit unit2 = Unit.INSTANCE;
        Object obj4 = this.tertiary;
        Object obj6 = this.primary;
        Object obj5 = this.secondary;
                Callback2 callback2 = (Callback2) obj5;
                Uri uri = (Uri) obj6;
                MutableState mutableState6 = (MutableState) obj4;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer6 = p53.wrap(obj2);
                int intValue6 = (Integer) obj3;
                columnScope.getClass();
                if (!composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.skipToGroupEnd();
                    return unit2;
                }
                Object itemText = new PageMenuLabels.MenuLabel(R.string.viewer_open_with);
                // The click lambda is rebuilt when the callback or the Uri changes. A change in
                // mutableState6 alone keeps the previous lambda.
                boolean changed24 = composer6.changed(callback2) | composer6.changedInstance(uri);
                Object rememberedValue25 = composer6.rememberedValue();
                if (changed24 || rememberedValue25 == composerEmpty) {
                    rememberedValue25 = new UriMenuAction(callback2, uri, mutableState6, (byte) 12);
                    composer6.updateRememberedValue(rememberedValue25);
                }
                DropdownItems.item(itemText, (Function0) rememberedValue25, null, null, null, false, null, null, composer6, 6, 508);
                return unit2;
    }
}
