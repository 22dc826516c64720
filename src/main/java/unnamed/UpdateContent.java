package unnamed;

import com.zenveria.app.global.R;
import com.zenveria.app.update.UpdateActivity;

/**
 * Composable body for the update screen. kind picks what n draws: 0 draws the full update layout,
 * 1 calls renderUpdateCard, and any other value calls renderUpdateState.
 */
public final class UpdateContent implements i43 {
   public final byte kind;
   public final UpdateActivity activity;
   public final UpdateState state;

   /**
    * This constructor always sets kind 0, so n draws the full update layout.
    */
   public UpdateContent(UpdateState state, UpdateActivity activity) {
      this.kind = 0;
      this.state = state;
      this.activity = activity;
   }

   /**
    * flags is not stored. Only kind decides which branch n takes.
    */
   public UpdateContent(UpdateActivity activity, UpdateState state, int flags, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object n(Object o, Object o1) {
      byte kind = this.kind;
      UpdateActivity activity = this.activity;
      q28 unit = q28.a;
      UpdateState state = this.state;
      switch (kind) {
         case 0: {
            p53 composer = (p53) o;
            int changed = (Integer) o1;
            int flags = UpdateActivity.NO_FLAGS;
            // The body runs only when composer.N returns true, where the second argument is
            // (changed & 3) != 2. Otherwise composer.Q is called instead.
            if (composer.N(changed & 1, (changed & 3) != 2)) {
               tv4 modifier = ColorPalette.X;
               tv4 padded = BrowserAction.H(modifier, 24.0F);
               qc1 columnPolicy = oc1.a(l20.columnArrangement, Rect4.t0, composer, 0);
               int hashCode = Long.hashCode(composer.T);
               im5 locals = composer.l();
               tv4 columnModifier = kq8.L(composer, padded);
               hg1.i.getClass();
               // The column node is created with factory while composer.S is set and reused
               // otherwise. The setters below must run after this step, so policy, locals, hash
               // and modifier land on that node.
               composer.Z();
               boolean inserting = composer.S;
               ex3 factory = s14.X0;
               if (inserting) {
                  composer.k(factory);
               } else {
                  composer.i0();
               }

               rf1 setPolicy = Rect4.L0;
               ProgressIndicator.J(setPolicy, composer, columnPolicy);
               rf1 setLocals = Rect4.K0;
               ProgressIndicator.J(setLocals, composer, locals);
               Integer hash = hashCode;
               rf1 setHash = Rect4.M0;
               ProgressIndicator.J(setHash, composer, hash);
               ProgressIndicator.H(composer);
               rf1 setModifier = Rect4.J0;
               ProgressIndicator.J(setModifier, composer, columnModifier);
               // Only UpdateReadyState gets the ready title. Both title strings are formatted with
               // the update's version.
               int titleRes = state instanceof UpdateReadyState ? R.string.update_ready_title : R.string.update_title;
               UpdateInfo update = activity.update;
               // activity.update must be set before this screen is composed. A null value ends in
               // ku3.u0 and a throw, and every later re-read repeats this check.
               if (update == null) {
                  ku3.u0("update");
                  throw null;
               }

               String title = ActivityExtensions.N(titleRes, new Object[]{update.version}, composer);
               sd2 typography = e18.a;
               SortOrder titleStyle = ((c18) composer.j(typography)).f;
               ko7.b(title, null, 0L, 0L, j03.i0, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
               c03.e(composer, SizeModifiers.e(modifier, 4.0F));
               // The current version shown is the fixed string "1.2.9".
               String current = ActivityExtensions.N(R.string.update_current, new Object[]{"1.2.9"}, composer);
               SortOrder bodyStyle = ((c18) composer.j(typography)).k;
               sd2 colors = StyleReader.a;
               ko7.b(current, null, ((StyleState) composer.j(colors)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
               update = activity.update;
               if (update == null) {
                  ku3.u0("update");
                  throw null;
               }

               if (update.forced) {
                  // Each branch opens its own group with a distinct key and closes it right away.
                  // Both branches must open and close exactly one group, so the structure stays
                  // the same across recompositions.
                  composer.W(1615749900);
                  c03.e(composer, SizeModifiers.e(modifier, 12.0F));
                  String forceMessage = ActivityExtensions.M(R.string.update_force_message, composer);
                  SortOrder forceStyle = ((c18) composer.j(typography)).k;
                  ko7.b(forceMessage, null, ((StyleState) composer.j(colors)).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, forceStyle, composer, 0, 0, 131066);
                  composer.p(false);
               } else {
                  composer.W(1616093938);
                  composer.p(false);
               }

               c03.e(composer, SizeModifiers.e(modifier, 16.0F));
               composer.W(1714704004);
               update = activity.update;
               if (update == null) {
                  ku3.u0("update");
                  throw null;
               }

               String notes = update.notes;
               // When m47.C0 is true for the notes, the update_no_notes string is shown instead of
               // the notes.
               String notesText = m47.C0(notes) ? ActivityExtensions.M(R.string.update_no_notes, composer) : notes;
               composer.p(false);
               SortOrder notesStyle = ((c18) composer.j(typography)).j;
               ko7.b(notesText, yq0.X(SizeModifiers.g(modifier, 0.0F, 280.0F, 1), yq0.P(composer), true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, notesStyle, composer, 0, 0, 131068);
               activity.renderUpdateState(state, composer, 0);
               c03.e(composer, SizeModifiers.e(modifier, 20.0F));
               yt arrangement = new yt(8.0F, true, new Checks2((byte) 6));
               b70 alignment = Rect4.r0;
               tv4 rowModifier = SizeModifiers.d(modifier, 1.0F);
               sb6 rowPolicy = rb6.a(arrangement, alignment, composer, 54);
               int rowHashCode = Long.hashCode(composer.T);
               im5 rowLocals = composer.l();
               tv4 rowMaterialized = kq8.L(composer, rowModifier);
               composer.Z();
               if (composer.S) {
                  composer.k(factory);
               } else {
                  composer.i0();
               }

               ProgressIndicator.J(setPolicy, composer, rowPolicy);
               ProgressIndicator.J(setLocals, composer, rowLocals);
               FormatUtils.v(rowHashCode, composer, setHash, composer);
               ProgressIndicator.J(setModifier, composer, rowMaterialized);
               update = activity.update;
               if (update == null) {
                  ku3.u0("update");
                  throw null;
               }

               boolean forced = update.forced;
               ComposerEmpty empty = ComposerCompanion.a;
               // Forced updates cannot be postponed, so the "later" button is left out
               if (!forced) {
                  composer.W(-273098383);
                  // The later action is cached in the composer slot. It is rebuilt only when
                  // activity changed or the slot holds the empty marker, so recompositions pass
                  // the same instance.
                  boolean changedActivity = composer.h(activity);
                  Object laterAction = composer.K();
                  if (changedActivity || laterAction == empty) {
                     ActivityActionTask task = new ActivityActionTask(0, activity, UpdateActivity.class, "later", "later()V", 0, (byte) 28);
                     composer.f0(task);
                     laterAction = task;
                  }

                  ju3.Z((ComposableFunction2) (ComposableFunction) laterAction, null, false, null, null, null, ComposableLambdas.C, composer, 805306368, 510);
                  composer.p(false);
               } else {
                  composer.W(-272970570);
                  composer.p(false);
               }

               boolean changedActivity = composer.h(activity);
               Object confirmAction = composer.K();
               if (changedActivity || confirmAction == empty) {
                  ActivityActionTask task = new ActivityActionTask(0, activity, UpdateActivity.class, "confirm", "confirm()V", 0, (byte) 29);
                  composer.f0(task);
                  confirmAction = task;
               }

               ComposableFunction confirm = (ComposableFunction) confirmAction;
               // Confirm is disabled while state is UpdateBusyState.
               boolean enabled = !(state instanceof UpdateBusyState);
               update = activity.update;
               if (update == null) {
                  ku3.u0("update");
                  throw null;
               }

               // Forced updates have no later button, so confirm gets SizeModifiers.d(modifier,
               // 1.0F). Otherwise it uses the plain modifier.
               tv4 buttonModifier = update.forced ? SizeModifiers.d(modifier, 1.0F) : modifier;
               ju3.H((ComposableFunction2) confirm, buttonModifier, enabled, null, null, null, null, null,
                     ComposableLambdas.P(-1771529316, new ScreenContentLambda(state, activity, (byte) 20), composer), composer, 805306368, 504);
               // These two closes end the row and then the column, mirroring the order in which
               // they were opened.
               composer.p(true);
               composer.p(true);
            } else {
               composer.Q();
            }

            return unit;
         }
         case 1: {
            p53 composer = (p53) o;
            ((Integer) o1).getClass();
            int flags = UpdateActivity.NO_FLAGS;
            activity.renderUpdateCard(state, composer, ColorUtils.f0(1));
            return unit;
         }
         default: {
            p53 composer = (p53) o;
            ((Integer) o1).getClass();
            int flags = UpdateActivity.NO_FLAGS;
            activity.renderUpdateState(state, composer, ColorUtils.f0(1));
            return unit;
         }
      }
   }
}
