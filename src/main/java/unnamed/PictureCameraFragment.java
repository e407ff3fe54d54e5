/*
 * Fragment with an empty layout that opens the camera as soon as its view is first created and
 * reports the captured media through the picture-selector base class. After a permission-settings
 * round trip it checks permissions again. If they are granted it reopens the camera; otherwise it
 * toasts the missing permission and leaves. A cancelled activity result also leaves.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.ToastUtils;

public class PictureCameraFragment extends PictureCommonFragment {

    public static final String TAG = PictureCameraFragment.class.getSimpleName();

    @Override
    public int getResourceId() {
        return R.layout.ps_empty;
    }

    public static PictureCameraFragment newInstance() {
        return new PictureCameraFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void dispatchCameraMediaResult(LocalMedia media) {
        // A return of 0 from confirmSelect delivers the result; any other return leaves the fragment
        // instead.
        if (confirmSelect(media, false) == 0) {
            dispatchTransformResult();
        } else {
            onKeyBackFragmentFinish();
        }
    }


    /**
     * A custom onPermissionsEventListener alone decides whether to reopen the camera. Without one,
     * below Android Q the write-storage check overwrites the camera check, so on those versions
     * only the storage permission decides.
     */
    @Override
    public void handlePermissionSettingResult(String[] permissionArray) {
        boolean isCamera, isDismiss;
        onPermissionExplainEvent(false, null);
        if (selectorConfig.onPermissionsEventListener != null) {
            isDismiss = selectorConfig.onPermissionsEventListener.hasPermissions(this, permissionArray);
        } else {
            isCamera = PermissionChecker.isCheckCamera(getContext());
            if (!SdkVersionUtils.isQ()) {
                isCamera = PermissionChecker.isCheckWriteExternalStorage(getContext());
            }
            isDismiss = isCamera;
        }
        if (isDismiss) {
            openSelectedCamera();
        } else {
            // The camera permission is checked again so the toast names the first missing
            // permission, camera before storage.
            isCamera = PermissionChecker.isCheckCamera(getContext());
            // 拒绝权限 关闭当前功能 要关闭pictureSelector
            if (!isCamera) {
                ToastUtils.showToast(getContext(), getString(R.string.ps_camera));
            } else {
                boolean isWriteExternalStorage = PermissionChecker.isCheckWriteExternalStorage(getContext());
                if (!isWriteExternalStorage) {
                    ToastUtils.showToast(getContext(), getString(R.string.ps_jurisdiction));
                }
            }

            onKeyBackFragmentFinish();
        }
        // Clears the pending permission list on both paths once the settings result is handled.
        PermissionConfig.CURRENT_REQUEST_PERMISSION = new String[]{};
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a cancelled result closes the fragment here; other results are handled only by
        // super.
        if (resultCode == Activity.RESULT_CANCELED) {
            onKeyBackFragmentFinish();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when state is restored, so recreating the fragment does not launch the camera a
        // second time.
        if (savedInstanceState == null) {
            //界面初始化完成后直接进入拍照界面
            openSelectedCamera();
        }
    }
}
