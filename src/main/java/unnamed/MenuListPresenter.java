/*
 * Shows a menu as a list and opens submenus in dialogs. Each dialog is backed by a nested
 * presenter of the same class. initForMenu binds the MenuModel and refreshes the lazily created
 * adapter. A tap goes from onItemClick through the adapter to the menu's performItemAction.
 * onSubMenuSelected builds a dialog whose helper object serves as the nested presenter's callback
 * and as its click, key and dismiss listener. View hierarchy state of the list is saved and
 * restored under one Bundle key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class MenuListPresenter implements MenuViewPresenter, AdapterView.OnItemClickListener {
    public Context context;
    public LayoutInflater inflater;
    /**
     * The menu this presenter displays, set in initForMenu; onItemClick depends on it being set
     * first.
     */
    public MenuModel menuBuilder;
    /**
     * Created on demand in onSubMenuSelected; refresh calls skip it while it is null.
     */
    public MenuListAdapter adapter;
    public PresenterCallback callback;
    /**
     * Used only for saving and restoring hierarchy state; it stays null until assigned elsewhere.
     */
    public ExpandedMenuView listView;

    public MenuListPresenter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override // unnamed.MenuViewPresenter
    public final boolean expandItem(MenuItemModel item) {
        return false;
    }

    @Override // unnamed.MenuViewPresenter
    public final void setCallback(PresenterCallback callback) {
        throw null;
    }

    @Override // unnamed.MenuViewPresenter
    public final boolean collapseItem(MenuItemModel item) {
        return false;
    }

    @Override // unnamed.MenuViewPresenter
    public final boolean flagActionItems() {
        return false;
    }

    @Override // unnamed.MenuViewPresenter
    public final int getId() {
        return 0;
    }

    @Override // unnamed.MenuViewPresenter
    public final void initForMenu(Context context, MenuModel menu) {
        Context currentContext = this.context;
        // The context is replaced only when one was already set. An inflater that already exists
        // is kept rather than rebuilt for the new context.
        if (currentContext != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menuBuilder = menu;
        MenuListAdapter adapter = this.adapter;
        // Refreshes an existing adapter so the list reflects the newly bound menu.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override // unnamed.MenuViewPresenter
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        PresenterCallback callback = this.callback;
        // Forwards the close notice so the owner can react. Without a callback, closing is silent.
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override // unnamed.MenuViewPresenter
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The parcelable must be the Bundle produced by onSaveInstanceState; anything else fails
        // the cast. The listView must exist whenever saved state is found.
        SparseArray sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.listView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override // unnamed.MenuViewPresenter
    public final Parcelable onSaveInstanceState() {
        // With no list view there is nothing to save, so null is returned instead of an empty
        // Bundle.
        if (this.listView == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> container = new SparseArray<>();
        ExpandedMenuView expandedMenuView = this.listView;
        if (expandedMenuView != null) {
            expandedMenuView.saveHierarchyState(container);
        }
        // Saved under the same key that onRestoreInstanceState reads back.
        bundle.putSparseParcelableArray("android:menu:list", container);
        return bundle;
    }

    @Override // unnamed.MenuViewPresenter
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        boolean hasVisibleItems = subMenu.hasVisibleItems();
        Context context = subMenu.context;
        // A submenu with no visible items opens no dialog and reports that it did not handle the
        // selection.
        if (!hasVisibleItems) {
            return false;
        }
        SubMenuDialogHelper helper = new SubMenuDialogHelper();
        helper.subMenu = subMenu;
        DialogBuilder builder = new DialogBuilder(context);
        Context builderContext = builder.getContext();
        // The nested presenter uses the dialog builder's context so its rows are inflated in the
        // dialog's theme. Its callback is the helper, so closing the dialog reaches the helper.
        MenuListPresenter presenter = new MenuListPresenter(builderContext);
        helper.presenter = presenter;
        presenter.callback = helper;
        // Registering the presenter with the submenu may run initForMenu on it before its adapter
        // is read below.
        subMenu.addMenuPresenter(presenter, context);
        MenuListPresenter dialogPresenter = helper.presenter;
        MenuListAdapter adapter = dialogPresenter.adapter;
        // Creates the nested adapter only if registration did not already create one.
        if (adapter == null) {
            adapter = new MenuListAdapter(dialogPresenter);
            dialogPresenter.adapter = adapter;
        }
        builder.params.adapter = adapter;
        builder.params.onClickListener = helper;
        View headerView = subMenu.headerView;
        // A custom header view replaces the icon and title; only without one are the header icon
        // and title used.
        if (headerView != null) {
            builder.params.customTitleView = headerView;
        } else {
            builder.params.icon = subMenu.headerIcon;
            builder.setTitle(subMenu.headerTitle);
        }
        builder.params.onKeyListener = helper;
        (helper.dialog = builder.create()).setOnDismissListener(helper);
        WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
        // The window is typed as a dialog attached to an application window, and
        // FLAG_ALT_FOCUSABLE_IM is added. Both are set before show() so they apply when the window
        // is shown.
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        helper.dialog.show();
        PresenterCallback callback = this.callback;
        if (callback != null) {
            // The selection counts as handled once the dialog is shown, whether or not an outer
            // callback is told about the opened submenu.
            callback.onOpenSubMenu(subMenu);
            return true;
        }
        return true;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Maps the tapped row to its menu item through the adapter, so the adapter and menuBuilder
        // must both be set before clicks arrive.
        this.menuBuilder.performItemAction(this.adapter.getItem(position), this, 0);
    }

    @Override // unnamed.MenuViewPresenter
    public final void updateMenuView(boolean cleared) {
        MenuListAdapter adapter = this.adapter;
        if (adapter != null) {
            // The cleared flag is ignored; the whole list is simply refreshed.
            adapter.notifyDataSetChanged();
        }
    }
}
