/*
 * Builds the merged mapper from a single child mapper, which the constructor adds once.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, which DataBindingUtil creates by this name: the app
 * module's mapper, which brings in those of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.gemdungeon.DataBinderMapperImpl());
  }
}
