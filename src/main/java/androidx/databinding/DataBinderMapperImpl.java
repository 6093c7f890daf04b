package androidx.databinding;

/**
 * Created by name in DataBindingUtil; hands layouts on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennefen.circlebuster.DataBinderMapperImpl());
  }
}
