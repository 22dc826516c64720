/*
 * Composable content for the update screen, with the branch chosen by kind. Kind 0 draws the full
 * screen; kinds 1 and 2 pass to the activity's renderUpdateCard or renderUpdateState with flags
 * from updateChangedFlags(1). The full screen reads activity.update for version, forced flag and
 * notes, and reads the UpdateState for the title, the state section and whether confirm is
 * enabled. It lays out a padded column: title, current version, an optional forced message,
 * scrollable notes, the state section, and a row of later and confirm buttons. Both button actions
 * are cached in the composer.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.zenveria.app.global.R;
import com.zenveria.app.update.UpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class UpdateContent implements Function2<Object, Object, Object> {
   /**
    * 0 draws the full screen, 1 renders the update card, and any other value renders the state
    * section.
    */
   public final byte kind;
   public final UpdateActivity activity;
   public final UpdateState state;

   public UpdateContent(UpdateState state, UpdateActivity activity) {
      this.kind = 0;
      this.state = state;
      this.activity = activity;
   }

   /**
    * Lets callers pick kind, unlike the two-argument constructor, which fixes it at 0.
    */
   public UpdateContent(UpdateActivity activity, UpdateState state, int flags, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte kind = this.kind;
      UpdateActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      UpdateState state = this.state;
      switch (kind) {
         case 0: {
            p53 composer = (p53) o;
            int changed = (Integer) o1;
            int flags = UpdateActivity.$stable;
            // composer.N gets the low bit of changed and whether changed & 3 differs from 2; e.g.
            // changed 2 gives false, and the else branch calls composer.Q() instead of drawing.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               Modifier modifier = Modifier.Companion;
               Modifier padded = Paddings.paddingAll(modifier, 24.0F);
               MeasurePolicy columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
               int hashCode = Long.hashCode(composer.T);
               CompositionLocalMap locals = composer.l();
               Modifier columnModifier = Closeables.materialize(composer, padded);
               LayoutNodes.factory.getClass();
               // Opens the column node: when composer.S is true, LayoutNodes.factory is passed to
               // k, otherwise i0() is called; the set calls that follow apply policy, locals, hash
               // and modifier.
               composer.Z();
               boolean inserting = composer.S;
               Function0 factory = LayoutNodes.factory;
               if (inserting) {
                  composer.k(factory);
               } else {
                  composer.i0();
               }

               Function2 setPolicy = UiConstants.setMeasurePolicy;
               ProgressIndicator.set(setPolicy, composer, columnPolicy);
               Function2 setLocals = UiConstants.setLocals;
               ProgressIndicator.set(setLocals, composer, locals);
               Integer hash = hashCode;
               Function2 setHash = UiConstants.setKeyHash;
               ProgressIndicator.set(setHash, composer, hash);
               ProgressIndicator.updateKeyHash(composer);
               Function2 setModifier = UiConstants.setModifier;
               ProgressIndicator.set(setModifier, composer, columnModifier);
               // Example: an ApkReady state picks update_ready_title, and any other state picks
               // update_title; both are formatted with update.version.
               int titleRes = state instanceof ApkReady ? R.string.update_ready_title : R.string.update_title;
               UpdateInfo update = activity.update;
               // activity.update must be set before this screen is composed. A null value ends in
               // Checks.throwUninitialized and a throw, and every later re-read repeats this check.
               if (update == null) {
                  Checks.throwUninitialized("update");
                  throw null;
               }

               String title = StringResources_androidKt.stringResource(titleRes, new Object[]{update.version}, composer, 0);
               CompositionLocal typography = TypographyKt.getLocalTypography();
               TextStyle titleStyle = ((Typography) composer.j(typography)).getHeadlineSmall();
               Texts.text(title, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
               Spacers.spacer(composer, ToolScreens.height(modifier, 4.0F));
               // The current-version line is formatted from a fixed literal and tinted with the s
               // field of the gc1.a local.
               String current = StringResources_androidKt.stringResource(R.string.update_current, new Object[]{"1.2.9"}, composer, 0);
               TextStyle bodyStyle = ((Typography) composer.j(typography)).getBodyMedium();
               LocalKey colors = gc1.a;
               Texts.text(current, null, ((ec1) composer.j(colors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
               update = activity.update;
               if (update == null) {
                  Checks.throwUninitialized("update");
                  throw null;
               }

               // The forced message and its 12 spacer appear only for forced updates; both
               // branches call W with their own number and end in p(false).
               if (update.forced) {
                  composer.W(1615749900);
                  Spacers.spacer(composer, ToolScreens.height(modifier, 12.0F));
                  String forceMessage = ActivityExtensions.string(R.string.update_force_message, composer);
                  TextStyle forceStyle = ((Typography) composer.j(typography)).getBodyMedium();
                  Texts.text(forceMessage, null, ((ec1) composer.j(colors)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, forceStyle, composer, 0, 0, 131066);
                  composer.p(false);
               } else {
                  composer.W(1616093938);
                  composer.p(false);
               }

               Spacers.spacer(composer, ToolScreens.height(modifier, 16.0F));
               // W with p(false) below brackets the choice of notes text.
               composer.W(1714704004);
               update = activity.update;
               if (update == null) {
                  Checks.throwUninitialized("update");
                  throw null;
               }

               String notes = update.notes;
               // When the notes are blank, the update_no_notes string is shown instead of
               // the notes.
               String notesText = StringsKt.isBlank(notes) ? ActivityExtensions.string(R.string.update_no_notes, composer) : notes;
               composer.p(false);
               TextStyle notesStyle = ((Typography) composer.j(typography)).getBodyLarge();
               // Notes are capped at a height of 280 and scroll vertically with a remembered
               // scroll state, so long notes scroll within that height.
               Texts.text(notesText, ScrollKt.verticalScroll(ToolScreens.heightInMax(modifier, 280.0F), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, notesStyle, composer, 0, 0, 131068);
               // Draws the section for the current state; this is the same call kind 2 makes with
               // forced flags.
               activity.renderUpdateState(state, composer, 0);
               Spacers.spacer(composer, ToolScreens.height(modifier, 20.0F));
               // Buttons sit at the end of a full-width row, 8 apart and centered vertically.
               var arrangement = ToolScreens.spacedByEnd(8.0F);
               Alignment.Vertical alignment = UiConstants.centerVertically;
               Modifier rowModifier = Sizes.fillMaxWidth(modifier, 1.0F);
               MeasurePolicy rowPolicy = Rows.measurePolicy(arrangement, alignment, composer, 54);
               int rowHashCode = Long.hashCode(composer.T);
               CompositionLocalMap rowLocals = composer.l();
               Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
               composer.Z();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.i0();
               }

               ProgressIndicator.set(setPolicy, composer, rowPolicy);
               ProgressIndicator.set(setLocals, composer, rowLocals);
               // NodeUpdates.applyKeyHash replaces the separate hash set and updateKeyHash pair
               // used for the column.
               NodeUpdates.applyKeyHash(rowHashCode, composer, setHash, composer);
               ProgressIndicator.set(setModifier, composer, rowMaterialized);
               update = activity.update;
               if (update == null) {
                  Checks.throwUninitialized("update");
                  throw null;
               }

               boolean forced = update.forced;
               Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
               // Forced updates cannot be postponed, so the "later" button is left out
               if (!forced) {
                  composer.W(-273098383);
                  // The later action is cached: a new UpdateActions naming the activity's later
                  // method is stored through f0 when composer.h(activity) is true or the slot is
                  // still empty, so recompositions with the same activity reuse it.
                  boolean changedActivity = composer.h(activity);
                  Object laterAction = composer.K();
                  if (changedActivity || laterAction == empty) {
                     UpdateActions task = new UpdateActions(0, activity, UpdateActivity.class, "later", "later()V", 0, (byte) 28);
                     composer.f0(task);
                     laterAction = task;
                  }

                  // The later button's content is ToolScreens.getLaterLabel().
                  ButtonKt.TextButton((Function0) laterAction, null, false, null, null, null, null, null, null, ToolScreens.getLaterLabel(), composer, 805306368, 510);
                  composer.p(false);
               } else {
                  composer.W(-272970570);
                  composer.p(false);
               }

               // The confirm action is cached the same way, naming confirm, and it is built
               // whether or not the later button is shown.
               boolean changedActivity = composer.h(activity);
               Object confirmAction = composer.K();
               if (changedActivity || confirmAction == empty) {
                  UpdateActions task = new UpdateActions(0, activity, UpdateActivity.class, "confirm", "confirm()V", 0, (byte) 29);
                  composer.f0(task);
                  confirmAction = task;
               }

               Function0 confirm = (Function0) confirmAction;
               // Confirm is disabled only while the state is a DownloadingState; ApkReady or any
               // other state leaves it enabled.
               boolean enabled = !(state instanceof DownloadingState);
               update = activity.update;
               if (update == null) {
                  Checks.throwUninitialized("update");
                  throw null;
               }

               // Forced updates have no later button, so confirm gets Sizes.fillMaxWidth(modifier,
               // 1.0F). Otherwise it uses the plain modifier.
               Modifier buttonModifier = update.forced ? Sizes.fillMaxWidth(modifier, 1.0F) : modifier;
               // The button label is an UpdateButtonLabel over state and activity, passed through
               // fi4.P with a fixed key.
               ButtonKt.Button(confirm, buttonModifier, enabled, null, null, null, null, null, null,
                     (Function3) fi4.P(-1771529316, new UpdateButtonLabel(state, activity), composer), composer, 805306368, 504);
               // These two p(true) calls close the row and then the column opened above; their
               // count must match the node starts.
               composer.p(true);
               composer.p(true);
            } else {
               composer.Q();
            }

            return unit;
         }
         // Only checks that the flags argument is a non-null Integer, then renders the update card
         // with flags from updateChangedFlags(1).
         case 1: {
            p53 composer = (p53) o;
            ((Integer) o1).getClass();
            int flags = UpdateActivity.$stable;
            activity.renderUpdateCard(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
         // Any kind other than 0 or 1 lands here and renders the state section with flags from
         // updateChangedFlags(1).
         default: {
            p53 composer = (p53) o;
            ((Integer) o1).getClass();
            int flags = UpdateActivity.$stable;
            activity.renderUpdateState(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return unit;
         }
      }
   }
}
