package androidx.databinding;

/**
 * The app's mapper, loaded by name by DataBindingUtil: merges the app module's mapper (and through
 * it the library mappers it collects).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldadex.frog.DataBinderMapperImpl());
  }
}
