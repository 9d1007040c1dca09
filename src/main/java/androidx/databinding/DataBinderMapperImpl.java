package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates: data binding generates it per app to
 * hand each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cc.prinoza.starcrowd.DataBinderMapperImpl());
  }
}
