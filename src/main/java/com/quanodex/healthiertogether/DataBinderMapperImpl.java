/*
 * Maps the two data-bound layouts, activity_handy and activity_splash, to their binding classes
 * for the data binding library. getDataBinder turns an app layout id into a local constant, checks
 * the root view's tag and builds the matching binding. getLayoutId and convertBrIdToString do the
 * reverse lookups from tags and BR ids, and collectDependencies adds the base adapters mapper.
 */
package com.quanodex.healthiertogether;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quanodex.healthiertogether.databinding.ActivityHandyBindingImpl;
import com.quanodex.healthiertogether.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYHANDY = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an unknown key, which both
   * getDataBinder methods treat as a layout they do not handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanodex.healthiertogether.R.layout.activity_handy, LAYOUT_ACTIVITYHANDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanodex.healthiertogether.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts return null. A known layout whose root has no tag throws RuntimeException,
    // and one whose tag differs from the expected "layout/…_0" string throws
    // IllegalArgumentException.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHANDY: {
          if ("layout/activity_handy_0".equals(tag)) {
            return new ActivityHandyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_handy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout is handled in multi-root form, so after the tag check this overload returns
    // null for every layout.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse lookup from a tag such as "layout/activity_splash_0" to its layout id; unknown or
    // null tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same id-to-name pairs declared in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_handy_0", com.quanodex.healthiertogether.R.layout.activity_handy);
      sKeys.put("layout/activity_splash_0", com.quanodex.healthiertogether.R.layout.activity_splash);
    }
  }
}
