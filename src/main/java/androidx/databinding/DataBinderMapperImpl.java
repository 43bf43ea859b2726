package androidx.databinding;

/**
 * The application's mapper that DataBindingUtil loads: the mappers of the app's modules that
 * bind through DataBindingUtil, as the data-binding compiler merges them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.core.LayoutBinderMapper());
        addMapper(new app.usercenter.SettingsDataBinderMapper());
        addMapper(new app.binding2.AppDataBinderMapper());
        addMapper(new app.collection.CollectionDataBinderMapper());
    }
}
