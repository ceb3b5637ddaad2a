/*
 * Turns a layout resource id and an inflated root view into a ViewDataBinding. A static
 * SparseIntArray first turns the R.layout id into a local code from 1 to 12. The single-view
 * getDataBinder then switches on that code and picks the binding class by comparing the view's tag
 * with an expected string, throwing when the tag is missing or unknown. The array overload checks
 * the first view's tag but returns null in every case, and collectDependencies returns one further
 * mapper from the base adapters package.
 */
package com.mideza.presentation;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.mideza.cupopbus.R;
import com.mideza.presentation.databinding.AnnounceItemBindingImpl;
import com.mideza.presentation.databinding.AppBarMapsImplBinding;
import com.mideza.presentation.databinding.BusLineBindingAltImpl;
import com.mideza.presentation.databinding.BusLineBindingImpl;
import com.mideza.presentation.databinding.BusLineListImplBinding;
import com.mideza.presentation.databinding.BusStationItemImplBinding;
import com.mideza.presentation.databinding.BusStatusBindingImpl;
import com.mideza.presentation.databinding.BusStatusImplBinding;
import com.mideza.presentation.databinding.DrawerMapsImplBinding;
import com.mideza.presentation.databinding.MapControlsBinding;
import com.mideza.presentation.databinding.MediumStatusBindingImpl;
import com.mideza.presentation.databinding.SingleConstraintBinding;
import com.mideza.presentation.databinding.SmallStatusBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0. SparseIntArray.get returns 0 for a missing key, so 0 can then
   * mean "not one of these layouts", which is what the check in getDataBinder relies on.
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;
  private static final int LAYOUT_ACTIVITYMAPS = 2;
  private static final int LAYOUT_APPBARMAPS = 3;
  private static final int LAYOUT_BOTTOMSHEETBUSDETAIL = 4;
  private static final int LAYOUT_BOTTOMSHEETBUSLINE = 5;
  private static final int LAYOUT_BOTTOMSHEETBUSSTATION = 6;
  private static final int LAYOUT_CONTENTMAPS = 7;
  private static final int LAYOUT_FRAGMENTANNOUNCEITEM = 8;
  private static final int LAYOUT_ITEMBUSLINE = 9;
  private static final int LAYOUT_ITEMBUSLINESTATUSMEDIUM = 10;
  private static final int LAYOUT_ITEMBUSLINESTATUSSMALL = 11;
  private static final int LAYOUT_ITEMSEARCHBUSSTATION = 12;

  /**
   * Keys are R.layout ids and values are the local codes above. The initial capacity of 12 matches
   * the twelve entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Each of the twelve local codes is mapped from exactly one layout here, so every value stored
    // is a case in the switch below.
    layoutIds.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutIds.put(R.layout.activity_maps, LAYOUT_ACTIVITYMAPS);
    layoutIds.put(R.layout.app_bar_maps, LAYOUT_APPBARMAPS);
    layoutIds.put(R.layout.bottom_sheet_bus_detail, LAYOUT_BOTTOMSHEETBUSDETAIL);
    layoutIds.put(R.layout.bottom_sheet_bus_line, LAYOUT_BOTTOMSHEETBUSLINE);
    layoutIds.put(R.layout.bottom_sheet_bus_station, LAYOUT_BOTTOMSHEETBUSSTATION);
    layoutIds.put(R.layout.content_maps, LAYOUT_CONTENTMAPS);
    layoutIds.put(R.layout.fragment_announce_item, LAYOUT_FRAGMENTANNOUNCEITEM);
    layoutIds.put(R.layout.item_bus_line, LAYOUT_ITEMBUSLINE);
    layoutIds.put(R.layout.item_bus_line_status_medium, LAYOUT_ITEMBUSLINESTATUSMEDIUM);
    layoutIds.put(R.layout.item_bus_line_status_small, LAYOUT_ITEMBUSLINESTATUSSMALL);
    layoutIds.put(R.layout.item_search_bus_station, LAYOUT_ITEMSEARCHBUSSTATION);
  }

  /**
   * Returns a binding for a known layout whose root carries the expected tag. It throws for a
   * known layout with a missing or wrong tag, and returns null for an unknown layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, skips the whole block and ends at the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so any known layout with an untagged root fails here
      // with a RuntimeException instead of reaching a case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a string literal with the tag using equals. A tag that is not a String,
      // or has a different text, never matches and falls to that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_feedback maps to code 1. A root tagged
        // "layout/activity_feedback_0" yields a SingleConstraintBinding, while any other tag, such
        // as "layout/activity_maps_0", throws with that tag in the message.
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new SingleConstraintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPS: {
          if("layout/activity_maps_0".equals(tag)) {
            return new DrawerMapsImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAPS: {
          if("layout/app_bar_maps_0".equals(tag)) {
            return new AppBarMapsImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBUSDETAIL: {
          if("layout/bottom_sheet_bus_detail_0".equals(tag)) {
            return new BusStationItemImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bus_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBUSLINE: {
          if("layout/bottom_sheet_bus_line_0".equals(tag)) {
            return new BusLineListImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBUSSTATION: {
          if("layout/bottom_sheet_bus_station_0".equals(tag)) {
            return new BusStatusImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_bus_station is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAPS: {
          if("layout/content_maps_0".equals(tag)) {
            return new MapControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEITEM: {
          if("layout/fragment_announce_item_0".equals(tag)) {
            return new AnnounceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announce_item is invalid. Received: " + tag);
        }
        // This is the only case that accepts two tags. The "layout/" tag gives BusLineBindingImpl
        // and the "layout-v21/" tag gives BusLineBindingAltImpl; a root with any other tag throws.
        case  LAYOUT_ITEMBUSLINE: {
          if("layout/item_bus_line_0".equals(tag)) {
            return new BusLineBindingImpl(component, view);
          }
          if("layout-v21/item_bus_line_0".equals(tag)) {
            return new BusLineBindingAltImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSLINESTATUSMEDIUM: {
          if("layout/item_bus_line_status_medium_0".equals(tag)) {
            return new MediumStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line_status_medium is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUSLINESTATUSSMALL: {
          if("layout/item_bus_line_status_small_0".equals(tag)) {
            return new SmallStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bus_line_status_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBUSSTATION: {
          if("layout/item_search_bus_station_0".equals(tag)) {
            return new BusStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_bus_station is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, because every case in the switch either
    // returns or throws.
    return null;
  }

  /**
   * Returns null for every input that does not throw, so no layout gets a binding from a view
   * array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout, only the first view's tag is checked for null. The other views are not
    // examined, and a tagged first view still ends at the null return.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new one-element list on each call, holding a fresh instance of the base adapters
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
