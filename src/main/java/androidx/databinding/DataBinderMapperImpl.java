package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil asks for every layout. The app mapper brings in the
 * mappers of the modules it depends on through its collectDependencies; the two screen modules that
 * it does not list are added here.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selledex.hypereraser.DataBinderMapperImpl());
        addMapper(new com.bravotra.puzzlemodel.DataBinderMapperImpl());
        addMapper(new com.bravotra.cutterman.DataBinderMapperImpl());
    }
}
