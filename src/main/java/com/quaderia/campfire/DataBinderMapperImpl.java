/*
 * Maps this module's data-binding layouts to their binding classes for the androidx
 * DataBinderMapper. A layout id is first turned into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string then picks the exact binding class, so
 * activity_test, which has a landscape variant, yields a different class for each variant.
 * getLayoutId runs the other way, from tag string to layout id, and convertBrIdToString turns
 * variable id 0 into "_all". Layout ids not listed here get null, and collectDependencies names
 * two further mappers.
 */
package com.quaderia.campfire;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaderia.campfire.databinding.ActivityCustomizeEqualizerBindingImpl;
import com.quaderia.campfire.databinding.ActivityLinkToBluetoothBindingImpl;
import com.quaderia.campfire.databinding.ActivityMainBindingImpl;
import com.quaderia.campfire.databinding.ActivityPairTutorialBindingImpl;
import com.quaderia.campfire.databinding.ActivityTestBindingImpl;
import com.quaderia.campfire.databinding.ActivityTestBindingLandImpl;
import com.quaderia.campfire.databinding.DialogOrderOptionBindingImpl;
import com.quaderia.campfire.databinding.FragementUpdateFailedBindingImpl;
import com.quaderia.campfire.databinding.FragmentHomepageBindingImpl;
import com.quaderia.campfire.databinding.FragmentMoreBindingImpl;
import com.quaderia.campfire.databinding.FragmentSearchBluetoothBindingImpl;
import com.quaderia.campfire.databinding.FragmentSearchingFailedBindingImpl;
import com.quaderia.campfire.databinding.FragmentSettingsBindingImpl;
import com.quaderia.campfire.databinding.ItemAudioFormatBindingImpl;
import com.quaderia.campfire.databinding.ItemBluetoothBindingImpl;
import com.quaderia.campfire.databinding.ItemCustomizeEqualizerBindingImpl;
import com.quaderia.campfire.databinding.ItemEqualizerBindingImpl;
import com.quaderia.campfire.databinding.ItemHeadphoneControlBindingImpl;
import com.quaderia.campfire.databinding.ItemOrderOptionBindingImpl;
import com.quaderia.campfire.databinding.ItemSettingsBindingImpl;
import com.quaderia.campfire.databinding.UiPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 20, one per layout. They start at 1 because SparseIntArray.get
   * returns 0 for an unknown key, and getDataBinder reads 0 as a layout that is not listed. A new
   * layout needs an unused code here, a put in the static block, a switch case and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMIZEEQUALIZER = 1;

  private static final int LAYOUT_ACTIVITYLINKTOBLUETOOTH = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAIRTUTORIAL = 4;

  private static final int LAYOUT_ACTIVITYTEST = 5;

  private static final int LAYOUT_DIALOGORDEROPTION = 6;

  private static final int LAYOUT_FRAGEMENTUPDATEFAILED = 7;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 8;

  private static final int LAYOUT_FRAGMENTMORE = 9;

  private static final int LAYOUT_FRAGMENTSEARCHBLUETOOTH = 10;

  private static final int LAYOUT_FRAGMENTSEARCHINGFAILED = 11;

  private static final int LAYOUT_FRAGMENTSETTINGS = 12;

  private static final int LAYOUT_ITEMAUDIOFORMAT = 13;

  private static final int LAYOUT_ITEMBLUETOOTH = 14;

  private static final int LAYOUT_ITEMCUSTOMIZEEQUALIZER = 15;

  private static final int LAYOUT_ITEMEQUALIZER = 16;

  private static final int LAYOUT_ITEMHEADPHONECONTROL = 17;

  private static final int LAYOUT_ITEMORDEROPTION = 18;

  private static final int LAYOUT_ITEMSETTINGS = 19;

  private static final int LAYOUT_UIPREVIEW = 20;

  /**
   * Translates each listed layout id to its local code. It is filled once, when the class is
   * initialised, with the 20 pairs below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each pair ties a layout id to the code its switch case expects. A wrong pairing sends a view
    // to the wrong case, where the tag test fails and the call throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.activity_customize_equalizer, LAYOUT_ACTIVITYCUSTOMIZEEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.activity_link_to_bluetooth, LAYOUT_ACTIVITYLINKTOBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.activity_pair_tutorial, LAYOUT_ACTIVITYPAIRTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.dialog_order_option, LAYOUT_DIALOGORDEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragement_update_failed, LAYOUT_FRAGEMENTUPDATEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragment_search_bluetooth, LAYOUT_FRAGMENTSEARCHBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragment_searching_failed, LAYOUT_FRAGMENTSEARCHINGFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_audio_format, LAYOUT_ITEMAUDIOFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_bluetooth, LAYOUT_ITEMBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_customize_equalizer, LAYOUT_ITEMCUSTOMIZEEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_equalizer, LAYOUT_ITEMEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_headphone_control, LAYOUT_ITEMHEADPHONECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_order_option, LAYOUT_ITEMORDEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quaderia.campfire.R.layout.ui_preview, LAYOUT_UIPREVIEW);
  }

  /**
   * Builds the binding for a single root view. Example: a view from activity_main tagged
   * "layout/activity_main_0" gets code 3 and an ActivityMainBindingImpl. The same layout id with
   * any other tag throws IllegalArgumentException, and an untagged view throws RuntimeException. A
   * layout id that is not listed returns null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag strings compared below have the form folder/layout name plus "_0", and the folder
      // part separates layout from layout-land.
      final Object tag = view.getTag();
      // The tag is checked before the switch, so every listed layout fails the same way when its
      // root view has no tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals, so only the exact string matches. A listed layout
      // id with a mismatched tag is treated as an error, not as a miss.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMIZEEQUALIZER: {
          if("layout/activity_customize_equalizer_0".equals(tag)) {
            return new ActivityCustomizeEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKTOBLUETOOTH: {
          if("layout/activity_link_to_bluetooth_0".equals(tag)) {
            return new ActivityLinkToBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_to_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAIRTUTORIAL: {
          if("layout/activity_pair_tutorial_0".equals(tag)) {
            return new ActivityPairTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pair_tutorial is invalid. Received: " + tag);
        }
        // activity_test is the only layout with two variants, and both share code 5 because they
        // share one layout id. The layout-land tag yields the landscape binding and the layout tag
        // the default one.
        case  LAYOUT_ACTIVITYTEST: {
          if("layout-land/activity_test_0".equals(tag)) {
            return new ActivityTestBindingLandImpl(component, view);
          }
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDEROPTION: {
          if("layout/dialog_order_option_0".equals(tag)) {
            return new DialogOrderOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTUPDATEFAILED: {
          if("layout/fragement_update_failed_0".equals(tag)) {
            return new FragementUpdateFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_update_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHBLUETOOTH: {
          if("layout/fragment_search_bluetooth_0".equals(tag)) {
            return new FragmentSearchBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHINGFAILED: {
          if("layout/fragment_searching_failed_0".equals(tag)) {
            return new FragmentSearchingFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_searching_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUDIOFORMAT: {
          if("layout/item_audio_format_0".equals(tag)) {
            return new ItemAudioFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTH: {
          if("layout/item_bluetooth_0".equals(tag)) {
            return new ItemBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMIZEEQUALIZER: {
          if("layout/item_customize_equalizer_0".equals(tag)) {
            return new ItemCustomizeEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_customize_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUALIZER: {
          if("layout/item_equalizer_0".equals(tag)) {
            return new ItemEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADPHONECONTROL: {
          if("layout/item_headphone_control_0".equals(tag)) {
            return new ItemHeadphoneControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headphone_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDEROPTION: {
          if("layout/item_order_option_0".equals(tag)) {
            return new ItemOrderOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_UIPREVIEW: {
          if("layout/ui_preview_0".equals(tag)) {
            return new UiPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_preview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local code, because every case from 1 to 20 either
    // returns or throws.
    return null;
  }

  /**
   * Variant for a binding whose root is several views. Null or empty input returns null at once.
   * For a listed layout id only the first view's tag is checked: the call throws when that tag is
   * missing and returns null in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its layout id. A null tag and a tag that is
   * not in the map both give 0. Example: "layout-land/activity_test_0" and
   * "layout/activity_test_0" both give the activity_test id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested class, so it is built only when getLayoutId first touches it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns "_all" for id 0, matching BR._all. Any other id returns null, because this
   * SparseArray.get call has no default value.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two mappers this one depends on: one from the androidx base adapters library and
   * one from the com.quaderia.base.lib package. Each call creates new instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quaderia.base.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in a nested class so it is built on first use. Its single entry
   * mirrors the one constant in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 21 matches the 21 tags put below: 20 layouts, with activity_test
     * entered twice for its two variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_customize_equalizer_0", com.quaderia.campfire.R.layout.activity_customize_equalizer);
      sKeys.put("layout/activity_link_to_bluetooth_0", com.quaderia.campfire.R.layout.activity_link_to_bluetooth);
      sKeys.put("layout/activity_main_0", com.quaderia.campfire.R.layout.activity_main);
      sKeys.put("layout/activity_pair_tutorial_0", com.quaderia.campfire.R.layout.activity_pair_tutorial);
      // Both activity_test tags map to the same layout id, so this reverse lookup cannot tell the
      // variants apart. getDataBinder tells them apart from the tag string itself.
      sKeys.put("layout-land/activity_test_0", com.quaderia.campfire.R.layout.activity_test);
      sKeys.put("layout/activity_test_0", com.quaderia.campfire.R.layout.activity_test);
      sKeys.put("layout/dialog_order_option_0", com.quaderia.campfire.R.layout.dialog_order_option);
      sKeys.put("layout/fragement_update_failed_0", com.quaderia.campfire.R.layout.fragement_update_failed);
      sKeys.put("layout/fragment_homepage_0", com.quaderia.campfire.R.layout.fragment_homepage);
      sKeys.put("layout/fragment_more_0", com.quaderia.campfire.R.layout.fragment_more);
      sKeys.put("layout/fragment_search_bluetooth_0", com.quaderia.campfire.R.layout.fragment_search_bluetooth);
      sKeys.put("layout/fragment_searching_failed_0", com.quaderia.campfire.R.layout.fragment_searching_failed);
      sKeys.put("layout/fragment_settings_0", com.quaderia.campfire.R.layout.fragment_settings);
      sKeys.put("layout/item_audio_format_0", com.quaderia.campfire.R.layout.item_audio_format);
      sKeys.put("layout/item_bluetooth_0", com.quaderia.campfire.R.layout.item_bluetooth);
      sKeys.put("layout/item_customize_equalizer_0", com.quaderia.campfire.R.layout.item_customize_equalizer);
      sKeys.put("layout/item_equalizer_0", com.quaderia.campfire.R.layout.item_equalizer);
      sKeys.put("layout/item_headphone_control_0", com.quaderia.campfire.R.layout.item_headphone_control);
      sKeys.put("layout/item_order_option_0", com.quaderia.campfire.R.layout.item_order_option);
      sKeys.put("layout/item_settings_0", com.quaderia.campfire.R.layout.item_settings);
      sKeys.put("layout/ui_preview_0", com.quaderia.campfire.R.layout.ui_preview);
    }
  }
}
