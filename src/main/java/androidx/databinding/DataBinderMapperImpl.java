package androidx.databinding;

// The mapper that DataBindingUtil loads; the data binding plugin would generate it for the app
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melrarel.appbackup.DataBinderMapperImpl());
  }
}
