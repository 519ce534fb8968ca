/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding build step
 * generates into each app (nothing regenerates it here): the app's own mapper merged with the
 * runtime's.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dranolio.nutrition.DataBinderMapperImpl());
    }
}
