package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name. It starts from the app module's
 * mapper, whose collectDependencies brings in the library modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixrotor.main.DataBinderMapperImpl());
  }
}
