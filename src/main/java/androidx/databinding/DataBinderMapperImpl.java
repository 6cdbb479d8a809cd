package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil looks up by this name: it merges the
 * mappers of the modules whose layouts use data binding (the printing module's, with the ones it
 * builds on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evbelor.hiprintsdk.DataBinderMapperImpl());
    }
}
