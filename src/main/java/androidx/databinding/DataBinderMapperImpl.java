package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil asks for every layout. The app mapper brings in the
 * mappers of the modules it depends on through its collectDependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravotra.puzzcommon.DataBinderMapperImpl());
        addMapper(new com.bravotra.baselib.DataBinderMapperImpl());
        addMapper(new com.bravotra.puzzlemodel.DataBinderMapperImpl());
        addMapper(new com.bravotra.cutterman.DataBinderMapperImpl());
    }
}
