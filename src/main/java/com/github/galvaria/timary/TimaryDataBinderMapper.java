/*
 * Maps layout resource ids to data binding objects for the app's screens and list views, acting as
 * the DataBinderMapper that data binding queries. A static table turns each of nineteen layout
 * resource ids into a local constant from 1 to 19. getDataBinder switches on that constant, checks
 * the root view's tag against the one string expected for that layout, and constructs the matching
 * binding class over the view. Layouts missing from the table yield null rather than an error,
 * while a known layout with a missing or wrong tag throws. The mapper also names one dependency
 * mapper from the base adapters library, and it resolves nothing by tag string or BR id.
 */
package com.github.galvaria.timary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup reads only the static table, so one instance can serve
 * every call.
 */
public class TimaryDataBinderMapper extends DataBinderMapper {

    /**
     * Local layout constants start at 1, never 0, because SparseIntArray.get returns 0 for a
     * missing key and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_ACTIVITYCOMPLETE = 1;

    private static final int LAYOUT_ACTIVITYMAIN = 2;

    private static final int LAYOUT_ACTIVITYREAD = 3;

    private static final int LAYOUT_ACTIVITYSPLASH = 4;

    private static final int LAYOUT_ACTIVITYSTORE = 5;

    private static final int LAYOUT_ACTIVITYWRITE = 6;

    private static final int LAYOUT_FRAGMENTARCHIVE = 7;

    private static final int LAYOUT_FRAGMENTHOME = 8;

    private static final int LAYOUT_FRAGMENTSETTING = 9;

    private static final int LAYOUT_VIEWARCHIVE = 10;

    private static final int LAYOUT_VIEWCAPSULEARCHIVE = 11;

    private static final int LAYOUT_VIEWCAPSULECLOSE = 12;

    private static final int LAYOUT_VIEWCAPSULEOPEN = 13;

    private static final int LAYOUT_VIEWHOMEHEADER = 14;

    private static final int LAYOUT_VIEWSETTINGDEEPLINE = 15;

    private static final int LAYOUT_VIEWSETTINGLINE = 16;

    private static final int LAYOUT_VIEWSETTINGSWITCH = 17;

    private static final int LAYOUT_VIEWSETTINGTITLE = 18;

    private static final int LAYOUT_VIEWSTORE = 19;

    /**
     * Keys are R.layout resource ids and values are the local constants above. The initial
     * capacity of 19 matches the nineteen entries put in the static block, so filling it needs no
     * growth.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

    static {
        // Each constant is put here once. A constant declared above but never put here could not
        // be reached by the switch, since the lookup would give 0 for its layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_complete, LAYOUT_ACTIVITYCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_read, LAYOUT_ACTIVITYREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_store, LAYOUT_ACTIVITYSTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.activity_write, LAYOUT_ACTIVITYWRITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.fragment_archive, LAYOUT_FRAGMENTARCHIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_archive, LAYOUT_VIEWARCHIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_capsule_archive, LAYOUT_VIEWCAPSULEARCHIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_capsule_close, LAYOUT_VIEWCAPSULECLOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_capsule_open, LAYOUT_VIEWCAPSULEOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_home_header, LAYOUT_VIEWHOMEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_setting_deep_line, LAYOUT_VIEWSETTINGDEEPLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_setting_line, LAYOUT_VIEWSETTINGLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_setting_switch, LAYOUT_VIEWSETTINGSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_setting_title, LAYOUT_VIEWSETTINGTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.github.galvaria.timary.R.layout.view_store, LAYOUT_VIEWSTORE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown ids give 0. For example, R.layout.view_store gives 19, which selects the
        // LAYOUT_VIEWSTORE case, while an id for a layout absent from the table gives 0 and the
        // method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch, so a null tag on any known layout fails with
            // RuntimeException rather than with the IllegalArgumentException of the cases.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag "layout/<layout name>_0" on the root view and
            // builds one binding class over it. For example, tag "layout/view_store_0" for
            // view_store returns a StoreBindingImpl, while tag "layout/view_store_1" reaches the
            // throw, which quotes the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCOMPLETE: {
                    if ("layout/activity_complete_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.LogoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.MainActivityBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYREAD: {
                    if ("layout/activity_read_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.ReadActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTORE: {
                    if ("layout/activity_store_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.WriteStoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_store is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWRITE: {
                    if ("layout/activity_write_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.WriteContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_write is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTARCHIVE: {
                    if ("layout/fragment_archive_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.ArchiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.ActivityMainBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSETTING: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SettingsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWARCHIVE: {
                    if ("layout/view_archive_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.CapsuleContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_archive is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCAPSULEARCHIVE: {
                    if ("layout/view_capsule_archive_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.CapsuleArchiveBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_capsule_archive is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCAPSULECLOSE: {
                    if ("layout/view_capsule_close_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.CapsuleCloseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_capsule_close is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCAPSULEOPEN: {
                    if ("layout/view_capsule_open_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.CapsuleOpenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_capsule_open is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWHOMEHEADER: {
                    if ("layout/view_home_header_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.HomeHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_home_header is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGDEEPLINE: {
                    if ("layout/view_setting_deep_line_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SettingDeepLineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_deep_line is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGLINE: {
                    if ("layout/view_setting_line_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SettingLineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_line is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGSWITCH: {
                    if ("layout/view_setting_switch_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SettingSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_switch is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSETTINGTITLE: {
                    if ("layout/view_setting_title_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.SettingTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_setting_title is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSTORE: {
                    if ("layout/view_store_0".equals(tag)) {
                        return new com.github.galvaria.timary.binding.StoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_store is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the id is not in the table, because every known id either returns a
        // binding or throws inside its case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so the views[0] access below is
        // always in range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, only the first view's tag is checked, and only for null; its
            // value is not compared with any expected string.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout here maps to a binding built from several root views, so every path through
        // this method that does not throw returns null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single dependency added next. A new list is built on each call,
        // so a caller changing it does not affect later results.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Every tag, including null, gives 0, since the argument is never read.
     */
    @Override
    public int getLayoutId(String tag) {
        // Layouts are only bound by resource id here; 0 tells the merged mapper the tag is not ours.
        return 0;
    }

    /**
     * Every localId gives null, since the argument is never read.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The variable ids have no BR class with names.
        return null;
    }
}
