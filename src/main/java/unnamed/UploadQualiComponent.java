package unnamed;

import com.account.sell.mine.ui.activity.UploadQualiActivity;

/**
 * Injects UploadQualiActivity from UploadModule plus what AppComponent2 exposes.
 */
@ActivityScope
@InjectionComponent(
        modules = {
                UploadModule.class
        },
        dependencies = AppComponent2.class
)
public interface UploadQualiComponent {

    void inject(UploadQualiActivity activity);

}
