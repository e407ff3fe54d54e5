/*
 * Activity-scoped Dagger component that injects UploadQualiActivity using UploadModule plus the
 * bindings exposed by AppComponent2.
 */
package unnamed;

import com.account.sell.mine.ui.activity.UploadQualiActivity;

import dagger.Component;

@ActivityScope
@Component(
        modules = {
                UploadModule.class
        },
        dependencies = AppComponent2.class
)
public interface UploadQualiComponent {

    void inject(UploadQualiActivity activity);

}
