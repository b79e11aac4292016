// Stand-in for the androidx.databinding runtime, written for this project.
package androidx.databinding;

/**
 * The app-wide mapper, as the build tool would generate it: it registers the app module's mapper,
 * com.cysator.duha.DataBinderMapperImpl, by name (see MergedDataBinderMapper.addMapper(String)).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.cysator.duha");
    }
}
