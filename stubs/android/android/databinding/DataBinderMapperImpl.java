// Stand-in for the app-level DataBinderMapperImpl that the data-binding compiler generates (not checked in).
package android.databinding;

/**
 * The mapper DataBindingUtil uses: the app's own mapper and, through it, its dependencies. The app's
 * mapper is looked up by name, so this runtime also builds while that mapper is not yet in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.fentebex.customermanagement.DataBinderMapperImpl")
                    .newInstance());
        } catch (ClassNotFoundException e) {
            // the app's mapper is not compiled in: no layout is bound
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
