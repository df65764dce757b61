/*
 * Fills an ordered mapper list once, in the constructor, and never changes it afterwards. Each
 * lookup then asks the mappers in that order. A miss is null for a binding or BR name and 0 for a
 * layout id, and that same value is returned when no mapper answers.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's merged mapper: the campfire mapper and, once each, every mapper it depends on. Each
 * question goes to them in that order and the first answer wins.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private final List<DataBinderMapper> mMappers = new ArrayList<DataBinderMapper>();

  /**
   * Classes already added. Set.add returns false for a class seen before, so a mapper reached
   * through a second dependency path is skipped, and a dependency cycle ends.
   */
  private final Set<Class<?>> mExistingMappers = new HashSet<Class<?>>();

  DataBinderMapperImpl() {
    addMapper(new com.quaderia.campfire.DataBinderMapperImpl());
  }

  private void addMapper(DataBinderMapper mapper) {
    if (mExistingMappers.add(mapper.getClass())) {
      mMappers.add(mapper);
      // Dependencies go right after their parent, depth first. If A depends on B and C, and B
      // depends on D, the order is A, B, D, C.
      for (DataBinderMapper dependency : mapper.collectDependencies()) {
        addMapper(dependency);
      }
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(component, view, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    for (DataBinderMapper mapper : mMappers) {
      ViewDataBinding result = mapper.getDataBinder(component, views, layoutId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (DataBinderMapper mapper : mMappers) {
      int result = mapper.getLayoutId(tag);
      // 0 means this mapper knows no layout for the tag, so the search goes on to the next mapper.
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    for (DataBinderMapper mapper : mMappers) {
      String result = mapper.convertBrIdToString(localId);
      if (result != null) {
        return result;
      }
    }
    return null;
  }
}
