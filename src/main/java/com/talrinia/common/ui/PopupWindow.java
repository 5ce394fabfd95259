/*
 * Builds and immediately shows a themed PopupMenu for an item's actions, then routes each menu
 * selection to a PropertyActionsListener callback. The constructor does all the work: initViews
 * wraps the context in the popup style, forces icons on, inflates the menu, recolors the delete
 * entry and its icon by activation state, wires the click routing and finally shows the popup.
 * Because the popup is shown during construction, hideShowItem can only change visibility on the
 * menu that is already displayed.
 */
package com.talrinia.common.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.talrinia.common.interfaces.PropertyActionsListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.res.ColorRes;
import app.res.IdRes;
import res.Product;
import app.res.ResourceIds;

public class PopupWindow {

    private PopupMenu popup;
    private PropertyActionsListener onMenuItemClickListener;
    private int layoutResource;

    public PopupWindow(Context context, int layoutResource, View anchor, boolean isActivate, PropertyActionsListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        this.layoutResource = layoutResource;
        initViews(context, anchor, isActivate);
    }

    private void initViews(Context context, View anchor, boolean isActivate) {

        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, Product.popupMenuStyle);
        popup = new PopupMenu(wrapper, anchor);
        // Force the popup to show the menu item icons via its internal helper
        try {
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    // Only the first matching field is used.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(layoutResource, popup.getMenu());
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            // The delete entry is found by comparing its title, ignoring case, with the localized
            // delete string, so a renamed title in the menu resource would not match. Every
            // matching item is recolored.
            if (item.getTitle().toString().equalsIgnoreCase(context.getResources().getString(ResourceIds.delete))) {
                SpannableString s = new SpannableString(context.getResources().getString(ResourceIds.delete));
                // An active item gets the normal title color and an inactive one the delete color,
                // spanned over the whole title.
                s.setSpan(new ForegroundColorSpan(
                        isActivate ?
                                context.getResources().getColor(ColorRes.colorTitle) : context.getResources().getColor(ColorRes.colorDelete)),
                        0,
                        s.length(),
                        0);
                item.setTitle(s);
                deleteEnable(item, context, isActivate);
            }
        }
        // Each known item id maps to one listener callback, and a null listener simply drops the
        // click. Returning true marks every click as handled, including ids not listed here.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == IdRes.share) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onShareItemClick();
                } else if (itemId == IdRes.edit) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onEditItemClick();
                } else if (itemId == IdRes.deactivate) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onDeActivateItemClick();
                } else if (itemId == IdRes.activate) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onActivateItemClick();
                } else if (itemId == IdRes.upload) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onUploadItemClick();
                } else if (itemId == IdRes.delete) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onDeleteItemClick();
                } else if (itemId == IdRes.publish) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onPublishItemClick();
                } else if (itemId == IdRes.hide) {
                    if (onMenuItemClickListener != null)
                        onMenuItemClickListener.onHideItemClick();
                }

                return true;
            }
        });
        popup.show();
    }

    /**
     * Tints the icon in the delete color only when isActivate is false; an active item keeps its
     * inflated icon color.
     */
    public void deleteEnable(MenuItem item, Context context, boolean isActivate) {
        if (item != null) {
            if (!isActivate) {
                // On API 26 and above the item's icon tint list is set; older versions tint the
                // icon drawable directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    item.setIconTintList(ColorStateList.valueOf(context.getResources().getColor(ColorRes.colorDelete)));
                } else {
                    item.getIcon().setTint(context.getResources().getColor(ColorRes.colorDelete));
                }
            }

        }
    }

    /**
     * Sets visibility on the first item whose title equals name, ignoring case; later items with
     * the same title are left unchanged. It does nothing when no title matches.
     */
    public void hideShowItem(String name, boolean show) {
        if (popup == null) return;
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).getTitle().toString().equalsIgnoreCase(name)) {
                popup.getMenu().getItem(i).setVisible(show);
                break;
            }
        }
    }
}
