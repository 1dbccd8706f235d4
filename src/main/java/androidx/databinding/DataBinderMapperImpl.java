package androidx.databinding;

/**
 * Stands in for the app-level mapper the data-binding compiler generates. DataBindingUtil creates
 * it by this name; it holds the app module's mapper, which lists the library mappers in
 * collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.mitanor.market.DataBinderMapperImpl());
  }
}
