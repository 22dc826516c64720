package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zenveria.app.global.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The header of one host's group in the offline pages list: the host and its page count. Case 13
 * of the first commit's ScreenContentLambda, moved here (that merged file stays out of the build);
 * its Compose names are renamed in place: Composer2 = Composer, formattedString = stringResource,
 * ThemeTokens.groupTitle = TextStyles.title, ColorSet = the ColorScheme (primary, and
 * surfaceContainerLowest for the group background), TextComposables = Texts.
 */
public final class OfflineGroupHeader implements Function3<Object, Object, Object, Object> {
    public final Object firstCapture;
    public final Object secondCapture;

    public OfflineGroupHeader(Object firstCapture, Object secondCapture) {
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
                String domain = (String) this.firstCapture;
                List pages = (List) this.secondCapture;
                Object cc = arg0;
                Composer c = p53.wrap(arg1);
                int i = (Integer) arg2;
                cc.getClass();
                if (c.shouldExecute(i & 1, (i & 0x11) != 16)) {
                    // The header is formatted from the domain and the page count, e.g. 3 for a
                    // three-page group.
                    String title = StringResources_androidKt.stringResource(R.string.offline_group, new Object[]{domain, pages.size()}, p53.unwrap(c), 0);
                    androidx.compose.ui.text.TextStyle fontFamily = ((TextStyles) c.consume(Typographies.local)).title;
                    ColorScheme colors = (ColorScheme) p53.unwrap(c).consume(ColorSchemeKt.getLocalColorScheme());
                    long thumbURL = ComposeCalls.primary(colors);
                    Modifier modifier = ComposeCalls.padding(ComposeCalls.background(Sizes.fillMaxWidth(Modifier.Companion, 1.0f),
                            ComposeCalls.surfaceContainerLowest(colors), ShapeDefaults.rectangle), 16f, 8f, 16f, 8f);
                    Texts.text(title, modifier, thumbURL, 0L, null, 0L, null, 0L, 0, false, 0, 0, fontFamily, c, 0, 0, 131064);
                } else {
                    c.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
