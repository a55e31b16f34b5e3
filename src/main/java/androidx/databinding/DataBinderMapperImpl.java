package androidx.databinding;

/**
 * The app's binding glue (normally generated): merges the mappers of the modules that bind layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixremex.savingpot.modules.main.DataBinderMapperImpl());
    addMapper(new com.ixremex.rensheng.modules.game.DataBinderMapperImpl());
    addMapper(new com.ixremex.savingpot.modules.company.DataBinderMapperImpl());
    addMapper(new com.ixremex.savingpot.modules.user.DataBinderMapperImpl());
  }
}
