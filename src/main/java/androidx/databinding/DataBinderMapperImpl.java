package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name, which the data-binding compiler generates
 * into each app that uses data binding: it hands layouts on to the app's own
 * pl.com.ralmetra.centauros.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.com.ralmetra.centauros.DataBinderMapperImpl());
  }
}
