/*
 * Resolves this app's layout resources and their root-view tags to binding classes. getDataBinder
 * turns a layout id into a small code through layoutIdToCode, checks the root view's tag against
 * the one string expected for that layout, and builds the matching binding. getLayoutId goes the
 * other way, from tag to layout id, through InnerLayoutIdLookup. convertBrIdToString names
 * bindable property ids through InnerBrLookup, and collectDependencies returns the base adapters
 * mapper as the single dependency. The tables repeat the same layouts, so a new layout needs an
 * entry in layoutIdToCode, a case in the switch and an entry in InnerLayoutIdLookup.
 */
package com.melrarel.appbackup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ActivityMainBinding;
import app.databinding.ActivitySettingBinding;
import app.databinding.AppDetailBindingImpl;
import app.databinding.AppInfoBindingImpl;
import app.databinding.ExitAdsBindingImpl;
import app.databinding.DialogFeedbackBindingImpl;
import app.databinding.DialogRateBindingImpl;
import app.databinding.FragmentAppBackBindingImpl;
import app.databinding.FragmentAppRestoreBindingImpl;
import app.databinding.FragmentGoogleDriveBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.ImageTextDetailItemBindingImpl;
import app.databinding.AppIconItemBindingImpl;
import app.databinding.ItemPermissionBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.BottomSheetAppBackupBindingImpl;
import app.databinding.BottomSheetCloudBindingImpl;
import app.databinding.BottomSheetRestoreBindingImpl;
import app.databinding.SettingBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout resource id to switch code, 1 to 19. SparseIntArray.get returns 0 for an absent key, so
   * the codes start at 1 and getDataBinder reads 0 as a layout this mapper does not know. The
   * initial capacity of 19 matches the number of entries.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(19);

  // Maps each layout resource to the index used by the binding switch below
  static {
    layoutIdToCode.put(R.layout.activity_main, 1);
    layoutIdToCode.put(R.layout.activity_setting, 2);
    layoutIdToCode.put(R.layout.app_detail, 3);
    layoutIdToCode.put(R.layout.app_detail_header, 4);
    layoutIdToCode.put(R.layout.dialog_exit_app, 5);
    layoutIdToCode.put(R.layout.dialog_feedback, 6);
    layoutIdToCode.put(R.layout.dialog_rate, 7);
    layoutIdToCode.put(R.layout.fragment_app_back, 8);
    layoutIdToCode.put(R.layout.fragment_app_restore, 9);
    layoutIdToCode.put(R.layout.fragment_google_drive, 10);
    layoutIdToCode.put(R.layout.item_app_backup, 11);
    layoutIdToCode.put(R.layout.item_app_restore, 12);
    layoutIdToCode.put(R.layout.item_cloud, 13);
    layoutIdToCode.put(R.layout.item_permission, 14);
    layoutIdToCode.put(R.layout.toolbar, 15);
    layoutIdToCode.put(R.layout.view_bottomsheet_appbackup, 16);
    layoutIdToCode.put(R.layout.view_bottomsheet_cloud, 17);
    layoutIdToCode.put(R.layout.view_bottomsheet_restore, 18);
    layoutIdToCode.put(R.layout.view_setting, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly one dependency, the library's base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and null-checked before the switch, so an untagged root fails with
      // RuntimeException for every known layout, whichever case it would reach.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same key that InnerLayoutIdLookup maps back
      // to that layout, so the two must change together.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/app_detail_0".equals(tag)) {
            return new AppDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_detail is invalid. Received: " + tag);
        }
        // Binding class names do not always follow layout names: app_detail_header builds
        // AppInfoBindingImpl, dialog_exit_app builds ExitAdsBindingImpl and item_cloud builds
        // AppIconItemBindingImpl.
        case  4: {
          if ("layout/app_detail_header_0".equals(tag)) {
            return new AppInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_detail_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/dialog_exit_app_0".equals(tag)) {
            return new ExitAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_app is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/dialog_rate_0".equals(tag)) {
            return new DialogRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_app_back_0".equals(tag)) {
            return new FragmentAppBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_back is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_app_restore_0".equals(tag)) {
            return new FragmentAppRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_restore is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_google_drive_0".equals(tag)) {
            return new FragmentGoogleDriveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_drive is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_app_backup_0".equals(tag)) {
            // item_app_backup and item_app_restore bind to ImageTextItemBindingImpl and
            // ImageTextDetailItemBindingImpl respectively.
            return new ImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_backup is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_app_restore_0".equals(tag)) {
            return new ImageTextDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_app_restore is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_cloud_0".equals(tag)) {
            return new AppIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cloud is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_permission_0".equals(tag)) {
            return new ItemPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/view_bottomsheet_appbackup_0".equals(tag)) {
            return new BottomSheetAppBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottomsheet_appbackup is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/view_bottomsheet_cloud_0".equals(tag)) {
            return new BottomSheetCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottomsheet_cloud is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/view_bottomsheet_restore_0".equals(tag)) {
            return new BottomSheetRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottomsheet_restore is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/view_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIdToCode has no entry for the id, because every case either returns
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this app is bound from several root views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing key comes back as null and must be checked before
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder, so its table is filled when sKeys is first read rather than when the outer
   * class loads.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(5);

    static {
      // Id 0 is "_all"; ids 1 to 4 name the bindable properties used by this app's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "granted");
      sKeys.put(2, "showDetails");
      sKeys.put(3, "appInfo");
      sKeys.put(4, "permissionInfo");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder; like InnerBrLookup, it is filled on first use of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/app_detail_0", R.layout.app_detail);
      sKeys.put("layout/app_detail_header_0", R.layout.app_detail_header);
      sKeys.put("layout/dialog_exit_app_0", R.layout.dialog_exit_app);
      sKeys.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      sKeys.put("layout/dialog_rate_0", R.layout.dialog_rate);
      sKeys.put("layout/fragment_app_back_0", R.layout.fragment_app_back);
      sKeys.put("layout/fragment_app_restore_0", R.layout.fragment_app_restore);
      sKeys.put("layout/fragment_google_drive_0", R.layout.fragment_google_drive);
      sKeys.put("layout/item_app_backup_0", R.layout.item_app_backup);
      sKeys.put("layout/item_app_restore_0", R.layout.item_app_restore);
      sKeys.put("layout/item_cloud_0", R.layout.item_cloud);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_bottomsheet_appbackup_0", R.layout.view_bottomsheet_appbackup);
      sKeys.put("layout/view_bottomsheet_cloud_0", R.layout.view_bottomsheet_cloud);
      sKeys.put("layout/view_bottomsheet_restore_0", R.layout.view_bottomsheet_restore);
      sKeys.put("layout/view_setting_0", R.layout.view_setting);
    }
  }
}
